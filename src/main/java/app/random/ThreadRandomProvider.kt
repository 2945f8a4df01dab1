/*
 * Supplies one Random per calling thread, created lazily on that thread's first getRandom call.
 */
package app.random

import java.util.Random

class ThreadRandomProvider : RandomProvider() {

    // Holds one Random per thread.
    val threadLocal: ThreadLocal<Random> = ThreadLocal.withInitial { Random() }

    override fun getRandom(): Random {
        return threadLocal.get()
    }
}
