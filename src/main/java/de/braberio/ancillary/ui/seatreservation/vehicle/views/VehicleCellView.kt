/*
 * Renders one seat-map cell as an image, and makes it a checkable, clickable control only when it
 * holds a seat that is available or already selected. bind must run before anything else that
 * reads uiModel. It stores the layout model and listeners, then either sets up the selectable
 * state or falls back to showLabel, which loads a static icon and turns clicks off. setChecked
 * reloads the icon only once a model is bound. setCheckable keeps clickability and accessibility
 * importance driven by one flag.
 */
package de.braberio.ancillary.ui.seatreservation.vehicle.views

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.accessibility.AccessibilityEvent
import android.widget.Checkable
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.ViewCompat
import com.braze.ui.inappmessage.SeatCellClickListener
import imageloading.ImageLoader
import com.bravatro.mobile.consumer.R
import seatdeselection.DeselectSeatAction
import seatlisteners.DeselectSeatListener
import seatlisteners.SelectSeatListener
import seatmap.SeatAccessibilityDelegate
import seatmap.SeatLayout
import seatselection.SelectSeatAction

/**
 * Draws single cell of a vehicle, either a seat or any other type related
 */
class VehicleCellView : AppCompatImageView, Checkable {
    constructor(context: Context) : super(context) {
        // Every constructor installs the same accessibility delegate, so the view behaves alike
        // whether it is built in code or inflated from XML.
        ViewCompat.setAccessibilityDelegate(this, SeatAccessibilityDelegate(this))
    }

    /**
     * Reading this before bind throws, which is why setChecked checks isInitialized first.
     */
    lateinit var uiModel: SeatLayout

    lateinit var selectSeatListener: SelectSeatListener
    lateinit var deselectSeatListener: DeselectSeatListener

    @JvmField
    var checked = false

    @JvmField
    var checkable = false

    /**
     * Clickability and accessibility importance follow the same flag, so non-interactive cells are
     * neither clickable nor reached by accessibility focus.
     */
    private fun setCheckable(value: Boolean) {
        checkable = value
        isClickable = value
        importantForAccessibility =
            if (value) {
                ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_YES
            } else {
                ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_NO
            }
        sendAccessibilityEvent(AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED)
    }

    fun bind(
        uiModel: SeatLayout,
        selectSeat: SelectSeatAction,
        deselectSeat: DeselectSeatAction,
    ) {
        this.uiModel = uiModel
        selectSeatListener = selectSeat
        deselectSeatListener = deselectSeat

        when {
            // A null seat makes let return null, which is not true, so empty cells and
            // unavailable, unselected seats fall through to showLabel.
            uiModel.seat?.let { it.isAvailable || it.isSelected } == true -> {
                val typedValue = TypedValue()
                // Resolves the theme's borderless selectable background to a resource id, which is
                // then used as the ripple foreground.
                context.theme.resolveAttribute(android.R.attr.selectableItemBackgroundBorderless, typedValue, true)
                setCheckable(true)
                foreground = AppCompatResources.getDrawable(context, typedValue.resourceId)
                applySelectableState()
            }
            else -> showLabel()
        }

        // The description is left empty unless there is a seat and a non-blank seatIcon. For
        // example, a description of "Window" and a label of "12" give "Window", then the
        // accessibility_seat string, then ":12".
        contentDescription = buildString {
            uiModel.seat?.let { seat ->
                if (!uiModel.seatIcon.isNullOrBlank()) {
                    append(seat.description)
                    append(context.getString(R.string.accessibility_seat))
                    append(":")
                    append(seat.label)
                }
            }
        }
    }

    fun showLabel() {
        uiModel.run {
            when {
                // A seat with a non-blank seatIcon uses that icon, otherwise the generic icon is
                // used. If both are blank, nothing is loaded and the previous image stays.
                uiModel.seat != null && !seatIcon.isNullOrBlank() ->
                    ImageLoader.loadImage(this@VehicleCellView, uiModel.seatIcon!!)
                icon.isNotEmpty() -> ImageLoader.loadImage(this@VehicleCellView, uiModel.icon)
            }
        }
        setCheckable(false)
    }

    fun applySelectableState() {
        when {
            // Checked cells show selectedIcon. Unchecked cells clear any color filter and show the
            // plain icon.
            checked -> {
                ImageLoader.loadImage(this@VehicleCellView, uiModel.selectedIcon!!)
            }
            else -> {
                colorFilter = null
                ImageLoader.loadImage(this@VehicleCellView, uiModel.icon)
            }
        }

        // A new click listener is set on every call and replaces the previous one.
        setOnClickListener(
            SeatCellClickListener(28, this),
        )
    }

    override fun isChecked(): Boolean {
        return checked
    }

    override fun setChecked(isChecked: Boolean) {
        checked = isChecked
        sendAccessibilityEvent(AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED)
        // Only a bound, interactive seat gets its icon reloaded; in every other case only the flag
        // changes and the event is sent.
        if (this::uiModel.isInitialized && uiModel.seat != null) {
            if (uiModel.seat?.let { it.isAvailable || it.isSelected } == true) {
                applySelectableState()
            }
        }
    }

    override fun toggle() {
        // Assigning through the property calls setChecked, so toggling also refreshes the icon.
        isChecked = !checked
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        ViewCompat.setAccessibilityDelegate(this, SeatAccessibilityDelegate(this))
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        ViewCompat.setAccessibilityDelegate(this, SeatAccessibilityDelegate(this))
    }
}
