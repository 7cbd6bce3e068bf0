package bu

import crashreporting.CrashReporter

/** Reports the throwable as a non-fatal error, when a crash reporter is set. */
fun Throwable.logError() {
    CrashReporter.reporter?.report(this)
}
