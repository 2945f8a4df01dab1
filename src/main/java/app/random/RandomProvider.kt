package app.random

/** Base of the random sources here: each gives the java.util.Random it draws from. */
abstract class RandomProvider {
    abstract fun getRandom(): java.util.Random
}
