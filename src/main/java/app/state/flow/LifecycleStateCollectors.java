package app.state.flow;

import F6.i_2;
import F6.j_2;

import U1.o_2;
import U1.p_2;
import U1.s_2;

import V1.d_2;
import V1.g_2;

import Z.R0_2;
import Z.g1_2;
import Z.n_2;
import Z.t_2;

import Z6.O_2;

// In each overload, the bits of "mask" mark the parameters left to their defaults.
public abstract class LifecycleStateCollectors {

    /**
     * Masked parameters are filled in: the owner from the composer, STARTED, and j_2.a. The call
     * then forwards the owner's lifecycle with mask 0. Bit 1, for initial, has no default.
     */
    public static <T> g1_2 collectAsStateWithLifecycle(Z6.f_2 flowWithLifecycle, T initial, s_2 lifecycleOwner, o_2 minActiveState, i_2 context, Z.o_2 composer, int changed, int mask) {
        if ((mask & 2) != 0) {
            lifecycleOwner = (s_2) ((t_2) composer).l(g_2.a);
        }
        if ((mask & 4) != 0) {
            minActiveState = o_2.STARTED;
        }
        if ((mask & 8) != 0) {
            context = j_2.a;
        }
        // Each parameter owns three bits of changed (14, 112, 896, 7168, 57344). The groups are
        // repacked for the lifecycle overload.
        return collectAsStateWithLifecycle(flowWithLifecycle, initial, lifecycleOwner.getLifecycle(), minActiveState, context, composer, changed & 14 | (changed >> 3 & 8) << 3 | changed & 112 | changed & 7168 | changed & 57344, 0);
    }

    /**
     * A state flow has no initial parameter, so the mask bits start at 1. Its current value
     * becomes the initial state.
     */
    public static <T> g1_2 collectAsStateWithLifecycle(O_2 flowWithLifecycle, s_2 lifecycleOwner, o_2 minActiveState, i_2 context, Z.o_2 composer, int changed, int mask) {
        if ((mask & 1) != 0) {
            lifecycleOwner = (s_2) ((t_2) composer).l(g_2.a);
        }
        if ((mask & 2) != 0) {
            minActiveState = o_2.STARTED;
        }
        if ((mask & 4) != 0) {
            context = j_2.a;
        }
        // Shifting left by 3 moves each group up one slot, making room for the inserted initial
        // value. For example, bits 7-9 (896) become bits 10-12 (7168).
        return collectAsStateWithLifecycle(flowWithLifecycle, flowWithLifecycle.getValue(), lifecycleOwner.getLifecycle(), minActiveState, context, composer, changed & 14 | (changed << 3) & 7168 | (changed << 3) & 57344, 0);
    }

    public static <T> g1_2 collectAsStateWithLifecycle(O_2 flowWithLifecycle, p_2 lifecycle, o_2 minActiveState, i_2 context, Z.o_2 composer, int changed, int mask) {
        if ((mask & 2) != 0) {
            minActiveState = o_2.STARTED;
        }
        if ((mask & 4) != 0) {
            context = j_2.a;
        }
        return collectAsStateWithLifecycle(flowWithLifecycle, flowWithLifecycle.getValue(), lifecycle, minActiveState, context, composer, changed & 14 | (changed << 3) & 896 | (changed << 3) & 7168 | (changed << 3) & 57344, 0);
    }

    public static <T> g1_2 collectAsStateWithLifecycle(Z6.f_2 flowWithLifecycle, T initial, p_2 lifecycle, o_2 minActiveState, i_2 context, Z.o_2 composer, int changed, int mask) {
        if ((mask & 4) != 0) {
            minActiveState = o_2.STARTED;
        }
        if ((mask & 8) != 0) {
            context = j_2.a;
        }
        // These keys restart production whenever the flow, lifecycle, minimum state or context
        // changes.
        Object[] keys = new Object[]{flowWithLifecycle, lifecycle, minActiveState, context};
        t_2 impl = (t_2) composer;
        // The producer is recreated when any of its inputs changed.
        boolean invalid = impl.i(lifecycle) | (((changed & 7168) ^ 3072) > 2048 && impl.g(minActiveState) || (changed & 3072) == 2048) | impl.i(context) | impl.i(flowWithLifecycle);
        Object rememberedValue = impl.N();
        // A slot holding n_2.a also gets a fresh d_2, which is stored back with i0.
        if (invalid || rememberedValue == n_2.a) {
            rememberedValue = new d_2(lifecycle, minActiveState, context, flowWithLifecycle, null);
            impl.i0(rememberedValue);
        }
        // Shifting right by 3 and masking with 14 moves the group for initial, the second
        // parameter, into the first slot.
        return R0_2.produceState(initial, keys, (O6.e_2) rememberedValue, impl, changed >> 3 & 14);
    }
}
