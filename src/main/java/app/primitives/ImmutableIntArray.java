/*
 * Wraps an int array with value semantics. equals compares the lengths first and then each element
 * in order. hashCode folds the elements with a multiplier of 31, and toString prints them
 * comma-separated in brackets.
 */
package app.primitives;

import com.google.common.base.Preconditions;

import java.io.Serializable;

public final class ImmutableIntArray implements Serializable {
    /**
     * One shared zero-length instance; its toString gives "[]" and its hash code is 1.
     */
    public static final ImmutableIntArray EMPTY = new ImmutableIntArray(new int[0]);
    public final int[] array;
    public final int length;

    /**
     * The given array is stored as is, not copied, so later writes to it show in this object and
     * in its hash code.
     */
    public ImmutableIntArray(int[] values) {
        int valuesLength = values.length;
        this.array = values;
        this.length = valuesLength;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof ImmutableIntArray) {
            ImmutableIntArray other = (ImmutableIntArray) obj;
            int otherLength = other.length;
            int thisLength = this.length;
            if (thisLength != otherLength) {
                return false;
            }
            for (int i = 0; i < thisLength; ++i) {
                // The two lengths are equal here, so both index checks pass for every i.
                Preconditions.checkElementIndex(i, thisLength);
                int value = this.array[i];
                Preconditions.checkElementIndex(i, other.length);
                if (value != other.array[i]) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Same fold as List.hashCode over boxed Integers: for {1, 2}, 1*31+1 = 32, then 32*31+2 =
        // 994.
        int hash = 1;
        for (int i = 0; i < this.length; ++i) {
            hash = ((hash * 31) + this.array[i]);
        }
        return hash;
    }

    @Override
    public final String toString() {
        int count = this.length;
        if (count == 0) {
            return "[]";
        }
        StringBuilder builder = new StringBuilder((count * 5));
        builder.append('[');
        int[] values = this.array;
        builder.append(values[0]);
        for (int i = 1; i < count; ++i) {
            builder.append(", ");
            builder.append(values[i]);
        }
        builder.append(']');
        return builder.toString();
    }
}
