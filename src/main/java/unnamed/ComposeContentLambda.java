/*
 * Stores every argument of a SearchListContent.render call so that the call can be replayed later
 * with a composer supplied at invoke time. The constructor only copies its arguments. invoke casts
 * its first argument to a ComposerHandle, ignores the second, and forwards the stored values
 * unchanged except for the changed flags.
 */
package unnamed;

import java.util.List;

public final class ComposeContentLambda implements ComposeLambda2 {
   public final LayoutState navigator;
   public final ListState viewModel;
   public final List items;
   public final boolean isEnabled;
   public final SharedHelper callbacks;
   public final Placement itemsLayout;
   public final boolean isCompact;
   public final ContentSlot modifier;
   public final String title;
   public final Analytics onClick;
   public final int changedBits;
   public final int defaultBits;

   public ComposeContentLambda(LayoutState navigator, ListState viewModel, List items, boolean isEnabled, SharedHelper callbacks, Placement itemsLayout, boolean isCompact, ContentSlot modifier, String title, Analytics onClick, int changedBits, int defaultBits) {
      this.navigator = navigator;
      this.viewModel = viewModel;
      this.items = items;
      this.isEnabled = isEnabled;
      this.callbacks = callbacks;
      this.itemsLayout = itemsLayout;
      this.isCompact = isCompact;
      this.modifier = modifier;
      this.title = title;
      this.onClick = onClick;
      this.changedBits = changedBits;
      this.defaultBits = defaultBits;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      ComposerHandle composer = (ComposerHandle) composerArg;
      // Bit 0 is forced on before IntUtils.updateFlags runs, while the default bits are passed
      // through untouched.
      int changed = IntUtils.updateFlags(this.changedBits | 1);
      SearchListContent.render(this.navigator, this.viewModel, this.items, this.isEnabled, this.callbacks, this.itemsLayout, this.isCompact, this.modifier, this.title, this.onClick, composer, changed, this.defaultBits);
      // Returns UnitValue.INSTANCE because the render call itself yields no result.
      return UnitValue.INSTANCE;
   }
}
