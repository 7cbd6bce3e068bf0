package newintent

import android.content.Intent

/** A fragment that takes the intent its activity was brought back with. */
interface NewIntentHandler {
    fun handleNewIntent(intent: Intent)
}
