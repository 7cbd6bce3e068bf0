package crashreporting

import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * The app's crash reporting (Firebase Crashlytics): errors that the app survives, and log lines
 * that go with the next report. [reporter] is set when the app starts; while it is null nothing is
 * reported.
 */
class CrashReporter(private val crashlytics: FirebaseCrashlytics) {

    fun report(error: Throwable) {
        crashlytics.recordException(error)
    }

    fun log(message: String) {
        crashlytics.log(message)
    }

    companion object {
        @JvmField
        var reporter: CrashReporter? = null
    }
}
