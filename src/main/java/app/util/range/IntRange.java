/*
 * An int progression whose equality and hash ignore step and treat all empty ranges as the same
 * value.
 */
package app.util.range;

import kotlin.ranges.IntProgression;

public final class IntRange extends IntProgression {
    /**
     * first 1 is above last 0, so isEmpty returns true.
     */
    public static final IntRange EMPTY = new IntRange(1, 0, 1);

    public IntRange(int start, int endInclusive, int step) {
        super(start, endInclusive, step);
    }

    @Override
    public final boolean isEmpty() {
        return getFirst() > getLast();
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof IntRange)) {
            return false;
        }
        if (isEmpty() && ((IntRange) obj).isEmpty()) {
            return true;
        }
        IntRange intRange = (IntRange) obj;
        return getFirst() == intRange.getFirst() && getLast() == intRange.getLast();

    }

    @Override
    public final int hashCode() {
        if (isEmpty()) {
            return -1;
        }
        // The hash is 31 * first + last, so 1..5 gives 36. Every empty range hashes to -1 to stay
        // consistent with equals.
        return getLast() + (getFirst() * 31);
    }

    @Override
    public final String toString() {
        return getFirst() + ".." + getLast();
    }
}
