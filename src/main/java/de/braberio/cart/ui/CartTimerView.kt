/*
 * A text view that counts a reservation time down, rewriting its text once per second as minutes
 * and seconds. Each new time cancels the previous timer first, and detaching from the window
 * cancels it too.
 */
package de.braberio.cart.ui

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.bravatro.mobile.consumer.R
import textformat.formattedTimer

class CartTimerView(
    context: Context,
    attrs: AttributeSet?
) : AppCompatTextView(context, attrs) {

    private var countDownTimer: CountDownTimer? = null

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        countDownTimer?.cancel()
        countDownTimer = null
    }

    fun setTtlInSecond(ttl: Long) {
        countDownTimer?.cancel()
        countDownTimer = null
        // A zero or negative time leaves no timer running and the current text unchanged.
        if (ttl <= 0) return

        countDownTimer = object : CountDownTimer(ttl * 1000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                val minutes = millisUntilFinished / 1000 / 60
                // With 125000 ms left, minutes is 2 and remainingMillis is 5000, so seconds is 5.
                val remainingMillis = millisUntilFinished - (minutes * 60 * 1000)
                val seconds = remainingMillis / 1000
                text = context.getString(R.string.cart_timer_reservation, minutes, seconds).formattedTimer()
            }

            override fun onFinish() {
            }
        }.start()
    }
}
