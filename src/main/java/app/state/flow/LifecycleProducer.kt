@file:JvmName("LifecycleProducer")

package app.state.flow

import androidx.compose.runtime.ProduceStateScope
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

/**
 * The producer LifecycleStateCollectors hands to produceState: while the lifecycle is at least
 * minActiveState, every value of the flow is written into the state (in context, if one is given).
 */
fun <T> producer(
    lifecycle: Lifecycle,
    minActiveState: Lifecycle.State,
    context: CoroutineContext,
    flow: Flow<T>
): suspend ProduceStateScope<T>.() -> Unit = {
    val state = this
    lifecycle.repeatOnLifecycle(minActiveState) {
        if (context == EmptyCoroutineContext) {
            flow.collect(StateSetter(state, 0))
        } else {
            withContext(context) { flow.collect(StateSetter(state, 1)) }
        }
    }
}
