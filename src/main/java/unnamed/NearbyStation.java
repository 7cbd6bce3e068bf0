/*
 * Immutable value holding a station's name, its distance text and a train flag, with equality,
 * hashing and text output based on all three fields.
 */
package unnamed;

public final class NearbyStation {

  public final String name;

  public final String distance;

  public final boolean isTrain;

  public NearbyStation(String name, String distance, boolean isTrain) {
    this.name = name;
    this.distance = distance;
    this.isTrain = isTrain;
  }

  /**
   * Names and distances are compared with ObjectsHelper.areEqual.
   */
  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof NearbyStation)) {
      return false;
    }
    NearbyStation station = (NearbyStation) other;
    if (!ObjectsHelper.areEqual(name, station.name)) {
      return false;
    }
    if (!ObjectsHelper.areEqual(distance, station.distance)) {
      return false;
    }
    return isTrain == station.isTrain;
  }

    /**
     * name must not be null here. Its hash times 31 is combined with distance by
     * MessageFormat.combineHash, then 1231 or 1237 is added for true or false.
     */
    @Override
    public final int hashCode() {
        return (MessageFormat
                        .combineHash(name.hashCode() * 31, 31, distance)
                + (isTrain
                ? 1231
                : 1237));
    }

    /**
     * The pieces are joined in field order: name, distance, then the flag, closed by ")".
     */
    @Override
    public final String toString() {
        return StringConcatHelper
                .concatFlag(
                        StringConcatHelper.concat(
                                "NearbyStation(name=", name,
                                ", distance=", distance,
                                ", isTrain="),
                        isTrain,
                        ")");
    }
}
