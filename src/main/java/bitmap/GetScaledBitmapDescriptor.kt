/*
 * Draws a drawable resource into a square bitmap whose side comes from the map_marker_size
 * dimension, then wraps it as a Maps BitmapDescriptor for marker icons. Each call allocates a new
 * bitmap.
 */
package bitmap

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.core.content.ContextCompat
import com.bravatro.mobile.consumer.R
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory

/** A drawable drawn at the size of a map marker, as a marker image. */
class GetScaledBitmapDescriptor(private val context: Context) {
    operator fun invoke(drawableRes: Int): BitmapDescriptor {
        // The dimension is converted to whole pixels. If it resolves to 96, for example, the
        // bitmap is 96×96.
        val size = context.resources.getDimensionPixelSize(R.dimen.map_marker_size)
        val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        // The !! throws NullPointerException if no drawable can be loaded for the id.
        ContextCompat.getDrawable(context, drawableRes)!!.apply {
            // Bounds must be set before drawing. The drawable is stretched to the square whatever
            // its own aspect ratio.
            setBounds(0, 0, size, size)
            draw(Canvas(bitmap))
        }
        return BitmapDescriptorFactory.fromBitmap(bitmap)
    }
}
