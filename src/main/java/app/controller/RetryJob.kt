package app.controller

import E0.J_2
import P.L_2

class RetryJob(
    private val controller: L_2,
    private val source: J_2
) {
    suspend fun run() {
        // Suspends until controller.j returns for this source.
        controller.j(source)
    }
}
