/*
 * Shows a screen that searches for retailers by ZIP or postal code and shows the result as a map
 * image above a two-column list. onCreate binds the views, injects and attaches the presenter,
 * then tries to prefill the code from the device's last known location. That location is
 * reverse-geocoded, and a numeric postal code starts a search at once. The search button checks
 * the typed text and calls presenter.findRetailers. The presenter answers through the RetailerView
 * callbacks onRetailersLoaded or onRetailersError. The presenter is attached in onCreate and
 * detached in onDestroy.
 */
package com.bravatro.mobile.consumer.purchase.paynearme

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Geocoder
import android.location.Location
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.FusedLocationProviderClient

import com.bravatro.mobile.consumer.BaseActivity
import com.bravatro.mobile.consumer.R
import com.bravatro.mobile.consumer.location.StationLocatorFragment
import com.bravatro.mobile.consumer.widgets.MapNetworkImageFrameView

import java.io.IOException

import retailers.FindRetailerPresenter
import retailers.RetailerView
import models.PayNearMeRetailersResponse
import adapters.RetailerAdapter

import navigation.Navigator

import ui.DialogHelper
import ui.MoneyFormatter
import ui.CardNumberNormalizer
import ui.StringUtils

class FindARetailerActivity : BaseActivity(), RetailerView {

    @BindView(R.id.toolbar)
    @get:JvmName("getToolbarView")
    lateinit var toolbar: Toolbar

    @BindView(R.id.bt_find_retailer)
    lateinit var btFindRetailer: Button

    @BindView(R.id.location_edit)
    lateinit var locationEdit: EditText

    @BindView(R.id.clear_edit_text_button)
    lateinit var clearEditTextButton: ImageButton

    @BindView(R.id.map_image)
    lateinit var mapImage: MapNetworkImageFrameView

    @BindView(R.id.txt_find_a_retailer_search_title)
    lateinit var txtFindARetailerSearchTitle: TextView

    @BindView(R.id.txt_find_a_retailer_search_desc)
    lateinit var txtFindARetailerSearchDesc: TextView

    @BindView(R.id.recyclerView)
    lateinit var recyclerView: RecyclerView

    // Set by the component injection in onCreate
    lateinit var presenter: FindRetailerPresenter

    /**
     * Order matters here. ButterKnife.bind must run before any view field is read, and inject must
     * run before attachView because presenter is lateinit and throws if read first. The location
     * result arrives later through a listener, after the rest of onCreate.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_find_aretailer)
        ButterKnife.bind(this)
        getComponent().inject(this)
        presenter.attachView(this)
        requestCurrentLocation()
        setupToolbar()
        setupTypefaces()
        // Fixes the map image height at 600 pixels, since min and max are equal, and fits the
        // image centered inside it.
        mapImage.imageView.maxHeight = 600
        mapImage.imageView.minimumHeight = 600
        mapImage.imageView.scaleType = ImageView.ScaleType.FIT_CENTER
        locationEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(locationEntry: Editable) {
                // The clear button becomes visible once the entry reaches three characters, for
                // example "941". Shorter entries leave its visibility as it was.
                if (locationEntry.length >= 3) {
                    clearEditTextButton.visibility = View.VISIBLE
                }
            }
        })

    }

    private fun setupTypefaces() {
        locationEdit.typeface = gothamBoldTypeface
        txtFindARetailerSearchTitle.typeface = gothamMediumTypeface
        txtFindARetailerSearchDesc.typeface = gothamMediumTypeface
        btFindRetailer.typeface = gothamBoldTypeface
    }

    private fun setupToolbar() {
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayShowTitleEnabled(false)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        val title: TextView = toolbar.findViewById(R.id.toolbar_title)!!
        title.setText(R.string.find_a_retailer_screen_title)
        title.typeface = gothamMediumTypeface
    }

    /**
     * If neither fine nor coarse location is granted, this asks for fine location with request
     * code 0 (only on API 23+) and returns. onRequestPermissionsResult calls back here after a
     * grant. Otherwise it reads the last known location, and a null result (no cached fix) shows
     * the map error state.
     */
    private fun requestCurrentLocation() {
        val fusedLocationProviderClient: FusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(context)
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
            && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
        ) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requestPermissions(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), 0)
            }
            return
        }

        // Passing the activity ties the listener to its lifecycle, so the Tasks API removes the
        // listener when the activity stops.
        fusedLocationProviderClient.lastLocation.addOnSuccessListener(this) { location: Location? ->
            if (location != null) {
                fillZipFromLocation(location)
            } else {
                mapImage.showError()
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        when (requestCode) {
            // Code 0 matches the request made in requestCurrentLocation. The location lookup is
            // retried only when the first result is granted and fine location is confirmed. A
            // denial or cancellation leaves the field empty without a message.
            0 -> {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    // permission was granted, yay!
                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                        requestCurrentLocation()
                    }
                }
                return
            }
            else -> {
                super.onRequestPermissionsResult(requestCode, permissions, grantResults)
            }
        }
    }

    /**
     * Asks the Geocoder for at most one address and uses its postal code. When no address is
     * found, only a debug line is logged. An IOException from the geocoder is printed and the
     * field stays empty.
     */
    private fun fillZipFromLocation(location: Location) {
        try {
            val geocoder = Geocoder(context)
            val addresses = geocoder.getFromLocation(location.latitude, location.longitude, 1)
            if (addresses == null || addresses.size <= 0)  {
                Log.d(StationLocatorFragment::class.java.simpleName, "retrieveRetailersByCurrentLocation: " +
                       "unable to fetch current location")
            } else {
                try {
                    if (addresses[0].postalCode != null) {
                        val zip = addresses[0].postalCode
                        // Only numeric postal codes are used; the text keeps leading zeros
                        zip.toInt()
                        locationEdit.setText(zip)
                        mapImage.visibility = View.VISIBLE
                        presenter.findRetailers(zip)
                    }
                } catch (e: NumberFormatException) {
                    // For example, "K1A 0B1", or a number beyond Int range, fails toInt. It is
                    // only logged, so the field is not filled and no search starts.
                    Log.e(StationLocatorFragment::class.java.simpleName, "retrieveRetailersByCurrentLocation: ", e)
                }
            }

        } catch (e1: IOException) {
            e1.printStackTrace()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // This calls the superclass back handling directly, so the toolbar up arrow
                // bypasses this class's onBackPressed and does not call Navigator.openTab.
                super.onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    @OnClick
    fun clearEditTextTap() {
        locationEdit.setText("")
    }

    @OnClick
    fun onClick(v: View) {
        val location = locationEdit.text.toString()
        // Text matching either the ZIP or the postal format starts a search. The search shows the
        // loading state, drops the old list, hides the keyboard and shows the map. Otherwise,
        // empty text gets the field-required message and any other text gets the invalid-zip
        // message.
        if (CardNumberNormalizer.isValidZipCode(location) || CardNumberNormalizer.isValidPostalCode(location)) {
            mapImage.showLoading()
            recyclerView.adapter = null
            MoneyFormatter.hideKeyboard(this)
            mapImage.visibility = View.VISIBLE
            presenter.findRetailers(location)
        } else if (location.isEmpty()) {
            DialogHelper.showMessage(this, 0, R.string.field_required_zip)
        } else {
            DialogHelper.showMessage(this, 0, R.string.invalid_zip)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
    }

    /**
     * Runs the default back handling first, then asks Navigator to open tab 3.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        Navigator.openTab(this, 3)
    }

    /**
     * When mapUrl is null or empty, the map shows its error state, but the retailer list is still
     * filled.
     */
    override fun onRetailersLoaded(payNearMeRetailersResponse: PayNearMeRetailersResponse) {
        if (StringUtils.isNotEmpty(payNearMeRetailersResponse.mapUrl)) {
            mapImage.loadImage(payNearMeRetailersResponse.mapUrl)
        } else {
            mapImage.showError()
        }
        val adapter = RetailerAdapter(this, payNearMeRetailersResponse.retailers as ArrayList<Any>)
        // Lays the retailers out in a grid of two columns.
        recyclerView.layoutManager = GridLayoutManager(this, 2)
        recyclerView.adapter = adapter
    }

    /**
     * The errorMessage argument is not shown. The dialog always uses the invalid_zip text.
     * INVISIBLE hides the map but keeps its layout space.
     */
    override fun onRetailersError(errorMessage: String?) {
        DialogHelper.showMessage(this, 0, R.string.invalid_zip)
        mapImage.showError()
        mapImage.showLoading()
        recyclerView.adapter = null
        MoneyFormatter.hideKeyboard(this)
        mapImage.visibility = View.INVISIBLE
    }

    companion object {

        @JvmStatic
        fun launch(appCompatActivity: AppCompatActivity) {
            appCompatActivity.startActivity(Intent(appCompatActivity, FindARetailerActivity::class.java))
        }
    }
}
