/*
 * Routes an Android cancellation to one of two targets chosen by kind. Kind 0 cancels a job. Any
 * other kind resets a text selection host by applying the default cancel state to its state
 * holder, first and then second.
 */
package unnamed;

import android.os.CancellationSignal;

public final class CancelCallback implements CancellationSignal.OnCancelListener {
    public final int kind;
    public final Object target;

    public CancelCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onCancel() {
        int kind = this.kind;
        Object target = this.target;
        // Kind 0 expects a CancellableJob target, and every other kind expects a
        // TextSelectionHost. A target of the wrong type throws ClassCastException.
        switch (kind) {
            case 0: {
                CancellableJob callback = (CancellableJob) target;
                callback.cancel(null);
                return;
            }
            default: {
                TextSelectionHost selectionHost = (TextSelectionHost) target;
                if (selectionHost != null) {
                    TextFieldStateHolder state = selectionHost.state;
                    if (state != null) {
                        state.applyFirst(CancelState.DEFAULT);
                    }
                    // state is read again before the second step, so if it is null at that point,
                    // only the second step is skipped.
                    state = selectionHost.state;
                    if (state != null) {
                        state.applySecond(CancelState.DEFAULT);
                    }
                }
                return;
            }
        }
    }
}
