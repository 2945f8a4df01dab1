package app.controller

import E0.J_2
import P.L_2

class ReloadJob(
    private val source: J_2,
    private val controller: L_2,
    private val force: Boolean
) {
    suspend fun run() {
        // Suspends until L_2.b returns, passing the force flag.
        L_2.b(controller, source, force)
    }
}
