/*
 * Wraps two unrelated callbacks in one function object and picks one by kind. Kind 0 stores a
 * conversation id and title on a ScreenState and returns Unit. Any other kind is one step of a
 * fold over an emission's coroutine context. That step compares each element with the matching
 * element of the owning SafeCollector's collectContext and returns a running Int count. It throws
 * when the emitting Job is not a child of the collector's Job. Arguments of the wrong type fail at
 * the casts with ClassCastException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.feed2

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.internal.SafeCollector
import kotlinx.coroutines.internal.ScopeCoroutine

internal class CallbackAdapter(
    private val owner: Any,
    private val kind: Int,
) : (Any?, Any?) -> Any? {
    @OptIn(InternalCoroutinesApi::class)
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (kind) {
            // Kind 0 expects (String, String) and writes them to the preview conversation and title.
            0 -> {
                val convId = p1 as String
                val title = p2 as String
                val screenState = owner as ScreenState
                screenState.previewConversationId.value = convId
                screenState.previewListingTitle.value = title
                Unit
            }
            else -> {
                val count = p1 as Int
                val element = p2 as CoroutineContext.Element
                val key = element.key
                // Looks up the same key in the collector's context, which gives null when the
                // collector has no such element.
                val collectElement = (owner as SafeCollector<*>).collectContext[key]
                val result: Int
                if (key === Job) {
                    val collectJob = collectElement as Job?
                    // Walk up through scope coroutines to find the job that emitted
                    var emissionParentJob = element as Job?
                    while (true) {
                        if (emissionParentJob == null) {
                            break
                        }
                        if (emissionParentJob === collectJob || emissionParentJob !is ScopeCoroutine<*>) {
                            break
                        }
                        // Steps up to the parent job and stops at the collector's job, at the
                        // first job that is not a ScopeCoroutine, or at null when the root is
                        // passed.
                        emissionParentJob = emissionParentJob.parentHandle?.parent
                    }
                    if (emissionParentJob !== collectJob) {
                        throw IllegalStateException(
                            "Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " +
                                emissionParentJob + ", expected child of " + collectJob +
                                ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'"
                        )
                    }
                    // For example, a count of 2 with a collector Job becomes 3, while a walk that
                    // ends at null with no collector Job leaves the count at 2.
                    result = if (collectJob != null) count + 1 else count
                } else {
                    // Any other element must be the very same instance as the collector's; a
                    // different one returns Int.MIN_VALUE instead of a count.
                    result = if (element !== collectElement) Int.MIN_VALUE else count + 1
                }
                result
            }
        }
    }
}
