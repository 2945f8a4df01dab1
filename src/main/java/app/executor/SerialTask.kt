package app.executor

/** A command queued on [SerialExecutor]: runs it, then lets the executor start the next one. */
class SerialTask(private val kind: Int, private val command: Runnable, private val executor: SerialExecutor) : Runnable {
    constructor(executor: SerialExecutor, command: Runnable, kind: Int) : this(kind, command, executor)

    override fun run() {
        try {
            command.run()
        } finally {
            executor.scheduleNext()
        }
    }
}
