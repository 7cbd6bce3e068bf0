package dialog

import android.content.Context
import androidx.appcompat.app.AlertDialog

/** Builds the dialog shown while a lookup runs; back does not close it. */
class LoadingDialogBuilder(context: Context) : AlertDialog.Builder(context) {
    init {
        setCancelable(false)
    }
}
