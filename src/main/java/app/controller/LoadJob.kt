package app.controller

import E0.J_2
import P.L_2

class LoadJob(private val source: J_2, private val controller: L_2, private val force: Boolean) {
    suspend fun run() {
        // The force flag is passed through here.
        val h = C1.h_2(controller, force)
        val x = L.x_2(controller, 5)
        C0.d_2.h(source, P.b_2(h, x, null))
    }
}
