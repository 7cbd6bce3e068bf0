/*
 * When a SheetDialog is shown, finds the Material bottom-sheet frame inside it, gets its
 * BottomSheetBehavior and registers a BottomSheetStateCallback, then sets the behavior up
 * according to kind. With kind 0 the owner is a BottomSheetFragment. The callback receives the
 * fragment and a fresh CallbackHolder, and the stateFlow of the fragment's binding content is
 * observed with a lambda that holds the behavior. With any other kind the owner is a
 * MapFragmentViewModel, and the callback receives the frame and that view model. If the owner's
 * type does not match kind, the cast throws ClassCastException.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.material.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.ArrayList;

public final class BottomSheetShowListener implements DialogInterface.OnShowListener {
    public final int kind;
    public final SheetOwner owner;

    public BottomSheetShowListener(SheetOwner owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        int kind = this.kind;
        SheetOwner owner = this.owner;
        switch (kind) {
            case 0:
                BottomSheetFragment bottomSheetFragment = (BottomSheetFragment) owner;
                // getClass() works as a null check, so a null dialog fails with
                // NullPointerException before the cast. The same holds for the view found below.
                dialogInterface.getClass();
                View findViewById = ((SheetDialog) dialogInterface).findViewById(R.id.design_bottom_sheet);
                findViewById.getClass();
                BottomSheetBehavior behavior = BottomSheetBehavior.from((FrameLayout) findViewById);
                CallbackHolder callbackHolder = new CallbackHolder();
                BottomSheetStateCallback bottomSheetCallback = new BottomSheetStateCallback(0, bottomSheetFragment, callbackHolder);
                ArrayList arrayList = behavior.callbacks;
                // The callback is added only when the list holds no equal entry, so a repeated
                // show does not register it twice as far as equals matches.
                if (!arrayList.contains(bottomSheetCallback)) {
                    arrayList.add(bottomSheetCallback);
                }
                behavior.K(false);
                BottomSheetBinding bottomSheetBinding = bottomSheetFragment.binding;
                if (bottomSheetBinding != null) {
                    SheetContent content = bottomSheetBinding.content;
                    ObjectsHelper.observe(content.stateFlow, new DispatchingLambda(19, behavior));
                    return;
                } else {
                    // A null binding is reported as an uninitialized property named binding; throw
                    // null ends the branch if the helper returns.
                    ObjectsHelper.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            default:
                MapFragmentViewModel mapFragmentViewModel = (MapFragmentViewModel) owner;
                dialogInterface.getClass();
                View findViewById2 = ((SheetDialog) dialogInterface).findViewById(R.id.design_bottom_sheet);
                findViewById2.getClass();
                FrameLayout frameLayout = (FrameLayout) findViewById2;
                BottomSheetBehavior behavior2 = BottomSheetBehavior.from(frameLayout);
                BottomSheetStateCallback bottomSheetCallback2 = new BottomSheetStateCallback(1, frameLayout, mapFragmentViewModel);
                ArrayList arrayList2 = behavior2.callbacks;
                if (!arrayList2.contains(bottomSheetCallback2)) {
                    arrayList2.add(bottomSheetCallback2);
                }
                behavior2.N(3);
                return;
        }
    }
}
