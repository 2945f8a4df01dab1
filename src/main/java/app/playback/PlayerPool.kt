/*
 * Hands out ExoPlayer instances and takes them back, keeping up to three idle ones for reuse.
 * Every player reads media through one disk cache shared by all pools. When the pager settles, it
 * writes the start of the next page's video into that cache, so playback can begin from disk.
 * Callers pair each acquire with release and call releaseAll when done.
 */
package app.playback

import android.content.Context
import androidx.media3.common.Player
import androidx.media3.database.StandaloneDatabaseProvider
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class PlayerPool(private val context: Context) {

    val cacheDataSourceFactory: CacheDataSource.Factory
    val mediaSourceFactory: DefaultMediaSourceFactory
    val renderersFactory: DefaultRenderersFactory

    /**
     * Players returned by release wait here for the next acquire, oldest first.
     */
    private val idlePlayers = ArrayDeque<ExoPlayer>()
    private val maxIdlePlayers = 3

    init {
        // The null check repeats inside the lock, so pools created at the same time build only one
        // SimpleCache for the folder.
        val cache = CacheHolder.cache ?: synchronized(CacheHolder) {
            CacheHolder.cache ?: run {
                val cacheDir = File(context.applicationContext.cacheDir, "talvatro_video_cache")
                // 200 × 1024 × 1024 = 209,715,200 bytes. Past that, the least recently used cached
                // spans are evicted.
                val evictor = LeastRecentlyUsedCacheEvictor(200L * 1024 * 1024)
                val db = StandaloneDatabaseProvider(context.applicationContext)
                SimpleCache(cacheDir, evictor, db).also { CacheHolder.cache = it }
            }
        }

        val httpFactory = DefaultHttpDataSource.Factory()
            .setConnectTimeoutMs(10_000)
            .setReadTimeoutMs(10_000)
            .setAllowCrossProtocolRedirects(true)

        val upstreamFactory = DefaultDataSource.Factory(context, httpFactory)

        // On a cache read error, the data source skips the cache and reads from upstream instead
        // of failing playback.
        cacheDataSourceFactory = CacheDataSource.Factory()
            .setCache(cache)
            .setUpstreamDataSourceFactory(upstreamFactory)
            .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)

        mediaSourceFactory = DefaultMediaSourceFactory(context)
            .setDataSourceFactory(cacheDataSourceFactory)

        renderersFactory = DefaultRenderersFactory(context)
            .apply { setEnableDecoderFallback(true) }
    }

    fun acquire(): ExoPlayer {
        val player = idlePlayers.removeFirstOrNull()
        return if (player != null) {
            // A reused player gets REPEAT_MODE_ONE again, so it loops like a new one.
            player.apply { repeatMode = Player.REPEAT_MODE_ONE }
        } else {
            // Playback starts once 500 ms is buffered, or 1000 ms after a rebuffer. The buffer is
            // filled toward 5000 ms and refilled below 1500 ms. Time targets take precedence over
            // byte limits.
            val loadControl = DefaultLoadControl.Builder()
                .setBufferDurationsMs(1500, 5000, 500, 1000)
                .setPrioritizeTimeOverSizeThresholds(true)
                .build()

            ExoPlayer.Builder(context, renderersFactory)
                .setMediaSourceFactory(mediaSourceFactory)
                .setLoadControl(loadControl)
                .build().apply {
                    repeatMode = Player.REPEAT_MODE_ONE
                }
        }
    }

    fun release(player: ExoPlayer) {
        // Stopping and clearing means a reused player holds no media from its previous page.
        player.stop()
        player.clearMediaItems()
        // With three players already idle, a fourth returned player is released rather than kept.
        if (idlePlayers.size < maxIdlePlayers) {
            idlePlayers.addLast(player)
        } else {
            player.release()
        }
    }

    /** The owner is gone: the idle players are released for good. */
    fun releaseAll() {
        while (idlePlayers.isNotEmpty()) idlePlayers.removeFirst().release()
    }

    /**
     * SupervisorJob keeps one failed precache from cancelling the scope, so later pages can still
     * precache.
     */
    private val precacheScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private var precacheJob: Job? = null

    /** The pager settled on page: the first bytes of the next page's video go to the cache. */
    fun onPageSelected(page: Int, nextVideoUrl: String?) {
        // Any earlier precache is cancelled first, even when the new URL is null or blank and
        // nothing replaces it.
        precacheJob?.cancel()
        val url = nextVideoUrl?.takeIf { it.isNotBlank() } ?: return
        precacheJob = precacheScope.launch { PrecacheTask(this, url, this@PlayerPool).run() }
    }
}
