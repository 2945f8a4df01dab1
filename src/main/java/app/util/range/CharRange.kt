package app.util.range

class CharRange(start: Char, endInclusive: Char) : CharProgression(start, endInclusive) {
	/**
	 * Any two empty ranges are equal, whatever their bounds. Non-empty ranges are equal only when
	 * both bounds match.
	 */
	override fun equals(other: Any?): Boolean =
		other is CharRange && (first > last && other.first > other.last || first == other.first && last == other.last)

	// Every empty range hashes to -1, in line with equals().
	override fun hashCode(): Int =
		if (first > last) -1 else (first.code * 31 + last.code)

	override fun toString(): String = "$first..$last"

	companion object {
		/**
		 * An empty range: its start lies past its end.
		 */
		val EMPTY: CharRange = CharRange(1.toChar(), 0.toChar())
	}
}
