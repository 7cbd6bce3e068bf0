/*
 * Styles a cell when invoked. It fills the cell's background layer with the cell's own fill
 * colour. It strokes the border layer with the scheme's selected colour when isSelected is set, or
 * with the cell's border colour otherwise. It then returns UnitValue.INSTANCE.
 */
package unnamed;

public final class BackgroundPainter implements ActionConsumer {
    public final boolean isSelected;
    public final ColorScheme style;

    public BackgroundPainter(RenderConfig config, boolean isSelected, ColorScheme style) {
        this.isSelected = isSelected;
        this.style = style;
    }

    @Override
    public final Object invoke(Object obj) {
        StyledCell cell = (StyledCell) obj;
        
        StyleLayer bg = cell.background;
        ColorScheme colors = cell.colors;
        BackgroundFiller.fill(bg, colors.fillColor, 4.0f, 4);
        
        StyleLayer border = cell.border;
        BorderStroker.stroke(border, this.isSelected ? this.style.selectedColor : colors.borderColor, 8.0f, 4);
        
        return UnitValue.INSTANCE;
    }
}
