/*
 * Compound view that pairs an origin field and a destination field with a reverse button. A tap on
 * either field is forwarded to the listener the host has set for it. A tap on the reverse button
 * plays the rotation animation on that button and, once it ends, swaps the two fields' selection
 * texts. The text getters return an empty string while a field is showing its hint.
 */
package de.braberio.search.ui.searchmask

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.constraintlayout.widget.ConstraintLayout
import com.bravatro.mobile.consumer.R
import searchbinding.ViewCityPickerBinding

class CityPickerView(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {

    private val binding: ViewCityPickerBinding

    /**
     * Loaded on the first reverse tap and then reused. Each tap replaces the animation listener,
     * so only the texts captured by the latest tap are applied when the animation ends.
     */
    private val animRotate: Animation by lazy {
        AnimationUtils.loadAnimation(
            context,
            R.anim.anim_rotate_180
        )
    }

    /**
     * These stay null until the host sets them; a tap before that does nothing.
     */
    private var onCityFromClickedListener: OnCityFromClickedListener? = null
    private var onCityToClickedListener: OnCityToClickedListener? = null
    private var onReverseDirectionClickedListener: OnReverseDirectionClickedListener? = null

    init {
        val inflater = LayoutInflater.from(context)

        binding = ViewCityPickerBinding.inflate(inflater, this, true)
        // The listener fields are read at tap time, so a listener set after construction still
        // receives taps.
        binding.vcpFrom.setOnSelectedListener {
            onCityFromClickedListener?.onCityFromClicked()
        }
        binding.vcpTo.setOnSelectedListener {
            onCityToClickedListener?.onCityToClicked()
        }
        binding.vcpReverse.setOnClickListener {
            startReverseAnimation(this)
        }
    }

    /**
     * Origin selection, or an empty string when the field shows its hint (see
     * InputFieldView.getSelectionText).
     */
    val fromText: CharSequence
        get() = binding.vcpFrom.getSelectionText()

    /**
     * Returns the destination selected city
     * @see InputFieldView.getSelectionText
     */
    val toText: CharSequence
        get() = binding.vcpTo.getSelectionText()

    fun setOnCityFromClickedListener(listener: OnCityFromClickedListener) {
        this.onCityFromClickedListener = listener
    }

    fun setOnCityToClickedListener(listener: OnCityToClickedListener) {
        this.onCityToClickedListener = listener
    }

    fun setOnReverseDirectionClickedListener(listener: OnReverseDirectionClickedListener) {
        this.onReverseDirectionClickedListener = listener
    }

    interface OnCityFromClickedListener {
        fun onCityFromClicked()
    }

    interface OnCityToClickedListener {
        fun onCityToClicked()
    }

    interface OnReverseDirectionClickedListener

    companion object {

        /**
         * The texts are captured before the animation starts, so the swap uses the values from tap
         * time. For example, with the origin "Berlin" and the destination showing its hint, the
         * destination becomes "Berlin" and the origin receives "". As a companion function it
         * still reaches the view's private binding and animation through the instance passed in.
         */
        private fun startReverseAnimation(cityPicker: CityPickerView) {
            val fromText = cityPicker.fromText
            val toText = cityPicker.toText

            cityPicker.animRotate.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) = Unit
                override fun onAnimationEnd(animation: Animation) {
                    cityPicker.binding.vcpFrom.setSelectionText(toText)
                    cityPicker.binding.vcpTo.setSelectionText(fromText)
                }
                override fun onAnimationRepeat(animation: Animation) = Unit
            })
            cityPicker.binding.vcpReverse.startAnimation(cityPicker.animRotate)
        }

    }
}
