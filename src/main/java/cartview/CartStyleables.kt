package cartview

import com.bravatro.mobile.consumer.R

/** The cart views' attribute sets. */
object CartStyleables {
    /** image, message, primary text, secondary text, title (in that order). */
    @JvmField
    val dialogView: IntArray = R.styleable.DialogView
}
