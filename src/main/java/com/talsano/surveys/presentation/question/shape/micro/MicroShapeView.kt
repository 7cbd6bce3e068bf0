/*
 * Holds a recycler and two side labels, and passes whichever MicroShapeAdapter is assigned
 * straight on to the recycler.
 */
package com.talsano.surveys.presentation.question.shape.micro

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import shapes.MicroShapeAdapter
import com.bravatro.mobile.consumer.R
import com.talsano.surveys.entities.survey.theme.MicroColorScheme

class MicroShapeView(context: Context, attrs: AttributeSet) :
    FrameLayout(context, attrs, 0) {

    private val recycler: RecyclerView
    private val labelLeft: TextView
    private val labelRight: TextView

    var adapter: MicroShapeAdapter? = null
        set(value) {
            field = value
            recycler.adapter = value
        }
    var colorScheme: MicroColorScheme? = null

    init {
        inflate(context, R.layout.view_micro_shape, this).apply {
            recycler = findViewById(R.id.view_micro_shape_recycler)
            labelLeft = findViewById(R.id.view_micro_shape_label_left)
            labelRight = findViewById(R.id.view_micro_shape_label_right)
        }
    }

    fun setOnShapeItemClickListener(l: MicroShapeAdapter.ItemClickListener) {
        // Takes effect only on the current adapter. When none is set the listener is lost, and a
        // replacement adapter starts without it, so the adapter must be assigned before this call.
        adapter?.itemClickListener = l
    }
}
