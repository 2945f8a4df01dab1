/*
 * A read-write List view of the range [start, end) of a shared int array. get boxes each element,
 * and set writes straight into the array, so other views of the same array see the change. Indices
 * seen by callers are relative to start. subList makes a narrower view over the same array, and an
 * empty range becomes Collections.emptyList() instead.
 */
package app.primitives;

import com.google.common.base.Preconditions;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.Collections;
import java.util.List;
import java.util.RandomAccess;

public final class IntArraySubList extends AbstractList implements RandomAccess, Serializable {
    public final int[] array;
    public final int start;
    public final int end;

    /**
     * Nothing is checked here; subList calls this only with a non-empty range already checked
     * against size().
     */
    public IntArraySubList(int start, int end, int[] array) {
        this.array = array;
        this.start = start;
        this.end = end;
    }

    @Override
    public final boolean contains(Object obj) {
        if ((obj instanceof Integer)) {
            // Only Integer arguments can match; a Long or null gives false.
            return indexOf(this.array, ((Integer) obj).intValue(), this.start, this.end) != -1;
        }
        return false;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof IntArraySubList) {
            IntArraySubList other = (IntArraySubList) obj;
            int count = size();
            if (other.size() != count) {
                return false;
            }
            for (int i = 0; i < count; ++i) {
                int value = this.array[(this.start + i)];
                int otherIndex = other.start + i;
                if (!(value == other.array[otherIndex])) {
                    return false;
                }
            }
            return true;
        }
        // For any other List, AbstractList.equals compares element by element through iteration,
        // so a view can equal an ArrayList holding the same Integers.
        return super.equals(obj);
    }

    @Override
    public final Object get(int index) {
        Preconditions.checkElementIndex(index, size());
        // With start 2 over {5, 6, 7, 8}, get(1) reads array[3] and returns 8.
        return this.array[(this.start + index)];
    }

    @Override
    public final int hashCode() {
        int hash = 1;
        // Matches List.hashCode for the same values: elements 7, 8 give (31+7)*31+8 = 1186.
        for (int i = this.start; i < this.end; ++i) {
            hash = ((hash * 31) + this.array[i]);
        }
        return hash;
    }

    @Override
    public final int indexOf(Object obj) {
        if ((obj instanceof Integer)) {
            int target = ((Integer) obj).intValue();
            int found = indexOf(this.array, target, this.start, this.end);
            if (found >= 0) {
                // The array position is shifted back to a list index: found 3 with start 2 gives
                // 1.
                return (found - this.start);
            }
        }
        return -1;
    }

    // Empty ranges are handed out as Collections.emptyList(), so an instance always holds elements.
    @Override
    public final boolean isEmpty() {
        return false;
    }

    @Override
    public final int lastIndexOf(Object obj) {
        if ((obj instanceof Integer)) {
            int target = ((Integer) obj).intValue();
            // Scans backward from the last element so the highest matching index is found;
            // dropping below start ends the search with -1.
            int i = (this.end - 1);
            while (true) {
                if (i < this.start) {
                    i = -1;
                    break;
                }
                if (this.array[i] == target) {
                    break;
                }
                --i;
            }
            if (i >= 0) {
                return (i - this.start);
            }
        }
        return -1;
    }

    @Override
    public final Object set(int index, Object obj) {
        // The cast runs before the index check, so a non-Integer argument fails with
        // ClassCastException even when the index is out of range.
        Integer element = (Integer) obj;
        Preconditions.checkElementIndex(index, size());
        int[] values = this.array;
        int arrayIndex = (this.start + index);
        int previous = values[arrayIndex];
        // A null element throws NullPointerException here, before the array is written.
        element.getClass();
        values[arrayIndex] = element;
        return previous;
    }

    @Override
    public final int size() {
        return (this.end - this.start);
    }

    @Override
    public final List subList(int fromIndex, int toIndex) {
        Preconditions.checkPositionIndexes(fromIndex, toIndex, size());
        // fromIndex and toIndex are relative to this view and shifted by start; subList(1, 2) on a
        // view starting at 2 covers array positions [3, 4).
        return (fromIndex == toIndex ? Collections.emptyList() : new IntArraySubList((fromIndex + this.start), (toIndex + this.start), this.array));
    }

    @Override
    public final String toString() {
        // values[start] is read at once with no empty case, which holds because an instance always
        // has at least one element.
        StringBuilder builder = new StringBuilder((size() * 5));
        builder.append('[');
        int[] values = this.array;
        builder.append(values[this.start]);
        for (int i = this.start + 1; i < this.end; ++i) {
            builder.append(", ");
            builder.append(values[i]);
        }
        builder.append(']');
        return builder.toString();
    }

    // Guava's Ints.indexOf(array, target, start, end): the first array position in [start, end)
    // holding target, or -1.
    private static int indexOf(int[] array, int target, int start, int end) {
        for (int i = start; i < end; i++) {
            if (array[i] == target) {
                return i;
            }
        }
        return -1;
    }
}
