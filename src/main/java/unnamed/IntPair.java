/*
 * Abstract base holding two ints that are fixed once at construction.
 */
package unnamed;

public abstract class IntPair {
   public final int first;
   public final int second;

   public IntPair(int first, int second) {
      String.valueOf(second);
      this.first = first;
      this.second = second;
   }
}
