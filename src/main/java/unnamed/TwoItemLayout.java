/*
 * Runs as the placement step of a layout: from the measured title, the measured message and the
 * container size, it computes pixel positions and hands them to ItemPlacer. With both items
 * present it converts the spacing constants through the density scope and stacks the items upward
 * from the bottom edge. With a single item it places it at x 0.
 */
package unnamed;

/**
 * Places an alert's title and message: both centred horizontally when both are present,
 * otherwise the single item centred vertically.
 */
public final class TwoItemLayout implements OneArgFunction {
    public final PlacedItem alertTitlePlaceable;
    public final PlacedItem alertMessagePlaceable;
    public final DensityScope densityScope;
    public final int width;
    public final int height;
    /**
     * Extra spacing values, unboxed in the two-item branch, so both must be non-null whenever
     * title and message are both present.
     */
    public final Integer firstItemTopSpace;
    public final Integer secondItemBottomSpace;

    public TwoItemLayout(PlacedItem alertTitlePlaceable, PlacedItem alertMessagePlaceable, DensityScope densityScope,
            int width, int height, Integer firstItemTopSpace, Integer secondItemBottomSpace) {
        this.alertTitlePlaceable = alertTitlePlaceable;
        this.alertMessagePlaceable = alertMessagePlaceable;
        this.densityScope = densityScope;
        this.width = width;
        this.height = height;
        this.firstItemTopSpace = firstItemTopSpace;
        this.secondItemBottomSpace = secondItemBottomSpace;
    }

    @Override
    public final Object invoke(Object object) {
        ItemPlacer placementScope = (ItemPlacer) object;
        PlacedItem title = this.alertTitlePlaceable;
        PlacedItem message = this.alertMessagePlaceable;
        int height = this.height;
        if (title != null && message != null) {
            int topSpace = firstItemTopSpace;
            int bottomSpace = secondItemBottomSpace;
            // Equal top and bottom spaces select the matched gap; otherwise the default gap is
            // used.
            float gap = topSpace == bottomSpace ? AlertSpacing.matchedGap : AlertSpacing.defaultGap;
            PixelDensity density = this.densityScope;
            int gapPx = density.toPixels(gap);
            int titleOffset = density.toPixels(Spacings.titleGap) + gapPx;
            int messageHeight = message.height;
            // How far above the title the message starts: a fixed rounded offset plus the message
            // height, minus the top space.
            int messageOffset = density.toRoundedPixels(AlertSpacing.messageOffset) + messageHeight - topSpace;
            int titleWidth = title.width;
            int width = this.width;
            // Integer division centres the title, for example width 300 and title width 101 give x
            // 99.
            int titleX = (width - titleWidth) / 2;
            // Anchors the title above the bottom space and offset, for example height 200,
            // bottomSpace 16 and titleOffset 40 give y 144.
            int titleY = height - bottomSpace - titleOffset;
            ItemPlacer.place(placementScope, title, titleX, titleY);
            // The message sits messageOffset pixels above titleY and is centred the same way.
            ItemPlacer.place(placementScope, message, (width - message.width) / 2, titleY - messageOffset);
        } else if (title != null) {
            float padding = AlertSpacing.basePadding;
            // Title alone: x is 0 and the title is centred vertically, for example height 100 and
            // title height 30 give y 35.
            ItemPlacer.place(placementScope, title, 0, (height - title.height) / 2);
        } else if (message != null) {
            float padding = AlertSpacing.basePadding;
            // A lone message is placed the same way; with neither item present, nothing is placed.
            ItemPlacer.place(placementScope, message, 0, (height - message.height) / 2);
        }
        return EmptyResult.INSTANCE;
    }
}
