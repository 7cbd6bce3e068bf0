/*
 * Logs each uncaught coroutine exception at error priority, then hands it to the crash-report
 * event publisher when one is set.
 */
package app.exceptions

import com.braze.support.BrazeLogger
import com.braze.support.BrazeLogger.brazelog
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class ExceptionLoggingHandler(key: CoroutineContext.Key<*>) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // The try stops a failing logger or publisher from throwing out of the handler itself.
        try {
            CrashReportConfig.brazelog(BrazeLogger.Priority.E, exception) { "Uncaught exception in coroutine: $exception" }
            // Skipped when eventPublisher is null.
            CrashReportConfig.eventPublisher?.publish(exception, Throwable::class.java)
        } catch (e: Exception) {
            // Failures while reporting the exception are ignored.
        }
    }
}
