/*
 * Reacts to the result of an asynchronous font load in one of two ways, chosen by kind. With kind
 * 0 the owner is a Chip: a retrieved typeface makes it re-set its text, remeasure and redraw, and
 * a failure is ignored. With any other kind the owner is a RetryTarget: it is marked cancelled and
 * its referenced callback, if still present, is fired.
 */
package unnamed;

import android.graphics.Typeface;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipDrawable;

public final class ChipTypefaceCallback extends IntUtils {
   /**
    * Decides how owner is cast in both callbacks, so kind and owner must be passed as a matching
    * pair.
    */
   public final int kind;
   public final Object owner;

   public ChipTypefaceCallback(int kind, Object owner) {
      super();
      this.kind = kind;
      this.owner = owner;
   }

   @Override
   public final void onFontRetrievalFailed(int reason) {
      switch (this.kind) {
         case 0:
            break;
         default:
            // A failure always marks the target cancelled, even when its callback is already gone.
            RetryTarget retryTarget = (RetryTarget)this.owner;
            retryTarget.cancelled = true;
            RetryCallback callback = (RetryCallback)retryTarget.callbackRef.get();
            if (callback != null) {
               callback.fire();
            }
      }
   }

   @Override
   public final void onFontRetrieved(Typeface typeface, boolean cancelled) {
      switch (this.kind) {
         case 0:
            Chip chip = (Chip)this.owner;
            ChipDrawable drawable = chip.e;
            CharSequence text;
            // If d1 is set, Y supplies the text; otherwise the chip's current text is set again
            // before the layout request and invalidate.
            if (drawable.d1) {
               text = drawable.Y;
            } else {
               text = chip.getText();
            }

            chip.setText(text);
            chip.requestLayout();
            chip.invalidate();
            break;
         default:
            // A retrieval reported as cancelled leaves the target untouched.
            if (!cancelled) {
               RetryTarget retryTarget = (RetryTarget)this.owner;
               retryTarget.cancelled = true;
               RetryCallback callback = (RetryCallback)retryTarget.callbackRef.get();
               if (callback != null) {
                  callback.fire();
               }
            }
      }
   }
}
