/*
 * A ConstraintLayout that inflates a text view and an icon button through a data binding, showing
 * the text clamped to two lines with the option to switch to its full line count. setText turns
 * web addresses in the given text into LinkSpan spans. toggleExpanded changes the line limit and
 * the icon, then calls updateContentDescription, which rebuilds the accessibility text from the
 * part currently shown. That part is read from the text view's layout, so the description can only
 * be built once the view has been laid out. Clicks first toggle the state when expandOnClick is
 * set, then go to the listener stored by setOnClickListener.
 */
package de.braberio.common.ui.view.text;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.text.util.Linkify;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

import java.util.Objects;

import unnamed.BindingUtils;
import unnamed.ContextResources;
import unnamed.Dimens;
import unnamed.DispatchingLambda;
import unnamed.DrawableUtils;
import unnamed.Drawables;
import unnamed.ExpandClickListener;
import unnamed.ExpandableTextViewBinding;
import unnamed.ExpandableTextViewCallback;
import unnamed.LinkClickCallback;
import unnamed.LinkSpan;
import unnamed.LinkTouchListener;
import unnamed.Layouts;
import unnamed.Strings;
import unnamed.Styleables;
import unnamed.TextLayoutListener;
import unnamed.TextLayoutUpdate;
import unnamed.ViewLayoutHelper;

public final class ExpandableTextView extends ConstraintLayout {
    public final ExpandableTextViewBinding binding;
    /**
     * Listener given to setOnClickListener. It is not attached to any view; the click handlers
     * call it after the optional toggle.
     */
    public View.OnClickListener clickListener;
    /**
     * Defaults to false, so clicks do not expand or collapse until it is set.
     */
    public boolean expandOnClick;
    /**
     * Starts false, matching the two-line limit the constructors apply. toggleExpanded flips it
     * and updateContentDescription reads it.
     */
    public boolean expanded;
    public LinkClickCallback linkClickListener;
    public static final int INITIAL_STATE = 0;

    private final CharSequence getVisibleText() {
        ExpandableTextViewBinding binding = this.binding;
        if (binding.textView.getLayout().getLineCount() > 0) {
            if (binding.textView.getLayout().getLineCount() >= binding.textView.getMaxLines()) {
                return binding.textView.getText().subSequence(binding.textView.getLayout().getLineStart(0), binding.textView.getLayout().getLineVisibleEnd(binding.textView.getMaxLines() - 1));
            }
        }
        return binding.textView.getText();
    }

    /**
     * Toggles first, so the forwarded listener already sees the new expanded state. The clicked
     * view is passed on unchanged.
     */
    public static void onIconClick$lambda$7(View view, ExpandableTextView this$0) {
        if (this$0.expandOnClick) {
            this$0.toggleExpanded();
        }
        View.OnClickListener onClickListener = this$0.clickListener;
        if (onClickListener != null) {
            onClickListener.onClick(view);
        }
    }

    /**
     * Same order as the icon handler: optional toggle, then the click is forwarded to
     * clickListener if one is set.
     */
    public static void onTextViewClick$lambda$6(View view, ExpandableTextView this$0) {
        if (this$0.expandOnClick) {
            this$0.toggleExpanded();
        }
        View.OnClickListener onClickListener = this$0.clickListener;
        if (onClickListener != null) {
            onClickListener.onClick(view);
        }
    }

    /**
     * Reads styled attributes only when an attribute set is given, with i and i2 passed as default
     * style attribute and default style resource. A resource id of 0 means the attribute is
     * absent, and that attribute is skipped.
     */
    public final void applyAttributes(AttributeSet attributeSet, int i, int i2) {
        ColorStateList iconTint;
        if (attributeSet != null) {
            TypedArray obtainStyledAttributes = getContext().getTheme().obtainStyledAttributes(attributeSet, Styleables.ExpandableTextView, i, i2);
            try {
                Integer valueOf = Integer.valueOf(obtainStyledAttributes.getResourceId(Styleables.ExpandableTextView_android_textAppearance, 0));
                if (!(valueOf.intValue() != 0)) {
                    valueOf = null;
                }
                if (valueOf != null) {
                    int intValue = valueOf.intValue();
                    this.binding.textView.setTextAppearance(intValue);
                }
                // The backgroundTint value is taken as a color resource id and applied as tint to
                // a freshly loaded warning_background drawable. setBackground runs even when that
                // drawable is null.
                Integer valueOf2 = Integer.valueOf(obtainStyledAttributes.getResourceId(Styleables.ExpandableTextView_backgroundTint, 0));
                if (!(valueOf2.intValue() != 0)) {
                    valueOf2 = null;
                }
                if (valueOf2 != null) {
                    int intValue2 = valueOf2.intValue();
                    Drawable background = DrawableUtils.getDrawable(getContext(), Drawables.warning_background);
                    if (background != null) {
                        background.setTint(getContext().getColor(intValue2));
                    }
                    setBackground(background);
                }
                Context context2 = getContext();
                int i3 = Styleables.ExpandableTextView_iconTint;
                int resourceId;
                // Fall back to the attribute's own color list when no resolvable resource is given.
                if (!obtainStyledAttributes.hasValue(i3) || (resourceId = obtainStyledAttributes.getResourceId(i3, 0)) == 0
                        || (iconTint = ContextResources.colorStateList(context2, resourceId)) == null) {
                    iconTint = obtainStyledAttributes.getColorStateList(i3);
                }
                if (iconTint != null) {
                    this.binding.iconButton.setIconTint(iconTint);
                }
            } finally {
                // Recycled in finally, so the TypedArray is released even if applying an attribute
                // throws.
                obtainStyledAttributes.recycle();
            }
        }
        // Set on every path, even with no attributes, so clickable spans in the text react to
        // taps.
        this.binding.textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public final void setExpandableTextViewCallbackListener(ExpandableTextViewCallback callback) {
        // The callback is not used.
    }

    @Override
    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.clickListener = onClickListener;
    }

    public final void setOnLinkClickCallBackListener(LinkClickCallback listener) {
        this.linkClickListener = listener;
    }

    public final void setText(CharSequence charSequence) {
        MaterialTextView textView = this.binding.textView;
        ViewLayoutHelper.doOnLayout(textView, new TextLayoutUpdate(textView, this));
        MaterialTextView materialTextView = this.binding.textView;
        // A null argument clears the text and skips all link processing.
        SpannableString valueOf = charSequence != null ? SpannableString.valueOf(charSequence) : null;
        if (valueOf != null) {
            // 1 is Linkify.WEB_URLS, so only web addresses become URLSpan spans here.
            Linkify.addLinks(valueOf, 1);
            // The spans array is taken before any change, so removing and adding spans inside the
            // loop does not alter what is iterated.
            URLSpan[] spans = (URLSpan[]) valueOf.getSpans(0, valueOf.length(), URLSpan.class);
            if (!(spans.length == 0)) {
                for (int length = spans.length - 1; -1 < length; length--) {
                    URLSpan uRLSpan = spans[length];
                    int spanStart = valueOf.getSpanStart(uRLSpan);
                    int spanEnd = valueOf.getSpanEnd(uRLSpan);
                    int spanFlags = valueOf.getSpanFlags(uRLSpan);
                    valueOf.removeSpan(uRLSpan);
                    // Each URLSpan is replaced by a LinkSpan over the same start, end and flags.
                    // For example, a span from 4 to 23 stays 4 to 23. requireNonNull throws if a
                    // span has no URL.
                    valueOf.setSpan(new LinkSpan(Objects.requireNonNull(uRLSpan.getURL()), new DispatchingLambda(27, this)), spanStart, spanEnd, spanFlags);
                }
            }
        }
        materialTextView.setText(valueOf);
    }

    public final void toggleExpanded() {
        boolean z = !this.expanded;
        this.expanded = z;
        if (z) {
            MaterialTextView textView = this.binding.textView;
            // Expanding sets the limit to the current line count, so a five-line text gets
            // maxLines 5. Collapsing restores the two lines set at construction.
            textView.setMaxLines(textView.getLineCount());
            this.binding.iconButton.setIcon(DrawableUtils.getDrawable(getContext(), Drawables.collapse_ripple));
        } else {
            this.binding.textView.setMaxLines(2);
            this.binding.iconButton.setIcon(DrawableUtils.getDrawable(getContext(), Drawables.expand_ripple));
        }
        // Runs after the limit and icon change, so the description reflects the new state.
        updateContentDescription();
    }

    /**
     * Does nothing when the visible text is null. The text view's description is the visible text,
     * a newline and the show or hide string matching expanded. The icon button gets only that
     * string.
     */
    public final void updateContentDescription() {
        CharSequence visibleText = getVisibleText();
        if (visibleText != null) {
            StringBuilder sb = new StringBuilder();
            sb.append(visibleText);
            sb.append('\n');
            ExpandableTextViewBinding binding = this.binding;
            if (this.expanded) {
                sb.append(getContext().getString(Strings.accessibility_hide_more_info));
                binding.iconButton.setContentDescription(getContext().getString(Strings.accessibility_hide_more_info));
            } else {
                sb.append(getContext().getString(Strings.accessibility_show_more_info));
                binding.iconButton.setContentDescription(getContext().getString(Strings.accessibility_show_more_info));
            }
            binding.textView.setContentDescription(sb.toString());
            // 8 is AccessibilityEvent.TYPE_VIEW_FOCUSED, sent only after the new description is in
            // place.
            binding.textView.sendAccessibilityEvent(8);
        }
    }

    /**
     * All four constructors run the same steps and differ only in the attribute set and styles
     * passed on to applyAttributes.
     */
    public ExpandableTextView(Context context) {
        super(context);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        binding = (ExpandableTextViewBinding) BindingUtils.inflate(inflater, Layouts.view_expandable_text_view, this, true);
        // The dimension is truncated to an int and used on all four sides.
        int padding = (int) getContext().getResources().getDimension(Dimens.flix_spacer_8);
        setPadding(padding, padding, padding, padding);
        MaterialTextView textView = binding.textView;
        textView.setMaxLines(2);
        // The description needs a layout, so it is built now only if the text view is already laid
        // out with no pending layout. Otherwise a layout-change listener is added.
        if (textView.isLaidOut() && !textView.isLayoutRequested()) {
            updateContentDescription();
        } else {
            textView.addOnLayoutChangeListener(new TextLayoutListener(this, 0));
        }
        textView.setOnClickListener(new ExpandClickListener(this, 0));
        // super.setOnClickListener is needed because the overridden setOnClickListener only stores
        // a listener. This call attaches the handler to the container itself.
        super.setOnClickListener(new ExpandClickListener(this, 1));
        textView.setOnTouchListener(new LinkTouchListener(this));
        // With null attributes, applyAttributes only sets the movement method.
        applyAttributes(null, 0, 0);
    }

    public ExpandableTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        binding = (ExpandableTextViewBinding) BindingUtils.inflate(inflater, Layouts.view_expandable_text_view, this, true);
        int padding = (int) getContext().getResources().getDimension(Dimens.flix_spacer_8);
        setPadding(padding, padding, padding, padding);
        MaterialTextView textView = binding.textView;
        textView.setMaxLines(2);
        if (textView.isLaidOut() && !textView.isLayoutRequested()) {
            updateContentDescription();
        } else {
            textView.addOnLayoutChangeListener(new TextLayoutListener(this, 1));
        }
        textView.setOnClickListener(new ExpandClickListener(this, 0));
        super.setOnClickListener(new ExpandClickListener(this, 1));
        textView.setOnTouchListener(new LinkTouchListener(this));
        // Default style attribute and resource are both 0 here.
        applyAttributes(attributeSet, 0, 0);
    }

    public ExpandableTextView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        binding = (ExpandableTextViewBinding) BindingUtils.inflate(inflater, Layouts.view_expandable_text_view, this, true);
        int padding = (int) getContext().getResources().getDimension(Dimens.flix_spacer_8);
        setPadding(padding, padding, padding, padding);
        MaterialTextView textView = binding.textView;
        textView.setMaxLines(2);
        if (textView.isLaidOut() && !textView.isLayoutRequested()) {
            updateContentDescription();
        } else {
            textView.addOnLayoutChangeListener(new TextLayoutListener(this, 2));
        }
        textView.setOnClickListener(new ExpandClickListener(this, 0));
        super.setOnClickListener(new ExpandClickListener(this, 1));
        textView.setOnTouchListener(new LinkTouchListener(this));
        // The given default style attribute is used, with no default style resource.
        applyAttributes(attributeSet, i, 0);
    }

    public ExpandableTextView(Context context, AttributeSet attributeSet, int i, int i2) {
        super(context, attributeSet, i, i2);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        binding = (ExpandableTextViewBinding) BindingUtils.inflate(inflater, Layouts.view_expandable_text_view, this, true);
        int padding = (int) getContext().getResources().getDimension(Dimens.flix_spacer_8);
        setPadding(padding, padding, padding, padding);
        MaterialTextView textView = binding.textView;
        textView.setMaxLines(2);
        if (textView.isLaidOut() && !textView.isLayoutRequested()) {
            updateContentDescription();
        } else {
            textView.addOnLayoutChangeListener(new TextLayoutListener(this, 3));
        }
        textView.setOnClickListener(new ExpandClickListener(this, 0));
        super.setOnClickListener(new ExpandClickListener(this, 1));
        textView.setOnTouchListener(new LinkTouchListener(this));
        // Both style values are passed through unchanged.
        applyAttributes(attributeSet, i, i2);
    }
}
