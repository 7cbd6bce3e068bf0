/*
 * Value object linking an order, a ride, a from station, a to station and a PDF path, with
 * equality over all five fields and a readable text form.
 */
package unnamed;

public final class LocalOrderMarketplacePdf {

    public final String fromStationUid;

    public final String orderUid;

    public final String rideUid;

    public final String toStationUid;

    /**
     * Arguments are stored in this order: orderUid, rideUid, fromStationUid, toStationUid,
     * pdfPath. All five are passed to NullChecks.checkAll before any is stored.
     */
    public LocalOrderMarketplacePdf(String str, String str1, String str2, String str3, String str4) {
        NullChecks.checkAll(str, str1, str2, str3, str4);
        this.orderUid = str;
        this.rideUid = str1;
        this.fromStationUid = str2;
        this.toStationUid = str3;
        this.pdfPath = str4;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LocalOrderMarketplacePdf)) {
            return false;
        }
        LocalOrderMarketplacePdf localOrderMarketplacePdf = (LocalOrderMarketplacePdf) obj;
        if (!ObjectsHelper.equal(this.orderUid, localOrderMarketplacePdf.orderUid)) {
            return false;
        }
        if (!ObjectsHelper.equal(this.rideUid, localOrderMarketplacePdf.rideUid)) {
            return false;
        }
        if (!ObjectsHelper.equal(this.fromStationUid, localOrderMarketplacePdf.fromStationUid)) {
            return false;
        }
        if (!ObjectsHelper.equal(this.toStationUid, localOrderMarketplacePdf.toStationUid)) {
            return false;
        }
        if (!ObjectsHelper.equal(this.pdfPath, localOrderMarketplacePdf.pdfPath)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Starts from orderUid's hash times 31, folds in rideUid, then fromStationUid, then
        // toStationUid through HashHelper.combine, and adds pdfPath's hash last. orderUid and
        // pdfPath are hashed directly.
        return this.pdfPath.hashCode()
                + HashHelper.combine(HashHelper.combine(HashHelper.combine(this.orderUid.hashCode() * 31, 31, this.rideUid),
                31, this.fromStationUid), 31, this.toStationUid);
    }

    @Override
    public final String toString() {
        // Produces LocalOrderMarketplacePdf(orderUid=…, rideUid=…, fromStationUid=…,
        // toStationUid=…, pdfPath=…).
        StringBuilder s = StringConcatHelper.builder("LocalOrderMarketplacePdf(orderUid=", this.orderUid, ", rideUid=", this.rideUid, ", fromStationUid=");
        StringFormatter.appendFields(s, this.fromStationUid, ", toStationUid=", this.toStationUid, ", pdfPath=");
        return StringFormatter.finish(s, this.pdfPath, ")");
    }

    public final String pdfPath;
}
