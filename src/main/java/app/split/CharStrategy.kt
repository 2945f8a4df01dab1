/*
 * Splits a sequence at each character the matcher accepts, using a Guava splitter that keeps empty
 * pieces, so "a,,b" split on commas yields "a", "" and "b".
 */
package app.split

import app.query.SplitStrategy
import app.query.StringSplitter
import com.google.common.base.CharMatcher
import com.google.common.base.Splitter

/** Splits on every character the matcher accepts. */
class CharStrategy(private val matcher: CharMatcher, private val kind: Int) : SplitStrategy {
    override fun matchAll(splitter: StringSplitter, sequence: CharSequence): Iterator<*> =
        Splitter.on(matcher).split(sequence).iterator()
}
