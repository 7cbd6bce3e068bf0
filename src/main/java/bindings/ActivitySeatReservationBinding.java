/*
 * Connects the seat reservation layout to a SeatReservationViewModel whose ui state holds four
 * observable values: loading, error message, page and selected seats. Setting the view model, or a
 * change in any of those values, sets a dirty bit and requests a rebind. executeBindings then
 * reads all four values, listens for their next change, and updates the progress bar, error view,
 * pager and seat summary. The done button forwards to the view model's onDone whenever one is set.
 */
package bindings;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.bravatro.mobile.consumer.R;

import de.braberio.ancillary.ui.seatreservation.vehicle.SeatReservationUiState;
import de.braberio.ancillary.ui.seatreservation.vehicle.SeatReservationViewModel;
import de.braberio.common.ui.view.ErrorView;
import unnamed.ToolbarBinding;

/**
 * The binding of layout/activity_seat_reservation, as the data-binding compiler generates it: the
 * view model's ui state drives the progress, the error, the page shown and the held seats; the
 * done button calls the view model.
 */
public class ActivitySeatReservationBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Ids map to indexes 1 to 8 of the bindings array; the app bar's index holds an included
        // toolbar layout, which the constructor binds again as its own binding.
        sViewsWithIds.put(R.id.app_bar, 1);
        sViewsWithIds.put(R.id.asr_view_pager_tab, 2);
        sViewsWithIds.put(R.id.content_view, 3);
        sViewsWithIds.put(R.id.view_pager, 4);
        sViewsWithIds.put(R.id.error_view, 5);
        sViewsWithIds.put(R.id.progress, 6);
        sViewsWithIds.put(R.id.asr_selected_seats, 7);
        sViewsWithIds.put(R.id.asr_done_button, 8);
    }

    public final ToolbarBinding appBar;
    public final TabLayout asrViewPagerTab;
    public final FrameLayout contentView;
    public final ViewPager2 viewPager;
    public final ErrorView errorView;
    public final ProgressBar progress;
    public final TextView asrSelectedSeats;
    public final Button asrDoneButton;
    private SeatReservationViewModel mViewModel;
    private long mDirtyFlags = -1;

    public ActivitySeatReservationBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private ActivitySeatReservationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is how many observable fields this binding can register, matching slots 0 to 3
        // used in executeBindings.
        super(bindingComponent, root, 4);
        appBar = ToolbarBinding.bind((View) bindings[1]);
        asrViewPagerTab = (TabLayout) bindings[2];
        contentView = (FrameLayout) bindings[3];
        viewPager = (ViewPager2) bindings[4];
        errorView = (ErrorView) bindings[5];
        progress = (ProgressBar) bindings[6];
        asrSelectedSeats = (TextView) bindings[7];
        asrDoneButton = (Button) bindings[8];
        // The listener reads the view model when clicked, so it works for a view model set later
        // and does nothing while none is set.
        asrDoneButton.setOnClickListener(view -> {
            if (mViewModel != null) {
                mViewModel.onDone();
            }
        });
        setRootTag(root);
        invalidateAll();
    }

    public static ActivitySeatReservationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_seat_reservation, root, attachToRoot);
    }

    public static ActivitySeatReservationBinding bind(View view) {
        return (ActivitySeatReservationBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_seat_reservation);
    }

    /**
     * Bit 0x1 stands for the view model; OR-ing it in keeps any bits already set by field changes
     * for the next rebind.
     */
    public void setViewModel(SeatReservationViewModel viewModel) {
        mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    public SeatReservationViewModel getViewModel() {
        return mViewModel;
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
        // Every id is declined here, so the view model can only be given through setViewModel.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            // Field slot n becomes bit 0x2 << n: loading 0x2, error 0x4, page 0x8, seats 0x10,
            // which leaves 0x1 for the view model. Returning true makes the base class schedule a
            // rebind.
            mDirtyFlags |= 0x2L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a change that arrives during the
            // update sets fresh bits and brings another rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if (mViewModel == null) {
            // Without a view model, no view is touched and each stays as the layout inflated it.
            return;
        }
        SeatReservationUiState uiState = mViewModel.getUiState();
        // updateRegistration stops listening to whatever value a slot held before and listens to
        // the new one, so replaced ui state values keep being followed.
        updateRegistration(0, uiState.getLoading());
        updateRegistration(1, uiState.getErrorMessage());
        updateRegistration(2, uiState.getPage());
        updateRegistration(3, uiState.getSelectedSeats());
        String errorMessage = uiState.getErrorMessage().get();
        progress.setVisibility(uiState.getLoading().get() ? View.VISIBLE : View.GONE);
        // A non-null error shows the error view and hides the pager; a null error hides the error
        // view and shows the pager.
        errorView.setVisibility(errorMessage != null ? View.VISIBLE : View.GONE);
        errorView.setError(errorMessage);
        viewPager.setVisibility(errorMessage != null ? View.GONE : View.VISIBLE);
        // The page is applied when it changes (0x8) or the view model is set (0x1), so a rebind
        // for the other fields leaves the pager on the leg that the user turned to.
        if (viewPager.getAdapter() != null && (dirtyFlags & 0x9L) != 0) {
            // A change of selected seats alone sets 0x10, and 0x10 & 0x9 is 0, so the page is left
            // alone; a page change sets 0x8 and passes. Without an adapter the page waits for the
            // next such bit, and false moves the pager without animation.
            viewPager.setCurrentItem(uiState.getPage().get(), false);
        }
        // The seat text is set on every rebind, whichever bit started it.
        asrSelectedSeats.setText(uiState.getSelectedSeats().get());
    }
}
