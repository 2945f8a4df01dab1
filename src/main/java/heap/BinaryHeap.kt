/*
 * Array-backed min-heap of coroutine DelayedTask nodes ordered by their compareTo. push appends a
 * node and sifts it up. removeAt moves the last node into the freed slot and then sifts it up or
 * down. swap keeps each node's index in step with its slot. push and removeAt set and clear each
 * node's heap reference, so a node records whether it is queued.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_SUPER_CLASS")
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package heap

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater
import kotlinx.coroutines.EventLoopImplBase.DelayedTask
import kotlinx.coroutines.EventLoopImplBase.DelayedTaskQueue

/**
 * Min-heap of DelayedTask kept in items[0 until size]. Each node's index field holds its current slot, so
 * removeAt can target it directly.
 */
open class BinaryHeap {

    // Looked up by name through SIZE_UPDATER
    @Volatile
    private var `_size$volatile`: Int = 0

    /**
     * Null until the first push; slots from size upward are always null.
     */
    @JvmField
    var items: Array<DelayedTask?>? = null

    /**
     * Each read and write goes through SIZE_UPDATER to the volatile field.
     */
    private var size: Int
        get() = SIZE_UPDATER.get(this)
        set(value) = SIZE_UPDATER.set(this, value)

    /**
     * The cast requires this instance to be a DelayedTaskQueue. Capacity starts at 4 and doubles
     * when full: with size 4 in a length-4 array, the array becomes length 8, the node goes to
     * slot 4, and it is then sifted up.
     */
    fun push(node: DelayedTask) {
        node.heap = (this as Any) as DelayedTaskQueue
        var items = this.items
        if (items == null) {
            items = arrayOfNulls<DelayedTask>(4)
            this.items = items
        } else if (size >= items.size) {
            items = items.copyOf(size * 2)
            this.items = items
        }
        items[size] = node
        node.index = size
        size++
        siftUp(size - 1)
    }

    /**
     * Needs a non-null items array and 0 <= index < size. Example: with size 5, removing index 1
     * drops size to 4 and swaps slots 1 and 4. The moved node at 1 is checked against parent 0 and
     * sifts up if smaller, otherwise down. Removing the last slot skips reordering. The returned
     * node is detached with heap null and index -1.
     */
    fun removeAt(index: Int): DelayedTask {
        val items = this.items!!
        size--
        if (index < size) {
            swap(index, size)
            var i = index
            // Sift Up
            if (i > 0) {
                // Parent of slot i is (i-1)/2: i=4 gives 1, and i=2 gives 0.
                val parent = (((i-1).ushr(1))) // /2
                if (items[index]!!.compareTo(items[parent]!!) < 0) {
                    swap(i, parent)
                    siftUp(parent)
                    // A node that moved up is already no greater than the children below it, so
                    // the sift down is skipped.
                    return items[size]!!.apply {
                        this.heap = null
                        this.index = -1
                        items[size] = null
                    }
                }
            }
            // Sift Down
            do {
                // Children of slot i are 2i+1 and 2i+2, so i=1 gives 3 and 4.
                val left = (i shl(1) ) + 1// 2*i + 1
                val right = left + 1
                if (left >= size) break
                var minIndex = left
                if (right < size && items[right]!!.compareTo(items[minIndex]!!) < 0) {
                    minIndex = right
                }
                // Stops once the node is no greater than its smaller child; ties do not swap.
                if (items[i]!!.compareTo(items[minIndex]!!) > 0) {
                    swap(i, minIndex)
                } else {
                    break
                }
                i = minIndex
            } while (true)

        }
        return items[size]!!.apply {
            this.heap = null
            this.index = -1
            items[size] = null
        }
    }

    /**
     * Equal keys stop the climb, so a node never passes an equal parent.
     */
    fun siftUp(index: Int) {
        var i = index
        val items = this.items!!
        while (i > 0) {
            val parent = (((i-1).ushr(1))) // /2
            if (items[parent]!!.compareTo(items[i]!!) <= 0) {
                break
            }
            swap(i, parent)
            i = parent
        }
    }

    /**
     * Both nodes' index fields are rewritten, which keeps the slot lookups in removeAt correct.
     */
    fun swap(i: Int, j: Int) {
        val items = this.items!!
        val i_value = items[i]!!
        val j_value = items[j]!!
        items[i] = j_value
        items[j] = i_value
        j_value.index = i
        i_value.index = j
    }

    companion object {
        /**
         * newUpdater finds the field by its string name and fails at class initialization if no
         * volatile int field has that name.
         */
        @JvmField
        val SIZE_UPDATER: AtomicIntegerFieldUpdater<BinaryHeap> =
            AtomicIntegerFieldUpdater.newUpdater(BinaryHeap::class.java, "_size\$volatile")
    }
}
