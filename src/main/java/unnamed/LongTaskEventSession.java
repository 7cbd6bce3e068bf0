/*
 * Immutable value object for a session id, a LongTaskType and an optional replay flag. Equality,
 * hashing and text form cover all three fields. id and type are required, while hasReplay may be
 * null.
 */
package unnamed;

public final class LongTaskEventSession {
   public final String id;
   public final LongTaskType type;
   public final Boolean hasReplay;

   public LongTaskEventSession(String id, LongTaskType type, Boolean hasReplay) {
      // getClass() throws NullPointerException for a null id or type before any field is assigned.
      id.getClass();
      type.getClass();
      this.id = id;
      this.type = type;
      this.hasReplay = hasReplay;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof LongTaskEventSession)) {
         return false;
      } else {
         LongTaskEventSession session = (LongTaskEventSession)other;
         if (!ObjectsHelper.equal(this.id, session.id)) {
            return false;
         } else if (this.type != session.type) {
            return false;
         } else {
            if (!ObjectsHelper.equal(this.hasReplay, session.hasReplay)) {
               return false;
            } else {
               return true;
            }
         }
      }
   }

   @Override
   public int hashCode() {
      int none = 0;
      // Combines the fields as ((id*31)+type)*31+replay, where a null hasReplay adds 0. For
      // example, hashes 1 and 2 with a null replay give (31+2)*31 = 1023.
      int result = ((0 * 31 + this.id.hashCode()) * 31 + this.type.hashCode()) * 31;
      Boolean replay = this.hasReplay;
      int replayHash = none;
      if (replay != null) {
         replayHash = replay.hashCode();
      }

      return result + replayHash;
   }

   @Override
   public String toString() {
      // Produces text such as LongTaskEventSession(id=a, type=X, hasReplay=null).
      StringBuilder builder = new StringBuilder("LongTaskEventSession(id=");
      builder.append(this.id).append(", type=").append(this.type).append(", hasReplay=");
      builder.append(this.hasReplay).append(")");
      return builder.toString();
   }
}
