/*
 * Connects a PassengerCountActivity to the views in its layout. Each bound field is looked up by
 * id under the source view and stored after being cast to its declared widget type. The six plus
 * and minus buttons and the save button also get click listeners that call the activity's tap
 * handlers. The activity's @OnClick methods carry no ids, so this class alone decides which button
 * reaches which handler. unbind clears the reference to the activity and throws
 * IllegalStateException if called a second time.
 */
package com.bravatro.mobile.consumer.bookatrip.passengercount;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.bravatro.mobile.consumer.R;
import com.bravatro.mobile.consumer.widgets.SpinnerDialogTextView;

import binding.ClickAction;
import binding.ViewFinder;

public class PassengerCountActivity_ViewBinding implements Unbinder {
    /**
     * unbind sets this to null, and a null value marks the binding as already released.
     */
    private PassengerCountActivity target;
    /**
     * Each button that receives a listener is also held here as a plain View.
     */
    private View adultPlusButtonView;
    private View adultMinusButtonView;
    private View childrenPlusButtonView;
    private View childrenMinusButtonView;
    private View seniorPlusButtonView;
    private View seniorMinusButtonView;
    private View saveChangesView;

    /**
     * source is the view tree to search. The activity's fields are assigned directly, so they must
     * not be private.
     */
    public PassengerCountActivity_ViewBinding(final PassengerCountActivity target, View source) {
        this.target = target;

        // The toolbar, the error text and the title and count labels take no taps, so each needs
        // only a typed lookup.
        target.toolbar = ViewFinder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.errorTextView = ViewFinder.findRequiredViewAsType(source, R.id.error_message, "field 'errorTextView'", TextView.class);
        target.adultsTitleTextView = ViewFinder.findRequiredViewAsType(source, R.id.adultsTitle, "field 'adultsTitleTextView'", TextView.class);
        target.numAdultsTextView = ViewFinder.findRequiredViewAsType(source, R.id.numAdultsTextView, "field 'numAdultsTextView'", TextView.class);
        // Each listener captures the final target parameter, so it keeps calling the activity
        // regardless of the value of this.target.
        View view = ViewFinder.findRequiredView(source, R.id.adults_plus_btn, "field 'adultPlusButton' and method 'adultsPlusTap'");
        target.adultPlusButton = ViewFinder.castView(view, R.id.adults_plus_btn, "field 'adultPlusButton'", Button.class);
        adultPlusButtonView = view;
        view.setOnClickListener(new ClickAction() {
            @Override
            public void doClick(View v) {
                target.adultsPlusTap();
            }
        });
        // Each minus button follows the same steps as its plus button: find, cast and store, then
        // attach a listener that calls the matching decrement handler.
        view = ViewFinder.findRequiredView(source, R.id.adults_minus_button, "field 'adultMinusButton' and method 'adultsMinusTap'");
        target.adultMinusButton = ViewFinder.castView(view, R.id.adults_minus_button, "field 'adultMinusButton'", Button.class);
        adultMinusButtonView = view;
        view.setOnClickListener(new ClickAction() {
            @Override
            public void doClick(View v) {
                target.adultsMinusTap();
            }
        });
        target.childrenTitleTextView = ViewFinder.findRequiredViewAsType(source, R.id.childrenTitle, "field 'childrenTitleTextView'", TextView.class);
        target.numChildrenTextView = ViewFinder.findRequiredViewAsType(source, R.id.numChildrenTextView, "field 'numChildrenTextView'", TextView.class);
        view = ViewFinder.findRequiredView(source, R.id.children_plus_btn, "field 'childrenPlusButton' and method 'childrenPlusTap'");
        target.childrenPlusButton = ViewFinder.castView(view, R.id.children_plus_btn, "field 'childrenPlusButton'", Button.class);
        childrenPlusButtonView = view;
        view.setOnClickListener(new ClickAction() {
            @Override
            public void doClick(View v) {
                target.childrenPlusTap();
            }
        });
        view = ViewFinder.findRequiredView(source, R.id.children_minus_btn, "field 'childrenMinusButton' and method 'childrenMinusTap'");
        target.childrenMinusButton = ViewFinder.castView(view, R.id.children_minus_btn, "field 'childrenMinusButton'", Button.class);
        childrenMinusButtonView = view;
        view.setOnClickListener(new ClickAction() {
            @Override
            public void doClick(View v) {
                target.childrenMinusTap();
            }
        });
        // The senior rows repeat the adult and child pattern: typed lookups for the title and
        // count, and listeners for both buttons.
        target.seniorsTitleTextView = ViewFinder.findRequiredViewAsType(source, R.id.seniorsTitle, "field 'seniorsTitleTextView'", TextView.class);
        target.numSeniorsTextView = ViewFinder.findRequiredViewAsType(source, R.id.numSeniorsTextView, "field 'numSeniorsTextView'", TextView.class);
        view = ViewFinder.findRequiredView(source, R.id.seniors_plus_btn, "field 'seniorPlusButton' and method 'seniorsPlusTap'");
        target.seniorPlusButton = ViewFinder.castView(view, R.id.seniors_plus_btn, "field 'seniorPlusButton'", Button.class);
        seniorPlusButtonView = view;
        view.setOnClickListener(new ClickAction() {
            @Override
            public void doClick(View v) {
                target.seniorsPlusTap();
            }
        });
        view = ViewFinder.findRequiredView(source, R.id.seniors_minus_btn, "field 'seniorMinusButton' and method 'seniorsMinusTap'");
        target.seniorMinusButton = ViewFinder.castView(view, R.id.seniors_minus_btn, "field 'seniorMinusButton'", Button.class);
        seniorMinusButtonView = view;
        view.setOnClickListener(new ClickAction() {
            @Override
            public void doClick(View v) {
                target.seniorsMinusTap();
            }
        });
        target.wheelchairInfoTextView = ViewFinder.findRequiredViewAsType(source, R.id.wheelchair_info_text, "field 'wheelchairInfoTextView'", TextView.class);
        target.travelingInWheelchairTextView = ViewFinder.findRequiredViewAsType(source, R.id.traveling_in_your_wc, "field 'travelingInWheelchairTextView'", TextView.class);
        // The save button's field and its handler are both named saveChanges. Java keeps fields
        // and methods in separate namespaces, so the listener calls the method.
        view = ViewFinder.findRequiredView(source, R.id.btn_saveChanges, "field 'saveChanges' and method 'saveChanges'");
        target.saveChanges = ViewFinder.castView(view, R.id.btn_saveChanges, "field 'saveChanges'", Button.class);
        saveChangesView = view;
        view.setOnClickListener(new ClickAction() {
            @Override
            public void doClick(View v) {
                target.saveChanges();
            }
        });
        // The wheelchair spinner is bound last and gets no listener here. The activity registers
        // itself as the spinner's item listener in setWheelchairCountEntries.
        target.spinnerWheelChairCount = ViewFinder.findRequiredViewAsType(source, R.id.wheelchair_count, "field 'spinnerWheelChairCount'", SpinnerDialogTextView.class);
    }

    @Override
    public void unbind() {
        // A second call finds target already null and throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;
    }
}
