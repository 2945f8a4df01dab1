package app.concurrent

import java.util.concurrent.Executor

/** The task executor a SerialExecutor in mode 1 hands its queued commands to. */
interface TaskExecutor : Executor
