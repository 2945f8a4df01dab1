package app.random

import L0.e0_2
import java.util.Random

class ThreadRandomProvider : RandomProvider() {

    // Holds one Random per thread.
    val threadLocal = e0_2(1)

    override fun getRandom(): Random {
        // Anything other than a Random from threadLocal throws ClassCastException here.
        return threadLocal.get() as Random
    }
}
