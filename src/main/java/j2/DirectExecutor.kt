package j2
/** An executor that runs each command at once. */
class DirectExecutor : java.util.concurrent.Executor { override fun execute(command: Runnable) = command.run() }
