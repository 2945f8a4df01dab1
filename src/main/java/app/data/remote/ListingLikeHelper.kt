package app.data.remote

import android.graphics.Point
import androidx.media3.common.n0_2
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.firestore.FirebaseFirestore
import java.util.Arrays
import java.util.Collections
import java.util.concurrent.Executor
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Each interface method reads the four untyped fields by casting them to the types it expects, so
 * an instance works only for the methods that match how its fields were filled.
 */
class ListingLikeHelper : k5.G_2, DefaultTrackSelector.TrackInfo.Factory, f5.d_2, t5.n_2, t5.o_2 {
    val source: Any?
    val key: Any?
    val guard: Any?
    val sink: Any?

    constructor(parameters: DefaultTrackSelector.Parameters, text: String, values: IntArray, point: Point) {
        // These slots must match the casts in create(rendererIndex, ...), which passes them to
        // DefaultTrackSelector.e in the order source, key, guard, sink.
        this.source = parameters
        this.key = text
        this.guard = values
        this.sink = point
    }

    constructor(source: Any?, guard: Any?, sink: Any?, key: Any?) {
        this.source = source
        this.guard = guard
        this.sink = sink
        this.key = key
    }

    override fun a(value: Any?) {
        val result = value as l5.e_2
        val owner = source as m5.m_2
        // Only the first result to arrive flips the flag and completes the task. Every later
        // result is handed to key's handler instead.
        if ((guard as AtomicBoolean).compareAndSet(false, true)) {
            val taskCompletionSource = sink as TaskCompletionSource<l5.e_2>
            // This check fails if the task has already completed by some other path.
            D5.A_2.G(!taskCompletionSource.task.isComplete, "Already fulfilled first user task")
            taskCompletionSource.setResult(result)
        } else {
            val task = T2.s_2(28, owner, result)
            (key as t5.f_2).c(task)
        }
    }

    // Toggles the like: removes it when the like document exists, otherwise records it
    override fun b(transaction: n3.c_2): Any {
        val likeRef = source as k5.g_2
        // Both documents are read before any write, because Firestore transactions require all
        // reads to come before writes.
        val likeSnapshot = transaction.j(likeRef)
        val listingRef = guard as k5.g_2
        val listingSnapshot = transaction.j(listingRef)
        // The count is taken from "likesCount", then from "likes", and is 0 if neither field
        // exists.
        val likeCount: Long = listingSnapshot.g("likesCount") ?: listingSnapshot.g("likes") ?: 0L
        val liked = likeSnapshot.a()
        val userRef = sink as k5.g_2
        val listingId = key as String
        if (liked) {
            // Deletes the like document within the transaction
            (transaction.b as FirebaseFirestore).d(likeRef)
            val core = transaction.a_3 as m5.B_2
            val docKey = likeRef.a_3
            val precondition = core.a(docKey)
            val deletes = Collections.singletonList(q5.e_2(docKey, precondition))
            // This check runs before the delete is queued, so a transaction used after its
            // callback fails without queuing anything.
            D5.A_2.G(!core.d, "A transaction object cannot be used after its update callback has been invoked.")
            core.c.addAll(deletes)
            core.f.add(docKey)
            // For example, a stored count of 5 becomes 4. The same value is written to both field
            // names so the two stay equal.
            val newCount = likeCount - 1L
            transaction.s(listingRef, "likesCount", newCount)
            transaction.s(listingRef, "likes", newCount)
            transaction.s(userRef, "likedListingIds", k5.l(Arrays.asList(listingId)))
        } else {
            val timestamp = k5.q_2.a
            transaction.r(likeRef, mapOf("timestamp" to timestamp))
            // For example, 5 becomes 6, and both count fields get the same value.
            val newCount = likeCount + 1L
            transaction.s(listingRef, "likesCount", newCount)
            transaction.s(listingRef, "likes", newCount)
            transaction.s(userRef, "likedListingIds", k5.m_2(Arrays.asList(listingId)))
        }
        return transaction
    }

    override fun create(rendererIndex: Int, trackGroups: n0_2, formatSupport: IntArray): List<*> {
        return DefaultTrackSelector.e(source as DefaultTrackSelector.Parameters, key as String, guard as IntArray, sink as Point, rendererIndex, trackGroups, formatSupport)
    }

    override fun get(): Any {
        val localStore = source as o5.h_2
        val keys = guard as HashSet<*>
        val docs = localStore.e.t(keys)
        val flaggedKeys = HashSet<p5.h_2>()
        for (entry in docs.entries) {
            // Keys whose value matches flag 1 are remembered here; their overlay mask is cleared
            // further down.
            if (v.i_2.b((entry.value as p5.k).b, 1)) {
                flaggedKeys.add(entry.key as p5.h_2)
            }
        }
        val store = localStore.f
        val overlayMap = HashMap<Any?, Any?>()
        store.r0(overlayMap, docs.keys)
        val results = store.R(docs, overlayMap, HashSet<Any?>())
        val baseMutations = ArrayList<q5.l>()
        val mutations = sink as List<*>
        for (item in mutations) {
            // A base mutation is created only when at least one transform yields a base value, so
            // untouched documents add nothing.
            var baseFields: p5.l? = null
            val mutation = item as q5.h_2
            val document = (results[mutation.a] as o5.s_2).a
            for (entry in mutation.c as List<*>) {
                val transform = entry as q5.g_2
                val currentValue = document.e.g(transform.a)
                val baseValue = transform.b.c(currentValue)
                if (baseValue != null) {
                    if (baseFields == null) {
                        baseFields = p5.l()
                    }
                    baseFields.h(baseValue, transform.a)
                }
            }
            if (baseFields != null) {
                val mask = p5.l.d(baseFields.c().N())
                val precondition = q5.m_2.a(true)
                val docKey = mutation.a
                baseMutations.add(q5.l(docKey, baseFields, mask, precondition))
            }
        }
        val batch = localStore.c.d(key as Z4.p_2, baseMutations, mutations)
        val overlays = HashMap<p5.h_2, q5.h_2>()
        for (item in batch.b() as HashSet<*>) {
            val docKey = item as p5.h_2
            val document = (results[docKey] as o5.s_2).a
            var mask: q5.f_2? = batch.a(document, (results[docKey] as o5.s_2).b)
            // For flagged keys the mask is dropped, so the overlay is built from the document
            // alone.
            if (flaggedKeys.contains(docKey)) {
                mask = null
            }
            val overlay = q5.h_2.c(document, mask)
            // A null overlay is not stored for its key.
            if (overlay != null) {
                overlays.put(docKey, overlay)
            }
            if (v.i_2.b(document.b, 1)) {
                document.b(p5.n_2.b)
            }
        }
        val overlayStore = localStore.d
        val batchId = batch.a
        overlayStore.d(batchId, overlays)
        return o5.f_2.a(batchId, results)
    }

    override fun create(context: f5.b_2): Any {
        val container = context as N0.b_2
        // The executors are taken in the order source, guard, sink, key, and the last one must be
        // a ScheduledExecutorService.
        return c5.c_2(
                container.a(Z4.g_2::class.java) as Z4.g_2,
                container.d(u5.e_2::class.java),
                container.b(source as f5.q_2) as Executor,
                container.b(guard as f5.q_2) as Executor,
                container.b(sink as f5.q_2) as Executor,
                container.b(key as f5.q_2) as ScheduledExecutorService)
    }
}
