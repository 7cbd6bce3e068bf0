package de.braberio.checkout.ui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.divider.MaterialDivider;
import com.bravatro.mobile.consumer.R;

import de.braberio.common.ui.view.popup.BindableInfoTextView;

import java.util.ArrayList;
import java.util.List;

import nt.ActivityCartExpiredBinding;
import nt.ActivityCheckoutBinding;
import nt.ActivityFinishPaymentBinding;
import nt.ActivityInvoiceBinding;
import nt.ActivityPassengerBinding;
import nt.ActivityPaymentMethodPickerBinding;
import nt.ConsentListener;
import nt.FragmentCheckoutBinding;
import nt.FragmentFinishPaymentBinding;
import nt.FragmentInvoiceBinding;
import nt.FragmentPassengerBinding;
import nt.ItemConsentBinding;
import nt.ItemDropdownPaymentHeaderBinding;
import nt.ItemDropdownPaymentRecentBinding;
import nt.ItemDropdownPaymentTypeBinding;
import nt.ItemPassengerFormBinding;
import nt.PaymentMethodsListener;
import nt.TermsAndConditionsListener;
import nt.ViewChildrenConsentBinding;
import nt.ViewCheckoutConfirmationBinding;
import nt.ViewCheckoutConfirmationV1Binding;
import nt.ViewCheckoutErrorBinding;
import nt.ViewCheckoutStepHeaderBinding;
import nt.ViewConsentsBinding;
import nt.ViewContactInfoBinding;
import nt.ViewExtrasCardBinding;
import nt.ViewExtrasDonationBinding;
import nt.ViewExtrasLuggageAllowanceBinding;
import nt.ViewExtrasLuggageBinding;
import nt.ViewExtrasSeatsBinding;
import nt.ViewExtrasSmsBinding;
import nt.ViewInterviewCardBinding;
import nt.ViewPassengerCardBinding;
import nt.ViewPaymentAddressBinding;
import nt.ViewPaymentCardBinding;
import nt.ViewPaymentInvoiceBinding;
import nt.ViewPaymentMethodDividerBinding;
import nt.ViewPaymentMethodsBinding;
import nt.ViewPaysafeDescriptionBinding;
import nt.ViewPhoneNumberBinding;
import nt.ViewSeatReservationCardBinding;
import nt.ViewSecurePaymentBinding;
import nt.ViewSuggestionBinding;
import nt.ViewSuggestionWithDeleteButtonBinding;
import nt.ViewTermsAndConditionsBinding;
import nt.ViewVoucherInputBinding;

/**
 * Maps this module's layout resource ids to their binding classes. A layout id not listed here
 * makes both getDataBinder overloads return null.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local indices start at 1 because SparseIntArray.get returns 0 for an absent key, and
     * getDataBinder treats 0 as "not a layout of this module". No layout may use 0. Each index
     * must stay unique and match its case label in both getDataBinder overloads.
     */
    private static final int LAYOUT_ACTIVITYCARTEXPIRED = 1;
    private static final int LAYOUT_ACTIVITYCHECKOUT = 2;
    private static final int LAYOUT_ACTIVITYFINISHPAYMENT = 3;
    private static final int LAYOUT_ACTIVITYINVOICE = 4;
    private static final int LAYOUT_ACTIVITYPASSENGER = 5;
    private static final int LAYOUT_ACTIVITYPAYMENTMETHODPICKER = 6;
    private static final int LAYOUT_FRAGMENTCHECKOUT = 7;
    private static final int LAYOUT_FRAGMENTFINISHPAYMENT = 8;
    private static final int LAYOUT_FRAGMENTINVOICE = 9;
    private static final int LAYOUT_FRAGMENTPASSENGER = 10;
    private static final int LAYOUT_ITEMCONSENT = 11;
    private static final int LAYOUT_ITEMDROPDOWNPAYMENTHEADER = 12;
    private static final int LAYOUT_ITEMDROPDOWNPAYMENTRECENT = 13;
    private static final int LAYOUT_ITEMDROPDOWNPAYMENTTYPE = 14;
    private static final int LAYOUT_ITEMPASSENGERFORM = 15;
    private static final int LAYOUT_VIEWCHECKOUTCONFIRMATION = 16;
    private static final int LAYOUT_VIEWCHECKOUTCONFIRMATIONV1 = 17;
    private static final int LAYOUT_VIEWCHECKOUTERROR = 18;
    private static final int LAYOUT_VIEWCHECKOUTSTEPHEADER = 19;
    private static final int LAYOUT_VIEWCHILDRENCONSENT = 20;
    private static final int LAYOUT_VIEWCONSENTS = 21;
    private static final int LAYOUT_VIEWCONTACTINFO = 22;
    private static final int LAYOUT_VIEWEXTRASCARD = 23;
    private static final int LAYOUT_VIEWEXTRASDONATION = 24;
    private static final int LAYOUT_VIEWEXTRASLUGGAGE = 25;
    private static final int LAYOUT_VIEWEXTRASLUGGAGEALLOWANCE = 26;
    private static final int LAYOUT_VIEWEXTRASSEATS = 27;
    private static final int LAYOUT_VIEWEXTRASSMS = 28;
    private static final int LAYOUT_VIEWINTERVIEWCARD = 29;
    private static final int LAYOUT_VIEWPASSENGERCARD = 30;
    private static final int LAYOUT_VIEWPAYMENTADDRESS = 31;
    private static final int LAYOUT_VIEWPAYMENTCARD = 32;
    private static final int LAYOUT_VIEWPAYMENTINVOICE = 33;
    private static final int LAYOUT_VIEWPAYMENTMETHODDIVIDER = 34;
    private static final int LAYOUT_VIEWPAYMENTMETHODS = 35;
    private static final int LAYOUT_VIEWPAYSAFEDESCRIPTION = 36;
    private static final int LAYOUT_VIEWPHONENUMBER = 37;
    private static final int LAYOUT_VIEWSEATRESERVATIONCARD = 38;
    private static final int LAYOUT_VIEWSECUREPAYMENT = 39;
    private static final int LAYOUT_VIEWSUGGESTION = 40;
    private static final int LAYOUT_VIEWSUGGESTIONWITHDELETEBUTTON = 41;
    private static final int LAYOUT_VIEWTERMSANDCONDITIONS = 42;
    private static final int LAYOUT_VIEWVOUCHERINPUT = 43;
    // Maps resource layout ids to this module's local layout indices
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(43);
    static {
        // There is one entry per constant above, and the SparseIntArray capacity of 43 equals that
        // count. If a layout is added, raise the capacity too; a smaller capacity still works,
        // because the array grows. A layout with a case below but no entry here is never reached.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cart_expired, LAYOUT_ACTIVITYCARTEXPIRED);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_checkout, LAYOUT_ACTIVITYCHECKOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_finish_payment, LAYOUT_ACTIVITYFINISHPAYMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_invoice, LAYOUT_ACTIVITYINVOICE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_passenger, LAYOUT_ACTIVITYPASSENGER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_payment_method_picker, LAYOUT_ACTIVITYPAYMENTMETHODPICKER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_checkout, LAYOUT_FRAGMENTCHECKOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_finish_payment, LAYOUT_FRAGMENTFINISHPAYMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_invoice, LAYOUT_FRAGMENTINVOICE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_passenger, LAYOUT_FRAGMENTPASSENGER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_consent, LAYOUT_ITEMCONSENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dropdown_payment_header, LAYOUT_ITEMDROPDOWNPAYMENTHEADER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dropdown_payment_recent, LAYOUT_ITEMDROPDOWNPAYMENTRECENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dropdown_payment_type, LAYOUT_ITEMDROPDOWNPAYMENTTYPE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_passenger_form, LAYOUT_ITEMPASSENGERFORM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_checkout_confirmation, LAYOUT_VIEWCHECKOUTCONFIRMATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_checkout_confirmation_v1, LAYOUT_VIEWCHECKOUTCONFIRMATIONV1);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_checkout_error, LAYOUT_VIEWCHECKOUTERROR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_checkout_step_header, LAYOUT_VIEWCHECKOUTSTEPHEADER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_children_consent, LAYOUT_VIEWCHILDRENCONSENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_consents, LAYOUT_VIEWCONSENTS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_contact_info, LAYOUT_VIEWCONTACTINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_extras_card, LAYOUT_VIEWEXTRASCARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_extras_donation, LAYOUT_VIEWEXTRASDONATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_extras_luggage, LAYOUT_VIEWEXTRASLUGGAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_extras_luggage_allowance, LAYOUT_VIEWEXTRASLUGGAGEALLOWANCE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_extras_seats, LAYOUT_VIEWEXTRASSEATS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_extras_sms, LAYOUT_VIEWEXTRASSMS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_interview_card, LAYOUT_VIEWINTERVIEWCARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_passenger_card, LAYOUT_VIEWPASSENGERCARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_payment_address, LAYOUT_VIEWPAYMENTADDRESS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_payment_card, LAYOUT_VIEWPAYMENTCARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_payment_invoice, LAYOUT_VIEWPAYMENTINVOICE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_payment_method_divider, LAYOUT_VIEWPAYMENTMETHODDIVIDER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_payment_methods, LAYOUT_VIEWPAYMENTMETHODS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_paysafe_description, LAYOUT_VIEWPAYSAFEDESCRIPTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_phone_number, LAYOUT_VIEWPHONENUMBER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_seat_reservation_card, LAYOUT_VIEWSEATRESERVATIONCARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_secure_payment, LAYOUT_VIEWSECUREPAYMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_suggestion, LAYOUT_VIEWSUGGESTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_suggestion_with_delete_button, LAYOUT_VIEWSUGGESTIONWITHDELETEBUTTON);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_terms_and_conditions, LAYOUT_VIEWTERMSANDCONDITIONS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_voucher_input, LAYOUT_VIEWVOUCHERINPUT);
    }
    /**
     * Returns one new mapper instance for each module this one depends on. The initial list
     * capacity of 10 equals the number of entries added.
     */
    @Override
    public final List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(10);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new de.braberio.ancillary.ui.DataBinderMapperImpl());
        result.add(new de.braberio.cart.ui.DataBinderMapperImpl());
        result.add(new de.braberio.common.ui.DataBinderMapperImpl());
        result.add(new de.braberio.configurations.ui.DataBinderMapperImpl());
        result.add(new de.braberio.connections.ui.DataBinderMapperImpl());
        result.add(new de.braberio.operations.ui.DataBinderMapperImpl());
        result.add(new de.braberio.orders.ui.DataBinderMapperImpl());
        result.add(new de.braberio.payments.ui.DataBinderMapperImpl());
        result.add(new de.braberio.search.ui.DataBinderMapperImpl());
        return result;
    }

    /**
     * Builds the binding for a layout with a single root view. Returns null when layoutId is not
     * in INTERNAL_LAYOUT_ID_LOOKUP. Throws RuntimeException when the root view has no tag. Throws
     * IllegalArgumentException when the tag does not name the expected layout, so a view from the
     * wrong layout fails at once instead of being bound to mismatched fields.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // An unknown layout id comes back as 0.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // The root tag has the form "layout/<layout name>_0". It is read once here and
            // compared inside each case.
            final Object tag = view.getTag();
            // This check runs for every known layout before any case is chosen, so a missing tag
            // never reaches the per-layout messages.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Every case either returns a binding or throws, so none falls through to the final
            // return.
            switch(localizedLayoutId) {
                case  LAYOUT_ACTIVITYCARTEXPIRED: {
                    if ("layout/activity_cart_expired_0".equals(tag)) {
                        return new ActivityCartExpiredBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_cart_expired is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYCHECKOUT: {
                    if ("layout/activity_checkout_0".equals(tag)) {
                        // Binding is built in place: map child views, reset dirty flags, tag the root and invalidate
                        FragmentContainerView fragmentContainer = (FragmentContainerView) ViewDataBinding.mapBindings(component, view, 1, null, null)[0];
                        // mapBindings was asked for one slot. Slot 0 is the root view itself, here
                        // a FragmentContainerView. If the root is another view type, the cast
                        // throws ClassCastException.
                        ActivityCheckoutBinding binding = new ActivityCheckoutBinding(component, view, fragmentContainer);
                        // Setting every bit of dirtyFlags marks all binding expressions as stale.
                        // The first pass then evaluates all of them, not only the ones changed
                        // later.
                        binding.dirtyFlags = -1L;
                        // The child's tag was needed only so that mapBindings could find the view.
                        // Clearing it leaves getTag() free for other code.
                        binding.fragmentContainer.setTag(null);
                        // Storing the binding on the root under R.id.dataBinding makes it
                        // retrievable from the view. This happens before invalidateAll, so the
                        // binding is already attached when the rebind runs.
                        view.setTag(R.id.dataBinding, binding);
                        // Requests the first full rebind. It comes last so that fields, flags and
                        // tags are all set beforehand.
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for activity_checkout is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYFINISHPAYMENT: {
                    if ("layout/activity_finish_payment_0".equals(tag)) {
                        // Built the same way as activity_checkout, and so are activity_invoice and
                        // activity_passenger below. Slot 0 is the FragmentContainerView root.
                        FragmentContainerView fragmentContainer = (FragmentContainerView) ViewDataBinding.mapBindings(component, view, 1, null, null)[0];
                        ActivityFinishPaymentBinding binding = new ActivityFinishPaymentBinding(component, view, fragmentContainer);
                        binding.dirtyFlags = -1L;
                        binding.fragmentContainer.setTag(null);
                        view.setTag(R.id.dataBinding, binding);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for activity_finish_payment is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYINVOICE: {
                    if ("layout/activity_invoice_0".equals(tag)) {
                        FragmentContainerView fragmentContainer = (FragmentContainerView) ViewDataBinding.mapBindings(component, view, 1, null, null)[0];
                        ActivityInvoiceBinding binding = new ActivityInvoiceBinding(component, view, fragmentContainer);
                        binding.dirtyFlags = -1L;
                        binding.fragmentContainer.setTag(null);
                        view.setTag(R.id.dataBinding, binding);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for activity_invoice is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYPASSENGER: {
                    if ("layout/activity_passenger_0".equals(tag)) {
                        FragmentContainerView fragmentContainer = (FragmentContainerView) ViewDataBinding.mapBindings(component, view, 1, null, null)[0];
                        ActivityPassengerBinding binding = new ActivityPassengerBinding(component, view, fragmentContainer);
                        binding.dirtyFlags = -1L;
                        binding.fragmentContainer.setTag(null);
                        view.setTag(R.id.dataBinding, binding);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for activity_passenger is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYPAYMENTMETHODPICKER: {
                    if ("layout/activity_payment_method_picker_0".equals(tag)) {
                        return new ActivityPaymentMethodPickerBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_payment_method_picker is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTCHECKOUT: {
                    if ("layout/fragment_checkout_0".equals(tag)) {
                        return new FragmentCheckoutBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_checkout is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTFINISHPAYMENT: {
                    if ("layout/fragment_finish_payment_0".equals(tag)) {
                        return new FragmentFinishPaymentBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_finish_payment is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTINVOICE: {
                    if ("layout/fragment_invoice_0".equals(tag)) {
                        return new FragmentInvoiceBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_invoice is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTPASSENGER: {
                    if ("layout/fragment_passenger_0".equals(tag)) {
                        return new FragmentPassengerBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_passenger is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMCONSENT: {
                    if ("layout/item_consent_0".equals(tag)) {
                        // Four slots: 0 is the layout, 1 the check box, 2 the text and 3 the
                        // divider. ItemConsentBinding.viewsWithIds supplies slot numbers for views
                        // that have an id but no binding tag. The casts below depend on this slot
                        // order.
                        Object[] bindings = ViewDataBinding.mapBindings(component, view, 4, null, ItemConsentBinding.viewsWithIds);
                        MaterialCheckBox checkBox = (MaterialCheckBox) bindings[1];
                        ConstraintLayout layout = (ConstraintLayout) bindings[0];
                        MaterialDivider divider = (MaterialDivider) bindings[3];
                        TextView text = (TextView) bindings[2];
                        ItemConsentBinding binding = new ItemConsentBinding(component, view, checkBox, layout, text);
                        // The listener is built from the binding and assigned before
                        // invalidateAll. It therefore exists when the first rebind runs.
                        binding.consentListener = new ConsentListener(binding);
                        binding.dirtyFlags = -1L;
                        ((MaterialCheckBox) binding.consentCheckBox).setTag(null);
                        binding.consentLayout.setTag(null);
                        binding.consentText.setTag(null);
                        view.setTag(R.id.dataBinding, binding);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for item_consent is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMDROPDOWNPAYMENTHEADER: {
                    if ("layout/item_dropdown_payment_header_0".equals(tag)) {
                        return new ItemDropdownPaymentHeaderBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_dropdown_payment_header is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMDROPDOWNPAYMENTRECENT: {
                    if ("layout/item_dropdown_payment_recent_0".equals(tag)) {
                        return new ItemDropdownPaymentRecentBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_dropdown_payment_recent is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMDROPDOWNPAYMENTTYPE: {
                    if ("layout/item_dropdown_payment_type_0".equals(tag)) {
                        return new ItemDropdownPaymentTypeBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_dropdown_payment_type is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMPASSENGERFORM: {
                    if ("layout/item_passenger_form_0".equals(tag)) {
                        return new ItemPassengerFormBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_passenger_form is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWCHECKOUTCONFIRMATION: {
                    if ("layout/view_checkout_confirmation_0".equals(tag)) {
                        return new ViewCheckoutConfirmationBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_checkout_confirmation is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWCHECKOUTCONFIRMATIONV1: {
                    if ("layout/view_checkout_confirmation_v1_0".equals(tag)) {
                        return new ViewCheckoutConfirmationV1Binding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_checkout_confirmation_v1 is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWCHECKOUTERROR: {
                    if ("layout/view_checkout_error_0".equals(tag)) {
                        return new ViewCheckoutErrorBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_checkout_error is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWCHECKOUTSTEPHEADER: {
                    if ("layout/view_checkout_step_header_0".equals(tag)) {
                        // This layout can also arrive through the View[] overload. Wrapping the
                        // single root in a one-element array lets both overloads use the same
                        // constructor. view_voucher_input below does the same.
                        return new ViewCheckoutStepHeaderBinding(component, new View[]{view});
                    }
                    throw new IllegalArgumentException("The tag for view_checkout_step_header is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWCHILDRENCONSENT: {
                    if ("layout/view_children_consent_0".equals(tag)) {
                        return new ViewChildrenConsentBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_children_consent is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWCONSENTS: {
                    if ("layout/view_consents_0".equals(tag)) {
                        return new ViewConsentsBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_consents is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWCONTACTINFO: {
                    if ("layout/view_contact_info_0".equals(tag)) {
                        return new ViewContactInfoBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_contact_info is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWEXTRASCARD: {
                    if ("layout/view_extras_card_0".equals(tag)) {
                        return new ViewExtrasCardBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_extras_card is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWEXTRASDONATION: {
                    if ("layout/view_extras_donation_0".equals(tag)) {
                        return new ViewExtrasDonationBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_extras_donation is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWEXTRASLUGGAGE: {
                    if ("layout/view_extras_luggage_0".equals(tag)) {
                        return new ViewExtrasLuggageBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_extras_luggage is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWEXTRASLUGGAGEALLOWANCE: {
                    if ("layout/view_extras_luggage_allowance_0".equals(tag)) {
                        // Five slots: 0 is the layout, 1 the icon, 2 the title, 3 the info view
                        // and 4 the description. The casts depend on this order, which comes from
                        // the layout together with ViewExtrasLuggageAllowanceBinding.viewsWithIds.
                        Object[] bindings = ViewDataBinding.mapBindings(component, view, 5, null, ViewExtrasLuggageAllowanceBinding.viewsWithIds);
                        ConstraintLayout layout = (ConstraintLayout) bindings[0];
                        TextView title = (TextView) bindings[2];
                        BindableInfoTextView info = (BindableInfoTextView) bindings[3];
                        ImageView icon = (ImageView) bindings[1];
                        TextView description = (TextView) bindings[4];
                        // The constructor takes layout, title, info and icon in that order, which
                        // differs from the slot order above. Keep the arguments matched to their
                        // types, not to slot numbers.
                        ViewExtrasLuggageAllowanceBinding binding = new ViewExtrasLuggageAllowanceBinding(component, view, layout, title, info, icon);
                        binding.dirtyFlags = -1L;
                        binding.allowanceIcon.setTag(null);
                        binding.allowanceInfo.setTag(null);
                        binding.allowanceTitle.setTag(null);
                        binding.allowanceLayout.setTag(null);
                        view.setTag(R.id.dataBinding, binding);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for view_extras_luggage_allowance is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWEXTRASSEATS: {
                    if ("layout/view_extras_seats_0".equals(tag)) {
                        return new ViewExtrasSeatsBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_extras_seats is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWEXTRASSMS: {
                    if ("layout/view_extras_sms_0".equals(tag)) {
                        return new ViewExtrasSmsBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_extras_sms is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWINTERVIEWCARD: {
                    if ("layout/view_interview_card_0".equals(tag)) {
                        return new ViewInterviewCardBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_interview_card is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWPASSENGERCARD: {
                    if ("layout/view_passenger_card_0".equals(tag)) {
                        return new ViewPassengerCardBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_passenger_card is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWPAYMENTADDRESS: {
                    if ("layout/view_payment_address_0".equals(tag)) {
                        return new ViewPaymentAddressBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_payment_address is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWPAYMENTCARD: {
                    if ("layout/view_payment_card_0".equals(tag)) {
                        return new ViewPaymentCardBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_payment_card is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWPAYMENTINVOICE: {
                    if ("layout/view_payment_invoice_0".equals(tag)) {
                        return new ViewPaymentInvoiceBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_payment_invoice is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWPAYMENTMETHODDIVIDER: {
                    if ("layout/view_payment_method_divider_0".equals(tag)) {
                        // Slot 0 is the root view, a MaterialDivider.
                        MaterialDivider divider = (MaterialDivider) ViewDataBinding.mapBindings(component, view, 1, null, null)[0];
                        ViewPaymentMethodDividerBinding binding = new ViewPaymentMethodDividerBinding(component, view, divider);
                        binding.dirtyFlags = -1L;
                        binding.divider.setTag(null);
                        view.setTag(R.id.dataBinding, binding);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for view_payment_method_divider is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWPAYMENTMETHODS: {
                    if ("layout/view_payment_methods_0".equals(tag)) {
                        // Slot 0 is the root view, a RadioGroup.
                        RadioGroup group = (RadioGroup) ViewDataBinding.mapBindings(component, view, 1, null, null)[0];
                        ViewPaymentMethodsBinding binding = new ViewPaymentMethodsBinding(component, view, group);
                        // The listener is assigned before invalidateAll, so it exists when the
                        // first rebind runs.
                        binding.paymentMethodsListener = new PaymentMethodsListener(binding);
                        binding.dirtyFlags = -1L;
                        binding.paymentMethodsGroup.setTag(null);
                        view.setTag(R.id.dataBinding, binding);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for view_payment_methods is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWPAYSAFEDESCRIPTION: {
                    if ("layout/view_paysafe_description_0".equals(tag)) {
                        return new ViewPaysafeDescriptionBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_paysafe_description is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWPHONENUMBER: {
                    if ("layout/view_phone_number_0".equals(tag)) {
                        return new ViewPhoneNumberBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_phone_number is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWSEATRESERVATIONCARD: {
                    if ("layout/view_seat_reservation_card_0".equals(tag)) {
                        return new ViewSeatReservationCardBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_seat_reservation_card is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWSECUREPAYMENT: {
                    if ("layout/view_secure_payment_0".equals(tag)) {
                        return new ViewSecurePaymentBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_secure_payment is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWSUGGESTION: {
                    if ("layout/view_suggestion_0".equals(tag)) {
                        return new ViewSuggestionBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_suggestion is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWSUGGESTIONWITHDELETEBUTTON: {
                    if ("layout/view_suggestion_with_delete_button_0".equals(tag)) {
                        return new ViewSuggestionWithDeleteButtonBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_suggestion_with_delete_button is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWTERMSANDCONDITIONS: {
                    if ("layout/view_terms_and_conditions_0".equals(tag)) {
                        // No viewsWithIds table is passed, so all three slots come from binding
                        // tags. Slot 0 is the layout, 1 the check box and 2 the text.
                        Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, null, null);
                        MaterialCheckBox checkBox = (MaterialCheckBox) bindings[1];
                        ConstraintLayout layout = (ConstraintLayout) bindings[0];
                        TextView text = (TextView) bindings[2];
                        // This constructor takes the root view first and the component last, with
                        // text, layout and check box between them. Every other binding built here
                        // takes the component first.
                        ViewTermsAndConditionsBinding binding = new ViewTermsAndConditionsBinding(view, text, layout, checkBox, component);
                        // The listener is assigned before invalidateAll, so it exists when the
                        // first rebind runs.
                        binding.termsListener = new TermsAndConditionsListener(binding);
                        binding.dirtyFlags = -1L;
                        binding.termsText.setTag(null);
                        binding.termsLayout.setTag(null);
                        binding.termsCheckBox.setTag(null);
                        view.setTag(R.id.dataBinding, binding);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for view_terms_and_conditions is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWVOUCHERINPUT: {
                    if ("layout/view_voucher_input_0".equals(tag)) {
                        return new ViewVoucherInputBinding(component, new View[]{view});
                    }
                    throw new IllegalArgumentException("The tag for view_voucher_input is invalid. Received: " + tag);
                }
            }
        }
        // Reached only when layoutId is not in INTERNAL_LAYOUT_ID_LOOKUP.
        return null;
    }

    /**
     * Overload for layouts whose content is inflated into several root views. Only
     * view_checkout_step_header and view_voucher_input are handled. Every other layout returns
     * null here, including the ones known to the lookup.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // An empty array returns null before the lookup, so views[0] below is always present.
        if(views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first root's tag is checked. The remaining views are passed to the binding
            // without a check.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  LAYOUT_VIEWCHECKOUTSTEPHEADER: {
                    if ("layout/view_checkout_step_header_0".equals(tag)) {
                        return new ViewCheckoutStepHeaderBinding(component, views);
                    }
                    throw new IllegalArgumentException("The tag for view_checkout_step_header is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWVOUCHERINPUT: {
                    if ("layout/view_voucher_input_0".equals(tag)) {
                        return new ViewVoucherInputBinding(component, views);
                    }
                    throw new IllegalArgumentException("The tag for view_voucher_input is invalid. Received: " + tag);
                }
            }
        }
        // Reached for unknown layout ids, and for known layouts that have no case in this
        // overload.
        return null;
    }

}
