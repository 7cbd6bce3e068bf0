/*
 * Shows the rebooking info block and turns its HTML links into rebooking requests. bind must run
 * before any link click, because it fills the lateinit scope and order uid. It also fills the
 * observable fields, or clears them and hides the block when the block is null. Each link in the
 * parsed HTML is replaced by a RebookingSafeUrlSpan. A click on it launches onLinkClick, which
 * fetches the rebooking URL for the stored order uid and posts a GoToRebooking event on
 * rebookingEventsView.
 */
package de.braberio.orders.ui.ticketdetails.manage

import android.text.Spannable
import android.text.style.URLSpan
import androidx.core.text.HtmlCompat
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import de.braberio.orders.ui.rebooking.RebookingUrl
import events.SingleEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import order.OrderInfoBlock
import rebookinghandler.RebookingUrlHandler
import rebookingtext.RebookingTextProvider

class RebookingInfoBlockUiModel(
    private val rebookingTextProvider: RebookingTextProvider,
    private val rebookingRouter: RebookingUrlHandler
) {
    private val rebookingEvents = MutableLiveData<SingleEvent<Event>>()
    val rebookingEventsView: LiveData<SingleEvent<Event>> = rebookingEvents

    lateinit var coroutineScope: CoroutineScope
    lateinit var orderUid: String

    val title = ObservableField<String>()
    val subtitle = ObservableField<String>()
    val text = ObservableField<CharSequence>()
    val expanded = ObservableBoolean(false)
    val visible = ObservableBoolean(false)

    val expandButtonRotation = object : ObservableInt(expanded) {
        override fun get() = if (expanded.get()) 180 else 0
    }

    fun bind(
        coroutineScope: CoroutineScope,
        orderUid: String,
        orderInfoBlock: OrderInfoBlock?
    ) {
        this.coroutineScope = coroutineScope
        this.orderUid = orderUid
        with(orderInfoBlock) {
            if (this == null) {
                title.set(null)
                subtitle.set(null)
                text.set(null)
                // A null block also collapses the block, so the next block starts closed. The
                // non-null branch leaves expanded as it was.
                expanded.set(false)
                visible.set(false)
            } else {
                title.set(this.id)
                subtitle.set(this.description)
                // Reads the stored scope at click time, not the one passed to bind
                val callback: () -> Unit = {
                    this@RebookingInfoBlockUiModel.coroutineScope.launch { onLinkClick() }
                }
                text.set(spannedFromHtml(this.html, callback))
                visible.set(true)
            }
        }
    }

    private suspend fun onLinkClick() {
        val rebookingUrl = rebookingTextProvider.getRebookingUrl(orderUid)
        // LiveData.value may only be set on the main thread, so the scope given to bind must
        // resume here on it.
        rebookingEvents.value = SingleEvent(Event.GoToRebooking(rebookingUrl))
    }

    private fun spannedFromHtml(htmlText: String, onClick: () -> Unit): CharSequence {
        return HtmlCompat.fromHtml(htmlText, HtmlCompat.FROM_HTML_MODE_LEGACY).apply {
            if (this is Spannable) {
                // Walks the spans from last to first. Each URLSpan is swapped for one that keeps
                // its start, end, flags and url but calls onClick instead. A result that is not
                // Spannable is returned as parsed.
                getSpans(0, length, URLSpan::class.java)
                    ?.reversed()
                    ?.forEach { urlSpan ->
                        val start: Int = getSpanStart(urlSpan)
                        val end: Int = getSpanEnd(urlSpan)
                        val flags: Int = getSpanFlags(urlSpan)
                        removeSpan(urlSpan)

                        setSpan(RebookingSafeUrlSpan(urlSpan.url, onClick), start, end, flags)
                    }
            }
        }
    }

    sealed class Event {
        data class GoToRebooking(val rebookingUrl: RebookingUrl) : Event()
    }
}
