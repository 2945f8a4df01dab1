/*
 * Steps through chars from first toward last by step, yields last once and then stops.
 */
package app.util.range

class CharProgressionIterator(
    first: Char,
    last: Char,
    private val step: Int
) : Iterator<Char> {
    private val end: Int = last.code
    private var hasRemaining: Boolean = if (step > 0) first <= last else first >= last
    private var next: Int = if (hasRemaining) first.code else end

    override fun hasNext(): Boolean = hasRemaining

    override fun next(): Char {
        val value = next
        // Reaching end clears hasRemaining. For example, 'a'..'e' with step 2 goes 97, 99, 101 and
        // yields a, c, e.
        if (value == end) {
            if (!hasRemaining) throw kotlin.NoSuchElementException()
            hasRemaining = false
        } else {
            next += step
        }
        return value.toChar()
    }
}
