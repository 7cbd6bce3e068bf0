/*
 * Turns an inflated layout into its generated binding object for this package's layouts. Given a
 * layout resource id and a root view or views, getDataBinder converts the id to a small local
 * index through INTERNAL_LAYOUT_ID_LOOKUP. It then requires the root's plain tag to equal that
 * layout's expected string and constructs the matching binding, or returns null for unknown ids.
 * getLayoutId maps such a tag string back to a resource id, and convertBrIdToString names variable
 * ids. The static tables are filled once by static initializers and only read afterward, and
 * collectDependencies supplies the mappers of other packages.
 */
package de.braberio.checkout.ui;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.divider.MaterialDivider;
import com.bravatro.mobile.consumer.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import nt.ActivityCartExpiredBinding;
import nt.ActivityCheckoutBinding;
import nt.ActivityFinishPaymentBinding;
import nt.ActivityInvoiceBinding;
import nt.ActivityPassengerBinding;
import nt.ActivityPaymentMethodPickerBinding;
import nt.FragmentCheckoutBinding;
import nt.FragmentFinishPaymentBinding;
import nt.FragmentInvoiceBinding;
import nt.FragmentPassengerBinding;
import nt.ItemDropdownPaymentHeaderBinding;
import nt.ItemDropdownPaymentRecentBinding;
import nt.ItemDropdownPaymentTypeBinding;
import nt.ItemPassengerFormBinding;
import nt.ViewChildrenConsentBinding;
import nt.ViewCheckoutConfirmationBinding;
import nt.ViewCheckoutConfirmationV1Binding;
import nt.ViewCheckoutErrorBinding;
import nt.ViewCheckoutStepHeaderBinding;
import nt.ViewConsentsBinding;
import nt.ViewContactInfoBinding;
import nt.ViewExtrasCardBinding;
import nt.ViewExtrasDonationBinding;
import nt.ViewExtrasLuggageBinding;
import nt.ViewExtrasSeatsBinding;
import nt.ViewExtrasSmsBinding;
import nt.ViewInterviewCardBinding;
import nt.ViewPassengerCardBinding;
import nt.ViewPaymentAddressBinding;
import nt.ViewPaymentCardBinding;
import nt.ViewPaymentInvoiceBinding;
import nt.ViewPaymentMethodDividerBinding;
import nt.ViewPaysafeDescriptionBinding;
import nt.ViewPhoneNumberBinding;
import nt.ViewSeatReservationCardBinding;
import nt.ViewSecurePaymentBinding;
import nt.ViewSuggestionBinding;
import nt.ViewSuggestionWithDeleteButtonBinding;
import nt.ViewVoucherInputBinding;

/**
 * Every method reads only static tables, and there are no instance fields, so any number of
 * instances behave identically.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local indices run from 1 to 43 without gaps. None is 0, because SparseIntArray.get returns 0
     * for a missing key and getDataBinder treats 0 as a layout this mapper does not handle. A new
     * constant must likewise be positive and distinct from the others.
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
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(39);
    static {
        // There is one entry per constant above that has a case below, and the SparseIntArray capacity of 39 equals that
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
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_extras_seats, LAYOUT_VIEWEXTRASSEATS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_extras_sms, LAYOUT_VIEWEXTRASSMS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_interview_card, LAYOUT_VIEWINTERVIEWCARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_passenger_card, LAYOUT_VIEWPASSENGERCARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_payment_address, LAYOUT_VIEWPAYMENTADDRESS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_payment_card, LAYOUT_VIEWPAYMENTCARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_payment_invoice, LAYOUT_VIEWPAYMENTINVOICE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_payment_method_divider, LAYOUT_VIEWPAYMENTMETHODDIVIDER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_paysafe_description, LAYOUT_VIEWPAYSAFEDESCRIPTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_phone_number, LAYOUT_VIEWPHONENUMBER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_seat_reservation_card, LAYOUT_VIEWSEATRESERVATIONCARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_secure_payment, LAYOUT_VIEWSECUREPAYMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_suggestion, LAYOUT_VIEWSUGGESTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_suggestion_with_delete_button, LAYOUT_VIEWSUGGESTIONWITHDELETEBUTTON);
        // SparseIntArray.put replaces the value of an existing key, so a resource id put twice
        // keeps only the index from its last put.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_voucher_input, LAYOUT_VIEWVOUCHERINPUT);
    }
    /**
     * Returns one new mapper instance for each module this one depends on. The initial list
     * capacity of 5 equals the number of entries added.
     */
    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // A fresh list and fresh mapper objects are built on every call, so a caller may keep or
        // modify the returned list without affecting later calls.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
        // The first entry comes from the androidx base adapters library, and the remaining four
        // are the mappers of sibling de.braberio packages. They are returned in the order they are
        // added here.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new de.braberio.cart.ui.DataBinderMapperImpl());
        result.add(new de.braberio.common.ui.DataBinderMapperImpl());
        result.add(new de.braberio.configurations.ui.DataBinderMapperImpl());
        result.add(new de.braberio.payments.ui.DataBinderMapperImpl());
        return result;
    }

    /**
     * Returns null rather than throwing when layoutId is not in INTERNAL_LAYOUT_ID_LOOKUP, so a
     * caller holding several mappers can move on to the next one. Once the id is known, a missing
     * or mismatched tag is an error instead. For example, R.layout.view_extras_sms maps to 28, and
     * a root tagged "layout/view_extras_sms_0" yields a ViewExtrasSmsBinding, while the same root
     * with any other tag throws IllegalArgumentException.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // An id absent from the lookup gives 0 here, and no local index is 0, so the test below
        // can use > 0 to mean "known layout".
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the plain tag is read. Keyed tags, such as the one stored under
            // R.id.dataBinding, are kept separately by View and do not change what getTag()
            // returns.
            final Object tag = view.getTag();
            if(tag == null) {
                // A root whose plain tag was already cleared, as the five in-place cases below do,
                // also lands here. So calling this method a second time on such a root throws
                // instead of building another binding.
                throw new RuntimeException("view must have a tag");
            }
            // Switching on the local index keeps the case labels as the compile-time constants
            // declared above. Each case accepts exactly one tag literal and otherwise throws with
            // the received tag in the message.
            switch(localizedLayoutId) {
                case  LAYOUT_ACTIVITYCARTEXPIRED: {
                    // equals is called on the literal, not on the tag, so a tag that is not a
                    // String, such as an Integer, simply fails the match and reaches the throw
                    // below.
                    if ("layout/activity_cart_expired_0".equals(tag)) {
                        // This case hands the root straight to the binding's constructor, with no
                        // dirty-flag, tag-clearing or invalidate step in this method.
                        return new ActivityCartExpiredBinding(component, view);
                    }
                    // The message names the expected layout and appends the received tag through
                    // string concatenation. This shows which layout the root was actually tagged
                    // for.
                    throw new IllegalArgumentException("The tag for activity_cart_expired is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYCHECKOUT: {
                    if ("layout/activity_checkout_0".equals(tag)) {
                        // Binding is built in place: map child views, reset dirty flags, tag the root and invalidate
                        FragmentContainerView fragmentContainer = (FragmentContainerView) view;
                        // The root view itself is the FragmentContainerView. If the root is another
                        // view type, the cast throws ClassCastException.
                        ActivityCheckoutBinding binding = new ActivityCheckoutBinding(component, view, fragmentContainer);
                        // -1L has all 64 bits set, so every flag bit the binding may use reads as
                        // set, whichever bits those are.
                        binding.dirtyFlags = -1L;
                        // The root's layout tag has been checked. Clearing it leaves getTag() free
                        // for other code.
                        binding.fragmentContainer.setTag(null);
                        // The binding is stored under the R.id.dataBinding key rather than the
                        // plain tag, so it survives the setTag(null) just above. Later lookups of
                        // the root's binding then find this instance.
                        view.setTag(R.id.dataBinding, binding);
                        // This call comes last, after the dirty flags are set and the binding is
                        // attached to the root, so invalidation starts from the fully prepared
                        // object.
                        binding.invalidateAll();
                        return binding;
                    }
                    // Reached when the id is activity_checkout's but the root carries some other
                    // tag, for example one written for a different layout.
                    throw new IllegalArgumentException("The tag for activity_checkout is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYFINISHPAYMENT: {
                    if ("layout/activity_finish_payment_0".equals(tag)) {
                        // Built the same way as activity_checkout, and so are activity_invoice and
                        // activity_passenger below. The root is the FragmentContainerView.
                        FragmentContainerView fragmentContainer = (FragmentContainerView) view;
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
                        FragmentContainerView fragmentContainer = (FragmentContainerView) view;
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
                        FragmentContainerView fragmentContainer = (FragmentContainerView) view;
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
                        // The comparison is exact: nothing is trimmed or case-folded, so a tag
                        // that differs only in letter case or whitespace also throws.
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
                    // view_checkout_confirmation and view_checkout_confirmation_v1 are separate
                    // layouts with their own indices, tags and binding classes. The _v1 is part of
                    // the layout name, while _0 is the suffix that every accepted tag in this
                    // method ends with.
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
                        // This binding's constructor takes an array of roots, so the single view
                        // is wrapped in a one-element array. The array overload below passes its
                        // whole array to the same constructor. Only this layout and
                        // view_voucher_input are built this way.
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
                        // The root view is a MaterialDivider.
                        MaterialDivider divider = (MaterialDivider) view;
                        // The cast above throws ClassCastException if the root is any other view
                        // type. The steps that follow match the FragmentContainerView cases: set
                        // every dirty bit, clear the plain tag, store the binding under
                        // R.id.dataBinding, then invalidate.
                        ViewPaymentMethodDividerBinding binding = new ViewPaymentMethodDividerBinding(component, view, divider);
                        binding.dirtyFlags = -1L;
                        binding.divider.setTag(null);
                        view.setTag(R.id.dataBinding, binding);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for view_payment_method_divider is invalid. Received: " + tag);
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
                case  LAYOUT_VIEWVOUCHERINPUT: {
                    if ("layout/view_voucher_input_0".equals(tag)) {
                        // Same wrapping as view_checkout_step_header: the lone root becomes a
                        // one-element array before reaching the array constructor.
                        return new ViewVoucherInputBinding(component, new View[]{view});
                    }
                    throw new IllegalArgumentException("The tag for view_voucher_input is invalid. Received: " + tag);
                }
            }
        }
        // Every index in INTERNAL_LAYOUT_ID_LOOKUP has a case above, so this null in practice
        // means a layout id the lookup does not hold.
        return null;
    }

    /**
     * Overload for layouts whose binding takes several root views. An empty array returns null
     * before any lookup. Only view_checkout_step_header and view_voucher_input are built here: a
     * known id for any other layout, such as fragment_checkout with index 7, matches no case and
     * returns null.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        if(views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only views[0] must carry the layout tag. Tags on later entries are never read, and
            // those views reach the binding unchecked.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  LAYOUT_VIEWCHECKOUTSTEPHEADER: {
                    if ("layout/view_checkout_step_header_0".equals(tag)) {
                        // The caller's array reference is passed through here without copying.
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
        // A null here covers both ids unknown to the lookup and known layouts whose bindings are
        // built only by the single-view overload.
        return null;
    }

    /**
     * Reverse lookup from a layout tag string to its resource id. A null tag or one missing from
     * the table returns 0 rather than throwing. For example, "layout/view_phone_number_0" yields
     * R.layout.view_phone_number, while "layout/view_phone_number_1" yields 0.
     */
    @Override
    public final int getLayoutId(String tag) {
        // Reading InnerLayoutIdLookup.sKeys loads that nested class and runs its static block. The
        // table is therefore built on the first call with a non-null tag, not when this class
        // loads, and a null tag never touches it.
        Integer layoutId = tag == null ? null : InnerLayoutIdLookup.sKeys.get(tag);
        // Unboxing happens only after the null test, so a tag missing from the map cannot cause a
        // NullPointerException.
        return layoutId == null ? 0 : layoutId;
    }

    /**
     * Only id 0 is known, and it returns "_all". SparseArray.get gives null for every other id,
     * including negative ones.
     */
    @Override
    public final String convertBrIdToString(int localId) {
        return InnerBrLookup.sKeys.get(localId);
    }

    /**
     * Holder class: its table is built on first access through convertBrIdToString, not when the
     * outer class is initialized.
     */
    private static class InnerBrLookup {
        static final SparseArray<String> sKeys = new SparseArray<>(1);

        static {
            sKeys.put(0, "_all");
        }
    }

    /**
     * Holder for the tag-to-resource-id table read by getLayoutId. Its keys are the same literals
     * that getDataBinder compares against, so a tag accepted there also resolves here. A layout
     * added in one place needs the identical string in the other.
     */
    private static class InnerLayoutIdLookup {
        /**
         * A requested capacity of 39 gives a table of 64 buckets, which resizes only after 48
         * entries at the default load factor of 0.75. The 39 entries below therefore fit without a
         * resize.
         */
        static final HashMap<String, Integer> sKeys = new HashMap<>(39);

        static {
            sKeys.put("layout/activity_cart_expired_0", R.layout.activity_cart_expired);
            sKeys.put("layout/activity_checkout_0", R.layout.activity_checkout);
            sKeys.put("layout/activity_finish_payment_0", R.layout.activity_finish_payment);
            sKeys.put("layout/activity_invoice_0", R.layout.activity_invoice);
            sKeys.put("layout/activity_passenger_0", R.layout.activity_passenger);
            sKeys.put("layout/activity_payment_method_picker_0", R.layout.activity_payment_method_picker);
            sKeys.put("layout/fragment_checkout_0", R.layout.fragment_checkout);
            sKeys.put("layout/fragment_finish_payment_0", R.layout.fragment_finish_payment);
            sKeys.put("layout/fragment_invoice_0", R.layout.fragment_invoice);
            sKeys.put("layout/fragment_passenger_0", R.layout.fragment_passenger);
            sKeys.put("layout/item_dropdown_payment_header_0", R.layout.item_dropdown_payment_header);
            sKeys.put("layout/item_dropdown_payment_recent_0", R.layout.item_dropdown_payment_recent);
            sKeys.put("layout/item_dropdown_payment_type_0", R.layout.item_dropdown_payment_type);
            sKeys.put("layout/item_passenger_form_0", R.layout.item_passenger_form);
            sKeys.put("layout/view_checkout_confirmation_0", R.layout.view_checkout_confirmation);
            sKeys.put("layout/view_checkout_confirmation_v1_0", R.layout.view_checkout_confirmation_v1);
            sKeys.put("layout/view_checkout_error_0", R.layout.view_checkout_error);
            sKeys.put("layout/view_checkout_step_header_0", R.layout.view_checkout_step_header);
            sKeys.put("layout/view_children_consent_0", R.layout.view_children_consent);
            sKeys.put("layout/view_consents_0", R.layout.view_consents);
            sKeys.put("layout/view_contact_info_0", R.layout.view_contact_info);
            sKeys.put("layout/view_extras_card_0", R.layout.view_extras_card);
            sKeys.put("layout/view_extras_donation_0", R.layout.view_extras_donation);
            sKeys.put("layout/view_extras_luggage_0", R.layout.view_extras_luggage);
            sKeys.put("layout/view_extras_seats_0", R.layout.view_extras_seats);
            sKeys.put("layout/view_extras_sms_0", R.layout.view_extras_sms);
            sKeys.put("layout/view_interview_card_0", R.layout.view_interview_card);
            sKeys.put("layout/view_passenger_card_0", R.layout.view_passenger_card);
            sKeys.put("layout/view_payment_address_0", R.layout.view_payment_address);
            sKeys.put("layout/view_payment_card_0", R.layout.view_payment_card);
            sKeys.put("layout/view_payment_invoice_0", R.layout.view_payment_invoice);
            sKeys.put("layout/view_payment_method_divider_0", R.layout.view_payment_method_divider);
            sKeys.put("layout/view_paysafe_description_0", R.layout.view_paysafe_description);
            sKeys.put("layout/view_phone_number_0", R.layout.view_phone_number);
            sKeys.put("layout/view_seat_reservation_card_0", R.layout.view_seat_reservation_card);
            sKeys.put("layout/view_secure_payment_0", R.layout.view_secure_payment);
            sKeys.put("layout/view_suggestion_0", R.layout.view_suggestion);
            sKeys.put("layout/view_suggestion_with_delete_button_0", R.layout.view_suggestion_with_delete_button);
            // Keys must stay unique: HashMap.put on a repeated key overwrites the earlier resource
            // id, and only the later one would be returned.
            sKeys.put("layout/view_voucher_input_0", R.layout.view_voucher_input);
        }
    }
}
