/*
 * Value object for one GraphQL error: a required message plus an optional code, locations list and
 * path list. equals, hashCode and toString cover all four fields.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class GraphqlError {
    public final List locations;
    public final String message;
    public final List path;
    public final String code;

    /**
     * Parameters are message, code, locations and path in that order. The message must be non-null
     * because equals and hashCode call its methods directly.
     */
    public GraphqlError(String str, String str2, ArrayList list, ArrayList list2) {
        this.message = str;
        this.code = str2;
        this.locations = list;
        this.path = list2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GraphqlError)) {
            return false;
        }
        GraphqlError other = (GraphqlError) obj;
        return this.message.equals(other.message) && ObjectsHelper.areEqual(this.code, other.code) && ObjectsHelper.areEqual(this.locations, other.locations) && ObjectsHelper.areEqual(this.path, other.path);
    }

    @Override
    public final int hashCode() {
        // Uses a 31-multiplier hash with null fields counted as 0; with only the message set, for
        // example, the result is message.hashCode() * 31 * 31 * 31.
        int iHashCode = this.message.hashCode() * 31;
        String str = this.code;
        int iHashCode2 = (iHashCode + (str == null ? 0 : str.hashCode())) * 31;
        List list = this.locations;
        int iHashCode3 = (iHashCode2 + (list == null ? 0 : list.hashCode())) * 31;
        List list2 = this.path;
        return iHashCode3 + (list2 != null ? list2.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Produces text such as Error(message=x, code=null, locations=[], path=[]).
        StringBuilder sbS = StringConcatHelper.concatToBuilder("Error(message=", this.message, ", code=", this.code, ", locations=");
        sbS.append(this.locations);
        sbS.append(", path=");
        sbS.append(this.path);
        sbS.append(")");
        return sbS.toString();
    }
}
