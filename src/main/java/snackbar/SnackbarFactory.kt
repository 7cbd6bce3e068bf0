package snackbar

import android.view.View
import com.google.android.material.snackbar.Snackbar

/** The de.braberio screens' snackbar: the text under the given view, shown for a long while. */
object SnackbarFactory {

    @JvmStatic
    fun make(view: View, text: CharSequence): Snackbar = Snackbar.make(view, text, Snackbar.LENGTH_LONG)
}
