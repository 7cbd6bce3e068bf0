/*
 * Modifier element that carries a text input service adapter, a text field state and a selection
 * manager into a TextInputModifier node. create builds a new node from the three values. update
 * rebinds an existing node to them and moves its input session from the old adapter to the new
 * one. equals and hashCode compare the three values so that equal elements can be recognised.
 */
package unnamed;

final class LegacyTextInputElement extends NodeElement {
    public final TextInputServiceAdapter serviceAdapter;
    public final TextFieldStateHolder legacyTextFieldState;
    public final TextSelectionManager selectionManager;

    public LegacyTextInputElement(TextInputServiceAdapter textInputServiceAdapter, TextFieldStateHolder legacyTextFieldState, TextSelectionManager selectionManager) {
        this.serviceAdapter = textInputServiceAdapter;
        this.legacyTextFieldState = legacyTextFieldState;
        this.selectionManager = selectionManager;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LegacyTextInputElement)) {
            return false;
        }
        LegacyTextInputElement legacyTextInputElement = (LegacyTextInputElement) obj;

        // The adapter is compared with equals, while the state and the selection manager must be
        // the same instances.
        return ObjectsHelper.equals(this.serviceAdapter, legacyTextInputElement.serviceAdapter)
                && this.legacyTextFieldState == legacyTextInputElement.legacyTextFieldState
                && this.selectionManager == legacyTextInputElement.selectionManager;
    }

    @Override
    public final ModifierNode create() {
        TextFieldStateHolder legacyTextFieldState = this.legacyTextFieldState;
        TextSelectionManager selectionManager = this.selectionManager;
        return new TextInputModifier(this.serviceAdapter, legacyTextFieldState, selectionManager);
    }

    @Override
    public final int hashCode() {
        // Combines as (adapter*31 + state)*31 + manager; for hashes 1, 2 and 3 that is (31 + 2)*31
        // + 3 = 1026.
        return this.selectionManager.hashCode()
                + ((this.legacyTextFieldState.hashCode() + (this.serviceAdapter.hashCode() * 31)) * 31);
    }

    @Override
    public final void update(ModifierNode modifierNode) {
        TextInputModifier textInputModifier = (TextInputModifier) modifierNode;
        // An attached node first stops input on its current session and unbinds from it, so the
        // previous adapter no longer holds the node once the session is replaced.
        if (textInputModifier.attached) {
            textInputModifier.session.stopInput();
            textInputModifier.session.unbindModifier(textInputModifier);
        }
        TextInputServiceAdapter textInputServiceAdapter = this.serviceAdapter;
        textInputModifier.session = textInputServiceAdapter;
        if (textInputModifier.attached) {
            // The new adapter must not already hold a node; otherwise StateChecks.check is called
            // with the message before this node takes its place.
            if (textInputServiceAdapter.currentModifier != null) {
                StateChecks.check("Expected textInputModifierNode to be null");
            }
            textInputServiceAdapter.currentModifier = textInputModifier;
        }
        textInputModifier.textFieldState = this.legacyTextFieldState;
        textInputModifier.selectionManager = this.selectionManager;
    }

    @Override
    public final String toString() {
        return "LegacyAdaptingPlatformTextInputModifier(serviceAdapter=" + this.serviceAdapter + ", legacyTextFieldState=" + this.legacyTextFieldState + ", textFieldSelectionManager=" + this.selectionManager + ')';
    }
}
