/*
 * Scans JsonValueType.values() in order and returns the first constant whose jsonValue equals the
 * string; a null argument throws at getClass.
 */
package unnamed;

public final class JsonValueLookup {
    public static JsonValueType fromJsonValue(String str) {
        str.getClass();
        for (JsonValueType type : JsonValueType.values()) {
            if (ObjectsHelper.areEqual(type.jsonValue, str)) {
                return type;
            }
        }
        Errors.noSuchElement("Array contains no element matching the predicate.");
        return null;
    }
}
