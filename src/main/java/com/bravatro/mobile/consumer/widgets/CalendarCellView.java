/*
 * Inflates a calendar tile and sets the Gotham Medium font from assets on its three text views.
 * setDate writes a short US-English weekday and date. setLowestPrice rounds the price up and
 * enlarges its digits. setSelectedStateWithAnimation fades an overlay and animates the text
 * colors. setState picks which parts of the tile are visible from a numeric code.
 */
package com.bravatro.mobile.consumer.widgets;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravatro.mobile.consumer.R;

import java.text.SimpleDateFormat;
import java.util.Locale;

import ui.MoneyFormatter;

import model.CalendarDate;

/**
 * UI object representing a date tile in the schedule calendar.
 */
public class CalendarCellView extends RelativeLayout {

    @BindView(R.id.price_forecast_content_layout)
    LinearLayout contentLayout;

    @BindView(R.id.date)
    TextView dateTextView;

    @BindView(R.id.blue_background)
    View foreground;

    @BindView(R.id.from)
    TextView fromTextView;

    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    @BindView(R.id.price_dollar)
    TextView priceDollarTextView;

    /**
     * Set only through setDate, so getDate returns null until then.
     */
    private CalendarDate date;

    /**
     * Overrides View's own selected state: isSelected reports this field, which only
     * setSelectedStateWithAnimation changes.
     */
    private boolean selected;

    public CalendarCellView(Context context) {
        super(context);

        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_schedule_calendar_tile, this);
        ButterKnife.bind(this);

        // The font file is loaded from assets each time a tile is built.
        Typeface semiBold = Typeface.createFromAsset(context.getAssets(), "gotham/Gotham-Medium.otf");

        dateTextView.setTypeface(semiBold);
        fromTextView.setTypeface(semiBold);
        priceDollarTextView.setTypeface(semiBold);
    }

    public CalendarDate getDate() {
        return date;
    }

    @Override
    public boolean isSelected() {
        return selected;
    }

    public void setDate(CalendarDate date) {
        this.date = date;

        // Locale.US keeps the weekday and month abbreviations in English, whatever the device
        // locale.
        SimpleDateFormat sdf = new SimpleDateFormat("EEE MMM d", Locale.US);
        String dateString = sdf.format(date.getCalendar().getTime());
        dateTextView.setText(dateString);
    }

    /**
     * Math.ceil rounds up, so 12.2 becomes 13.0 before formatting. If priceText is "13", the text
     * is "$13" and the span covers indices 1 to 3. The digits are drawn at 1.3 times size while
     * "$" stays at normal size.
     */
    public void setLowestPrice(double price) {
        String priceText = MoneyFormatter.formatPrice(Math.ceil(price));

        String text = "$" + priceText;
        int dollarStartIndex = 1;
        int dollarEndIndex = priceText.length() + 1;

        Spannable span = new SpannableString(text);
        span.setSpan(new RelativeSizeSpan(1.3f), dollarStartIndex, dollarEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        priceDollarTextView.setText(span);
    }

    public void setSelectedStateWithAnimation(Boolean selected) {
        // The Boolean is unboxed for the comparison, so a null argument throws. An unchanged value
        // returns early without starting any animation.
        if (this.selected == selected) {
            return;
        }

        this.selected = selected;

        foreground.animate().alpha(selected ? 1f : 0f).start();

        // Selecting goes from the dark gray color to the selected color, and deselecting goes the
        // other way.
        int startColor = selected ? ContextCompat.getColor(getContext(), R.color.font_gh_gray_dark)
                : ContextCompat.getColor(getContext(), R.color.tile_font_selected);
        int endColor = selected ? ContextCompat.getColor(getContext(), R.color.tile_font_selected)
                : ContextCompat.getColor(getContext(), R.color.font_gh_gray_dark);

        ValueAnimator[] animations = new ValueAnimator[]{
                ObjectAnimator.ofInt(dateTextView, "textColor", startColor, endColor),
                ObjectAnimator.ofInt(fromTextView, "textColor", startColor, endColor),
                ObjectAnimator.ofInt(priceDollarTextView, "textColor", startColor, endColor)
        };

        // ArgbEvaluator blends each color channel separately. Interpolating the packed ints as
        // plain numbers would pass through unrelated colors. Each text color animates over 225 ms.
        for (ValueAnimator a : animations) {
            a.setDuration(225);
            a.setEvaluator(new ArgbEvaluator());
            a.start();
        }
    }

    /**
     * Codes not listed leave the tile unchanged. Cases 3, 4 and 6 replace the text but do not make
     * it visible, so it keeps its earlier visibility. Case 7 does not touch the progress bar, and
     * cases 0 and 5 keep whatever text setLowestPrice wrote.
     */
    public void setState(int calendarCellState) {
        switch (calendarCellState) {
            case 0:
            case 5:
                contentLayout.setVisibility(View.VISIBLE);
                fromTextView.setVisibility(View.VISIBLE);
                priceDollarTextView.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
                break;
            case 4:
                contentLayout.setVisibility(View.VISIBLE);
                fromTextView.setVisibility(View.INVISIBLE);
                priceDollarTextView.setText(R.string.soldout);
                progressBar.setVisibility(View.INVISIBLE);
                break;
            case 7:
                contentLayout.setVisibility(View.VISIBLE);
                fromTextView.setVisibility(View.INVISIBLE);
                priceDollarTextView.setVisibility(View.VISIBLE);
                priceDollarTextView.setText(R.string.calendar_tile_no_data);
                break;
            case 3:
                contentLayout.setVisibility(View.VISIBLE);
                fromTextView.setVisibility(View.INVISIBLE);
                priceDollarTextView.setText(R.string.x);
                progressBar.setVisibility(View.GONE);
                break;
            case 8:
                contentLayout.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);
                break;
            case 9:
                contentLayout.setVisibility(View.GONE);
                progressBar.setVisibility(View.INVISIBLE);
                break;
            case 6:
                contentLayout.setVisibility(View.VISIBLE);
                fromTextView.setVisibility(View.GONE);
                priceDollarTextView.setText(R.string.no_routes_available_tile);
                progressBar.setVisibility(View.GONE);
                break;
        }
    }
}
