package app.playback

import androidx.media3.datasource.cache.SimpleCache

/** The one video cache of the process, opened by the first PlayerPool. */
object CacheHolder {
    @Volatile
    var cache: SimpleCache? = null
}
