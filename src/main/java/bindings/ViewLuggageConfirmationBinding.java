/*
 * Binds view_luggage_confirmation and copies a LuggageUiModel's title and description into its two
 * text views. setUiModel stores the model, sets the dirty bit and requests a rebind.
 * executeBindings then clears the flags and, when a model is held, writes both texts. The generic
 * setVariable path accepts nothing, so setUiModel is the only way to supply the model.
 */
package bindings;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bravatro.mobile.consumer.R;

import luggage.LuggageUiModel;

/** The binding of layout/view_luggage_confirmation, as the data-binding compiler generates it. */
public class ViewLuggageConfirmationBinding extends ViewDataBinding {
    /**
     * Maps the title and description ids to slots 1 and 2 of the bindings array.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.confirmation_title, 1);
        sViewsWithIds.put(R.id.confirmation_description, 2);
    }

    public final TextView confirmationTitle;
    public final TextView confirmationDescription;
    /**
     * Stays null until setUiModel is called, so the rebind requested at construction writes no
     * text.
     */
    private LuggageUiModel mUiModel;
    private long mDirtyFlags = -1;

    public ViewLuggageConfirmationBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: the table fills 1 and 2, and slot 0 is not read.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ViewLuggageConfirmationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        confirmationTitle = (TextView) bindings[1];
        confirmationDescription = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    public static ViewLuggageConfirmationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.view_luggage_confirmation, root, attachToRoot);
    }

    public static ViewLuggageConfirmationBinding bind(View view) {
        return (ViewLuggageConfirmationBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.view_luggage_confirmation);
    }

    /**
     * The model is stored before the flag is raised, so the rebind the flag schedules sees the new
     * model.
     */
    public void setUiModel(LuggageUiModel uiModel) {
        mUiModel = uiModel;
        synchronized (this) {
            // ORs the bit in, so any pending bits stay set: a flag of 1 stays 1, and a flag of 0
            // becomes 1.
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    public LuggageUiModel getUiModel() {
        return mUiModel;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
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
        // False for every id, so a model passed this way is ignored and only setUiModel takes
        // effect.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // With a null model the views keep whatever text they last showed; setting null does not
        // blank them.
        if (mUiModel != null) {
            confirmationTitle.setText(mUiModel.getTitle());
            confirmationDescription.setText(mUiModel.getDescription());
        }
    }
}
