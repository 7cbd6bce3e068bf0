package styling

import androidx.appcompat.widget.Toolbar

object ToolbarHelper {

    /** The app's toolbar look: the title in the action bar's text style. */
    @JvmStatic
    fun applyStyle(toolbar: Toolbar) {
        toolbar.setTitleTextAppearance(toolbar.context, androidx.appcompat.R.style.TextAppearance_AppCompat_Widget_ActionBar_Title)
    }
}
