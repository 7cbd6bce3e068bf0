/*
 * Ties the voucher views to a VoucherInputUiModel in both directions. setUiModel raises bit 0x100
 * and requests a rebind. executeBindings then registers eight model observables under ids 0 to 7
 * and copies their values into the views. A later change to any of them reaches onFieldChange,
 * which raises that id's bit and asks for another rebind. Typing and taps go from listeners
 * straight into the model.
 */
package nt;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.bravatro.mobile.consumer.R;
import com.google.android.material.textfield.TextInputLayout;

import de.braberio.checkout.ui.payment.VoucherInputUiModel;

/**
 * The binding of layout/view_voucher_input (a merge layout), as the data-binding compiler generates
 * it: the closed, opened and redeemed groups shown by the model's state, the code typed both ways,
 * the refusal message on the code's field; a tap on the closed group opens the field, the redeem
 * button redeems the typed code.
 */
public class ViewVoucherInputBinding extends ViewDataBinding {
    /**
     * Maps each view id to its slot in the array that mapBindings fills; the constructor reads
     * slots 1 to 7.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.closed_focus_view, 1);
        sViewsWithIds.put(R.id.voucher_input_layout, 2);
        sViewsWithIds.put(R.id.voucher_input, 3);
        sViewsWithIds.put(R.id.redeeming_progress, 4);
        sViewsWithIds.put(R.id.redeem_button, 5);
        sViewsWithIds.put(R.id.redeemed_focus_view, 6);
        sViewsWithIds.put(R.id.opened_group, 7);
    }

    /**
     * Bits 0 to 7 stand for observable ids 0 to 7, and bit 8 (0x100) stands for the model; the
     * constructor replaces -1 with 0x1ff.
     */
    private long mDirtyFlags = -1;

    public final TextView closedFocusView;
    public final TextInputLayout voucherInputLayout;
    public final EditText voucherInput;
    public final ProgressBar redeemingProgress;
    public final Button redeemButton;
    public final TextView redeemedFocusView;
    public final LinearLayout openedGroup;
    private VoucherInputUiModel mUiModel;

    /**
     * The root is an array because a merge layout can have several top-level views; 8 is the size
     * of the bindings array.
     */
    public ViewVoucherInputBinding(DataBindingComponent bindingComponent, View[] root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private ViewVoucherInputBinding(DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
        super(bindingComponent, root[0], 8);
        this.closedFocusView = (TextView) bindings[1];
        this.voucherInputLayout = (TextInputLayout) bindings[2];
        this.voucherInput = (EditText) bindings[3];
        this.redeemingProgress = (ProgressBar) bindings[4];
        this.redeemButton = (Button) bindings[5];
        this.redeemedFocusView = (TextView) bindings[6];
        this.openedGroup = (LinearLayout) bindings[7];
        // The code typed goes back to the model (the two-way binding of its input)
        voucherInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reads the model once; with no model the typed text is dropped. The write
                // notifies id 5, and the rebind that follows finds the text equal and leaves the
                // field alone.
                VoucherInputUiModel uiModel = mUiModel;
                if (uiModel != null) {
                    uiModel.getInput().set(s.toString());
                }
            }
        });
        closedFocusView.setOnClickListener(view -> {
            if (mUiModel != null) {
                // Only sets the state; which groups show comes from the model's flags read in
                // executeBindings.
                mUiModel.getState().set(VoucherInputUiModel.VoucherState.Editing.INSTANCE);
            }
        });
        redeemButton.setOnClickListener(view -> {
            if (mUiModel != null) {
                // The value may be null if nothing was set; executeBindings shows null as empty.
                mUiModel.redeemVoucher(mUiModel.getInput().get());
            }
        });
        root[0].setTag(null);
        setRootTag(root);
        // Raises all nine bits; with no model yet, the rebind just clears them and returns.
        invalidateAll();
    }

    public static ViewVoucherInputBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.view_voucher_input, root, attachToRoot);
    }

    public void setUiModel(VoucherInputUiModel uiModel) {
        mUiModel = uiModel;
        synchronized (this) {
            // The model itself is not observed, so this bit and requestRebind are what make the
            // new model's values appear.
            mDirtyFlags |= 0x100L;
        }
        requestRebind();
    }

    public VoucherInputUiModel getUiModel() {
        return mUiModel;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // The model can only be set through setUiModel.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            // Marks the changed slot and returns true to request a rebind. For example, a change
            // to the redeeming flag (id 3) sets 0x8.
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Cleared before reading, so a change arriving during this rebind raises its bit again
            // instead of being lost.
            mDirtyFlags = 0;
        }
        VoucherInputUiModel uiModel = mUiModel;
        if (uiModel == null) {
            // Without a model, the views keep what they last showed.
            return;
        }
        ObservableBoolean closed = uiModel.isInputClosedGroupVisible();
        ObservableBoolean opened = uiModel.isInputOpenedGroupVisible();
        ObservableBoolean redeemed = uiModel.isRedeemedGroupVisible();
        ObservableBoolean redeeming = uiModel.isRedeemingProgressBarVisible();
        ObservableBoolean redeemEnabled = uiModel.isRedeemButtonEnabled();
        ObservableField<String> input = uiModel.getInput();
        ObservableField<String> message = uiModel.getRedeemedMessage();
        ObservableInt redeemedMessage = uiModel.getRedeemedVoucherMessage();
        // Each id must stay below the 8 slots given to super; re-registering the same observable
        // keeps its listener.
        updateRegistration(0, closed);
        updateRegistration(1, opened);
        updateRegistration(2, redeemed);
        updateRegistration(3, redeeming);
        updateRegistration(4, redeemEnabled);
        updateRegistration(5, input);
        updateRegistration(6, message);
        updateRegistration(7, redeemedMessage);
        // GONE rather than INVISIBLE, so hidden groups take no space.
        closedFocusView.setVisibility(closed.get() ? View.VISIBLE : View.GONE);
        openedGroup.setVisibility(opened.get() ? View.VISIBLE : View.GONE);
        redeemedFocusView.setVisibility(redeemed.get() ? View.VISIBLE : View.GONE);
        redeemingProgress.setVisibility(redeeming.get() ? View.VISIBLE : View.GONE);
        redeemButton.setEnabled(redeemEnabled.get());
        String code = input.get() == null ? "" : input.get();
        // Only a changed code is set, so the field keeps its cursor while the shopper types
        if (!code.equals(voucherInput.getText().toString())) {
            voucherInput.setText(code);
            // Puts the cursor after the last character; for "AB12", the selection is 4.
            voucherInput.setSelection(code.length());
        }
        String refusal = message.get();
        // A null or empty message clears the field's error.
        voucherInputLayout.setError(refusal == null || refusal.isEmpty() ? null : refusal);
        int redeemedText = redeemedMessage.get();
        // 0 means no message and clears the text; any other value is used as a string resource id.
        redeemedFocusView.setText(redeemedText == 0 ? null : redeemedFocusView.getResources().getString(redeemedText));
    }
}
