/*
 * A closed float interval in which every empty interval counts as equal, matching the way IntRange
 * behaves.
 */
package app.util.range;

public final class FloatRange {
    public final float endInclusive;
    public final float start;

    public FloatRange(float start, float endInclusive) {
        this.start = start;
        this.endInclusive = endInclusive;

    }

    /**
     * Compares two boxed values by their float values. Each argument must be a Number, or the cast
     * throws ClassCastException.
     */
    public static boolean lessThanOrEquals(Comparable a, Comparable b) {
        return ((Number)a).floatValue() <= ((Number)b).floatValue();
    }

    public final boolean isEmpty() {
        // The test is written as a negated <= so that a NaN bound makes the range empty, because
        // any comparison with NaN is false.
        return !(this.start <= this.endInclusive);
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof FloatRange)) {
            return false;
        }
        if (isEmpty() && ((FloatRange) obj).isEmpty()) {
            return true;
        }
        FloatRange floatRange = (FloatRange) obj;
        return this.start == floatRange.start && this.endInclusive == floatRange.endInclusive;
    }

    @Override
    public final int hashCode() {
        if (isEmpty()) {
            return -1;
        }
        return Float.hashCode(this.endInclusive) + (Float.hashCode(this.start) * 31);
    }

    @Override
    public final String toString() {
        return this.start + ".." + this.endInclusive;
    }
}
