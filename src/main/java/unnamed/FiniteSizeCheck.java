/*
 * Reports, as a Boolean, whether a SizeState's packed size is other than one fixed marker. Every
 * kind value runs the same test.
 */
package unnamed;

public final class FiniteSizeCheck implements Placement {
    public final int kind;
    public final SizeState size;

    public FiniteSizeCheck(SizeState size, int kind) {
        this.kind = kind;
        this.size = size;
    }

    @Override
    public final Object invoke() {
        // Compares the packed size, sign bits cleared, with the unspecified marker
        switch(this.kind) {
            case 0:
                // The mask clears the top bit of each 32-bit half, so a half differing from the
                // marker only in that bit still counts as equal.
                return ((0x7fffffff7fffffffL & this.size.packedSize()) != 9205357640488583168L) ? true : false;
            default:
                return ((0x7fffffff7fffffffL & this.size.packedSize()) != 9205357640488583168L) ? true : false;
        }
    }
}
