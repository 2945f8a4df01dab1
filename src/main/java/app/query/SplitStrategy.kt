package app.query

/** How a [StringSplitter] finds its separators: iterates the parts of a sequence. */
interface SplitStrategy {
    fun matchAll(splitter: StringSplitter, sequence: CharSequence): Iterator<*>
}
