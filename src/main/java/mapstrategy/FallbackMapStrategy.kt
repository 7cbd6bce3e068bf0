package mapstrategy

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.bravatro.mobile.consumer.R
import header.MapHeader

/**
 * Without Google Play services or a position there is no map: a card with the place's name and
 * address takes its place; a tap on it lowers the sheet.
 */
class FallbackMapStrategy(
    activity: Activity,
    header: MapHeader,
    sheetCallback: MapStrategy.SheetCallback
) : MapStrategy {

    private val view = activity.findViewById<ViewGroup>(R.id.map_container)!!.let { container ->
        LayoutInflater.from(activity).inflate(R.layout.view_map_fallback, container, false)
            .also { container.addView(it) }
    }

    init {
        view.findViewById<TextView>(R.id.map_fallback_title)!!.text = header.title
        view.findViewById<TextView>(R.id.map_fallback_address)!!.text = header.address
        view.setOnClickListener { sheetCallback.collapseSheet() }
    }

    /** There is no map to become ready. */
    override fun setMapCallback(callback: MapStrategy.MapCallback) {}

    /** There is no map to show the location on. */
    override fun enableMyLocation() {}

    override fun setMapPadding(padding: Int) {
        view.setPadding(0, 0, 0, padding)
    }
}
