/*
 * Fills one retailer row from a Retailer. The constructor binds the views and applies one font
 * from the app assets to every text view, once per holder. Each call to bind then sets the logo
 * from a fixed table of retailer names, fills in the name, phone, joined address and distance, and
 * shows the view's tag plus one as the position number. bind expects its item to be a Retailer.
 */
package com.bravatro.mobile.consumer.widgets.adapter

import android.graphics.Typeface
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import com.bravatro.mobile.consumer.R
import paynearme.Retailer
import base.BaseViewHolder

class PayNearMeRetailerViewHolder(itemView: View) : BaseViewHolder(itemView) {

    @BindView(R.id.img_logo) lateinit var logo: ImageView
    @BindView(R.id.txt_retailer) lateinit var txtRetailer: TextView
    @BindView(R.id.txt_retailer_phone) lateinit var txtRetailerPhone: TextView
    @BindView(R.id.txt_retailer_address) lateinit var txtRetailerAddress: TextView
    @BindView(R.id.txt_retailer_distance) lateinit var txtRetailerDistance: TextView
    @BindView(R.id.txt_position) lateinit var txtPosition: TextView

    private val typeface : Typeface

    init {
        // Must run first: the lateinit views stay unset until ButterKnife binds them, and the
        // typeface lines below would throw without it.
        ButterKnife.bind(this, itemView)
        // createFromAsset throws if this font file is missing from the assets.
        typeface = Typeface.createFromAsset(itemView.context.assets, "gotham/Gotham-Book.otf")
        txtPosition.typeface = typeface
        txtRetailer.typeface = typeface
        txtRetailerPhone.typeface = typeface
        txtRetailerAddress.typeface = typeface
        txtRetailerDistance.typeface = typeface
    }

    override fun bind(item: Any?) {
        // Any item that is not a Retailer makes this cast throw.
        val retailer = item as Retailer

        // Names must match exactly, case included. An unlisted name clears the logo; the badge
        // keeps the layout's orange circle.
        when(retailer.name) {
            "Ace Cash Express" -> {
                logo.setImageResource(R.drawable.logo_ace)
                txtPosition.setBackgroundResource(R.drawable.orange_circle)
            }
            "Walmart" -> {
                logo.setImageResource(R.drawable.logo_walmart)
                txtPosition.setBackgroundResource(R.drawable.orange_circle)
            }
            "Family Dollar" -> {
                logo.setImageResource(R.drawable.logo_family_dollar)
                txtPosition.setBackgroundResource(R.drawable.orange_circle)
            }
            "Casey's" -> {
                logo.setImageResource(R.drawable.ic_casey_logo)
                txtPosition.setBackgroundResource(R.drawable.orange_circle)
            }
            "7-Eleven" -> {
                logo.setImageResource(R.drawable.logo_7eleven)
                txtPosition.setBackgroundResource(R.drawable.orange_circle)
            }
            "CVS" -> {
                logo.setImageResource(R.drawable.logo_cvs)
                txtPosition.setBackgroundResource(R.drawable.orange_circle)
            }
            else -> {
                // Clearing the image stops a reused row from keeping the previous retailer's logo.
                logo.setImageDrawable(null)
            }
        }

        txtRetailer.text = retailer.name
        txtRetailerPhone.text = retailer.phone
        // The parts are joined as they are; for example, street "1 Main St", city "Austin" and
        // state "TX" give "1 Main St, Austin, TX".
        txtRetailerAddress.text = retailer.street +", "+ retailer.city +", "+ retailer.state
        // The distance is shown exactly as stored, followed by a space and the miles string.
        txtRetailerDistance.text = retailer.distance +" "+ itemView.context.getString(R.string.miles)

        try {
            // The tag holds a zero-based position, so a tag of 0 shows 1 and a tag of 4 shows 5.
            val position = Integer.parseInt(itemView.getTag().toString())
            txtPosition.text = (position + 1).toString()
        } catch (e: Exception) {
            // no numeric position tag: leave the position text as it is
        }
    }
}
