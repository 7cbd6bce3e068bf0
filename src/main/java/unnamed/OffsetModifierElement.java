/*
 * Node element that applies a fixed x offset of 4 and a configurable y offset, always flagged as
 * right-to-left aware.
 */
package unnamed;

final class OffsetModifierElement extends NodeElement {
    public final float offsetY;

    public OffsetModifierElement(float f) {
        this.offsetY = f;
    }

    /**
     * Two elements are equal when both are OffsetModifierElement and their y offsets match under
     * DpMath.equal; x and the RTL flag are constants.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        OffsetModifierElement element = other instanceof OffsetModifierElement ? (OffsetModifierElement) other : null;
        return element != null && DpMath.equal(4.0F, 4.0F) && DpMath.equal(this.offsetY, element.offsetY);
    }

    @Override
    public final UiNode create() {
        OffsetNode node = new OffsetNode();
        node.x = 4.0F;
        node.y = this.offsetY;
        node.rtlAware = true;
        return node;
    }

    /**
     * Mirrors equals: x bits times 31, plus y bits, times 31, plus 1231, which is Boolean.hashCode
     * for true, the fixed RTL flag.
     */
    @Override
    public final int hashCode() {
        return (((Float.floatToIntBits(4.0F) * 31) + Float.floatToIntBits(this.offsetY)) * 31) + 1231;
    }

    /**
     * Reuses an existing node instead of creating one; setNeedsRemeasure is called only when x, y
     * or the RTL flag on the node differ from this element's values, and the fields are written
     * back either way.
     */
    @Override
    public final void update(UiNode uiNode) {
        OffsetNode node = (OffsetNode) uiNode;
        float f = node.x;
        float f2 = this.offsetY;
        if (!DpMath.equal(f, 4.0F) || !DpMath.equal(node.y, f2) || !node.rtlAware) {
            LayoutNodes.of(node).setNeedsRemeasure(false);
        }
        node.x = 4.0F;
        node.y = f2;
        node.rtlAware = true;
    }

    @Override
    public final String toString() {
        return "OffsetModifierElement(x=" + DpMath.format(4.0F) + ", y=" + DpMath.format(this.offsetY) + ", rtlAware=true)";
    }
}
