/*
 * Lets any ImageView load a URL through the shared ImageLoader.
 */
package image

import android.widget.ImageView
import imageloading.ImageLoader

fun ImageView.setImage(url: String) {
    ImageLoader.loadImage(this, url)
}
