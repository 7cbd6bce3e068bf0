/*
 * A Material chip group forced onto one row that hides chips which don't fit and shows an extra
 * chip reading "+N" with the hidden count. The extra chip comes from a required layout attribute.
 * onMeasure measures the chips and sizes the extra chip for an estimated count. onLayout then
 * detaches the extra chip and places each chip that leaves room for it. It re-adds the extra chip
 * after the placed ones only if something was hidden. rowCount reflects the last layout.
 */
package de.braberio.common.ui.view.chip

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.bravatro.mobile.consumer.R
import crashreporting.CrashReporter

class SingleLineChipGroup(
    context: Context,
    attrs: AttributeSet?
) : ChipGroup(context, attrs) {

    private var rowCount: Int = 0
    private lateinit var extraCountView: Chip

    init {
        // This calls super because this class's own setSingleLine only logs and never changes the
        // mode.
        super.setSingleLine(true)
        if (attrs != null) {
            val ta = context.theme.obtainStyledAttributes(attrs, R.styleable.SingleLineChipGroup, 0, 0)
            try {
                val layoutResourceId = ta.getResourceId(R.styleable.SingleLineChipGroup_extraCountLayoutId, 0)
                if (layoutResourceId != 0) {
                    val extraCountView = LayoutInflater.from(getContext()).inflate(layoutResourceId, null)
                    if (extraCountView !is Chip) {
                        throw IllegalArgumentException("extraCountLayoutId attribute in ${SingleLineChipGroup::class.simpleName} should reference a layout for chip view")
                    }
                    this.extraCountView = extraCountView
                }
            } finally {
                ta.recycle()
            }
        }
        // This is reached when attrs is null or the attribute is absent, so the view can't be
        // created without a chip layout.
        if (!::extraCountView.isInitialized) {
            throw IllegalArgumentException("extraCountLayoutId attribute in ${SingleLineChipGroup::class.simpleName} is missing")
        }
        extraCountView.layoutParams = generateDefaultLayoutParams()
    }

    @SuppressLint("RestrictedApi")
    override fun getRowCount(): Int = rowCount

    @SuppressLint("RestrictedApi", "SetTextI18n")
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val moreView = extraCountView
        // The extra chip is removed first, so that childCount and the loop below cover only the
        // chips.
        if (children.any { it == moreView }) {
            // the extra count view is added again below if any chip gets hidden
            removeViewInLayout(moreView)
        }
        if (childCount == 0) {
            rowCount = 0
            return
        }
        rowCount = 1
        val isRtl = layoutDirection == View.LAYOUT_DIRECTION_RTL
        var currentX = if (isRtl) paddingRight else paddingLeft
        val maxRight = r - l - if (isRtl) paddingLeft else paddingRight
        var hiddenChipNum = 0
        // Example with LTR, width 300, no padding or margins, itemSpacing 8, an extra chip 40 wide
        // and three chips 100 wide. Chip one ends at 100 and 100+40+8 fits, so currentX becomes
        // 108. Chip two ends at 208 and 256 fits, so currentX becomes 216. Chip three ends at 316
        // and 364 exceeds 300, so it is hidden, and the extra chip sits at 216 to 256 reading
        // "+1".
        repeat(childCount) { i ->
            val v = getChildAt(i)
            if (v.visibility == GONE) {
                // mark row index as non-valid
                v.setTag(R.id.row_index_key, -1)
                return@repeat
            } else {
                val lp = v.layoutParams as? ViewGroup.MarginLayoutParams
                val mls = lp?.marginStart ?: 0
                val mre = lp?.marginEnd ?: 0
                val childLeft = currentX + mls
                val childRight = childLeft + v.measuredWidth
                val currentChildRight = childRight + moreView.measuredWidth
                // This check reserves room for the extra chip. The loop keeps going after a hidden
                // chip, so a later, narrower one can still be placed. With a single child, nothing
                // is hidden even if it overflows.
                if (currentChildRight + itemSpacing > maxRight && childCount > 1) {
                    // chip doesn't fit next to the extra count view, hide it
                    hiddenChipNum++
                    v.layout(0, 0, 0, 0)
                    v.setTag(R.id.row_index_key, -1)
                    return@repeat
                }
                v.setTag(R.id.row_index_key, rowCount - 1)
                val childTop = paddingTop
                val childBottom = childTop + v.measuredHeight
                // In RTL, currentX counts from the right edge, so both edges are mirrored against
                // maxRight.
                if (isRtl) {
                    v.layout(
                        maxRight - childRight,
                        childTop,
                        maxRight - currentX - mls,
                        childBottom
                    )
                } else {
                    v.layout(childLeft, childTop, childRight, childBottom)
                }
                currentX += mls + v.measuredWidth + mre + itemSpacing
            }
        }
        if (hiddenChipNum == 0) {
            return
        }
        // Index -1 appends the extra chip as the last child without requesting another layout
        // pass.
        addViewInLayout(moreView, -1, moreView.layoutParams)
        // relayout the moreView
        moreView.text = "+$hiddenChipNum"
        moreView.setTag(R.id.row_index_key, rowCount - 1)
        val moreLp = moreView.layoutParams as? ViewGroup.MarginLayoutParams
        val mls = moreLp?.marginStart ?: 0
        val childLeft = currentX + mls
        val childRight = childLeft + moreView.measuredWidth
        val childTop = paddingTop
        val childBottom = childTop + moreView.measuredHeight
        if (isRtl) {
            moreView.layout(
                maxRight - childRight,
                childTop,
                maxRight - currentX - mls,
                childBottom
            )
        } else {
            moreView.layout(childLeft, childTop, childRight, childBottom)
        }
    }

    @SuppressLint("RestrictedApi", "SetTextI18n")
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // measure all chip views
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        if (childCount == 0) {
            return
        }
        // This counts the chips that fit without reserving space for the extra chip. For example,
        // with width 300, spacing 8 and chips 100 wide, the remaining width goes 192, then 84,
        // then -24, which stops the loop with cnt 2.
        var availableWidth = measuredWidth - paddingLeft - paddingRight
        var cnt = 0
        while (cnt < childCount) {
            val v = getChildAt(cnt)
            if (v.visibility != GONE) {
                val lp = v.layoutParams as? ViewGroup.MarginLayoutParams
                val mls = lp?.marginStart ?: 0
                val mre = lp?.marginEnd ?: 0
                availableWidth -= (mls + v.measuredWidth + mre + itemSpacing)
                if (availableWidth < 0) {
                    break // not including cnt-th chip
                }
            }
            cnt++
        }
        val moreView = extraCountView
        val superContainsMore = if (children.any { it == moreView }) 1 else 0
        // The extra chip is excluded if the previous layout left it attached. With three chips and
        // cnt 2, this gives "+1". The text here only sizes the chip; onLayout sets the final
        // count.
        val hiddenChipNum = childCount - superContainsMore - cnt
        moreView.text = "+$hiddenChipNum"
        measureChild(moreView, widthMeasureSpec, heightMeasureSpec)
    }

    /**
     * The call is ignored and logged, so the group stays single-line.
     */
    override fun setSingleLine(singleLine: Boolean) {
        CrashReporter.reporter?.log("Single line cannot be set on ${SingleLineChipGroup::class.simpleName}")
    }
}
