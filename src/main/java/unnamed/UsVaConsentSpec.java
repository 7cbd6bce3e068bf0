/*
 * Describes one consent section with version 9, region code "usva" and an ordered list of eleven
 * typed fields, each with a default value. The constructor fills these values and then calls
 * initialize(), and the overridden getters return them.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class UsVaConsentSpec extends ConsentSection {
    public static final UsVaCompanion Companion = new UsVaCompanion();
    public final int version;
    public final String regionCode;
    public final List fields;

    @Override
    public final List getFields() {
        return this.fields;
    }

    @Override
    public final int getVersion() {
        return this.version;
    }

    @Override
    public final String getRegionCode() {
        return this.regionCode;
    }

    public UsVaConsentSpec() {
        version = 9;
        regionCode = "usva";
        Integer zero = 0;
        // Default for the SensitiveDataProcessing array: eight zeros, matching the 8 passed in
        // that field's definition.
        ArrayList list = new ArrayList<>(8);
        for (int i = 0; i < 8; i++) {
            list.add(zero);
        }
        // Every field passes 2 as its third argument except Version, which passes 6. Version
        // defaults to 1, and every other scalar field defaults to 0.
        fields = ListUtils.listOf(new ConsentField[] {
                new ConsentField("Version", FieldType.INT, 6, null, 1),
                new ConsentField("SharingNotice", FieldType.INT, 2, null, zero),
                new ConsentField("SaleOptOutNotice", FieldType.INT, 2, null, zero),
                new ConsentField("TargetedAdvertisingOptOutNotice", FieldType.INT, 2, null, zero),
                new ConsentField("SaleOptOut", FieldType.INT, 2, null, zero),
                new ConsentField("TargetedAdvertisingOptOut", FieldType.INT, 2, null, zero),
                new ConsentField("SensitiveDataProcessing", FieldType.INT_ARRAY, 2, 8, list),
                new ConsentField("KnownChildSensitiveDataConsents", FieldType.INT, 2, null, zero),
                new ConsentField(
                        "MspaCoveredTransaction",
                        FieldType.INT,
                        2,
                        null,
                        zero
                ),
                new ConsentField("MspaOptOutOptionMode", FieldType.INT, 2, null, zero),
                new ConsentField("MspaServiceProviderMode", FieldType.INT, 2, null, zero)
        });
        // Called last, after version, region code and fields are assigned, so it runs on a fully
        // built section.
        initialize();
    }

}
