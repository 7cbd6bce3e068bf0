/*
 * Modifier element that carries seven layout parameters into a SelectionModifierNode. create
 * builds a new node from them and update copies every one onto an existing node, so both methods
 * must cover the same fields. equals and hashCode let equal elements be recognised from these
 * values.
 */
package unnamed;

final class SelectionModifierElement extends NodeElement {
    public final SelectionDensity density;
    public final SelectionSize width;
    public final SelectionSize height;
    public final SelectionAlignment alignment;
    public final SelectionScale contentScale;
    public final SelectionPlacement placement;
    public final SelectionClip clipShape;

    public SelectionModifierElement(SelectionDensity density, SelectionSize width, SelectionSize height, SelectionAlignment alignment, SelectionScale contentScale, SelectionPlacement placement, SelectionClip clipShape) {
        this.density = density;
        this.width = width;
        this.height = height;
        this.alignment = alignment;
        this.contentScale = contentScale;
        this.placement = placement;
        this.clipShape = clipShape;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof SelectionModifierElement) {
            SelectionModifierElement selectionModifierElement = (SelectionModifierElement) obj;
            // Density and placement must be the same instances. Width, height and clipShape are
            // compared null-safely. Alignment and contentScale use equals called on the other
            // element's fields, so those two are expected to be non-null.
            if (selectionModifierElement.density == this.density && ObjectsHelper.equals(selectionModifierElement.width, this.width) && ObjectsHelper.equals(selectionModifierElement.height, this.height) && selectionModifierElement.alignment.equals(this.alignment) && selectionModifierElement.contentScale.equals(this.contentScale) && selectionModifierElement.placement == this.placement && ObjectsHelper.equals(selectionModifierElement.clipShape, this.clipShape)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final ModifierNode create() {
        SelectionPlacement placement = this.placement;
        SelectionClip clipShape = this.clipShape;
        return new SelectionModifierNode(this.density, this.width, this.height, this.alignment, this.contentScale, placement, clipShape);
    }

    @Override
    public final int hashCode() {
        int hashCode = this.density.hashCode();
        SelectionSize size = this.width;
        // A null width, height or clipShape contributes 0 to the hash.
        int hashCode2 = ((hashCode * 31) + (size == null ? 0 : size.hashCode()))*31;

        SelectionSize shape = this.height;
        // 961 is 31 squared, so height's sum is shifted two steps before alignment's value is
        // added. Alignment and contentScale contribute through their value field, not through the
        // objects themselves.
        int hashCode4 = ((hashCode2 + (shape != null ? shape.hashCode() : 0))*961 + this.alignment.value.hashCode())*31;
        // When every part except density hashes to 0, the result is density's hash multiplied by
        // 31 seven times, wrapping in int arithmetic.
        return ((((hashCode4 + this.contentScale.value.hashCode())*31 + this.placement.hashCode())*31) + (this.clipShape == null ? 0 : this.clipShape.hashCode()));
    }

    @Override
    public final void update(ModifierNode modifierNode) {
        SelectionModifierNode selectionModifierNode = (SelectionModifierNode) modifierNode;
        selectionModifierNode.density = this.density;
        selectionModifierNode.width = this.width;
        selectionModifierNode.height = this.height;
        selectionModifierNode.alignment = this.alignment;
        selectionModifierNode.contentScale = this.contentScale;
        selectionModifierNode.placement = this.placement;
        selectionModifierNode.clipShape = this.clipShape;
    }
}
