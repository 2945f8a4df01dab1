/*
 * Walks an int progression from first toward last by step. It keeps the next value to return and a
 * flag that stays true until last has been returned.
 */
package app.util.range;

import java.util.Iterator;
import kotlin.jvm.internal.markers.KMappedMarker;
import java.util.NoSuchElementException;

public final class IntProgressionIterator implements Iterator, KMappedMarker {
    public boolean hasRemaining;
    public final int step;
    public int nextValue;
    public final int end;

    public IntProgressionIterator(int first, int last, int step) {
        this.step = step;
        this.end = last;
        boolean hasElements = true;
        // The progression is empty when step points away from last. For example, with step 3,
        // first 5 and last 2 there are no elements, and nextValue starts at last.
        if (step <= 0 ? first < last : first > last) {
            hasElements = false;
        }
        this.hasRemaining = hasElements;
        this.nextValue = !hasElements ? last : first;
    }

    @Override
    public final boolean hasNext() {
        return this.hasRemaining;
    }

    @Override
    public final Object next() {
        return Integer.valueOf(nextInt());
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    public final int nextInt() {
        int value = this.nextValue;
        // Returning end clears the flag, so the next call throws. This relies on the walk landing
        // exactly on end, as 1, 4, 7 does with step 3 and last 7.
        if (value == this.end) {
            if (!this.hasRemaining) {
                throw new NoSuchElementException();
            }
            this.hasRemaining = false;
        } else {
            this.nextValue = value + this.step;
        }
        return value;
    }
}
