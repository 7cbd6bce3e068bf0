/*
 * Value object pairing a label with a value, both required to be non-null. equals, hashCode and
 * toString each use exactly these two fields.
 */
package unnamed;

public final class PredefinedUiControllerIdSettings {
    public final String label;
    public final String value;

    public PredefinedUiControllerIdSettings(String label, String value) {
        // getClass() rejects a null label or value with NullPointerException at construction.
        label.getClass();
        value.getClass();
        this.label = label;
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof PredefinedUiControllerIdSettings)) {
                return false;
            }
            PredefinedUiControllerIdSettings predefinedUiControllerIdSettings = (PredefinedUiControllerIdSettings) obj;
            if (!ObjectsHelper.areEqual(this.label, predefinedUiControllerIdSettings.label) || !ObjectsHelper.areEqual(this.value, predefinedUiControllerIdSettings.value)) {
                return false;
            }
            return true;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the two as 31 * label.hashCode() + value.hashCode(), which matches equals
        // comparing both fields.
        return this.value.hashCode() + (this.label.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return TextConcat.concat("PredefinedUIControllerIDSettings(label=", this.label, ", value=", this.value, ")");
    }
}
