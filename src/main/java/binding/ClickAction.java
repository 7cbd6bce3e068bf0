package binding;

import butterknife.internal.DebouncingOnClickListener;

/**
 * The click listener of the generated _ViewBinding classes: ignores a second tap in the same frame.
 */
public abstract class ClickAction extends DebouncingOnClickListener {
}
