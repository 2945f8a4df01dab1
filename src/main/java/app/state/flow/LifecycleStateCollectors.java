/*
 * Composable helpers that turn a Flow or StateFlow into Compose State, collecting only while a
 * lifecycle is at least a given state. The three overloads that take an owner or a StateFlow fill
 * in their defaults. They then forward to the Flow-plus-Lifecycle overload with mask 0, shifting
 * the changed bits to match the callee's parameter positions. That last overload remembers a
 * producer from LifecycleProducer and hands it to produceState.
 */
package app.state.flow;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.compose.LocalLifecycleOwnerKt;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.StateFlow;

// In each overload, the bits of "mask" mark the parameters left to their defaults.
public abstract class LifecycleStateCollectors {

    /**
     * Masked parameters are filled in: the owner from the composer, STARTED, and EmptyCoroutineContext. The call
     * then forwards the owner's lifecycle with mask 0. Bit 1, for initial, has no default.
     */
    public static <T> State collectAsStateWithLifecycle(Flow flowWithLifecycle, T initial, LifecycleOwner lifecycleOwner, Lifecycle.State minActiveState, CoroutineContext context, Composer composer, int changed, int mask) {
        if ((mask & 2) != 0) {
            lifecycleOwner = composer.consume(LocalLifecycleOwnerKt.getLocalLifecycleOwner());
        }
        if ((mask & 4) != 0) {
            minActiveState = Lifecycle.State.STARTED;
        }
        if ((mask & 8) != 0) {
            context = EmptyCoroutineContext.INSTANCE;
        }
        // Each argument owns a 3-bit group of changed: 14 for the flow, 112 for initial, 7168 for
        // minActiveState and 57344 for context. The lifecycle group (896) stays 0 because the
        // lifecycle is taken from the owner here.
        return collectAsStateWithLifecycle(flowWithLifecycle, initial, lifecycleOwner.getLifecycle(), minActiveState, context, composer, changed & 14 | (changed >> 3 & 8) << 3 | changed & 112 | changed & 7168 | changed & 57344, 0);
    }

    /**
     * Mask value 1 defaults the owner, 2 the minimum state and 4 the context. The StateFlow's
     * current value becomes the initial value.
     */
    public static <T> State collectAsStateWithLifecycle(StateFlow flowWithLifecycle, LifecycleOwner lifecycleOwner, Lifecycle.State minActiveState, CoroutineContext context, Composer composer, int changed, int mask) {
        if ((mask & 1) != 0) {
            lifecycleOwner = composer.consume(LocalLifecycleOwnerKt.getLocalLifecycleOwner());
        }
        if ((mask & 2) != 0) {
            minActiveState = Lifecycle.State.STARTED;
        }
        if ((mask & 4) != 0) {
            context = EmptyCoroutineContext.INSTANCE;
        }
        // Shifting left by 3 moves the minActiveState bits into the callee's fourth group and the
        // context bits into its fifth, because the callee inserts initial after the flow. The
        // initial and lifecycle groups stay 0.
        return collectAsStateWithLifecycle(flowWithLifecycle, flowWithLifecycle.getValue(), lifecycleOwner.getLifecycle(), minActiveState, context, composer, changed & 14 | (changed << 3) & 7168 | (changed << 3) & 57344, 0);
    }

    /**
     * Only mask values 2 and 4 are checked; the lifecycle has no default.
     */
    public static <T> State collectAsStateWithLifecycle(StateFlow flowWithLifecycle, Lifecycle lifecycle, Lifecycle.State minActiveState, CoroutineContext context, Composer composer, int changed, int mask) {
        if ((mask & 2) != 0) {
            minActiveState = Lifecycle.State.STARTED;
        }
        if ((mask & 4) != 0) {
            context = EmptyCoroutineContext.INSTANCE;
        }
        // Shifting left by 3 moves lifecycle into the 896 group and the later arguments up one
        // group each, to make room for initial.
        return collectAsStateWithLifecycle(flowWithLifecycle, flowWithLifecycle.getValue(), lifecycle, minActiveState, context, composer, changed & 14 | (changed << 3) & 896 | (changed << 3) & 7168 | (changed << 3) & 57344, 0);
    }

    /**
     * Mask values 4 and 8 default minActiveState and context. There is no default for the flow,
     * initial or lifecycle.
     */
    public static <T> State collectAsStateWithLifecycle(Flow flowWithLifecycle, T initial, Lifecycle lifecycle, Lifecycle.State minActiveState, CoroutineContext context, Composer composer, int changed, int mask) {
        if ((mask & 4) != 0) {
            minActiveState = Lifecycle.State.STARTED;
        }
        if ((mask & 8) != 0) {
            context = EmptyCoroutineContext.INSTANCE;
        }
        // These keys make produceState restart its coroutine when any of the four inputs changes.
        // In invalid, minActiveState is compared through the composer unless its changed bits
        // already settle the question; a group equal to 2048 counts as changed without a call.
        Object[] keys = new Object[]{flowWithLifecycle, lifecycle, minActiveState, context};
        // The producer is recreated when any of its inputs changed.
        boolean invalid = composer.changedInstance(lifecycle) | (((changed & 7168) ^ 3072) > 2048 && composer.changed(minActiveState) || (changed & 3072) == 2048) | composer.changedInstance(context) | composer.changedInstance(flowWithLifecycle);
        Object rememberedValue = composer.rememberedValue();
        // A slot holding Composer.Empty also gets a fresh producer, which is stored back as the remembered value.
        if (invalid || rememberedValue == Composer.Companion.getEmpty()) {
            rememberedValue = LifecycleProducer.producer(lifecycle, minActiveState, context, flowWithLifecycle);
            // The stored producer is reused by later compositions as long as none of its inputs
            // changed.
            composer.updateRememberedValue(rememberedValue);
        }
        // changed >> 3 & 14 moves the initial group (bits 4 to 6) into the first group, because
        // initial is produceState's first argument.
        return SnapshotStateKt.produceState(initial, keys, (Function2) rememberedValue, composer, changed >> 3 & 14);
    }
}
