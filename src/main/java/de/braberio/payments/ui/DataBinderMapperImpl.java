/*
 * Maps the 28 payment layouts to their binding classes for the data binding runtime. getDataBinder
 * turns a layout resource id into a local case number from 1 to 28 through layoutIds, checks the
 * root view's tag against that layout's expected tag string, and builds the matching binding.
 * Eleven of the twelve activity layouts get a binding whose root is cast to FragmentContainerView,
 * primed in a fixed order: dirty flags set, container tag cleared, binding stored on the view,
 * then a full invalidation. The fragment layouts, and the PayU credit card activity, use a plain
 * two-argument constructor instead. getLayoutId and InnerLayoutIdLookup run the reverse direction,
 * from tag string to resource id.
 */
package de.braberio.payments.ui;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.fragment.app.FragmentContainerView;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bravatro.mobile.consumer.R;

import e60.AdyenCreditCardPayReservationFragmentBinding;
import e60.PayuPaymentWebViewFragmentBinding;
import e60.AdyenIdealFragmentBinding;
import e60.SatispayPayReservationFragmentBinding;
import e60.AdyenIdealActivityBinding;
import e60.AdyenMbwayInputFragmentBinding;
import e60.AdyenMbwayPayReservationFragmentBinding;
import e60.AdyenOnlineBankingPlActivityBinding;
import e60.AdyenOnlineBankingPlFragmentBinding;
import e60.AdyenPixActivityBinding;
import e60.AdyenPixPayReservationFragmentBinding;
import e60.AdyenSofortActivityBinding;
import e60.AdyenSavedCreditCardInputFragmentBinding;
import e60.AdyenSwishActivityBinding;
import e60.GooglePayActivityBinding;
import e60.AdyenWebComponentPayReservationFragmentBinding;
import e60.PayFreeActivityBinding;
import e60.GooglePayPayReservationFragmentBinding;
import e60.PaypalActivityBinding;
import e60.PayFreeFragmentBinding;
import e60.PayuCreditCardActivityBinding;
import e60.PaypalPaymentFragmentBinding;
import e60.SatispayActivityBinding;
import e60.PayuCreditCardPayReservationFragmentBinding;
import e60.AdyenCreditCardInputFragmentBinding;
import e60.AdyenSwishPayReservationFragmentBinding;
import e60.AdyenCreditCardActivityBinding;
import e60.AdyenMbwayActivityBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Each value must match a case label in getDataBinder. A layout added here also needs its own
     * case and a tag entry in InnerLayoutIdLookup, or it can be found by tag but not bound by id.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(28);

    static {
        // Activity layouts take numbers 1 to 12; number 11 among them is bound without the
        // container cast.
        layoutIds.put(R.layout.activity_adyen_credit_card, 1);
        layoutIds.put(R.layout.activity_adyen_ideal, 2);
        layoutIds.put(R.layout.activity_adyen_mbway, 3);
        layoutIds.put(R.layout.activity_adyen_online_banking_pl, 4);
        layoutIds.put(R.layout.activity_adyen_pix, 5);
        layoutIds.put(R.layout.activity_adyen_sofort, 6);
        layoutIds.put(R.layout.activity_adyen_swish, 7);
        layoutIds.put(R.layout.activity_google_pay, 8);
        layoutIds.put(R.layout.activity_pay_free, 9);
        layoutIds.put(R.layout.activity_paypal, 10);
        layoutIds.put(R.layout.activity_payu_credit_card, 11);
        layoutIds.put(R.layout.activity_satispay, 12);
        // Fragment layouts start at 13, and every case from here on uses the plain constructor.
        layoutIds.put(R.layout.fragment_adyen_credit_card_input, 13);
        layoutIds.put(R.layout.fragment_adyen_credit_card_pay_reservation, 14);
        layoutIds.put(R.layout.fragment_adyen_ideal, 15);
        layoutIds.put(R.layout.fragment_adyen_mbway_input, 16);
        layoutIds.put(R.layout.fragment_adyen_mbway_pay_reservation, 17);
        layoutIds.put(R.layout.fragment_adyen_online_banking_pl, 18);
        layoutIds.put(R.layout.fragment_adyen_pix_pay_reservation, 19);
        layoutIds.put(R.layout.fragment_adyen_saved_credit_card_input, 20);
        layoutIds.put(R.layout.fragment_adyen_swish_pay_reservation, 21);
        layoutIds.put(R.layout.fragment_adyen_web_component_pay_reservation, 22);
        layoutIds.put(R.layout.fragment_google_pay_pay_reservation, 23);
        layoutIds.put(R.layout.fragment_pay_free, 24);
        layoutIds.put(R.layout.fragment_paypal_payment, 25);
        layoutIds.put(R.layout.fragment_payu_credit_card_pay_reservation, 26);
        layoutIds.put(R.layout.fragment_payu_payment_web_view, 27);
        layoutIds.put(R.layout.fragment_satispay_pay_reservation, 28);
    }
    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // The base adapters mapper and the common UI mapper are returned so the runtime can also
        // bind layouts that this table does not list.
        List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new de.braberio.common.ui.DataBinderMapperImpl());
        return result;
    }
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
        int layoutId) {
        // Example: R.layout.activity_adyen_pix gives 5, so only case 5 runs. An unlisted id gives
        // 0, skips the block and ends in the null return.
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // This check runs before the switch, so an untagged root fails the same way for all 28
            // layouts.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Activity bindings hold a single FragmentContainerView and are initialised here.
            switch(localizedLayoutId) {
                // The root view is cast to FragmentContainerView. A different view type there fails
                // with ClassCastException before any binding exists.
                case  1: {
                    // Matching on the literal needs no null check or cast on tag, and any
                    // non-String tag simply fails the match.
                    if("layout/activity_adyen_credit_card_0".equals(tag)) {
                        AdyenCreditCardActivityBinding binding = new AdyenCreditCardActivityBinding(bindingComponent, view,
                                (FragmentContainerView) view);
                        // -1L has all 64 bits set, so every flag the binding tracks starts out
                        // dirty.
                        binding.dirtyFlags = -1L;
                        // This clears only the container's plain tag. The keyed tag set next under
                        // R.id.dataBinding is stored separately by View, so clearing here does not
                        // remove it.
                        binding.fragmentContainer.setTag(null);
                        // Storing the binding under R.id.dataBinding lets the data binding library
                        // find this binding again from the root view.
                        view.setTag(R.id.dataBinding, binding);
                        // invalidateAll comes last, after the binding is stored on the view, so
                        // any work it starts sees the view already linked to this binding.
                        binding.invalidateAll();
                        return binding;
                    }
                    // The layout id already selected this case, so a wrong tag string throws
                    // instead of returning null, and the exception stops the lookup instead of
                    // passing it on to other mappers.
                    throw new IllegalArgumentException("The tag for activity_adyen_credit_card is invalid. Received: " + tag);
                }
                case  2: {
                    // Case 2 repeats the four steps of case 1 in the same order for the iDEAL
                    // activity binding; only the class and the tag string differ.
                    if("layout/activity_adyen_ideal_0".equals(tag)) {
                        AdyenIdealActivityBinding binding = new AdyenIdealActivityBinding(bindingComponent, view,
                                (FragmentContainerView) view);
                        binding.dirtyFlags = -1L;
                        binding.fragmentContainer.setTag(null);
                        view.setTag(R.id.dataBinding, binding);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for activity_adyen_ideal is invalid. Received: " + tag);
                }
                case  3: {
                    if("layout/activity_adyen_mbway_0".equals(tag)) {
                        // Example: R.layout.activity_adyen_mbway looks up to 3, and a root tagged
                        // with this string gets an AdyenMbwayActivityBinding primed as in case 1.
                        AdyenMbwayActivityBinding binding = new AdyenMbwayActivityBinding(bindingComponent, view,
                                (FragmentContainerView) view);
                        binding.dirtyFlags = -1L;
                        binding.fragmentContainer.setTag(null);
                        view.setTag(R.id.dataBinding, binding);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for activity_adyen_mbway is invalid. Received: " + tag);
                }
                case  4: {
                    if("layout/activity_adyen_online_banking_pl_0".equals(tag)) {
                        AdyenOnlineBankingPlActivityBinding binding = new AdyenOnlineBankingPlActivityBinding(bindingComponent, view,
                                (FragmentContainerView) view);
                        binding.dirtyFlags = -1L;
                        binding.fragmentContainer.setTag(null);
                        view.setTag(R.id.dataBinding, binding);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for activity_adyen_online_banking_pl is invalid. Received: " + tag);
                }
                case  5: {
                    if("layout/activity_adyen_pix_0".equals(tag)) {
                        AdyenPixActivityBinding binding = new AdyenPixActivityBinding(bindingComponent, view,
                                (FragmentContainerView) view);
                        binding.dirtyFlags = -1L;
                        binding.fragmentContainer.setTag(null);
                        view.setTag(R.id.dataBinding, binding);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for activity_adyen_pix is invalid. Received: " + tag);
                }
                case  6: {
                    if("layout/activity_adyen_sofort_0".equals(tag)) {
                        AdyenSofortActivityBinding binding = new AdyenSofortActivityBinding(bindingComponent, view,
                                (FragmentContainerView) view);
                        binding.dirtyFlags = -1L;
                        binding.fragmentContainer.setTag(null);
                        view.setTag(R.id.dataBinding, binding);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for activity_adyen_sofort is invalid. Received: " + tag);
                }
                case  7: {
                    if("layout/activity_adyen_swish_0".equals(tag)) {
                        AdyenSwishActivityBinding binding = new AdyenSwishActivityBinding(bindingComponent, view,
                                (FragmentContainerView) view);
                        binding.dirtyFlags = -1L;
                        binding.fragmentContainer.setTag(null);
                        view.setTag(R.id.dataBinding, binding);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for activity_adyen_swish is invalid. Received: " + tag);
                }
                case  8: {
                    if("layout/activity_google_pay_0".equals(tag)) {
                        // Case 8: the Google Pay activity root must be a FragmentContainerView, or
                        // the cast fails before the binding is stored on the view.
                        GooglePayActivityBinding binding = new GooglePayActivityBinding(bindingComponent, view,
                                (FragmentContainerView) view);
                        binding.dirtyFlags = -1L;
                        binding.fragmentContainer.setTag(null);
                        view.setTag(R.id.dataBinding, binding);
                        binding.invalidateAll();
                        return binding;
                    }
                    // The message names the expected layout because the case was picked by layout
                    // id before the tag was compared.
                    throw new IllegalArgumentException("The tag for activity_google_pay is invalid. Received: " + tag);
                }
                case  9: {
                    if("layout/activity_pay_free_0".equals(tag)) {
                        PayFreeActivityBinding binding = new PayFreeActivityBinding(bindingComponent, view,
                                (FragmentContainerView) view);
                        binding.dirtyFlags = -1L;
                        binding.fragmentContainer.setTag(null);
                        view.setTag(R.id.dataBinding, binding);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for activity_pay_free is invalid. Received: " + tag);
                }
                case  10: {
                    if("layout/activity_paypal_0".equals(tag)) {
                        PaypalActivityBinding binding = new PaypalActivityBinding(bindingComponent, view,
                                (FragmentContainerView) view);
                        binding.dirtyFlags = -1L;
                        binding.fragmentContainer.setTag(null);
                        view.setTag(R.id.dataBinding, binding);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for activity_paypal is invalid. Received: " + tag);
                }
                case  11: {
                    // Case 11 is the only activity case with no cast and no priming steps. Its
                    // root may be any View type, and this method stores nothing on the view for
                    // it.
                    if("layout/activity_payu_credit_card_0".equals(tag)) {
                        return new PayuCreditCardActivityBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_payu_credit_card is invalid. Received: " + tag);
                }
                case  12: {
                    if("layout/activity_satispay_0".equals(tag)) {
                        // Case 12 is the last activity layout and uses the primed
                        // FragmentContainerView pattern again.
                        SatispayActivityBinding binding = new SatispayActivityBinding(bindingComponent, view,
                                (FragmentContainerView) view);
                        binding.dirtyFlags = -1L;
                        binding.fragmentContainer.setTag(null);
                        view.setTag(R.id.dataBinding, binding);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for activity_satispay is invalid. Received: " + tag);
                }
                case  13: {
                    // Case 13 starts the fragment layouts. Each of these returns the binding from
                    // the two-argument constructor, with no cast and nothing set on the view here.
                    if("layout/fragment_adyen_credit_card_input_0".equals(tag)) {
                        return new AdyenCreditCardInputFragmentBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_adyen_credit_card_input is invalid. Received: " + tag);
                }
                case  14: {
                    if("layout/fragment_adyen_credit_card_pay_reservation_0".equals(tag)) {
                        // Example: R.layout.fragment_adyen_credit_card_pay_reservation gives 14,
                        // and a root tagged with this string returns an
                        // AdyenCreditCardPayReservationFragmentBinding.
                        return new AdyenCreditCardPayReservationFragmentBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_adyen_credit_card_pay_reservation is invalid. Received: " + tag);
                }
                case  15: {
                    // Round trip: getLayoutId("layout/fragment_adyen_ideal_0") returns
                    // R.layout.fragment_adyen_ideal, which layoutIds turns into 15 and which lands
                    // here.
                    if("layout/fragment_adyen_ideal_0".equals(tag)) {
                        return new AdyenIdealFragmentBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_adyen_ideal is invalid. Received: " + tag);
                }
                case  16: {
                    if("layout/fragment_adyen_mbway_input_0".equals(tag)) {
                        return new AdyenMbwayInputFragmentBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_adyen_mbway_input is invalid. Received: " + tag);
                }
                case  17: {
                    if("layout/fragment_adyen_mbway_pay_reservation_0".equals(tag)) {
                        return new AdyenMbwayPayReservationFragmentBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_adyen_mbway_pay_reservation is invalid. Received: " + tag);
                }
                case  18: {
                    if("layout/fragment_adyen_online_banking_pl_0".equals(tag)) {
                        return new AdyenOnlineBankingPlFragmentBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_adyen_online_banking_pl is invalid. Received: " + tag);
                }
                case  19: {
                    // Example: R.layout.fragment_adyen_pix_pay_reservation gives 19, so this
                    // branch checks the tag string and builds an
                    // AdyenPixPayReservationFragmentBinding.
                    if("layout/fragment_adyen_pix_pay_reservation_0".equals(tag)) {
                        return new AdyenPixPayReservationFragmentBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_adyen_pix_pay_reservation is invalid. Received: " + tag);
                }
                case  20: {
                    if("layout/fragment_adyen_saved_credit_card_input_0".equals(tag)) {
                        return new AdyenSavedCreditCardInputFragmentBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_adyen_saved_credit_card_input is invalid. Received: " + tag);
                }
                case  21: {
                    if("layout/fragment_adyen_swish_pay_reservation_0".equals(tag)) {
                        return new AdyenSwishPayReservationFragmentBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_adyen_swish_pay_reservation is invalid. Received: " + tag);
                }
                case  22: {
                    if("layout/fragment_adyen_web_component_pay_reservation_0".equals(tag)) {
                        return new AdyenWebComponentPayReservationFragmentBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_adyen_web_component_pay_reservation is invalid. Received: " + tag);
                }
                case  23: {
                    if("layout/fragment_google_pay_pay_reservation_0".equals(tag)) {
                        return new GooglePayPayReservationFragmentBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_google_pay_pay_reservation is invalid. Received: " + tag);
                }
                case  24: {
                    // Case 24: a root tagged for a different layout, such as the pay free
                    // activity, still throws here, because only this layout's exact string is
                    // accepted.
                    if("layout/fragment_pay_free_0".equals(tag)) {
                        return new PayFreeFragmentBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_pay_free is invalid. Received: " + tag);
                }
                case  25: {
                    if("layout/fragment_paypal_payment_0".equals(tag)) {
                        return new PaypalPaymentFragmentBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_paypal_payment is invalid. Received: " + tag);
                }
                case  26: {
                    if("layout/fragment_payu_credit_card_pay_reservation_0".equals(tag)) {
                        return new PayuCreditCardPayReservationFragmentBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_payu_credit_card_pay_reservation is invalid. Received: " + tag);
                }
                case  27: {
                    if("layout/fragment_payu_payment_web_view_0".equals(tag)) {
                        return new PayuPaymentWebViewFragmentBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_payu_payment_web_view is invalid. Received: " + tag);
                }
                case  28: {
                    // 28 is the highest number in layoutIds, so a new layout would take 29 and
                    // need a case after this one.
                    if("layout/fragment_satispay_pay_reservation_0".equals(tag)) {
                        return new SatispayPayReservationFragmentBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_satispay_pay_reservation is invalid. Received: " + tag);
                }
            }
        }
        // Reached only when layoutIds had no entry for layoutId, because each of the 28 cases
        // either returns or throws.
        return null;
    }
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent,
        View[] views, int layoutId) {
        // An empty array gives null before any lookup.
        if(views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only views[0] is read, and the other elements are never checked.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        // Every path that does not throw ends here, so this overload returns no binding for any of
        // the 28 layouts.
        return null;
    }

    @Override
    public final int getLayoutId(String tag) {
        // Example: "layout/activity_paypal_0" gives R.layout.activity_paypal. A null tag skips the
        // map and an unknown tag gets null from HashMap.get, and both return 0.
        Integer layoutId = tag == null ? null : InnerLayoutIdLookup.sKeys.get(tag);
        return layoutId == null ? 0 : layoutId;
    }

    @Override
    public final String convertBrIdToString(int localId) {
        // Only BR id 0 is registered, as "_all", so any other id gives null.
        return InnerBrLookup.sKeys.get(localId);
    }

    /**
     * As a nested holder, its table is filled the first time InnerBrLookup is used, which is the
     * first call to convertBrIdToString.
     */
    private static class InnerBrLookup {
        static final SparseArray<String> sKeys = new SparseArray<>(1);

        static {
            sKeys.put(0, "_all");
        }
    }

    /**
     * Filled on first use by getLayoutId. Its 28 values must be the same layouts as the keys of
     * layoutIds for a tag to lead to a binding.
     */
    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<>(28);

        static {
            // Keys are the exact strings getDataBinder compares against, so a key changed here
            // without the matching literal there breaks the path from tag to binding.
            sKeys.put("layout/activity_adyen_credit_card_0", R.layout.activity_adyen_credit_card);
            sKeys.put("layout/activity_adyen_ideal_0", R.layout.activity_adyen_ideal);
            sKeys.put("layout/activity_adyen_mbway_0", R.layout.activity_adyen_mbway);
            sKeys.put("layout/activity_adyen_online_banking_pl_0", R.layout.activity_adyen_online_banking_pl);
            sKeys.put("layout/activity_adyen_pix_0", R.layout.activity_adyen_pix);
            sKeys.put("layout/activity_adyen_sofort_0", R.layout.activity_adyen_sofort);
            sKeys.put("layout/activity_adyen_swish_0", R.layout.activity_adyen_swish);
            sKeys.put("layout/activity_google_pay_0", R.layout.activity_google_pay);
            sKeys.put("layout/activity_pay_free_0", R.layout.activity_pay_free);
            sKeys.put("layout/activity_paypal_0", R.layout.activity_paypal);
            sKeys.put("layout/activity_payu_credit_card_0", R.layout.activity_payu_credit_card);
            sKeys.put("layout/activity_satispay_0", R.layout.activity_satispay);
            sKeys.put("layout/fragment_adyen_credit_card_input_0", R.layout.fragment_adyen_credit_card_input);
            sKeys.put("layout/fragment_adyen_credit_card_pay_reservation_0", R.layout.fragment_adyen_credit_card_pay_reservation);
            sKeys.put("layout/fragment_adyen_ideal_0", R.layout.fragment_adyen_ideal);
            sKeys.put("layout/fragment_adyen_mbway_input_0", R.layout.fragment_adyen_mbway_input);
            sKeys.put("layout/fragment_adyen_mbway_pay_reservation_0", R.layout.fragment_adyen_mbway_pay_reservation);
            sKeys.put("layout/fragment_adyen_online_banking_pl_0", R.layout.fragment_adyen_online_banking_pl);
            sKeys.put("layout/fragment_adyen_pix_pay_reservation_0", R.layout.fragment_adyen_pix_pay_reservation);
            sKeys.put("layout/fragment_adyen_saved_credit_card_input_0", R.layout.fragment_adyen_saved_credit_card_input);
            sKeys.put("layout/fragment_adyen_swish_pay_reservation_0", R.layout.fragment_adyen_swish_pay_reservation);
            sKeys.put("layout/fragment_adyen_web_component_pay_reservation_0", R.layout.fragment_adyen_web_component_pay_reservation);
            sKeys.put("layout/fragment_google_pay_pay_reservation_0", R.layout.fragment_google_pay_pay_reservation);
            sKeys.put("layout/fragment_pay_free_0", R.layout.fragment_pay_free);
            sKeys.put("layout/fragment_paypal_payment_0", R.layout.fragment_paypal_payment);
            sKeys.put("layout/fragment_payu_credit_card_pay_reservation_0", R.layout.fragment_payu_credit_card_pay_reservation);
            sKeys.put("layout/fragment_payu_payment_web_view_0", R.layout.fragment_payu_payment_web_view);
            // Last of the 28 entries, listed in the same order as layoutIds.
            sKeys.put("layout/fragment_satispay_pay_reservation_0", R.layout.fragment_satispay_pay_reservation);
        }
    }
}
