/*
 * Custom layout for contact info, inflated and data-bound once at construction; the model is set
 * through setUiModel and the binding is released when the view leaves the window.
 * setEmailMessageVisible shows the email message only when asked and its text is not blank. When
 * asked, it also scrolls the nearest ScrollView ancestor by the message's height after a short
 * delay.
 */
package de.braberio.checkout.ui.suggestion.contactinfo

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewParent
import android.widget.LinearLayout
import android.widget.ScrollView
import bindings.ViewContactInfoBinding
import contacts.ContactInfoStore
import javax.inject.Inject
import uimodel.ContactInfoUiModel

class ContactInfoView constructor(
    context: Context,
    attributeSet: AttributeSet
) : LinearLayout(context, attributeSet) {

    val binding: ViewContactInfoBinding = ViewContactInfoBinding.inflate(
        LayoutInflater.from(this.context), this, true)

    @Inject lateinit var contactInfoStore: ContactInfoStore

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Unbinding releases the binding's listeners on detach, so model changes stop reaching
        // this view.
        binding.unbind()
    }

    fun setUiModel(contactInfoUiModel: ContactInfoUiModel) {
        binding.model = contactInfoUiModel
    }

    private fun setEmailMessageVisible(visible: Boolean) {
        // Text of spaces only counts as blank, so the message stays GONE even when visible is
        // true.
        binding.vciEmailMessage.visibility = if (visible && !binding.vciEmailMessage.text.isBlank()) {
            View.VISIBLE
        } else {
            View.GONE
        }
        if (visible) {
            // Runs 100 ms later on the main thread, so the height read is the one measured by
            // then, not at the time of the call.
            Handler(Looper.getMainLooper()).postDelayed({
                // Smoothly scroll the email message into view
                var container: ViewParent? = parent
                // Walks up parents to the first ScrollView, scrolls it and sets container to null
                // to stop; with no ScrollView ancestor the loop ends at the root and nothing
                // scrolls.
                while (container != null) {
                    container = if (container is ScrollView) {
                        container.smoothScrollBy(0, binding.vciEmailMessage.height)
                        null
                    } else {
                        container.parent
                    }
                }
            }, 100L)
        }
    }
}
