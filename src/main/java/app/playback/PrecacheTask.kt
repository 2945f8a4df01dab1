/*
 * Writes the first 2 MiB (2,097,152 bytes) at a URL into the pool's shared cache. The outcome is
 * returned as a Result instead of being thrown.
 */
package app.playback

import android.net.Uri
import androidx.media3.datasource.DataSpec
import androidx.media3.datasource.cache.CacheWriter
import kotlinx.coroutines.CoroutineScope

class PrecacheTask(
    private val scope: CoroutineScope,
    private val url: String,
    private val playerPool: PlayerPool,
) {
    suspend fun run(): Result<Unit> {
        return try {
            val dataSpec = DataSpec.Builder()
                .setUri(Uri.parse(url))
                .setLength(2 * 1024 * 1024L) // only the first 2 MB
                .build()

            // cache() blocks until the requested range is in the cache or an error is thrown. Both
            // nulls mean no caller-supplied buffer and no progress listener.
            CacheWriter(
                playerPool.cacheDataSourceFactory.createDataSource(),
                dataSpec,
                null,
                null,
            ).cache()
            Result.success(Unit)
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }
}
