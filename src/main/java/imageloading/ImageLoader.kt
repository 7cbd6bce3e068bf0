package imageloading

import android.widget.ImageView
import com.squareup.picasso.Picasso

/** Loads an image (a web address or an android.resource one) into an image view. */
object ImageLoader {

    private var picasso: Picasso? = null

    @JvmStatic
    fun loadImage(view: ImageView, url: String) {
        val loader = picasso ?: Picasso.Builder(view.context.applicationContext).build().also { picasso = it }
        loader.load(url).into(view)
    }
}
