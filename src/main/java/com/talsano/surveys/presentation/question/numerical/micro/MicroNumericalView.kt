/*
 * Holds a recycler and two side labels, and passes whichever MicroNumericalAdapter is assigned
 * straight on to the recycler.
 */
package com.talsano.surveys.presentation.question.numerical.micro

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bravatro.mobile.consumer.R
import com.talsano.surveys.entities.survey.theme.MicroColorScheme

class MicroNumericalView(context: Context, attrs: AttributeSet) :
    FrameLayout(context, attrs, 0) {

    private val recycler: RecyclerView
    private val labelLeft: TextView
    private val labelRight: TextView

    var adapter: MicroNumericalAdapter? = null
        set(value) {
            field = value
            recycler.adapter = value
        }
    var colorScheme: MicroColorScheme? = null

    init {
        inflate(context, R.layout.view_micro_numerical, this).apply {
            recycler = findViewById(R.id.view_micro_numerical_recycler)
            labelLeft = findViewById(R.id.view_micro_numerical_label_left)
            labelRight = findViewById(R.id.view_micro_numerical_label_right)
        }
    }

    fun setOnNumericalItemClickListener(l: MicroNumericalAdapter.ItemClickListener) {
        // Only reaches an adapter that is already assigned. If this is called before that, the
        // listener is dropped, so assign the adapter first; a later replacement adapter does not
        // inherit it.
        adapter?.itemClickListener = l
    }
}
