/*
 * Shows one checkout step's number and title, with the step chosen through a layout attribute. In
 * the editor preview, the layout is inflated without view binding and the child views are found by
 * id. At runtime, the binding holds those views. The step's number, the total step count and the
 * step description also form the view's accessibility description.
 */
package de.braberio.checkout.ui.view

import nt.ViewCheckoutStepHeaderBinding

import checkout.R

import steps.CheckoutStep

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView

import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout

class CheckoutStepHeaderView(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {

    /**
     * This is assigned only outside edit mode, so reading it in the layout preview would throw.
     */
    private lateinit var binding: ViewCheckoutStepHeaderBinding

    init {
        val inflater = LayoutInflater.from(context)
        if (isInEditMode) {
            inflater.inflate(R.layout.view_checkout_step_header, this, true)
        } else {
            binding = ViewCheckoutStepHeaderBinding.inflate(inflater, this, true)
        }

        context.theme.obtainStyledAttributes(attrs, R.styleable.CheckoutStepHeaderView, 0, 0).apply {
            if (hasValue(R.styleable.CheckoutStepHeaderView_checkout_step)) {
                // The attribute is one-based: a value of 1 selects the first CheckoutStep, so the
                // index is value - 1. Any value outside 1 to the step count fails the check.
                val value = getInteger(R.styleable.CheckoutStepHeaderView_checkout_step, 0)
                check(value in 1..CheckoutStep.values().size) {
                    "Invalid step number value. Was $value."
                }
                setStep(CheckoutStep.values()[value - 1])
            }
            recycle()
        }
    }

    private fun setStep(step: CheckoutStep) {
        val number = step.number.toString()
        @StringRes val titleRes = step.titleRes
        if (isInEditMode) {
            findViewById<TextView>(R.id.title_text)!!.setText(titleRes)
            findViewById<TextView>(R.id.number_text)!!.text = number
        } else {
            binding.titleText.setText(titleRes)
            binding.numberText.text = number
        }
        // For step 2 of 3, the formatted string receives 2, 3 and the description text, and a
        // period is then added.
        contentDescription = buildString {
            append(
                context.getString(
                    R.string.common_checkoutstepheader_cd,
                    step.number,
                    CheckoutStep.values().size,
                    context.getString(step.descriptionRes)
                )
            )
            append(".")
        }
    }
}
