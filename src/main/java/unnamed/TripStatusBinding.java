/*
 * Binds a trip-status card layout to a TripViewModel through dirty bits. Each observable in the
 * view model has a local id n, and a change reported to onFieldChange for that id sets bit 1<<n.
 * setViewModel sets 0x10000 and invalidateAll sets 0x20000, and both call requestRebind.
 * executeBindings takes and clears the bits, re-reads and re-registers only the observables whose
 * own bit or one of those two bits is set, then writes the values into the views and the included
 * status binding. Clicks on the action button and the details view reach runClickAction, which
 * dispatches a departure or arrival action built from the model's tripInfo.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import java.util.WeakHashMap;

/**
 * After construction, dirtyFlags is read and written only inside synchronized (this), so the
 * copy-and-clear in executeBindings cannot interleave with a bit being set.
 */
public final class TripStatusBinding extends BindingBase implements BindingHost {

    public static final SyncJob sIncludes = new SyncJob(15);
    /**
     * Puts the barrier, which is identified by its view id, at index 14 of the array from
     * mapBindings.
     */
    public static final SparseIntArray sViewsWithIds;

    /**
     * Assigned through setViewModel so that bit 0x10000 is raised. When it is null, the bindings
     * read defaults and clicks do nothing.
     */
    public TripViewModel viewModel;
    public final TextView arrivalStationView;
    public final TextView arrivalTimeView;
    public final ConstraintLayout arrivalLayout;
    public final TextView departureTimeView;
    public final TextView departureStationView;
    public final TextView durationView;
    public final ConstraintLayout departureLayout;
    public final TextView descriptionView;
    public final LinearProgressIndicator progressView;
    public final MaterialButton actionButton;
    // 内嵌布局(view_trip_status.xml)的绑定器
    public final IncludedTripStatus includedStatus;
    // 数据绑定标志位
    public long dirtyFlags = -1L;
    public final MaterialCardView cardView;
    public final TextView detailsView;
    public final ClickListener actionListener;
    public final ClickListener detailsListener;

    static {
        String[] names = {"view_trip_status"};
        // Registers view_trip_status as an include whose binding lands at index 13, which the
        // constructor casts to IncludedTripStatus.
        sIncludes.setIncludes(1, new int[]{13}, new int[]{LayoutResources.view_trip_status}, names);
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(IdResources.vtic_station_names_barrier, 14);
    }

    public TripStatusBinding(View view) {
        super(16, view, null);

        // 获取子视图
        final Object[] bindings = BindingBase.mapBindings(view, 15, sIncludes, sViewsWithIds);

        // Each index must match the type cast here, or the cast throws ClassCastException.
        arrivalStationView = (TextView) bindings[3];
        arrivalTimeView = (TextView) bindings[9];
        arrivalLayout = (ConstraintLayout) bindings[7];
        departureTimeView = (TextView) bindings[8];
        departureStationView = (TextView) bindings[2];
        durationView = (TextView) bindings[6];
        departureLayout = (ConstraintLayout) bindings[4];
        descriptionView = (TextView) bindings[5];
        progressView = (LinearProgressIndicator) bindings[10];
        Barrier barrier = (Barrier) bindings[14];
        actionButton = (MaterialButton) bindings[11];
        includedStatus = (IncludedTripStatus) bindings[13];

        cardView = (MaterialCardView) bindings[0];
        cardView.setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);
        detailsView = (TextView) bindings[12];
        detailsView.setTag(null);
        arrivalStationView.setTag(null);
        arrivalTimeView.setTag(null);
        arrivalLayout.setTag(null);
        departureTimeView.setTag(null);
        departureStationView.setTag(null);
        durationView.setTag(null);
        departureLayout.setTag(null);
        descriptionView.setTag(null);
        progressView.setTag(null);
        actionButton.setTag(null);

        // Gives the included binding a reference to this parent binding.
        if (includedStatus != null) {
            includedStatus.parentBinding = this;
        }

        setRootTag(view);

        // The second argument, 1 here and 2 for detailsListener, equals the sourceId values that
        // runClickAction branches on.
        actionListener = new ClickListener(this, 1, 1);
        // 设置详情点击监听
        detailsListener = new ClickListener(this, 2, 1);

        // Starts with the full-invalidation bit, so the first executeBindings attaches the
        // listeners and reads every observable.
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        switch (localFieldId) {
            case 0:
                {
                    LiveText text = (LiveText) object;
                    return onChangeTitle(fieldId);
                }
            case 1:
                {
                    LiveText text = (LiveText) object;
                    return onChangeDepartureDescription(fieldId);
                }
            case 2:
                {
                    LiveFlag flag = (LiveFlag) object;
                    return onChangeStatus(fieldId);
                }
            case 3:
                {
                    LiveText text = (LiveText) object;
                    return onChangeDuration(fieldId);
                }
            case 4:
                {
                    LiveFlag flag = (LiveFlag) object;
                    return onChangeIcon(fieldId);
                }
            case 5:
                {
                    LiveText text = (LiveText) object;
                    return onChangeDetail(fieldId);
                }
            case 6:
                {
                    LiveText text = (LiveText) object;
                    return onChangeLabel(fieldId);
                }
            case 7:
                {
                    IncludedTripStatus status = (IncludedTripStatus) object;
                    return onChangeBadge(fieldId);
                }
            case 8:
                {
                    LiveText text = (LiveText) object;
                    return onChangeHint(fieldId);
                }
            case 9:
                {
                    LiveFlag flag = (LiveFlag) object;
                    return onChangeAction(fieldId);
                }
            case 10:
                {
                    LiveText text = (LiveText) object;
                    return onChangeCount(fieldId);
                }
            case 11:
                {
                    LiveInt value = (LiveInt) object;
                    return onChangeLimit(fieldId);
                }
            case 12:
                {
                    LiveFlag flag = (LiveFlag) object;
                    return onChangeFlag(fieldId);
                }
            case 13:
                {
                    LiveFlag flag = (LiveFlag) object;
                    return onChangeVisible(fieldId);
                }
            case 14:
                {
                    LiveText text = (LiveText) object;
                    return onChangeDescription(fieldId);
                }
            case 15:
                {
                    LiveFlag flag = (LiveFlag) object;
                    // Slot 15, detailsVisible, is handled inline with bit 0x8000.
                    if (fieldId == 0) {
                        synchronized (this) {
                            dirtyFlags |= 0x8000L;
                            return true;
                        }
                    }
                    break;
                }
            default:
                break;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(OwnerScope lifecycleOwner) {
        // The included binding receives the same lifecycle owner.
        super.setLifecycleOwner(lifecycleOwner);
        includedStatus.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setRootViewModel(Object viewModel) {
        // An argument that is not a TripViewModel fails the cast; otherwise the method always
        // returns true.
        setViewModel((TripViewModel) viewModel);
        return true;
    }

    // 将标志位重置为全部失效, 并请求重新绑定
    public final void invalidateAll() {
        // This assigns rather than ORs, so pending field bits are dropped. No update is lost,
        // because 0x20000 makes executeBindings re-read every observable.
        synchronized (this) {
            dirtyFlags = 0x20000L;
        }
        // The nested binding is invalidated too before the rebind is requested.
        includedStatus.invalidateAll();
        requestRebind();
    }

    /**
     * Slot 6: bit 64 guards item.arrivalStation, the text of arrivalStationView.
     */
    public final boolean onChangeLabel(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 64;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 8: bit 256 guards item.arrivalTime, the text of arrivalTimeView.
     */
    public final boolean onChangeHint(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 256;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 5: bit 32 guards item.arrivalDescription, the content description of arrivalLayout.
     */
    public final boolean onChangeDetail(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 32;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 0: bit 1 guards item.title, which is shown in departureTimeView.
     */
    public final boolean onChangeTitle(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 3: bit 8 guards item.departureStation, the text of departureStationView.
     */
    public final boolean onChangeDuration(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 10: bit 1024 guards item.duration, the text of durationView.
     */
    public final boolean onChangeCount(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1024;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 1: bit 2 guards item.departureDescription, the content description of departureLayout.
     */
    public final boolean onChangeDepartureDescription(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 14: bit 16384 guards item.description, the text of descriptionView.
     */
    public final boolean onChangeDescription(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 16384;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 12: bit 4096 guards item.arrivalTimeVisible.
     */
    public final boolean onChangeFlag(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 4096;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 9: bit 512 guards item.durationVisible.
     */
    public final boolean onChangeAction(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 512;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 2: bit 4 guards item.departureTimeVisible.
     */
    public final boolean onChangeStatus(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 4: bit 16 guards item.descriptionVisible.
     */
    public final boolean onChangeIcon(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 16;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 13: bit 8192 guards item.cardVisible, the visibility of the card.
     */
    public final boolean onChangeVisible(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 8192;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 11: bit 2048 guards item.progress, the value of progressView.
     */
    public final boolean onChangeLimit(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 2048;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 7, for the included binding, sets bit 128.
     */
    public final boolean onChangeBadge(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 128;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void runClickAction(int sourceId) {
        TripViewModel viewModel;
        if (sourceId != 1) {
            if (sourceId == 2) {
                viewModel = this.viewModel;
                if (viewModel != null) {
                    // ViewEvent 发射代码
                    viewModel.events.send(new PairFactory(26));
                    // dispatch aciton
                    ActionDispatcher dispatcher = viewModel.dispatcher;
                    // The tracking event is already sent at this point, so it goes out even when a
                    // missing tripInfo then ends the method with an exception.
                    TripInfo tripInfo = viewModel.tripInfo;
                    if (tripInfo == null) {
                        // 抛出异常：字段没有初始化
                        ObjectsHelper.reportMissing("tripInfo");
                        throw null;
                    }
                    // Mapping TripInfo to TripTime
                    TripTime trip = TripMapper.toTime(tripInfo);
                    ArrivalAction action = new ArrivalAction(trip);
                    dispatcher.dispatch(new DispatchCommand(action));
                    return;
                }
            }
        } else {
            // 操作按钮
            viewModel = this.viewModel;
            // Same flow as the details branch, with a TrackEvent and a DepartureAction.
            if (viewModel != null) {
                // ViewEvent 发射代码
                viewModel.events.send(new TrackEvent(5));
                // dispatch aciton
                ActionDispatcher dispatcher = viewModel.dispatcher;
                TripInfo tripInfo = viewModel.tripInfo;
                if (tripInfo == null) {
                    // 抛出异常：字段没有初始化
                    ObjectsHelper.reportMissing("tripInfo");
                    throw null;
                }
                TripTime trip = TripMapper.toTime(tripInfo);
                DepartureAction action = new DepartureAction(trip);
                dispatcher.dispatch(new DispatchCommand(action));
                return;
            }
        }
    }

    public final void setViewModel(TripViewModel viewModel) {
        // The model is stored before the bit is raised, so the rebind that follows reads the new
        // model's observables.
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x10000L;
        }
        notifyChange(2);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // With a null model, every slot is registered to null and the views receive null, false or
        // 0.
        final TripViewModel item = viewModel;

        CharSequence departureTime = null;
        CharSequence departureDescription = null;
        boolean departureTimeVisible = false;
        String departureStation = null;
        boolean descriptionVisible = false;
        CharSequence arrivalDescription = null;
        String arrivalStation = null;
        CharSequence arrivalTime = null;
        boolean durationVisible = false;
        CharSequence duration = null;
        int progress = 0;
        TripStatus status = null;
        boolean arrivalTimeVisible = false;
        boolean cardVisible = false;
        CharSequence description = null;
        boolean detailsVisible = false;

        // 0x3ff7f covers bits 0 to 6 and 8 to 17. Each check below ORs in 0x30000, so a new model
        // or a full invalidation re-reads that value; for example setViewModel leaves 0x10000 and
        // all fifteen observable reads run.
        if ((dirtyFlags & 0x3ff7f) != 0) {
            if ((dirtyFlags & 0x30001) != 0) {
                LiveText text = null;
                if (item != null) text = item.title;
                // The slot numbers given to updateRegistration match the localFieldId cases in
                // onFieldChange; slot 0 pairs with bit 1.
                updateRegistration(0, text);
                if (text != null) departureTime = (CharSequence) text.get();
            }
            if ((dirtyFlags & 0x30002) != 0) {
                LiveText text = null;
                if (item != null) text = item.departureDescription;
                updateRegistration(1, text);
                if (text != null) departureDescription = (CharSequence) text.get();
            }
            if ((dirtyFlags & 0x30004) != 0) {
                LiveFlag flag = null;
                if (item != null) flag = item.departureTimeVisible;
                updateRegistration(2, flag);
                if (flag != null) departureTimeVisible = flag.get();
            }
            if ((dirtyFlags & 0x30008) != 0) {
                LiveText text = null;
                if (item != null) text = item.departureStation;
                updateRegistration(3, text);
                if (text != null) departureStation = (String) text.get();
            }
            if ((dirtyFlags & 0x30010) != 0) {
                LiveFlag flag = null;
                if (item != null) flag = item.descriptionVisible;
                updateRegistration(4, flag);
                if (flag != null) descriptionVisible = flag.get();
            }
            if ((dirtyFlags & 0x30020) != 0) {
                LiveText text = null;
                if (item != null) text = item.arrivalDescription;
                updateRegistration(5, text);
                if (text != null) arrivalDescription = (CharSequence) text.get();
            }
            if ((dirtyFlags & 0x30040) != 0) {
                LiveText text = null;
                if (item != null) text = item.arrivalStation;
                updateRegistration(6, text);
                if (text != null) arrivalStation = (String) text.get();
            }
            if ((dirtyFlags & 0x30100) != 0) {
                LiveText text = null;
                if (item != null) text = item.arrivalTime;
                updateRegistration(8, text);
                if (text != null) arrivalTime = (CharSequence) text.get();
            }
            if ((dirtyFlags & 0x30200) != 0) {
                LiveFlag flag = null;
                if (item != null) flag = item.durationVisible;
                updateRegistration(9, flag);
                if (flag != null) durationVisible = flag.get();
            }
            if ((dirtyFlags & 0x30400) != 0) {
                LiveText text = null;
                if (item != null) text = item.duration;
                updateRegistration(10, text);
                if (text != null) duration = (CharSequence) text.get();
            }
            if ((dirtyFlags & 0x30800) != 0) {
                LiveInt value = null;
                if (item != null) value = item.progress;
                updateRegistration(11, value);
                if (value != null) progress = value.get();
            }
            // status is a plain field, not an observable, so it is re-read only for a new model or
            // a full invalidation.
            status = (dirtyFlags & 0x30000) != 0 && item != null ? item.status : null;
            if ((dirtyFlags & 0x31000) != 0) {
                LiveFlag flag = null;
                if (item != null) flag = item.arrivalTimeVisible;
                updateRegistration(12, flag);
                if (flag != null) arrivalTimeVisible = flag.get();
            }
            if ((dirtyFlags & 0x32000) != 0) {
                LiveFlag flag = null;
                if (item != null) flag = item.cardVisible;
                updateRegistration(13, flag);
                if (flag != null) cardVisible = flag.get();
            }
            if ((dirtyFlags & 0x34000) != 0) {
                LiveText text = null;
                if (item != null) text = item.description;
                updateRegistration(14, text);
                if (text != null) description = (CharSequence) text.get();
            }
            if ((dirtyFlags & 0x38000) != 0) {
                LiveFlag flag = null;
                if (item != null) flag = item.detailsVisible;
                updateRegistration(15, flag);
                if (flag != null) detailsVisible = flag.get();
            }
        }

        // Each view write uses the same mask as the read of its value, so a view is never given a
        // value that was left at its default in this pass.
        if ((dirtyFlags & 0x32000) != 0) ResultUnwrapper.setVisible(cardView, cardVisible);
        // 1、设置两个按钮的监听器
        if ((dirtyFlags & 0x20000) != 0) {
            // This runs only on a full invalidation: it attaches the insets listener to the card,
            // both click listeners and the two accessibility labels. A new view model alone does
            // not repeat it.
            MaterialCardView view = this.cardView;
            InsetsListener listener = new InsetsListener(false, view, true);
            WeakHashMap views = ViewRegistry.views;
            InsetsCompat.attach(view, listener);

            detailsView.setOnClickListener(this.detailsListener);
            TextView arrivalStationView = this.arrivalStationView;
            ViewAccessibility.setLabel(arrivalStationView, arrivalStationView.getResources().getString(StringResources.arrival_station));
            TextView departureStationView = this.departureStationView;
            ViewAccessibility.setLabel(departureStationView, departureStationView.getResources().getString(StringResources.departure_station));
            actionButton.setOnClickListener(this.actionListener);
        }

        if ((dirtyFlags & 0x38000) != 0) ResultUnwrapper.setVisible(detailsView, detailsVisible);
        if ((dirtyFlags & 0x30040) != 0) TextBindingAdapter.setText(arrivalStationView, arrivalStation);
        if ((dirtyFlags & 0x30100) != 0) TextBindingAdapter.setText(arrivalTimeView, arrivalTime);
        if ((dirtyFlags & 0x31000) != 0) ResultUnwrapper.setVisible(arrivalTimeView, arrivalTimeVisible);
        // Content descriptions are set only when BindingBase.sdkVersion is at least 4.
        if ((dirtyFlags & 0x30020) != 0 && BindingBase.sdkVersion >= 4) {
            arrivalLayout.setContentDescription(arrivalDescription);
        }
        if ((dirtyFlags & 0x30001) != 0) TextBindingAdapter.setText(departureTimeView, departureTime);
        if ((dirtyFlags & 0x30004) != 0) ResultUnwrapper.setVisible(departureTimeView, departureTimeVisible);
        if ((dirtyFlags & 0x30008) != 0) TextBindingAdapter.setText(departureStationView, departureStation);
        if ((dirtyFlags & 0x30400) != 0) TextBindingAdapter.setText(durationView, duration);
        if ((dirtyFlags & 0x30200) != 0) ResultUnwrapper.setVisible(durationView, durationVisible);
        if ((dirtyFlags & 0x30002) != 0 && BindingBase.sdkVersion >= 4) {
            departureLayout.setContentDescription(departureDescription);
        }
        if ((dirtyFlags & 0x34000) != 0) TextBindingAdapter.setText(descriptionView, description);
        if ((dirtyFlags & 0x30010) != 0) ResultUnwrapper.setVisible(descriptionView, descriptionVisible);
        if ((dirtyFlags & 0x30800) != 0) this.progressView.setProgress(progress);
        if ((dirtyFlags & 0x30000) != 0) this.includedStatus.setStatus(status);

        // The nested binding runs its pending work on every pass, whatever bits were set here.
        this.includedStatus.executePendingBindings();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (includedStatus.hasPendingBindings()) {
            return true;
        }
        return false;
    }
}
