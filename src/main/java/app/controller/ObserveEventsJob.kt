package app.controller

import P.L_2
import Z.R0_2

class ObserveEventsJob(
    private val controller: L_2,
) {
    suspend fun run() {
        // No de-duplication here, so every value is delivered, repeats included.
        R0_2.e(L.x_2(controller, 4)).collect(StateEmitter(1, controller))
    }
}
