/*
 * Stores the arguments for one of three deferred render calls and replays them when invoked with a
 * composer and a changed value. The constructor used fixes kind: 0 targets IndexedContent.render,
 * 1 targets SharedUtils.renderContainer and 2 targets PagedContent.render. invoke switches on
 * kind, casts the stored arguments back to their types, makes the call and returns ar9.a.
 */
package unnamed;

public final class DelegatingFunction implements ComposeLambda2 {
    /**
     * Set only by the constructors, to 0, 1 or 2, and invoke treats any value other than 0 and 1
     * as 2.
     */
    public final int kind;
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;
    public final int offset;
    public final int flags;

    public DelegatingFunction(ContainerState firstArg, LayoutState secondArg, ComposeLambda3 thirdArg, int offset, int flags) {
        this.kind = 1;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.offset = offset;
        this.flags = flags;
    }

    /**
     * Stored order differs from parameter order here: the third stored argument is the
     * LayoutState, which is how invoke's default branch reads it back.
     */
    public DelegatingFunction(PagerModel firstArg, PageConfig secondArg, int offset, LayoutState thirdArg, int flags) {
        this.kind = 2;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.offset = offset;
        this.thirdArg = thirdArg;
        this.flags = flags;
    }

    public DelegatingFunction(Object firstArg, int offset, ContentSpec secondArg, ContentStyle thirdArg, int flags) {
        this.kind = 0;
        this.firstArg = firstArg;
        this.offset = offset;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Object first = this.firstArg;
        int kind = this.kind;
        int flags = this.flags;
        Object second = this.secondArg;
        Object third = this.thirdArg;
        ar9 unit = ar9.a;
        switch (kind) {
            case 0:
                ContentSpec spec = (ContentSpec) second;
                ContentStyle style = (ContentStyle) third;
                t91 composer = (t91) composerArg;
                ((Integer) changedArg).getClass();
                // changedArg only has to be a non-null Integer, and its value is ignored. The mask
                // comes from the stored flags with bit 0 forced on, e.g. flags 6 gives 7 before
                // updateChangedFlags.
                int changed = IntUtils.updateChangedFlags(flags | 1);
                IndexedContent.render(this.firstArg, this.offset, spec, style, composer, changed);
                return unit;
            case 1:
                ContainerState state = (ContainerState) first;
                LayoutState layoutState = (LayoutState) second;
                ComposeLambda3 content = (ComposeLambda3) third;
                t91 composer2 = (t91) composerArg;
                ((Integer) changedArg).getClass();
                // For kind 1 the offset field is the one that gets bit 0 set and becomes the
                // changed mask, while flags is passed through unchanged as the last argument.
                SharedUtils.renderContainer(state, layoutState, content, composer2, IntUtils.updateChangedFlags(this.offset | 1), this.flags);
                return unit;
            default:
                PagerModel model = (PagerModel) first;
                PageConfig config = (PageConfig) second;
                LayoutState layoutState2 = (LayoutState) third;
                t91 composer3 = (t91) composerArg;
                ((Integer) changedArg).getClass();
                int changed2 = IntUtils.updateChangedFlags(flags | 1);
                PagedContent.render(model, config, this.offset, layoutState2, composer3, changed2);
                return unit;
        }
    }
}
