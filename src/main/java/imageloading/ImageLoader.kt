package imageloading

import android.widget.ImageView
import com.squareup.picasso.Picasso

/** Loads an image (a web address or an android.resource one) into an image view. */
object ImageLoader {

    @JvmStatic
    fun loadImage(view: ImageView, url: String) {
        Picasso.get().load(url).into(view)
    }
}
