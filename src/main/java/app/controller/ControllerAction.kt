package app.controller

import P.L_2
import P.N_2

class ControllerAction(
    private val index: Int,
    private val owner: L_2,
    private val target: L_2,
) : () -> Unit {
    override operator fun invoke() {
        when (index) {
            0 -> target.f(true)
            1 -> target.u()
            else -> target.g()
        }

        // Runs after every index; indices other than 0 and 1 call g().
        owner.w(N_2.None)
    }
}
