/*
 * Records path drawing commands by appending one segment object per call, in call order, to a
 * single list. get then wraps that list in a PathResult.
 */
package unnamed;

import java.util.ArrayList;

public final class PathBuilder implements PathProvider {
    public final ArrayList segments;

    public PathBuilder() {
        // The default list starts with a capacity of 32 and grows as segments are added.
        this(new ArrayList<>(32));
    }

    /**
     * The given list is used directly, so every drawing call appends to it.
     */
    public PathBuilder(ArrayList segs) {
        segments = segs;
    }

    public void close() {
        segments.add(CloseSegment.INSTANCE);
    }

    public void cubicTo(float x1, float y1, float x2, float y2, float f, float f2) {
        CubicSegment seg = new CubicSegment(x1, y1, x2, y2, f, f2);
        segments.add(seg);
    }

    public void horizontalTo(float f) {
        HorizontalSegment seg = new HorizontalSegment(f);
        segments.add(seg);
    }

    public void moveTo(float f, float f2) {
        MoveSegment seg = new MoveSegment(f, f2);
        segments.add(seg);
    }

    public void lineTo(float f, float f2) {
        LineToSegment seg = new LineToSegment(f, f2);
        segments.add(seg);
    }

    public void relativeLineTo(float f, float f2) {
        RelativeLineTo seg = new RelativeLineTo(f, f2);
        segments.add(seg);
    }

    public void quadTo(float x1, float y1, float x2, float y2) {
        QuadSegment seg = new QuadSegment(x1, y1, x2, y2);
        segments.add(seg);
    }

    @Override
    public Object get() {
        Object fill = PathDefaults.DEFAULT;
        return new PathResult(this.segments);
    }

    public void verticalTo(float f) {
        VerticalSegment seg = new VerticalSegment(f);
        segments.add(seg);
    }
}
