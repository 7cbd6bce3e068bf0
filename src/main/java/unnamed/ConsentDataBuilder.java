/*
 * A mutable builder for ConsentData. Callers assign the public fields in any order, then build
 * passes them to the ConsentData constructor in field order. Fields never assigned arrive as null,
 * or as 0 for durationMillis.
 */
package unnamed;

import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ConsentDataBuilder {
    public JSONObject json;
    public Date date;
    public JSONArray items;
    public JSONObject metadata;
    public long durationMillis;
    public JSONArray extras;

    public final ConsentData build() throws JSONException {
        return new ConsentData(
            this.json,
            this.date,
            this.items,
            this.metadata,
            this.durationMillis,
            this.extras
        );
    }
}
