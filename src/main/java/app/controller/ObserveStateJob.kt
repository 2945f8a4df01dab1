package app.controller

import L.M0
import P.L_2
import Z.R0_2
import kotlinx.coroutines.flow.distinctUntilChanged

class ObserveStateJob(
    private val controller: L_2,
) {
    suspend fun run() {
        // Consecutive values compared equal by content are dropped, so each distinct state is
        // handled once.
        R0_2.e(L.x_2(controller, 3)).distinctUntilChanged(ContentEqualsFunction.instance).collect(M0(7, kotlin.jvm.internal.u_2(), StateEmitter(0, controller)))
    }
}
