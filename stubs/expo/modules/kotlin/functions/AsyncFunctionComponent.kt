/*
 * Stands in for Expo's async function component: a module function the host calls with its
 * arguments, on the caller's thread or, after runOnQueue(Queues.MAIN), on the main looper.
 */
package expo.modules.kotlin.functions

import android.os.Handler
import android.os.Looper
import java.util.concurrent.ExecutionException
import java.util.concurrent.FutureTask

class AsyncFunctionComponent(private val body: (Array<out Any?>) -> Any?) {
        private var queue: Queues? = null

        fun runOnQueue(queue: Queues) = apply { this.queue = queue }

        fun call(args: Array<out Any?>): Any? {
                if (queue != Queues.MAIN || Looper.myLooper() == Looper.getMainLooper()) return body(args)
                val task = FutureTask { body(args) }
                Handler(Looper.getMainLooper()).post(task)
                try {
                        return task.get()
                } catch (e: ExecutionException) {
                        throw e.cause ?: e
                }
        }
}
