/*
 * Shows the user's saved cards in a dialog list anchored to the bottom of the screen, and reports
 * the chosen card id back to the host activity. newInstance stores the card list and the
 * preselected id in the arguments. onCreateView binds views, loads the typefaces and builds the
 * adapter from those arguments, placing the cards between a header item and a continue item. When
 * the adapter reports a continue tap, its selected id goes to the activity, but only if that
 * activity implements CardSelectListener. The listener is attached in onAttach and dropped in
 * onDetach.
 */
package com.bravatro.mobile.consumer.purchase.selectcard;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravatro.mobile.consumer.R;
import com.bravatro.mobile.consumer.widgets.adapter.TokenCardRecyclerAdapter;
import com.bravatro.mobile.consumer.widgets.adapter.TokenCardRecyclerAdapter.OnContinueClickListener;

import java.util.ArrayList;

import fragment.BaseDialogFragment;

import cards.SavedCard;
import payment.ContinueItem;
import payment.HeaderItem;

public class SelectCardDialogFragment extends BaseDialogFragment implements OnContinueClickListener {
    /**
     * Built in setUpRecyclerView during onCreateView, and onContinueClick reads the selected card
     * id from it.
     */
    private TokenCardRecyclerAdapter adapter;
    private Typeface gothamLightTypeface, gothamMediumTypeface, gothamBoldTypeface;
    /**
     * Set only while attached, and onContinueClick does nothing while it is null.
     */
    private CardSelectListener listener;
    @BindView(R.id.token_card_recycler)
    RecyclerView tokenCardRecyclerView;

    public interface CardSelectListener {
        void onCardSelected(String str);
    }

    private void setUpRecyclerView() {
        String selectedCardId = getArguments().getString("key_selected");
        this.adapter = new TokenCardRecyclerAdapter(getContext(), buildCardItems(), selectedCardId);
        this.adapter.setContinueListener(this);
        this.adapter.setNameTypeface(this.gothamMediumTypeface);
        this.adapter.setCueTypeface(this.gothamLightTypeface);
        this.adapter.setContinueTypeface(this.gothamBoldTypeface);
        this.tokenCardRecyclerView.setHasFixedSize(true);
        this.tokenCardRecyclerView.setLayoutManager(new LinearLayoutManager(requireActivity()));
        this.tokenCardRecyclerView.setAdapter(this.adapter);
    }

    /**
     * Both values travel in the arguments bundle, so they are still there when the fragment is
     * recreated, and buildCardItems and setUpRecyclerView read them back from it.
     */
    public static SelectCardDialogFragment newInstance(ArrayList<SavedCard> cards, String selectedCardId) {
        SelectCardDialogFragment fragment = new SelectCardDialogFragment();
        Bundle args = new Bundle();
        args.putSerializable("key_card_items", cards);
        args.putString("key_selected", selectedCardId);
        fragment.setArguments(args);
        return fragment;
    }

    // header item, then the saved cards, then the footer item
    private ArrayList<Object> buildCardItems() {
        // Example: two saved cards give a four-item list of header, card, card and continue item.
        ArrayList<SavedCard> cards = (ArrayList) getArguments().getSerializable("key_card_items");
        ArrayList<Object> cardList = new ArrayList();
        cardList.add(new HeaderItem());
        cardList.addAll(cards);
        cardList.add(new ContinueItem());
        return cardList;
    }

    private void loadTypefaces() {
        this.gothamLightTypeface = Typeface.createFromAsset(requireActivity().getAssets(), "gotham/Gotham-Light.otf");
        this.gothamMediumTypeface = Typeface.createFromAsset(getContext().getAssets(), "gotham/Gotham-Medium.otf");
        this.gothamBoldTypeface = Typeface.createFromAsset(getContext().getAssets(), "gotham/Gotham-Bold.otf");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Example: a display 2000 pixels tall gives a 1500-pixel dialog, and the int cast drops
        // any fraction.
        int height = (int) (((double) getResources().getDisplayMetrics().heightPixels) * 0.75d);
        Window dialogWindow = requireDialog().getWindow();
        // full width, three quarters of the screen height, anchored to the bottom
        if (dialogWindow != null) {
            dialogWindow.setLayout(-1, height);
            dialogWindow.setGravity(80);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // An activity that does not implement CardSelectListener leaves listener null.
        if (requireActivity() instanceof CardSelectListener) {
            this.listener = (CardSelectListener) requireActivity();
        }
    }

    @Override
    public void onContinueClick() {
        if (this.listener != null) {
            this.listener.onCardSelected(this.adapter.getSelectedCardId());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_select_card, container);
        ButterKnife.bind(this, view);
        // Typefaces must be loaded before setUpRecyclerView, which hands them to the adapter.
        loadTypefaces();
        setUpRecyclerView();
        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the fragment holds no reference to the activity after it detaches.
        this.listener = null;
    }
}
