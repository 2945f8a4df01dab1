package app.random

import java.util.Random

class ThreadRandomProvider : RandomProvider() {

    // Holds one Random per thread.
    val threadLocal: ThreadLocal<Random> = ThreadLocal.withInitial { Random() }

    override fun getRandom(): Random {
        // Anything other than a Random from threadLocal throws ClassCastException here.
        return threadLocal.get() as Random
    }
}
