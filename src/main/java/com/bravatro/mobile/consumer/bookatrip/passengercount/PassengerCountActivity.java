/*
 * Screen for editing how many adults, children and seniors travel and how many wheelchair users
 * are among them. onCreate binds the layout, creates a PassengerCountPresenter, attaches itself to
 * it and passes in the four counts read from the launching intent. The interface methods
 * implemented here are how the presenter updates the screen: they show counts, enable or disable
 * plus and minus buttons, show or hide errors, and fill or select the wheelchair spinner. Plus and
 * minus taps go straight to the presenter's increment and decrement calls. Save returns the
 * presenter's counts as the activity result, but only when the presenter reports no error.
 */
package com.bravatro.mobile.consumer.bookatrip.passengercount;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import navigation.Navigator;

import com.bravatro.mobile.consumer.BaseActivity;
import com.bravatro.mobile.consumer.R;
import com.bravatro.mobile.consumer.widgets.SpinnerDialogTextView;

public class PassengerCountActivity extends BaseActivity implements PassengerCountView, SpinnerDialogTextView.OnItemSelectedListener {

    /**
     * The presenter is non-null only between onCreate and onDestroy. The tap handlers and
     * saveChanges assume it is set.
     */
    private PassengerCountPresenter presenter;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.error_message)
    TextView errorTextView;

    @BindView(R.id.adultsTitle)
    TextView adultsTitleTextView;
    @BindView(R.id.numAdultsTextView)
    TextView numAdultsTextView;
    @BindView(R.id.adults_plus_btn)
    Button adultPlusButton;
    @BindView(R.id.adults_minus_button)
    Button adultMinusButton;

    @BindView(R.id.childrenTitle)
    TextView childrenTitleTextView;
    @BindView(R.id.numChildrenTextView)
    TextView numChildrenTextView;
    @BindView(R.id.children_plus_btn)
    Button childrenPlusButton;
    @BindView(R.id.children_minus_btn)
    Button childrenMinusButton;

    @BindView(R.id.seniorsTitle)
    TextView seniorsTitleTextView;
    @BindView(R.id.numSeniorsTextView)
    TextView numSeniorsTextView;
    @BindView(R.id.seniors_plus_btn)
    Button seniorPlusButton;
    @BindView(R.id.seniors_minus_btn)
    Button seniorMinusButton;

    @BindView(R.id.wheelchair_info_text)
    TextView wheelchairInfoTextView;

    @BindView(R.id.traveling_in_your_wc)
    TextView travelingInWheelchairTextView;
    @BindView(R.id.btn_saveChanges)
    Button saveChanges;

    @BindView(R.id.wheelchair_count)
    SpinnerDialogTextView spinnerWheelChairCount;

    /**
     * Must run after ButterKnife.bind because it uses the bound toolbar. The title is a TextView
     * inside the toolbar, found by id.
     */
    private void setupToolbar() {
        setSupportActionBar(toolbar);
        TextView title = (TextView) toolbar.findViewById(R.id.toolbar_title);
        title.setTypeface(getGothamMediumTypeface());
        title.setText(R.string.passengers);
    }

    /**
     * The four extras use the same keys that onCreate reads back. The request is started through
     * the fragment in container dynFragment, so the host activity must be showing a fragment
     * there.
     */
    public static void startForResult(AppCompatActivity context, int requestCode, int numAdult, int numChildren, int numSeniors, int numWheelChairs) {
        // The fragment hosted in dynFragment receives the result
        Intent intent = new Intent(context, PassengerCountActivity.class);
        intent.putExtra("adultCount", numAdult);
        intent.putExtra("childCount", numChildren);
        intent.putExtra("seniorCount", numSeniors);
        intent.putExtra("wheelchairCount", numWheelChairs);
        context.getSupportFragmentManager().findFragmentById(R.id.dynFragment).startActivityForResult(intent, requestCode);
    }

    /**
     * Sets the wheelchair spinner's choices and registers this activity for selection callbacks.
     * Those callbacks refresh the accessibility descriptions in onItemSelected.
     */
    @Override
    public void setWheelchairCountEntries(CharSequence entries[]){
        spinnerWheelChairCount.setEntries(entries);
        spinnerWheelChairCount.setOnItemSelectedListener(this);
    }


    @Override
    public void showSeniorCount(int val){
        numSeniorsTextView.setText(String.valueOf(val));
        seniorsTitleTextView.setContentDescription(
                String.format(getString(R.string.content_description_senior_passenger), numSeniorsTextView.getText())
        );
    }

    @Override
    public void showErrorMessage(int errorMessageResId){
        errorTextView.setText(errorMessageResId);
        errorTextView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onItemSelected(View v, int position) {
        travelingInWheelchairTextView.setContentDescription(String.format(getString(R.string.content_description_wheelchair_count),spinnerWheelChairCount.getSelectedItem()));
        spinnerWheelChairCount.setContentDescription(String.format(getString(R.string.content_description_wheelchair_spinner),spinnerWheelChairCount.getSelectedItem()));
    }

    @Override
    public void setSeniorPlusEnabled(boolean enabled){
        seniorPlusButton.setEnabled(enabled);

    }

    @Override
    public void showChildrenCount(int val){
        numChildrenTextView.setText(String.valueOf(val));
        childrenTitleTextView.setContentDescription(
                String.format(getString(R.string.content_description_children_passenger), String.valueOf(val))
        );
    }

    @Override
    public void setChildrenMinusEnabled(boolean enabled){
        childrenMinusButton.setEnabled(enabled);
    }

    /**
     * Reports the selected index as the count. setWheelchairCount selects by the same index, so
     * the two agree only while entry n stands for n wheelchair users.
     */
    @Override
    public int getWheelchairCount() {
        return spinnerWheelChairCount.getSelectedItemPosition();
    }

    @OnClick
    public void adultsMinusTap(){
        presenter.decrementAdults();
    }

    @OnClick
    public void adultsPlusTap(){
        presenter.incrementAdults();
    }

    @OnClick
    public void childrenMinusTap(){
        presenter.decrementChildren();
    }

    @OnClick
    public void childrenPlusTap(){
        presenter.incrementChildren();
    }

    @Override
    public void finish() {
        super.finish();

        Navigator.animateTransition(this, 3);
    }

    @Override
    public void hideErrorMessage(){
        errorTextView.setVisibility(View.GONE);
    }

    @Override
    public void setAdultPlusEnabled(boolean enabled){
        adultPlusButton.setEnabled(enabled);
    }

    /**
     * Must run after ButterKnife.bind, since every view it styles is a bound field.
     */
    public void applyTypefaces() {
        Typeface robotoBoldTypeface = getRobotoBoldTypeface();
        Typeface gothamMediumTypeface = getGothamMediumTypeface();
        Typeface gothamLightTypeface = getGothamLightTypeface();

        errorTextView.setTypeface(robotoBoldTypeface);
        adultsTitleTextView.setTypeface(gothamMediumTypeface);
        numAdultsTextView.setTypeface(gothamMediumTypeface);
        childrenTitleTextView.setTypeface(gothamMediumTypeface);
        numChildrenTextView.setTypeface(gothamMediumTypeface);
        seniorsTitleTextView.setTypeface(gothamMediumTypeface);
        numSeniorsTextView.setTypeface(gothamMediumTypeface);
        wheelchairInfoTextView.setTypeface(gothamMediumTypeface);
        travelingInWheelchairTextView.setTypeface(gothamMediumTypeface);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_edit_passengers);
        // Binding must come before setupToolbar, applyTypefaces and the presenter, because all
        // three touch bound views.
        ButterKnife.bind(this);

        setupToolbar();
        applyTypefaces();

        presenter = new PassengerCountPresenter();
        // The view is attached before setCounts, so whatever the presenter does with the counts
        // can already reach this activity.
        presenter.attachView(this);


        Intent extras = getIntent();
        // A missing extra defaults to 0. For example, an intent built without startForResult opens
        // with every count at zero.
        presenter.setCounts(extras.getIntExtra("adultCount",0),
                extras.getIntExtra("childCount",0),
                extras.getIntExtra("seniorCount",0),
                extras.getIntExtra("wheelchairCount",0)
                );

        analytics.trackScreen("Passenger Count");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // super.onDestroy runs first. The presenter is then detached and dropped.
        presenter.detachView();
        presenter = null;
    }

    @Override
    public void setAdultMinusEnabled(boolean enabled) {
        adultMinusButton.setEnabled(enabled);
    }

    @Override
    public void setChildrenPlusEnabled(boolean enabled) {
        childrenPlusButton.setEnabled(enabled);
    }

    @OnClick
    public void saveChanges(){
        // When the presenter reports an error, nothing happens: the screen stays open and no
        // result is set. On success, the caller reads the counts from the extra named data.
        if (!presenter.hasError()) {
            Intent intent = new Intent();
            intent.putExtra("data", presenter.getPassengerCounts());
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @OnClick
    public void seniorsMinusTap(){
        presenter.decrementSeniors();
    }

    @OnClick
    public void seniorsPlusTap(){
        presenter.incrementSeniors();
    }

    @Override
    public void showAdultsCount(int val){
        numAdultsTextView.setText(String.valueOf(val));
        adultsTitleTextView.setContentDescription(
                String.format(getString(R.string.content_description_adult_passenger), String.valueOf(val))
        );
    }

    @Override
    public void setSeniorMinusEnabled(boolean enabled){
        seniorMinusButton.setEnabled(enabled);
    }

    @Override
    public void setWheelchairCount(int count) {

        spinnerWheelChairCount.setSelection(count);

    }

}
