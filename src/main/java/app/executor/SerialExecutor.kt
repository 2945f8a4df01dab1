/*
 * Serializes commands onto a delegate executor. execute wraps each command, queues it under lock,
 * and calls scheduleNext only while active is null. scheduleNext moves the head of the queue into
 * active and hands it to the delegate. queue and active are shared state guarded by lock, and the
 * constructor used fixes mode for the object's whole lifetime.
 */
package app.executor

import app.concurrent.TaskExecutor
import app.tasks.TaskRunnable
import java.util.ArrayDeque
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService

class SerialExecutor : Executor {
    /**
     * Set only by a constructor to 0, 1 or 2; mode 2 takes the else branches, which queue a
     * TaskRunnable instead of a SerialTask.
     */
    @JvmField
    val mode: Int

    @JvmField
    val delegate: Executor
    @JvmField
    val queue: ArrayDeque<Runnable> = ArrayDeque<Runnable>()
    /**
     * execute starts the delegate only when this is null; scheduleNext sets it back to null once
     * it finds the queue empty.
     */
    @JvmField
    var active: Runnable? = null
    @JvmField
    val lock: Any = Any()

    constructor(executor: Executor) {
        // The constructor chosen fixes mode, which decides the wrapper type and whether scheduleNext
        // takes the lock.
        this.mode = 0
        this.delegate = executor
    }

    constructor(executor: TaskExecutor) {
        this.mode = 1
        this.delegate = executor
    }

    constructor(executor: ExecutorService) {
        this.mode = 2
        this.delegate = executor
    }

    /**
     * Example: on an idle executor, execute(A) queues A and, since active is null, hands it
     * straight to the delegate; execute(B) while A is still active only queues B.
     */
    override fun execute(command: Runnable) {
        when (mode) {
            0 -> {
                // scheduleNext takes this same lock again, which JVM monitors allow, so the queue
                // cannot change between the active check and the poll.
                synchronized(this.lock) {
                    queue.offer(SerialTask(0, command, this))
                    if (active == null) {
                        scheduleNext()
                    }
                }
            }
            1 -> {
                synchronized(this.lock) {
                    queue.add(SerialTask(this, command, 26))
                    if (active == null) {
                        scheduleNext()
                    }
                }
            }
            else -> {
                synchronized(this.lock) {
                    queue.add(TaskRunnable(17, this, command))
                    if (active == null) {
                        scheduleNext()
                    }
                }
            }
        }
    }

    fun scheduleNext() {
        when (mode) {
            0 -> {
                synchronized(this.lock) {
                    val next: Runnable? = queue.poll()
                    active = next
                    if (next != null) {
                        delegate.execute(next)
                    }
                }
            }
            1 -> {
                synchronized(this.lock) {
                    val next: Runnable? = queue.poll()
                    active = next
                    if (next != null) {
                        delegate.execute(next)
                    }
                }
            }
            else -> {
                // Not synchronized here: this mode relies on the caller holding the lock.
                val next: Runnable? = queue.poll()
                active = next
                if (next != null) {
                    delegate.execute(next)
                }
            }
        }
    }
}
