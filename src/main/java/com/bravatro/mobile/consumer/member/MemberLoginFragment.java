/*
 * Shows the member sign-in screen: onAttach keeps the host activity as the navigation listener,
 * onCreateView binds views, applies fonts and refills remembered credentials, and the three
 * buttons either log in, open rewards sign-up or continue as a guest. loginTap saves or clears the
 * remembered credentials, then calls the login service, trying a stored session id first and
 * falling back to a fresh login if that fails. On success processResponse persists the customer
 * with an expiry, keeps the session cookie and routes onward according to the current tag name
 * held in the shared parameters.
 */
package com.bravatro.mobile.consumer.member;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.google.android.gms.analytics.HitBuilders;
import com.bravatro.mobile.consumer.BaseActivity;
import com.bravatro.mobile.consumer.BaseFragment;
import com.bravatro.mobile.consumer.OnActionButtonPressedListener;
import com.bravatro.mobile.consumer.R;
import com.bravatro.mobile.consumer.model.Customer;
import com.bravatro.mobile.consumer.services.GreyhoundServices;
import com.bravatro.mobile.consumer.utility.Utility;
import com.bravatro.mobile.consumer.widgets.NoUnderLineURLSpan;
import com.squareup.okhttp.OkHttpClient;

import java.util.Date;
import java.util.List;

import retrofit.Callback;
import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.client.Header;
import retrofit.client.OkClient;
import retrofit.client.Response;

public class MemberLoginFragment extends BaseFragment
{
    @InjectView(R.id.login_label)
    TextView loginLabel;

    @InjectView(R.id.login_header)
    TextView loginHeader;

    @InjectView(R.id.forgot_password)
    TextView forgotHint;

    @InjectView(R.id.remember_label)
    TextView rememberLabel;

    @InjectView(R.id.or)
    TextView orImage;

    @InjectView(R.id.remember)
    CheckBox rememberMe;

    @InjectView(R.id.username)
    EditText usernameEdit;

    @InjectView(R.id.password)
    EditText passwordEdit;

    @InjectView(R.id.loginButton)
    Button loginButton;

    @InjectView(R.id.join_rewards)
    Button joinButton;

    @InjectView(R.id.continue_guest)
    Button guestButton;

    /**
     * Host activity cast in onAttach; join, continueAsGuest and processResponse all navigate
     * through it, so they rely on onAttach having run.
     */
    private OnActionButtonPressedListener onActionButtonPressedCallback;
    SpannableString msp;

    /**
     * Handles the login button: trims both fields, records the remember choice before validating,
     * then authenticates only when both values are non-empty, otherwise shows an empty-field
     * alert.
     */
    @OnClick(R.id.loginButton)
    public void loginTap()
    {
        final String user = usernameEdit.getText().toString().trim();
        final String pwd = passwordEdit.getText().toString().trim();

        // The remember preference is written on every tap, even when the fields are empty;
        // unchecking wipes the stored username and password to empty strings and sets remember to
        // false.
        if (rememberMe.isChecked())
        {
            Utility.writeSharedValue(getActivity(), "username", user);
            Utility.writeSharedValue(getActivity(), "password", pwd);
            Utility.writeSharedValue(getActivity(), "remember", true);
        }
        else
        {
            Utility.writeSharedValue(getActivity(), "username", "");
            Utility.writeSharedValue(getActivity(), "password", "");
            Utility.writeSharedValue(getActivity(), "remember", false);

        }

        // A field holding only spaces trims to empty and lands in the error branch, e.g. user "  "
        // becomes "".
        if (!TextUtils.isEmpty(user) && !TextUtils.isEmpty(pwd))
        {
            // A new HTTP client and adapter are built on each tap; the progress dialog shown next
            // is dismissed in every success and failure callback.
            final OkHttpClient okHttpClient = new OkHttpClient();

            final RestAdapter restAdapter = new RestAdapter.Builder()
                    .setEndpoint("https://www.coachline.example")
                    .setClient(new OkClient(okHttpClient))
                    .build();

            final GreyhoundServices service = restAdapter.create(GreyhoundServices.class);
            showLoadingProgressDialog(getResources().getString(R.string.authenticating_msg));

            // A session id stored by an earlier processResponse lets the service authenticate
            // within that session; only this path also stores the customer on the parameters.
            if (getParameters().getSessionId() != null)
            {
                service.authenticateWithExistingSession(getParameters().getSessionId(), user, pwd, new Callback<Customer>()
                {
                    @Override
                    public void success(Customer customer, Response response)
                    {
                        dismissProgressDialog();
                        customer.setPassword(pwd);
                        getParameters().setCustomer(customer);
                        processResponse(customer, response);
                    }

                    @Override
                    public void failure(RetrofitError retrofitError)
                    {
                        // Any failure of the session-based call clears the stored id and retries
                        // once with a plain login, keeping the progress dialog up until that retry
                        // finishes.
                        getParameters().setSessionId(null);
                        service.authenticate(user, pwd, new Callback<Customer>()
                        {
                            @Override
                            public void success(Customer customer, Response response)
                            {
                                dismissProgressDialog();
                                customer.setPassword(pwd);
                                processResponse(customer, response);
                                // A successful fresh login tags the analytics hit with custom
                                // dimension 1 set to loggedInUser.
                                getTracker().send(new HitBuilders.AppViewBuilder()
                                        .setCustomDimension(1, "loggedInUser")
                                        .build());

                            }

                            @Override
                            public void failure(RetrofitError retrofitError)
                            {
                                dismissProgressDialog();
                                // The callback can arrive after the fragment has left its
                                // activity; returning here avoids resolving strings and showing a
                                // dialog with no host.
                                if (getActivity() == null)
                                {
                                    return;
                                }

                                final Dialog dialog = Utility.getAlert(getActivity(),
                                        getActivity().getResources().getString(R.string.sign_in_failure),
                                        getActivity().getResources().getString(R.string.loginerror403));
                                dialog.show();

                            }
                        });
                    }
                });
            }
            else
            {
                service.authenticate(user, pwd, new Callback<Customer>()
                {
                    @Override
                    public void success(Customer customer, Response response)
                    {
                        dismissProgressDialog();
                        customer.setPassword(pwd);
                        processResponse(customer, response);
                        getTracker().send(new HitBuilders.AppViewBuilder()
                                .setCustomDimension(1, "loggedInUser")
                                .build());
                    }

                    @Override
                    public void failure(RetrofitError retrofitError)
                    {
                        dismissProgressDialog();
                        if (getActivity() == null)
                        {
                            return;
                        }

                        final Dialog dialog = Utility.getAlert(getActivity(),
                                getActivity().getResources().getString(R.string.sign_in_failure),
                                getActivity().getResources().getString(R.string.loginerror403));
                        dialog.show();
                    }
                });
            }
        }
        else
        {
            final Dialog dialog = Utility.getAlert(getActivity(),
                    getActivity().getResources().getString(R.string.error),
                    getActivity().getResources().getString(R.string.loginerrorEmpty));
            dialog.show();
        }
    }

    /**
     * Asks the host to navigate from the sign-in screen to the screen identified by MyRewards.
     */
    @OnClick(R.id.join_rewards)
    public void join()
    {

        onActionButtonPressedCallback.buttonPressed("Sign In", "MyRewards");
    }

    @OnClick(R.id.continue_guest)
    public void continueAsGuest()
    {

        //Remove any stored user data and go to the home page
        final Customer obj = (Customer) Utility.getSharedObjectValue(getActivity(), "user_data", Customer.class);
        // Stored user data is overwritten with null only when an object can be read back, so a
        // guest tap with nothing stored writes nothing before going to the home page.
        if (obj != null)
        {
            Utility.writeSharedValue(getActivity(), "user_data", null);

        }

        onActionButtonPressedCallback.buttonPressed("Sign In", "HomePage");
    }

    @Override
    public void onAttach(final Activity activity)
    {
        super.onAttach(activity);
        // Throws ClassCastException if the hosting activity does not implement
        // OnActionButtonPressedListener.
        onActionButtonPressedCallback = (OnActionButtonPressedListener) activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState)
    {
        final View view = inflater.inflate(R.layout.member_login, container, false);

        // Views must be injected before setIcon and the remembered-credential steps below, which
        // dereference the bound fields.
        ButterKnife.inject(this, view);
        setIcon();

        getActivity().getActionBar().show();

        //check shared preferences, and if we have a checked user, pre-populate the text fields.
        final boolean checked = Boolean.valueOf(Utility.getSharedValue(getActivity(), "remember"));

        // Boolean.valueOf gives true only for the text "true" in any letter case, so a missing or
        // empty remember value leaves the fields blank.
        if (checked)
        {
            rememberMe.setChecked(true);
            usernameEdit.setText(Utility.getSharedValue(getActivity(), "username"));
            passwordEdit.setText(Utility.getSharedValue(getActivity(), "password"));
        }

        // Opened from the schedule flow, the join and guest choices and the divider are hidden
        // with INVISIBLE, which keeps their layout space.
        if ("ScheduleFragment".equals(getParameters().getCurrentTagName()))
        {
            orImage.setVisibility(View.INVISIBLE);
            joinButton.setVisibility(View.INVISIBLE);
            guestButton.setVisibility(View.INVISIBLE);
        }
        else
        {
            //if user increased text size, use the longer button labels.
            final float scale = getResources().getConfiguration().fontScale;
            // Only scales above the default 1.0 switch labels, e.g. 1.15 uses the long texts while
            // 1.0 keeps the layout's own.
            if (scale > 1.0)
            {
                joinButton.setText(getResources().getString(R.string.join_rewards_large));
                guestButton.setText(getResources().getString(R.string.continue_guest_large));
            }
        }

        final SpannableString msp = new SpannableString(getActivity().getResources().getString(R.string.forgot_password));
        // The link and colour spans cover characters 36 to 49 of the localized forgot-password
        // string, so that string must be at least 49 characters long or setSpan throws.
        msp.setSpan(new NoUnderLineURLSpan("https://www.coachline.example/roadrewards/forgotpw.aspx"), 36, 49, 33);
        final int color = getActivity().getResources().getColor(R.color.GreyhoundDarkBlue);
        msp.setSpan(new ForegroundColorSpan(color), 36, 49, 33);
        forgotHint.setText(msp);
        // LinkMovementMethod makes the URL span respond to taps; without it the coloured text
        // would not be clickable.
        forgotHint.setMovementMethod(LinkMovementMethod.getInstance());


        setTracker("Sign-In/User Info");
        return view;
    }

    /**
     * Called only from success callbacks; stores the customer, hides the keyboard, captures the
     * session cookie, calls updateDraw on the host and navigates to the screen named by the
     * current tag.
     */
    private void processResponse(Customer customer, Response rsp)
    {
        if (customer != null)
        {
            Utility.writeSharedValue(getActivity(), "user_data", customer);
            // Date is 1 year = 31536000000
            final long today = (new Date()).getTime();
            // The expiry is the current time in milliseconds plus 365 × 86,400,000 =
            // 31,536,000,000, stored as a decimal string through string concatenation.
            final long year = 31536000000L;
            Utility.writeSharedValue(getActivity(), "expires", today + year + "");
        }
        final InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        // The keyboard is hidden only when a view holds focus, since its window token is needed
        // for the call.
        if (imm != null && getActivity().getCurrentFocus() != null)
        {
            imm.hideSoftInputFromWindow(getActivity().getCurrentFocus()
                    .getWindowToken(), 0);
        }
        List<Header> headers = rsp.getHeaders();
        for (Header header : headers)
        {
            // Only the first Set-Cookie header mentioning ASP.NET_SessionId is kept, and its whole
            // value, attributes included, becomes the session id that loginTap later reuses.
            if ("Set-Cookie".equals(header.getName()) && header.getValue().contains("ASP.NET_SessionId"))
            {
                //keep the session cookie for subsequent requests
                getParameters().setSessionId(header.getValue());
                break;
            }
        }


        ((BaseActivity) getActivity()).updateDraw();

        // Tag names ScheduleFragment and ConfirmItinerary return the user to those screens; any
        // other tag, including null, goes to the home page.
        if ("ScheduleFragment".equals(getParameters().getCurrentTagName()))
        {
            onActionButtonPressedCallback.buttonPressed("Sign In", "ScheduleFragment");
        }
        else if ("ConfirmItinerary".equals(getParameters().getCurrentTagName()))
        {
            onActionButtonPressedCallback.buttonPressed("Sign In", "ConfirmItinerary");
        }
        else
        {
            onActionButtonPressedCallback.buttonPressed("Sign In", "HomePage");
        }
    }

    /**
     * Loads three Roboto faces from assets on each call: light for labels, fields and buttons,
     * bold for the header and divider, italic for the forgot-password hint; it needs the activity
     * attached and the views injected.
     */
    public void setIcon()
    {
        //Set Fonts
        Typeface tf = Typeface.createFromAsset(getActivity().getAssets(), "Roboto/Roboto-Light.ttf");
        loginLabel.setTypeface(tf);
        rememberLabel.setTypeface(tf);
        usernameEdit.setTypeface(tf);
        passwordEdit.setTypeface(tf);
        loginButton.setTypeface(tf);
        joinButton.setTypeface(tf);
        guestButton.setTypeface(tf);

        Typeface roboto_bold = Typeface.createFromAsset(getActivity().getAssets(), "Roboto/Roboto-Bold.ttf");
        loginHeader.setTypeface(roboto_bold);
        orImage.setTypeface(roboto_bold);


        Typeface roboto_italic = Typeface.createFromAsset(getActivity().getAssets(), "Roboto/Roboto-Italic.ttf");
        forgotHint.setTypeface(roboto_italic);


    }

}
