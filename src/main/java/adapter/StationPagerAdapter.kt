/*
 * Single-page RecyclerView adapter for the station sheet. show() stores a station and an optional
 * route intent, then rebinds page 0. Binding writes the street on one line and the postal code
 * with the city on the next. The route button is shown only when an intent was given, and a tap
 * passes that intent to the listener.
 */
package adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bravatro.mobile.consumer.R
import model.Station
import stationdetail.StationPagerListener

/**
 * The one page of the station sheet: the station's address and, where a map app can show it, the
 * way there.
 */
internal class StationPagerAdapter(
    private val context: Context,
    private val listener: StationPagerListener
) : RecyclerView.Adapter<StationPagerAdapter.PageHolder>() {

    private var station: Station? = null
    private var route: Intent? = null

    class PageHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The !! throws when the holder is created if the layout lacks either view.
         */
        val address: TextView = view.findViewById(R.id.station_page_address)!!
        val route: Button = view.findViewById(R.id.station_page_route)!!
    }

    fun show(station: Station, route: Intent?) {
        this.station = station
        this.route = route
        // Only page 0 exists, so it is the only one rebound.
        notifyItemChanged(0)
    }

    override fun getItemCount(): Int = 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageHolder =
        PageHolder(LayoutInflater.from(context).inflate(R.layout.item_station_page, parent, false))

    override fun onBindViewHolder(holder: PageHolder, position: Int) {
        // Before show() the station is null, and so is the address text. Example: "Main St
        // 1\n10115 Berlin".
        holder.address.text = station?.let { "${it.address}\n${it.postalCode} ${it.city.name}" }
        holder.route.visibility = if (route == null) View.GONE else View.VISIBLE
        // route is read when the button is tapped, so a later show() changes what an existing
        // button sends.
        holder.route.setOnClickListener { route?.let(listener::onRouteClicked) }
    }
}
