/*
 * Computes height constraints for a requested number of text lines. It measures sample paragraphs
 * once, using a typeface resolved for the layout direction, and then caches the one-line height
 * and the height each extra line adds.
 */
package unnamed;

public final class TextMeasureCache {
    public static TextMeasureCache instance;
    public final LayoutDirection layoutDirection;
    public final FontFamily typeface;
    public final FontFamily cachedTypeface;
    public final Density density;
    public final FontWeight fontWeight;
    /**
     * cachedAscent stores the one-line height and cachedDescent the height added per extra line,
     * as assigned in getOffsetForLine. NaN means the value has not been measured yet.
     */
    public float cachedDescent = Float.NaN;
    public float cachedAscent = Float.NaN;

    public TextMeasureCache(LayoutDirection layoutDirection, FontFamily typeface, Density density, FontWeight fontWeight) {
        this.layoutDirection = layoutDirection;
        this.typeface = typeface;
        this.density = density;
        this.fontWeight = fontWeight;
        this.cachedTypeface = TypefaceResolver.resolve(typeface, layoutDirection);
    }

    public final long getOffsetForLine(int lineCount, long maxConstraints) {
        float oneLineHeight = this.cachedAscent;
        float lineHeight = this.cachedDescent;
        int minHeight = 0;
        if (Float.isNaN(oneLineHeight) || Float.isNaN(lineHeight)) {
            // Measure one and two lines of sample text to derive the per-line height.
            oneLineHeight = PlatformParagraphKt.createParagraph(TextSamples.FIRST_SAMPLE, this.cachedTypeface, Constraints.create(0, 0, 0, 0, 15), this.density, this.fontWeight, 1, 96).getHeight();
            lineHeight = PlatformParagraphKt.createParagraph(TextSamples.SECOND_SAMPLE, this.cachedTypeface, Constraints.create(0, 0, 0, 0, 15), this.density, this.fontWeight, 2, 96).getHeight() - oneLineHeight;
            this.cachedAscent = oneLineHeight;
            this.cachedDescent = lineHeight;
        }
        // For more than one line, height = extra * (lines - 1) + one-line height, rounded, raised
        // to 0 if negative and capped at the maximum height. For example, 20 and 18 for three
        // lines give 56.
        if (lineCount != 1) {
            int rounded = Math.round(lineHeight * (lineCount - 1) + oneLineHeight);
            if (rounded >= 0) {
                minHeight = rounded;
            }
            int maxHeight = ConstraintBits.maxHeight(maxConstraints);
            if (minHeight > maxHeight) {
                minHeight = maxHeight;
            }
        } else {
            // A single line keeps the incoming minimum height.
            minHeight = ConstraintBits.minHeight(maxConstraints);
        }
        int maxHeight2 = ConstraintBits.maxHeight(maxConstraints);
        // Width bounds and the maximum height pass through unchanged; only the minimum height is
        // replaced.
        return Constraints.of(ConstraintBits.minWidth(maxConstraints), ConstraintBits.maxWidth(maxConstraints), minHeight, maxHeight2);
    }
}
