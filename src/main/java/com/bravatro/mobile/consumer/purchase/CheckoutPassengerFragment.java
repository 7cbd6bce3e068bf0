/*
 * Builds a passenger-name form from the checkout parameters' adult, senior and child counts,
 * adding one inflated row per passenger under a header for each non-empty group. Each row's view
 * tag carries its passenger type, which later lets validation skip headers and record the type.
 * onCreateView binds the views, then loads the font, then builds the rows, because every row
 * reuses that font. Three triggers run validateEntries: the next button, the keyboard Done action
 * on any last-name field, and the continue menu item. When validation passes, the attached
 * activity is asked to move from CheckoutPassenger to CheckoutBilling, and the collected Passenger
 * list is written back into the parameters.
 */
package com.bravatro.mobile.consumer.purchase;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.bravatro.mobile.consumer.BaseFragment;
import com.bravatro.mobile.consumer.OnActionButtonPressedListener;
import com.bravatro.mobile.consumer.R;
import com.bravatro.mobile.consumer.model.Passenger;
import com.bravatro.mobile.consumer.utility.Utility;

import java.util.ArrayList;

public class CheckoutPassengerFragment extends BaseFragment
{
    /**
     * These are stored as row view tags and turned into the passenger type with Integer.parseInt,
     * so they must stay numeric strings.
     */
    private static final String PASSENGER_ADULT = "1";
    private static final String PASSENGER_SENIOR = "2";
    private static final String PASSENGER_CHILD = "3";

    /**
     * Rebuilt on every validateEntries call and is null before the first one.
     */
    private ArrayList<Passenger> passengers;

    /**
     * Assigned in onAttach by casting the activity, so an activity that does not implement the
     * listener fails there with a ClassCastException.
     */
    private OnActionButtonPressedListener onActionButtonPressedCallback;

    @InjectView(R.id.checkout_label)
    TextView checkoutLabelText;

    @InjectView(R.id.checkout_step)
    TextView checkoutStepText;

    @InjectView(R.id.passengerList)
    LinearLayout passengerList;

    /**
     * Set in setFont, which onCreateView calls before buildPassengerListView, so rows never get a
     * null typeface from here.
     */
    private Typeface robotoTypeface;

    @InjectView(R.id.next_billing)
    Button nextButton;

    /**
     * Rows go in order: adults, then seniors, then children, each group after its header. With a
     * customer, 0 adults, 2 seniors and 1 child, passengerList gets Senior header, Senior 1
     * (prefilled), Senior 2, Child header, Child 1, which is five children.
     */
    private void buildPassengerListView() {
        final LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Add all ADULT sections first
        if (getParameters().getNbrAdults() > 0) {
            buildSectionHeader("Adult", inflater);
            for (int idx = 0; idx < getParameters().getNbrAdults(); idx++) {
                if (getParameters().getCustomer() != null && idx == 0) {
                    buildSection(idx, inflater, true, PASSENGER_ADULT);
                } else {
                    buildSection(idx, inflater, false, PASSENGER_ADULT);
                }
            }
        }

        // Then add all SENIOR sections
        if (getParameters().getNbrSeniors() > 0) {
            buildSectionHeader("Senior", inflater);
            for (int idx = 0; idx < getParameters().getNbrSeniors(); idx++) {
                // Seniors get the customer's name only when there are no adults, so the customer
                // is prefilled into one row at most; children never are.
                if (getParameters().getCustomer() != null &&
                        getParameters().getNbrAdults() == 0 && idx == 0) {
                    buildSection(idx, inflater, true, PASSENGER_SENIOR);
                } else {
                    buildSection(idx, inflater, false, PASSENGER_SENIOR);
                }
            }
        }

        // Finally add all CHILD sections
        if (getParameters().getNbrChildren() > 0) {
            buildSectionHeader("Child", inflater);
            for (int idx = 0; idx < getParameters().getNbrChildren(); idx++) {
                buildSection(idx, inflater, false, PASSENGER_CHILD);
            }
        }
    }

    /**
     * idx restarts at 0 in each group, so row labels read 1, 2, ... per section;
     * pullFromAuthenticated requires getCustomer() to be non-null.
     */
    private void buildSection(int idx, LayoutInflater inflater, boolean pullFromAuthenticated,
                              String passengerType) {
        View passengerListItemView = inflater.inflate(R.layout.checkout_passenger_list_item, null);
        passengerListItemView.setTag(passengerType);
        TextView passengerText = (TextView) passengerListItemView.findViewById(R.id.passengerText);
        String formattedText = String.format(getActivity().getResources().getString(R.string.passenger_x), idx + 1);
        passengerText.setText(formattedText);

        final EditText firstNameEdit = (EditText)passengerListItemView.findViewById(R.id.passengerFirstName);
        EditText lastNameEdit = (EditText)passengerListItemView.findViewById(R.id.passengerLastName);
        // If this is the first passenger and we've got an authenticated passenger
        if (idx == 0 && pullFromAuthenticated) {
            firstNameEdit.setText(getParameters().getCustomer().getFirstName());
            lastNameEdit.setText(getParameters().getCustomer().getLastName());
        }

        // Hook into the editor action so that if the "next" button is pressed on the keyboard
        // we'll move to the last name field
        final EditText finalLastNameEdit1 = lastNameEdit;
        firstNameEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                boolean handled = false;
                // Returning false for any other action leaves it to the default handling.
                if(i == EditorInfo.IME_ACTION_NEXT){
                    // Move to last name field
                    finalLastNameEdit1.requestFocus();

                    handled = true;
                }
                return handled;
            }
        });

        // Hook into the editor action so that if the "done" button is pressed on the keyboard
        // we'll validate and continue to billing
        lastNameEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                boolean handled = false;
                // Done validates every row in the list, not just this one, and the action is
                // consumed even when validation fails.
                if(i == EditorInfo.IME_ACTION_DONE){
                    if (validateEntries()) {
                        onActionButtonPressedCallback.buttonPressed("CheckoutPassenger", "CheckoutBilling");
                    }
                    handled = true;
                }
                return handled;
            }
        });

        firstNameEdit.setTypeface(robotoTypeface);
        lastNameEdit.setTypeface(robotoTypeface);

        // Rows are appended in call order, which is the order validateEntries walks them.
        passengerList.addView(passengerListItemView);
    }

    /**
     * Header views get no tag, which is how validateEntries tells them apart from passenger rows.
     */
    private void buildSectionHeader(String sectionName, LayoutInflater inflater) {
        final View sectionHeaderView = inflater.inflate(R.layout.checkout_passenger_section_header, null);
        TextView sectionHeaderText = (TextView) sectionHeaderView.findViewById(R.id.section_header);
        sectionHeaderText.setText(Utility.lookupCode(getActivity(), sectionName));
        passengerList.addView(sectionHeaderView);
    }

    /**
     * Holds whatever the last validateEntries call collected; after a failed validation that is
     * only the rows before the first incomplete one.
     */
    public ArrayList<Passenger> getPassengers() {
        return passengers;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Without this, the menu callbacks below, which show the continue item, are not invoked.
        setHasOptionsMenu(true);
        onActionButtonPressedCallback = (OnActionButtonPressedListener) activity;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.main, menu);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        final View view = inflater.inflate(R.layout.checkout_passenger, container, false);
        // Must run before setFont and buildPassengerListView, which both use the injected fields.
        ButterKnife.inject(this, view);
        setupActionBar();
        setFont();
        getActivity().getActionBar().show();
        buildPassengerListView();

        // Set the name of this analytics screen
        setTracker("Checkout Passenger");

        return view;
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);

        // Find the continue menu item and show it.
        MenuItem continueMenuItem = menu.findItem(R.id.continue_next);
        // Relies on R.menu.main containing continue_next, because findItem returns null otherwise.
        continueMenuItem.setVisible(true);

        // The listener is attached again every time the menu is prepared, replacing the previous
        // one.
        continueMenuItem.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {

                if (validateEntries()) {
                    onActionButtonPressedCallback.buttonPressed("CheckoutPassenger", "CheckoutBilling");
                }

                // Not consuming the click event here.
                return false;
            }
        });
    }

    @OnClick(R.id.next_billing)
    public void nextTap() {
        if (validateEntries()) {
            onActionButtonPressedCallback.buttonPressed("CheckoutPassenger", "CheckoutBilling");
        }
    }

    private void setFont() {
        // Set fonts on all HEADER fields
        robotoTypeface = Typeface.createFromAsset(getActivity().getAssets(), "Roboto/Roboto-Light.ttf");
        checkoutLabelText.setTypeface(robotoTypeface);
        checkoutStepText.setTypeface(robotoTypeface);
        nextButton.setTypeface(robotoTypeface);
    }

    /**
     * Returns true when no row is missing a first or last name. With no passenger rows, the loop
     * is skipped, passengers stays empty and the parameters are not updated.
     */
    public boolean validateEntries() {
        boolean result = true;

        ArrayList<String> errors = new ArrayList<String>();
        passengers = new ArrayList<Passenger>();
        if (passengerList.getChildCount() > 0) {
            // First item in the layout is a section header, so skip it.
            for (int idx = 1; idx < passengerList.getChildCount(); idx++) {
                final View view = passengerList.getChildAt(idx);

                // Skip this view if it isn't a passenger entry
                if (view.getTag() == null ||
                        !(PASSENGER_ADULT.equals(view.getTag()) ||
                                PASSENGER_SENIOR.equals(view.getTag()) ||
                                PASSENGER_CHILD.equals(view.getTag()))) {
                    continue;
                }

                final EditText passengerFirstNameEdit = (EditText)view.findViewById(R.id.passengerFirstName);
                final EditText passengerLastNameEdit = (EditText)view.findViewById(R.id.passengerLastName);

                // Whitespace-only names count as missing, but the stored names below keep the
                // untrimmed text.
                if (passengerFirstNameEdit.getText() == null ||
                        passengerFirstNameEdit.getText().toString().trim().length() == 0) {
                    errors.add(getActivity().getResources().getString(R.string.passenger_names_required) + "\n");
                    // Stops at the first incomplete row, so at most one error is reported and
                    // later rows are not collected.
                    break;
                }

                if (passengerLastNameEdit.getText() == null ||
                        passengerLastNameEdit.getText().toString().trim().length() == 0) {
                    errors.add(getActivity().getResources().getString(R.string.passenger_names_required) + "\n");
                    break;
                }

                Passenger passenger = new Passenger();
                passenger.setFirstName(passengerFirstNameEdit.getText().toString());
                passenger.setLastName(passengerLastNameEdit.getText().toString());
                // A row tagged PASSENGER_SENIOR, "2", gets passenger type 2.
                passenger.setPassengerType(Integer.parseInt((String) view.getTag()));

                passengers.add(passenger);
            }

            // Runs even after a break, so a failed validation still stores the partial list in the
            // parameters.
            getParameters().setPassengers(passengers);
        }

        if (errors.size() > 0) {
            // All collected errors are shown together in a single alert built by
            // Utility.generateErrorMessage.
            Utility.getAlert(getActivity(), getActivity().getResources().getString(R.string.error), Utility.generateErrorMessage(errors)).show();
            result = false;
        }

        return result;
    }
}
