/*
 * Runs tasks one at a time, in the order submitted, on one background thread.
 */
package unnamed

import java.util.concurrent.Executors

/**
 * 视频处理的后台线程，任务按提交顺序逐个执行
 */
object ThreadUtils {
    private val executor = Executors.newSingleThreadExecutor()

    fun execute(task: () -> Unit) = executor.execute(task)
}
