package resource

import android.content.Context

/** The app's strings, for view models and screen models that hold no context. */
class ResourceProvider(private val context: Context) {

    fun getStringResource(id: Int): String = context.getString(id)

    fun getString(id: Int, vararg args: Any): String = context.getString(id, *args)

    fun formatString(id: Int, vararg args: Any?): String = context.getString(id, *args)
}
