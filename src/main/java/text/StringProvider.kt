/*
 * Resolves string resource ids to text through the context it holds.
 */
package text

import android.content.Context

class StringProvider(private val context: Context) {
    fun getString(id: Int): String = context.getString(id)
}
