package app.data.remote

import A.A1_2
import androidx.media3.common.n0_2
import androidx.media3.exoplayer.source.MediaLoadData
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.MediaSourceEventListener
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import o5.M_2
import q6.Z_2
import q6.j0_2

// kind selects which of the bundled operations an instance performs
class OperationHandler(
    private val target: Any?,
    private val payload: Any?,
    private val extra: Any?,
    private val kind: Int) : k5.G_2, d2.n_2, DefaultTrackSelector.TrackInfo.Factory, t5.o_2, OnCompleteListener<Any?> {

    /**
     * This form always selects kind 1. Arguments arrive as target, extra, payload and are
     * reordered for the primary constructor.
     */
    constructor(target: k5.g_2?, extra: String?, payload: k5.g_2?) : this(target, payload, extra, 1)

    override fun b(transaction: n3.c_2): Any? {
        // Kind 0 counts a new comment. Every other kind takes the sold-marking branch.
        when (kind) {
            0 -> {
                val postRef = target as k5.g_2
                val postSnap =
                    transaction.j(postRef)
                val sellerId = postSnap.h("sellerId")
                val postTitle = postSnap.h("title") ?: ""
                val prev = postSnap.g("commentsCount")
                // Reads commentsCount first, then commentCount, then zero. Both fields are written
                // with the same value, so they stay equal after this write.
                val prevN = prev ?: postSnap.g("commentCount") ?: 0L
                val newCommentsCount = prevN + 1
                transaction.s(postRef, "commentsCount", newCommentsCount)
                transaction.s(postRef, "commentCount", newCommentsCount)
                transaction.r(payload as k5.g_2, extra)
                // Returns the seller id and the title, with the title empty when absent.
                return Pair(sellerId, postTitle)
            }
            else -> {
                val postRef = target as k5.g_2
                val snapshot = transaction.j(postRef)
                val currentSellerId = snapshot.h("sellerId")
                // Only a matching sellerId updates status and totalSales. Otherwise nothing is
                // written and Unit is returned.
                if (currentSellerId == extra as String?) {
                    transaction.s(postRef, "status", "SOLD".lowercase())
                    val d = k5.q_2.b(1L)
                    val listOf = arrayOf<Any>()
                    transaction.s(payload as k5.g_2, "totalSales", d, *listOf)
                }
                return Unit
            }
        }
    }
    override fun a(o: Any?) {
        val listener = o as MediaSourceEventListener?
        val eventDispatcher = target as MediaSourceEventListener.EventDispatcher
        val mediaPeriodId = payload as MediaSource.MediaPeriodId
        val loadData = extra as MediaLoadData
        MediaSourceEventListener.EventDispatcher.d(eventDispatcher, mediaPeriodId, loadData, listener)
    }
    override fun create(i: Int, trackGroup: n0_2, groups: IntArray?): List<*> {
        val parameters = target as DefaultTrackSelector.Parameters
        val mediaTrackGroup = payload as String?
        val str = extra as String?
        return DefaultTrackSelector.g(parameters, mediaTrackGroup, str, i, trackGroup, groups)
    }
    override fun onComplete(task: Task<Any?>) {
        when (kind) {
            6 -> {
                val headers = Z_2()
                val authTask = target as Task<*>
                val taskSource = payload as s5.t_2
                // An auth API that is unavailable, or no signed-in user, is not fatal: the call
                // continues without the Bearer header. Any other failure fails the source and
                // stops.
                if (authTask.isSuccessful) {
                    val result = authTask.result as String?
                    H3.a_2.e(1, "FirestoreCallCredentials", "Successfully fetched auth token.")
                    if (result != null) {
                        headers.f(
                            s5.i_2.c, "Bearer $result"
                        )
                    }
                } else {
                    val exc = authTask.exception
                    if (exc is Z4.c_2) {
                        H3.a_2.e(1, "FirestoreCallCredentials", "Firebase Auth API not available, not using authentication.")
                    } else if (exc is x5.a_2) {
                        H3.a_2.e(1, "FirestoreCallCredentials", "No user signed in, not using authentication.")
                    } else {
                        H3.a_2.e(2, "FirestoreCallCredentials", "Failed to get auth token: %s.", exc)
                        taskSource.b(j0_2.j.f(exc))
                        return
                    }
                }
                val preconditions = extra as Task<*>
                if (preconditions.isSuccessful) {
                    val token = preconditions.result as String?
                    if (token != null && token.isNotEmpty()) {
                        H3.a_2.e(1, "FirestoreCallCredentials", "Successfully fetched AppCheck token.")
                        headers.f(
                            s5.i_2.d, token
                        )
                    }
                } else {
                    // Only an unavailable AppCheck API lets the call continue. Other failures fail
                    // the source and return.
                    val ex = preconditions.exception
                    if (ex is Z4.c_2) {
                        H3.a_2.e(1, "FirestoreCallCredentials", "Firebase AppCheck API not available.")
                    } else {
                        H3.a_2.e(2, "FirestoreCallCredentials", "Failed to get AppCheck token: %s.", ex)
                        taskSource.b(j0_2.j.f(ex))
                        return
                    }
                }
                // Headers may be merged once. The check rejects a source already applied or
                // failed.
                f3.s_2.v("apply() or fail() already called", !taskSource.a)
                val mergedHeaders = taskSource.d as Z_2
                mergedHeaders.d(headers)
                val queue = taskSource.f as q6.o_2
                // The value from queue.a() is handed back in finally, so it is restored even if
                // creating the stream throws.
                val identity = queue.a()
                val clientStream = try {
                    val rpc = taskSource.b as s6.w_2
                    val header = taskSource.c as H.I_2
                    val withAuth = taskSource.e as q6.c_2
                    val call =
                        taskSource.h as Array<q6.g_2>
                    rpc.d(header, mergedHeaders, withAuth, call)
                } finally {
                    queue.c(identity)
                }
                taskSource.d(clientStream)
            }
            7 -> {
                val streamingAdapter = target as s5.m_2
                val source = payload as TaskCompletionSource<*>
                val indicatedType = task.result as q6.e_2
                val messageReceiver = s5.l(
                    streamingAdapter, source
                )
                indicatedType.e(messageReceiver, streamingAdapter.a())
                indicatedType.c(2)
                indicatedType.d(extra as D5.j_2)
                indicatedType.b()
            }
            8 -> {
                val streamingAdapter = target as s5.m_2
                val indicatedType = task.result as q6.e_2
                val errorCallback = payload as Array<q6.e_2>
                // The stream is stored in the shared array before the receiver and runnable are
                // built, so both reach it through index 0.
                errorCallback[0] = indicatedType
                val listenerOwner = extra as E0.y_2
                val receiver =
                    s5.j_2(streamingAdapter, listenerOwner, errorCallback)
                indicatedType.e(receiver, streamingAdapter.a())
                val runnable = I4.f_2(
                    listenerOwner, 29
                )
                (listenerOwner.c as A1_2).t(runnable)
                errorCallback[0].c(1)
            }
            else -> {
                val streamingAdapter = target as s5.m_2
                val messageReceiver = payload as n3.i_2
                val indicatedType = task.result as q6.e_2
                indicatedType.e(s5.l(
                    messageReceiver, indicatedType), streamingAdapter.a())
                indicatedType.c(1)
                indicatedType.d(extra as D5.e_2)
                indicatedType.b()
            }
        }
    }
    // Applies a remote event to the cached targets and documents.
    override fun get(): Any? {
        val localStore = target as o5.h_2
        val remoteEvent = payload as K2.h_2
        val persistence = localStore.a
        val sequenceNumber = persistence.Z().q()
        val targetCache = localStore.i
        val targetChanges = remoteEvent.d as Map<Int, s5.w_2>
        for ((targetId, change) in targetChanges) {
            // Targets without cached data are skipped entirely.
            val oldTargetData = localStore.j.get(targetId) as M_2? ?: continue
            targetCache.b(change.e, targetId)
            targetCache.i(change.c, targetId)
            val withSequence = oldTargetData.b(sequenceNumber)
            // Targets listed in remoteEvent.c lose their resume token and snapshot version, with
            // the version set to n_2.b.
            val newTargetData = if ((remoteEvent.c as Map<*, *>).containsKey(targetId)) {
                val emptyToken = com.google.protobuf.l.b
                val noVersion = p5.n_2.b
                val reset = withSequence.a(emptyToken, noVersion)
                M_2(reset.a, reset.b, reset.c, reset.d, reset.e, noVersion, reset.g, null)
            } else {
                val byteString = change.a
                // An empty token leaves the saved token and version unchanged, with only the
                // sequence number updated.
                if (!byteString.isEmpty()) {
                    withSequence.a(byteString, remoteEvent.b as p5.n_2)
                } else {
                    withSequence
                }
            }
            // The in-memory map is always updated. The cache write happens only when h_2.d
            // approves the old, new and change triple.
            localStore.j.put(targetId, newTargetData)
            if (o5.h_2.d(oldTargetData, newTargetData, change)) {
                targetCache.h(newTargetData)
            }
        }
        val documentUpdates = remoteEvent.e as Map<p5.h_2, p5.k>
        for (docKey in documentUpdates.keys) {
            if ((remoteEvent.f as Set<*>).contains(docKey)) {
                persistence.Z().H(docKey)
            }
        }
        val arrayList = ArrayList<Any>()
        val hashMap = HashMap<p5.h_2, p5.k>()
        val hashSet = HashSet<p5.h_2>()
        val remoteDocumentCache = localStore.e
        val existingDocs = remoteDocumentCache.t(documentUpdates.keys)
        for ((docKey, remote) in documentUpdates) {
            val existing = existingDocs[docKey] as p5.k
            // Keys whose d() differs between cached and remote go into the set passed to h0.
            if (remote.d() != existing.d()) {
                hashSet.add(docKey)
            }
            // Updates where e() holds at version n_2.b are queued for batch removal yet still
            // reported.
            if (remote.e() && remote.c == p5.n_2.b) {
                arrayList.add(remote.a)
                hashMap[docKey] = remote
            } else if ((v.i_2.b(existing.b, 1) || remote.c.a(existing.c) > 0) || (remote.c.a(existing.c) == 0 && (existing.c() || v.i_2.b(existing.f, 2)))) {
                D5.A_2.G(p5.n_2.b != remote.d, "Cannot add a document when the remote version is zero")
                remoteDocumentCache.C(remote, remote.d)
                hashMap[docKey] = remote
            } else {
                H3.a_2.e(1, "LocalStore", "Ignoring outdated watch update for %s.Current version: %s  Watch version: %s", docKey, existing.c, remote.c)
            }
        }
        // All removals are applied in one call after the loop.
        remoteDocumentCache.w(arrayList)
        val lastRemoteVersion: p5.n_2 = targetCache.g()
        val remoteVersion = extra as p5.n_2
        if (remoteVersion != p5.n_2.b) {
            // Any version other than n_2.b must not be older than the stored one, so the global
            // version only moves forward.
            D5.A_2.G(remoteVersion.a(lastRemoteVersion) >= 0, "Watch stream reverted to previous snapshot?? (%s < %s)", remoteVersion, lastRemoteVersion)
            targetCache.f(remoteVersion)
        }
        return localStore.f.h0(hashMap, hashSet)
    }
}
