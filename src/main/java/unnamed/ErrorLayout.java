/*
 * Draws an error state by embedding classic views in Compose: a vertical, centred LinearLayout
 * holding an image and a button whose click calls onRetry.
 */
package unnamed;

import android.view.Gravity;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.viewinterop.AndroidView_androidKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** The error state in Compose: an image and a retry button, centred. */
public final class ErrorLayout {

    private ErrorLayout() {
    }

    public static void showErrorView(int image, int buttonText, Object message, Function0 onRetry, Composer composer, int changed) {
        // The factory builds the views when AndroidView first creates them; the update block
        // returns without touching them.
        AndroidView_androidKt.AndroidView(context -> {
            LinearLayout layout = new LinearLayout(context);
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setGravity(Gravity.CENTER);
            ImageView imageView = new ImageView(context);
            // image and buttonText are resource ids, passed to setImageResource and setText(int).
            imageView.setImageResource(image);
            layout.addView(imageView);
            Button button = new Button(context);
            button.setText(buttonText);
            button.setOnClickListener(v -> onRetry.invoke());
            layout.addView(button);
            return layout;
        }, Modifier.Companion, view -> Unit.INSTANCE, composer, 0, 0);
    }
}
