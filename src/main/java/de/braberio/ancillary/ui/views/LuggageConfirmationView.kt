/*
 * Inflates a data-bound luggage confirmation layout on a solid background color and hands the
 * luggage model to the binding, which fills in everything shown.
 */
package de.braberio.ancillary.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.bravatro.mobile.consumer.R
import bindings.ViewLuggageConfirmationBinding
import luggage.LuggageUiModel

/**
 * A custom view to display a luggage selection confirmation.
 */
class LuggageConfirmationView(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs) {

    private val binding: ViewLuggageConfirmationBinding

    init {
        setBackgroundColor(ContextCompat.getColor(getContext(), R.color.flix_background))
        val inflater = LayoutInflater.from(context)
        binding = DataBindingUtil.inflate(inflater, R.layout.view_luggage_confirmation, this, true)
    }

    fun setUiModel(uiModel: LuggageUiModel) {
        // The layout's binding expressions, not code here, turn the model into the visible texts
        // and states.
        binding.uiModel = uiModel
    }
}
