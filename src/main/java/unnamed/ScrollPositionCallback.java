/*
 * Two-argument callback that draws through ScrollPositionHelper.draw, using the layout state, line
 * height, font size, visible line count and factor captured at construction. The first argument
 * supplies the compose context and the second is ignored. The last draw argument comes from
 * IntUtils.normalize(1), and the call returns the unit value.
 */
package unnamed;

public final class ScrollPositionCallback implements ComposeLambda2 {
    public final LayoutState state;
    public final long lineHeight;
    public final long fontSize;
    public final int visibleLines;
    public final float factor;

    public ScrollPositionCallback(LayoutState layoutState, long lineHeight, long fontSize, int visibleLines, float factor, int mask) {
        this.state = layoutState;
        this.lineHeight = lineHeight;
        this.fontSize = fontSize;
        this.visibleLines = visibleLines;
        this.factor = factor;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComposeContext composeContext = (ComposeContext) obj;
        int normalize = IntUtils.normalize(1);
        ScrollPositionHelper.draw(this.state, this.lineHeight, this.fontSize, this.visibleLines, this.factor, composeContext, normalize);
        return UnitValue.INSTANCE;
    }
}
