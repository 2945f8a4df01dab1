package app.controller

import L0.c0_2
import L0.q1_2
import O.A0_2
import P.L_2
import P.N_2
import T0.J_2
import kotlinx.coroutines.flow.FlowCollector

class StateEmitter(
    private val kind: Int,
    private val controller: L_2,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            // Kind 0 ignores the value and only resets the controller.
            0 -> { controller.v(false); controller.w(N_2.None) }
            else -> {
                // Other kinds need an r0.d_2 value; anything else throws ClassCastException.
                val d = value as r0.d_2
                if (d != r0.d_2.e) {
                    val i: q1_2? = controller.i
                    // Nothing is delivered while controller.i is null.
                    if (i != null) {
                        val a3: A0_2 = controller.a_3
                        // An action that fails its condition is passed as null.
                        val k = if (!J_2.b(a3.b().b) && !controller.g) ControllerAction(0, controller, controller) else null
                        val k1 = if (!controller.d()) null else ControllerAction(1, controller, controller)
                        val k2 = if (!J_2.b(a3.b().b) && controller.d && !controller.e && !controller.g) ControllerAction(2, controller, controller) else null
                        val x = if (J_2.c(a3.b().b) != a3.b().a.length) L.x_2(controller, controller, 6) else null
                        (i as c0_2).a(d, k, k1, k2, x)
                    }
                } else controller.s()
            }
        }
    }
}
