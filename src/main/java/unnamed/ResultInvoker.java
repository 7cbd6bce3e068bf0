/*
 * Captures a fixed set of rendering arguments at construction. When invoked as a two-argument
 * lambda, it casts the first argument to RenderContext and forwards everything to
 * ItemContent.render, then returns UnitValue.INSTANCE. The second argument is not used.
 */
package unnamed;

public final class ResultInvoker implements ComposeLambda2 {
    public final LayoutState startOffset;

    public final ComposeLambda2 endOffset;

    public final ComposeLambda2 width;

    public final Style height;

    public final long shape;

    public final long flags;

    public final long mask;

    public final long extent;

    public final SurfaceShape composeAnimatable;

    public final int composeAnimatable2;

    public final int defaults;

    public ResultInvoker(LayoutState startOffset, ComposeLambda2 endOffset,
                         ComposeLambda2 width, Style height, long shape,
                         long flags, long mask, long extent, SurfaceShape composeAnimatable,
                         int composeAnimatable2, int defaults) {
        this.startOffset = startOffset;
        this.endOffset = endOffset;
        this.width = width;
        this.height = height;
        this.shape = shape;
        this.flags = flags;
        this.mask = mask;
        this.extent = extent;
        this.composeAnimatable = composeAnimatable;
        this.composeAnimatable2 = composeAnimatable2;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A first argument that is not a RenderContext throws ClassCastException here.
        RenderContext context = (RenderContext) obj;
        // Bit 0 of composeAnimatable2 is forced on before it goes through ChangeFlags.update, and
        // the result becomes render's changed argument.
        int changed = ChangeFlags.update(composeAnimatable2 | 1);
        ItemContent.render(startOffset, endOffset, this.width, height, shape, flags, mask, extent,
                composeAnimatable, context, changed, defaults);
        return UnitValue.INSTANCE;
    }
}
