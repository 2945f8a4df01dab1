package app.tasks

import app.executor.SerialExecutor

/** A command queued on [SerialExecutor] in mode 2: runs it, then schedules the next one under the executor's lock. */
class TaskRunnable(private val kind: Int, private val executor: SerialExecutor, private val command: Runnable) : Runnable {
    override fun run() {
        try {
            command.run()
        } finally {
            synchronized(executor.lock) {
                executor.scheduleNext()
            }
        }
    }
}
