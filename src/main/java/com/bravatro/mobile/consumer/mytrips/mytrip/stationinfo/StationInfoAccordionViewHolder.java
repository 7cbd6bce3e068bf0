/*
 * Binds one collapsible station header row from an AccordionItem. It shows or hides the stop type
 * icon and text, and shows either a loading spinner or a plus/minus accordion icon. It also sets
 * accessibility descriptions for the row. Typefaces and the row click listener are set once in the
 * constructor. A tap on the whole row reports its adapter position to StationInfoAdapter.Listener.
 */
package com.bravatro.mobile.consumer.mytrips.mytrip.stationinfo;

import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravatro.mobile.consumer.R;

import stationdata.AccordionItem;

import base.BaseViewHolder;

public class StationInfoAccordionViewHolder extends BaseViewHolder implements View.OnClickListener {

    @BindView(R.id.stop_type_icon) ImageView stopTypeImage;
    @BindView(R.id.station_name) TextView stationNameText;
    @BindView(R.id.stop_type_text) TextView stopTypeText;
    @BindView(R.id.accordion) ImageView accordionImage;
    @BindView(R.id.loading_indicator) ProgressBar progressBar;

    /**
     * May be null; onClick checks it before use.
     */
    private StationInfoAdapter.Listener listener;

    public StationInfoAccordionViewHolder(View view,
                                    Typeface stationNameTypeFace,
                                    Typeface stopTypeTypeface,
                                    StationInfoAdapter.Listener listener) {
        super(view);
        // Fields must be bound before the typeface calls below use them.
        ButterKnife.bind(this, view);
        this.listener = listener;

        // The whole row is the tap target. Whether it responds is switched per item in bind.
        view.setOnClickListener(this);

        stationNameText.setTypeface(stationNameTypeFace);
        stopTypeText.setTypeface(stopTypeTypeface);
    }

    @Override
    public void bind(Object data) {
        final AccordionItem item = (AccordionItem) data;

        // A positive resource id means there is an icon; zero or negative hides it.
        if (item.getStopTypeImageRes() > 0) {
            stopTypeImage.setVisibility(View.VISIBLE);
            stopTypeImage.setImageResource(item.getStopTypeImageRes());
        } else {
            stopTypeImage.setVisibility(View.GONE);
        }

        // Loading wins over expandable. This branch does not call setClickable, so the row keeps
        // the clickability left by the last item bound to this holder.
        if (item.isLoading()) {
            accordionImage.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
        } else if (item.isExpandable()){
            // Minus is shown when the item is expanded and plus when it is collapsed.
            int res = item.isExpanded() ? R.drawable.accordions_minus : R.drawable.accordions_plus;
            accordionImage.setImageResource(res);
            accordionImage.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);

            itemView.setClickable(true);
        } else {
            accordionImage.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);

            // Turns the row's clickability off, so taps on non-expandable rows do not reach
            // onClick.
            itemView.setClickable(false);
        }

        if (item.getStopTypeTextRes() > 0) {
            stopTypeText.setText(item.getStopTypeTextRes());
            // The spoken text is the stop type text followed by the shared suffix string, for
            // example the stop type label immediately followed by the suffix.
            String stopTypeTextRes = itemView.getContext().getString(item.getStopTypeTextRes());
            String suffix = itemView.getContext().getString(
                    R.string.trip_list_item_content_description_suffix);
            stopTypeText.setContentDescription(stopTypeTextRes.concat(suffix));
            stopTypeText.setVisibility(View.VISIBLE);
        } else {
            stopTypeText.setVisibility(View.GONE);
            stationNameText.setContentDescription(item.getStationName()
                    .concat(itemView.getContext().
                            getString(R.string.trip_list_item_content_description_suffix)));
        }

        stationNameText.setText(item.getStationName());

        // The prefix is the collapse text when the item is expanded and the expand text when it is
        // collapsed, for example collapse prefix + station name.
        stationNameText.setContentDescription(
                new StringBuilder().append(item.isExpanded() ?
                        itemView.getContext().getString(R.string.station_info_content_description_collapse_prefix) :
                        itemView.getContext().getString(R.string.station_info_content_description_expand_prefix))
                        .append(item.getStationName()).toString());

    }

    @Override
    public void onClick(View view) {
        if (listener != null) {
            // getBindingAdapterPosition returns -1 (NO_POSITION) while the holder has no valid
            // position, so the check below drops those taps.
            int position = getBindingAdapterPosition();

            if (position >= 0) {
                listener.onAccordionClick(position);
            }
        }
    }
}
