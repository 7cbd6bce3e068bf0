package resources

import android.content.Context

/** The app's strings for the screens' models. */
class ResourceProvider(private val context: Context) {
    fun getString(id: Int): String = context.getString(id)

    fun formatString(id: Int, vararg args: Any?): String = context.getString(id, *args)
}
