/*
 * Turns a RecyclerView into a scrolling picker of strings, with v_2 attached to the recycler and a
 * MicroWheelPickerScrollListener that receives this view and so can reach the public selectedIndex
 * and onValueChanged. setupView creates the adapter. Until it runs, setWheelData and setNewValue
 * do nothing, because both act only through that adapter.
 */
package com.talsano.surveys.presentation.question.date.micro

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.v_2
import com.bravatro.mobile.consumer.R
import com.talsano.surveys.entities.survey.theme.MicroColorScheme
import wheelpicker.MicroWheelPickerAdapter
import wheelpicker.MicroWheelPickerScrollListener

class MicroWheelPickerView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs, 0) {

    private val recycler: RecyclerView
    private val layoutManager: LinearLayoutManager
    private val snapHelper: v_2
    private var adapter: MicroWheelPickerAdapter? = null

    var selectedIndex = 0
    var onValueChanged: ((String) -> Unit)? = null

    init {
        inflate(context, R.layout.view_micro_wheel_picker, this).apply {
            recycler = findViewById(R.id.view_micro_wheel_picker_recycler)
        }

        layoutManager = recycler.layoutManager as LinearLayoutManager
        snapHelper = v_2().apply {
            attachToRecyclerView(recycler)
        }

        recycler.addOnScrollListener(MicroWheelPickerScrollListener(this))
    }

    fun setWheelData(items: List<String>) {
        adapter?.let { adapter ->
            adapter.items = items.toMutableList()
            // Replaces the whole list and redraws it without moving the selection, so callers
            // follow with setNewValue.
            adapter.notifyDataSetChanged()
        }
    }

    fun setNewValue(value: String) {
        adapter?.let { adapter ->
            adapter.items?.let {
                // Selection is by text match, so the first equal entry wins.
                selectedIndex = it.indexOf(value)
                layoutManager.scrollToPosition(selectedIndex)
            }
        }


    }

    fun setupView(colorScheme: MicroColorScheme) {
        adapter = MicroWheelPickerAdapter(colorScheme)
        recycler.adapter = adapter
    }
}
