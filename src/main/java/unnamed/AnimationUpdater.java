/*
 * Serves as one ValueAnimator update listener for several unrelated targets. The type fixed at
 * construction chooses how the target is cast and how each frame's value is applied. Types 0 to 3
 * update a determinate drawable, a text field, a card or an image view. Any other type redraws the
 * parent of an overlay's content view.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;
import android.widget.ImageView;

import com.google.android.material.progressindicator.DeterminateDrawable;
import com.talsano.surveys.presentation.widget.MicroDotsProgressBar;

public final class AnimationUpdater implements ValueAnimator.AnimatorUpdateListener {

    public final int type;
    public final Object target;

    /**
     * Always sets type 4, so every update takes the default branch and invalidates the host
     * content view's parent.
     */
    public AnimationUpdater(OverlayHost host, View view) {
        this.type = 4;
        this.target = host;
    }

    public AnimationUpdater(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        switch (this.type) {
            case 0: {
                DeterminateDrawable drawable = (DeterminateDrawable) this.target;
                // The fraction is read from drawable.t, not from the animator passed in, and goes
                // through drawable.u before it is stored.
                drawable.p.e = drawable.u.getInterpolation(drawable.t.getAnimatedFraction());
                break;
            }
            case 1: {
                com.google.android.material.textfield.k tf = (com.google.android.material.textfield.e) this.target;
                float alpha = (Float) animator.getAnimatedValue();
                tf.d.setAlpha(alpha);
                break;
            }
            case 2: {
                com.google.android.material.card.a cardView = (com.google.android.material.card.a) this.target;
                float progress = (Float) animator.getAnimatedValue();
                
                // Maps the 0–1 progress to a 0–255 alpha; for example, 0.5f gives (int) 127.5 =
                // 127, while the raw progress is kept alongside.
                cardView.k.setAlpha((int) (progress * 255.0f));
                
                cardView.y = progress;
                break;
            }
            case 3: {
                ImageView imageView = (ImageView) this.target;
                int i = MicroDotsProgressBar.d;
                Object val = animator.getAnimatedValue();
                float scale = (Float) val;
                imageView.setScaleX(scale);
                imageView.setScaleY(scale);
                break;
            }
            default:
                ((View) ((OverlayController) ((OverlayHost) this.target).controller).contentView.getParent()).invalidate();
                break;
        }
    }
}
