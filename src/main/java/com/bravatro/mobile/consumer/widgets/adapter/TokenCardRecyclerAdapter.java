/*
 * Shows a header, saved payment cards and a continue button in a RecyclerView and lets the user
 * pick one card. The constructor copies the caller's list and wraps each SavedCard in a
 * SelectableCard, flagged as selected when its id matches the preselected id; objects of any other
 * type are dropped. getItemViewType maps the entries to view types 1 to 3, onCreateViewHolder
 * inflates the matching layout, and onBindViewHolder attaches the click handlers. Typefaces are
 * read only in onCreateViewHolder, so the setters must run before holders are created.
 */
package com.bravatro.mobile.consumer.widgets.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravatro.mobile.consumer.R;

import java.util.ArrayList;

import views.EmptyViewHolder;

import ui.CardTypeMapper;

import payment.ContinueItem;
import payment.HeaderItem;
import cards.SavedCard;

public class TokenCardRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnContinueClickListener {
        void onContinueClick();
    }

    private Typeface nameTypeface;
    private Typeface cueTypeface;
    private Typeface continueTypeface;
    private LayoutInflater inflater;
    /**
     * Holds only HeaderItem, ContinueItem and SelectableCard objects, in the caller's order; the
     * SelectableCard flags are the selection state, and card clicks change them.
     */
    private ArrayList<Object> items;
    private OnContinueClickListener continueListener;

    public TokenCardRecyclerAdapter(Context context, ArrayList<Object> items, String pre_selected_card) {
        rebuildItems(items, pre_selected_card);
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Builds a new list and only reads the caller's. For example, [header, card "a", card "b",
     * continue] with pre_selected_card "b" yields header, a unselected, b selected, continue. A
     * null pre_selected_card leaves every card unselected, and a card whose id is null throws
     * NullPointerException.
     */
    private void rebuildItems(ArrayList<Object> items, String pre_selected_card) {
        this.items = new ArrayList<>();

        for(Object item : items) {
            if(item instanceof HeaderItem || item instanceof ContinueItem) {
                this.items.add(item);
            }
            else if(item instanceof SavedCard) {
                SelectableCard selectableCard = new SelectableCard();
                selectableCard.card = (SavedCard)item;
                selectableCard.selected = (selectableCard.card.getId().equals(pre_selected_card));
                this.items.add(selectableCard);
            }
        }
    }

    /**
     * Returns the id of the first selected card in list order, or an empty string when none is
     * selected, such as when the preselected id matched no card and nothing has been tapped.
     */
    public String getSelectedCardId() {
        for(int i=0; i<items.size(); i++) {
            Object item = items.get(i);
            if(item instanceof SelectableCard) {
                SelectableCard c = (SelectableCard)item;
                if(c.selected) {
                    return c.card.getId();
                }
            }
        }

        return "";
    }

    public void setContinueTypeface(Typeface font) {
        this.continueTypeface = font;
    }

    public void setCueTypeface(Typeface cueFont) {
        this.cueTypeface = cueFont;
    }

    public void setNameTypeface(Typeface nameFont) {
        this.nameTypeface = nameFont;
    }

    public void setContinueListener(OnContinueClickListener listener) {
        this.continueListener = listener;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    // 1 = header, 2 = card, 3 = continue button
    @Override
    public int getItemViewType(int position) {
        // Anything unmatched falls back to the superclass default of 0, which reaches the empty
        // layout in onCreateViewHolder; rebuildItems admits no such objects.
        Object o = this.items.get(position);
        if(o instanceof SelectableCard) return 2;
        if(o instanceof HeaderItem) return 1;
        if(o instanceof ContinueItem) return 3;
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // Header rows need no binding here, since HeaderViewHolder only sets its font at creation.
        int type = getItemViewType(position);
        switch(type) {
            case 2: {
                CardViewHolder h = (CardViewHolder)holder;
                SelectableCard card = (SelectableCard)this.items.get(position);
                h.bindCard(card);

                // Rebinding replaces the previous listener, so a recycled holder does not keep a
                // handler from its earlier row.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reads the position at click time because the captured one may be stale
                        // after items move; a negative value (NO_POSITION, -1) means the holder
                        // has no item, so the click is ignored.
                        int position = holder.getAdapterPosition();
                        if(position < 0) return;

                        SelectableCard card = (SelectableCard)items.get(position);
                        // Clears every card's flag before setting the tapped one, so at most one
                        // card is selected; notifyDataSetChanged then rebinds every row so each
                        // radio button matches its flag.
                        for(Object o : items) {
                            if(o instanceof SelectableCard) {
                                SelectableCard saved = (SelectableCard)o;
                                saved.selected = false;
                            }
                        }
                        card.selected = true;
                        notifyDataSetChanged();
                    }
                });

                break;
            }

            case 3: {
                ContinueViewHolder h = (ContinueViewHolder)holder;
                h.continueButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The listener is optional; if none is set, taps on the continue button do
                        // nothing.
                        if (continueListener != null) {
                            continueListener.onContinueClick();
                        }
                    }
                });

                break;
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Each case inflates with attachToRoot false because RecyclerView attaches the view
        // itself.
        switch(viewType) {
            case 1: {
                View view = this.inflater.inflate(R.layout.item_select_card_header, parent, false);
                HeaderViewHolder holder = new HeaderViewHolder(view, this.nameTypeface);
                return holder;
            }

            case 2: {
                View view = this.inflater.inflate(R.layout.item_token_card, parent, false);
                CardViewHolder holder = new CardViewHolder(view, this.nameTypeface, this.cueTypeface);
                return holder;
            }

            case 3: {
                View view = this.inflater.inflate(R.layout.item_select_card_continue, parent, false);
                ContinueViewHolder holder = new ContinueViewHolder(view, this.continueTypeface);
                return holder;

            }

            default: {
                View view = this.inflater.inflate(R.layout.empty_view, parent, false);
                EmptyViewHolder holder = new EmptyViewHolder(view);
                return holder;
            }
        }
    }

    static class HeaderViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.select_card_label)
        TextView headerText;

        HeaderViewHolder(View view, Typeface font) {
            super(view);
            ButterKnife.bind(this, view);
            headerText.setTypeface(font);
        }
    }

    static class CardViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.card_type_image)
        ImageView cardTypeImage;

        @BindView(R.id.cardholder_name_text)
        TextView cardholderNameText;

        @BindView(R.id.card_cue_text)
        TextView cardCueText;

        @BindView(R.id.selection)
        RadioButton radioButton;

        public CardViewHolder(View view, Typeface nameFont, Typeface cueFont) {
            super(view);
            ButterKnife.bind(this, view);
            cardholderNameText.setTypeface(nameFont);
            cardCueText.setTypeface(cueFont);
        }

        /**
         * Takes the name, the last four digits formatted through ending_x and the check state from
         * the wrapper. An image id of 0, which is never a valid resource id, makes the icon
         * INVISIBLE so it keeps its space. Both branches set visibility, so a recycled row shows
         * its icon again.
         */
        void bindCard(SelectableCard holder) {
            SavedCard card = holder.card;
            this.cardholderNameText.setText(card.getCardholderName());

            Context context = itemView.getContext();
            this.cardCueText.setText(context.getString(R.string.ending_x, card.getLastFour()));

            this.radioButton.setChecked(holder.selected);

            int imageId = CardTypeMapper.getImageResource(card.getCardType());
            if(imageId != 0) {
                this.cardTypeImage.setImageResource(imageId);
                this.cardTypeImage.setVisibility(View.VISIBLE);
            }
            else {
                this.cardTypeImage.setVisibility(View.INVISIBLE);
            }
        }
    }

    static class ContinueViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.continue_btn)
        Button continueButton;

        ContinueViewHolder(View view, Typeface font) {
            super(view);
            ButterKnife.bind(this, view);
            continueButton.setTypeface(font);
        }
    }

    /**
     * Mutable pairing of a SavedCard with its selection flag; the enclosing adapter reads and
     * writes these private fields directly, which Java permits.
     */
    private static class SelectableCard {
        private boolean selected;
        private SavedCard card;
    }
}
