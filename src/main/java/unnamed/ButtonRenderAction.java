/*
 * Packages the arguments of a button rendering call so that it can run later as a two-argument
 * composable lambda. The constructor stores them. invoke forwards them, together with the
 * composer, to ButtonRendering.render.
 */
package unnamed;

public final class ButtonRenderAction implements ComposeLambda2 {
    public final String title;
    public final String subtitle;
    public final String key;
    public final Placement onSubmit;
    public final Placement onCancel;
    public final float weight;
    public final LayoutState theme;

    public ButtonRenderAction(String title, String subtitle, String key, Placement onSubmit, Placement onCancel,
                              float weight, LayoutState theme, int flags) {
        this.title = title;
        this.subtitle = subtitle;
        this.key = key;
        this.onSubmit = onSubmit;
        this.onCancel = onCancel;
        this.weight = weight;
        this.theme = theme;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        CompositionHandle c = (CompositionHandle) composer;
        int f = ((Integer) flags).intValue();
        // The mask comes from ComposeFlags.updateChangedFlags(1), so render receives the same
        // value on every call.
        int updateMask = ComposeFlags.updateChangedFlags(1);

        ButtonRendering.render(
            this.title,
            this.subtitle,
            this.key,
            this.onSubmit,
            this.onCancel,
            this.weight,
            this.theme,
            c,
            updateMask
        );

        // The Unit singleton is the lambda's result, because rendering happens only as a side
        // effect.
        return UnitValue.INSTANCE;
    }
}
