/*
 * Lets the user pick a date on three wheels for day, month and year, all backed by the one shared
 * calendar. setup copies the given date in, fills each wheel and installs callbacks that move the
 * calendar by the gap between the picked value and the current one. The wheels accept data only
 * after their own setupView has run, so that call must come first.
 */
package com.talsano.surveys.presentation.question.date.micro

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.bravatro.mobile.consumer.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class MicroDateView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs, 0) {

    private val monthFormat = SimpleDateFormat("LLLL", Locale.getDefault())
    private val monthLabelCalendar = Calendar.getInstance().apply {
        set(2020, 0, 1)
    }
    /**
     * Standalone month names in the default locale, from January onward, made by formatting one
     * calendar and then stepping it a month at a time; the list index thus equals Calendar.MONTH.
     */
    private val monthNames = (1..12).map {
        monthFormat.format(monthLabelCalendar.time).apply {
            monthLabelCalendar.add(Calendar.MONTH, 1)
        }
    }
    /**
     * The chosen date; the wheel callbacks edit it in place, so the result is read from here.
     */
    val calendar = Calendar.getInstance(Locale.getDefault())

    private val dayWheel: MicroWheelPickerView
    private val monthWheel: MicroWheelPickerView
    private val yearWheel: MicroWheelPickerView
    private val overlay: View

    init {
        inflate(context, R.layout.view_micro_date, this).apply {
            dayWheel = findViewById(R.id.view_micro_date_day_wheel)
            monthWheel = findViewById(R.id.view_micro_date_month_wheel)
            yearWheel = findViewById(R.id.view_micro_date_year_wheel)
            overlay = findViewById(R.id.view_micro_date_overlay)
        }
    }

    private fun setupDayWheel(onValueChanged: (String) -> Unit) {
        val daysPerMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
        val days = (1..daysPerMonth).map { it.toString() }
        dayWheel.setWheelData(days)
        dayWheel.setNewValue(calendar[Calendar.DAY_OF_MONTH].toString())
        dayWheel.onValueChanged = onValueChanged
    }

    // Rebuilds the day list after the month or year changed the number of days
    private fun refreshDayWheel() {
        val daysPerMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
        val days = (1..daysPerMonth).map { it.toString() }
        dayWheel.setWheelData(days)
        dayWheel.setNewValue(calendar[Calendar.DAY_OF_MONTH].toString())
    }

    private fun setupMonthWheel(onValueChanged: (String) -> Unit) {
        monthWheel.setWheelData(monthNames)
        val monthName = monthNames[calendar[Calendar.MONTH]]
        monthWheel.setNewValue(monthName)
        monthWheel.onValueChanged = onValueChanged
    }

    private fun setupYearWheel(onValueChanged: (String) -> Unit) {
        val currentYear = Calendar.getInstance()[Calendar.YEAR]
        val years = (currentYear - 80..currentYear + 20).toList()

        yearWheel.setWheelData(years.map { it.toString() })
        yearWheel.setNewValue(calendar[Calendar.YEAR].toString())
        yearWheel.onValueChanged = onValueChanged
    }

    fun setup(value: Date?) {

        value?.let { calendar.time = it }

        setupDayWheel { newDay ->
            val currentMonthDay = calendar.get(Calendar.DAY_OF_MONTH)
            val newMonthDay = newDay.toInt()
            // Moving by the difference keeps month and year unchanged: on day 10, picking 25 adds
            // 15.
            calendar.add(Calendar.DAY_OF_MONTH, newMonthDay - currentMonthDay)
        }

        setupMonthWheel { newMonth ->
            val currentMonth = calendar[Calendar.MONTH]
            val newMonth = monthNames.indexOf(newMonth)
            calendar.add(Calendar.MONTH, newMonth - currentMonth)

            // Calendar.add clamps the day when the new month is shorter, so 31 January moved to
            // April becomes 30 April; the day wheel is then rebuilt to the new length and
            // reselects that day.
            refreshDayWheel()
        }

        setupYearWheel { newYear ->
            val currentYear = calendar.get(Calendar.YEAR)
            val newYearInt = newYear.toInt()
            calendar.add(Calendar.YEAR, newYearInt - currentYear)

            // Years clamp the same way: 29 February moved to a non-leap year becomes 28 February.
            refreshDayWheel()
        }
    }
}
