package unnamed;

public abstract class PackedBounds {
    public static final Bounds START = new Bounds(3, null, 0);
    public static final Bounds END = new Bounds(3, null, 1);

    // Replaces NaN components of the packed pair with zero.
    public static final long normalize(long j) {
        // Each half is checked on its own, so (NaN, 2) becomes (0, 2).
        float first = Float.isNaN(PackedFloats.first(j)) ? 0.0F : PackedFloats.first(j);
        return Indent.Indent(first, !Float.isNaN(PackedFloats.second(j)) ? PackedFloats.second(j) : 0.0F);
    }
}
