/*
 * Shows a CheckoutViewModel on the checkout fragment: passenger names, discount, total, an error
 * with retry, and whether pay is enabled. executeBindings reads eight observables from the view
 * model, registers each at local field 0 to 7, and writes every value into the views on each pass.
 * A change to a registered observable comes back through onFieldChange, which sets that field's
 * dirty bit and brings another pass; setViewModel does the same through bit 8.
 */
package nt;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.bravatro.mobile.consumer.R;

import de.braberio.checkout.ui.CheckoutViewModel;
import de.braberio.checkout.ui.payment.VoucherInputView;

/** The binding of layout/fragment_checkout, as the data-binding compiler generates it. */
public class FragmentCheckoutBinding extends ViewDataBinding {
    /**
     * Maps the seven view ids to slots 1 to 7 of the array mapBindings fills, which is why 8 slots
     * are asked for.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.fc_passengers, 1);
        sViewsWithIds.put(R.id.fc_discount, 2);
        sViewsWithIds.put(R.id.fc_total, 3);
        sViewsWithIds.put(R.id.fc_error, 4);
        sViewsWithIds.put(R.id.retry, 5);
        sViewsWithIds.put(R.id.pay, 6);
        sViewsWithIds.put(R.id.fc_voucher, 7);
    }

    public final TextView passengers;
    public final TextView discount;
    public final TextView total;
    public final TextView error;
    public final Button retry;
    public final Button pay;
    public final VoucherInputView voucher;
    private CheckoutViewModel mViewModel;
    private long mDirtyFlags = -1;

    public FragmentCheckoutBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private FragmentCheckoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the count of observable fields watched, matching the registrations 0 to 7 in
        // executeBindings.
        super(bindingComponent, root, 8);
        passengers = (TextView) bindings[1];
        discount = (TextView) bindings[2];
        total = (TextView) bindings[3];
        error = (TextView) bindings[4];
        retry = (Button) bindings[5];
        pay = (Button) bindings[6];
        voucher = (VoucherInputView) bindings[7];
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static FragmentCheckoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_checkout, root, attachToRoot);
    }

    public static FragmentCheckoutBinding bind(View view) {
        return (FragmentCheckoutBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_checkout);
    }

    public void setViewModel(CheckoutViewModel viewModel) {
        mViewModel = viewModel;
        synchronized (this) {
            // Bit 8 (0x100) stands for the view model, above bits 0 to 7 (0x1 to 0x80), which are
            // kept for the observables.
            mDirtyFlags |= 0x100L;
        }
        requestRebind();
    }

    public CheckoutViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1ff sets all nine bits: the eight observables and the view model.
            mDirtyFlags = 0x1ffL;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The view model is set only through setViewModel; any variable id given here is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            // localFieldId is the slot given to updateRegistration, so 4 for errorVisible sets 1L
            // << 4 = 0x10. Returning true makes the change count, so a rebind is asked for.
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flags are cleared before the values are read, so a change that lands during this
            // pass sets a bit again and brings another pass.
            mDirtyFlags = 0;
        }
        // Read once, so one pass uses one view model even if setViewModel runs meanwhile; with no
        // view model, every observable stays null.
        CheckoutViewModel viewModel = mViewModel;
        ObservableField<String> totalText = null;
        ObservableField<String> discountText = null;
        ObservableField<String> passengerNames = null;
        ObservableField<String> errorText = null;
        ObservableBoolean errorVisible = null;
        ObservableBoolean loading = null;
        ObservableBoolean cartLoading = null;
        ObservableBoolean passengersLoading = null;
        if (viewModel != null) {
            totalText = viewModel.getConfirmation().getPrimaryPrice();
            discountText = viewModel.getPriceSummary().getDiscount();
            passengerNames = viewModel.getPassengerCard().getPassengerNames();
            errorText = viewModel.getErrorUiModel().getMessage();
            errorVisible = viewModel.getErrorUiModel().getVisible();
            loading = viewModel.getConfirmation().isLoading();
            cartLoading = viewModel.isCartLoading();
            passengersLoading = viewModel.getPassengerCard().isLoading();
        }
        // Re-registering each slot moves the listener to the observable the view model now holds,
        // and a null unregisters the slot.
        updateRegistration(0, totalText);
        updateRegistration(1, discountText);
        updateRegistration(2, passengerNames);
        updateRegistration(3, errorText);
        updateRegistration(4, errorVisible);
        updateRegistration(5, loading);
        updateRegistration(6, cartLoading);
        updateRegistration(7, passengersLoading);
        total.setText(totalText == null ? null : totalText.get());
        String discountValue = discountText == null ? null : discountText.get();
        discount.setText(discountValue);
        // A null discount hides the line; any other value shows it.
        discount.setVisibility(discountValue == null ? View.GONE : View.VISIBLE);
        passengers.setText(passengerNames == null ? null : passengerNames.get());
        error.setText(errorText == null ? null : errorText.get());
        // A null or false errorVisible means GONE, and retry shares the error's visibility, so
        // retry shows only with the error message. A null flag below counts as not loading, so
        // with no view model pay is enabled.
        int errorVisibility = errorVisible != null && errorVisible.get() ? View.VISIBLE : View.GONE;
        error.setVisibility(errorVisibility);
        retry.setVisibility(errorVisibility);
        // Pay waits for the reservation's own cart and travellers
        pay.setEnabled((loading == null || !loading.get()) && (cartLoading == null || !cartLoading.get())
                && (passengersLoading == null || !passengersLoading.get()));
    }
}
