package app.util.range

class CharRange(start: Char, endInclusive: Char) : CharProgression(start, endInclusive) {
	/**
	 * Any two empty ranges are equal, whatever their bounds. Non-empty ranges are equal only when
	 * both bounds match.
	 */
	override fun equals(other: Any?): Boolean =
		other is CharRange && (start > endInclusive && other.start > other.endInclusive || start == other.start && endInclusive == other.endInclusive)

	// Every empty range hashes to -1, in line with equals().
	override fun hashCode(): Int =
		if (start > endInclusive) -1 else (start.code * 31 + endInclusive.code)

	override fun toString(): String = "$start..$endInclusive"

	companion object {
		/**
		 * An empty range: its start lies past its end.
		 */
		val EMPTY: CharRange = CharRange(1.toChar(), 0.toChar())
	}
}
