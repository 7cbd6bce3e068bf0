/*
 * Holds the state for drawing a vector image tree: a root group, viewport and base sizes, a root
 * alpha, and a scratch matrix, paths and paints reused for every path drawn. drawGroup walks
 * groups depth first and composes each group's matrix with its parent's. It scales from viewport
 * units to the target size, then either clips the canvas with a clip path or fills and strokes a
 * full path. The copy constructor rebuilds the group tree with a fresh name map.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.Shader;

import java.util.ArrayList;

public final class VectorRenderState {
    public static final Matrix IDENTITY_MATRIX = new Matrix();
    public Paint strokePaint;
    public Paint fillPaint;
    /**
     * Overwritten for each path with the group matrix followed by the viewport-to-pixel scale.
     */
    public final Matrix pathMatrix = new Matrix();
    /**
     * Created for the first trimmed path and reused afterwards.
     */
    public PathMeasure pathMeasure;
    public float baseWidth = 0.0f;
    public float baseHeight = 0.0f;
    public float viewportWidth = 0.0f;
    public float viewportHeight = 0.0f;
    /**
     * Ranges from 0 to 255; getAlpha and setAlpha convert it to and from a 0-to-1 fraction.
     */
    public int rootAlpha = 255;
    public String rootName = null;
    public Boolean tintFlag = null;
    public final VectorGroup rootGroup;
    /**
     * Reset and refilled from each path's nodes, then trimmed in place when trimming applies.
     */
    public final Path renderPath;
    /**
     * Receives renderPath transformed by pathMatrix; this is the path actually clipped, filled or
     * stroked.
     */
    public final Path clipPath;
    public final NamedObjectMap namedVectors;

    /**
     * The group tree is copied into the new name map and both scratch paths are copied. The
     * paints, pathMeasure and pathMatrix start fresh.
     */
    public VectorRenderState(VectorRenderState other) {
        this.namedVectors = new NamedObjectMap(0);
        this.rootGroup = new VectorGroup(other.rootGroup, this.namedVectors);
        this.renderPath = new Path(other.renderPath);
        this.clipPath = new Path(other.clipPath);
        this.baseWidth = other.baseWidth;
        this.baseHeight = other.baseHeight;
        this.viewportWidth = other.viewportWidth;
        this.viewportHeight = other.viewportHeight;
        this.rootAlpha = other.rootAlpha;
        this.rootName = other.rootName;
        final String rootName = other.rootName;
        if (rootName != null) {
            this.namedVectors.put(rootName, this);
        }
        this.tintFlag = other.tintFlag;
    }

    /**
     * Sets the group's stacked matrix to parentMatrix with the local matrix applied first, then
     * draws the children in list order. The save and restore limit any clip added by a clip-path
     * child to the later children of this group and their subgroups.
     */
    public final void drawGroup(final VectorGroup group, final Matrix parentMatrix, final Canvas canvas, final int width, final int height) {
        final Matrix groupMatrix = group.stackedMatrix;
        final ArrayList children = group.children;
        groupMatrix.set(parentMatrix);
        groupMatrix.preConcat(group.localMatrix);
        canvas.save();
        for (int i = 0; i < children.size(); ++i) {
            final VectorElement child = (VectorElement)children.get(i);
            if (child instanceof VectorGroup) {
                // Passes this group's stacked matrix as the parent, so transforms compose from the
                // root down.
                this.drawGroup((VectorGroup)child, groupMatrix, canvas, width, height);
            }
            else if (child instanceof VectorPath) {
                final VectorPath path = (VectorPath)child;
                // A 24-unit viewport drawn at 48 by 48 pixels gives both factors 2; minScale later
                // scales the stroke width.
                final float scaleX = width / this.viewportWidth;
                final float scaleY = height / this.viewportHeight;
                final float minScale = Math.min(scaleX, scaleY);
                final Matrix pathMatrix = this.pathMatrix;
                pathMatrix.set(groupMatrix);
                // postScale applies the viewport scale after the group transforms, so group
                // coordinates stay in viewport units.
                pathMatrix.postScale(scaleX, scaleY);
                final float[] vectors = { 0.0f, 1.0f, 1.0f, 0.0f };
                // Maps the unit vectors (0,1) and (1,0) without translation. For a uniform scale
                // of 2 they become (0,2) and (2,0): the cross product's magnitude is 4, the longer
                // length is 2, so matrixScale is 2.
                groupMatrix.mapVectors(vectors);
                final float lengthY = (float)Math.hypot(vectors[0], vectors[1]);
                final float lengthX = (float)Math.hypot(vectors[2], vectors[3]);
                final float x0 = vectors[0];
                final float y0 = vectors[1];
                final float x1 = vectors[2];
                final float y1 = vectors[3];
                final float crossProduct = x0 * y1 - y0 * x1;
                final float maxLength = Math.max(lengthY, lengthX);
                // Scale of the group matrix: |determinant| divided by the longer mapped unit vector
                float matrixScale;
                if (maxLength > 0.0f) {
                    matrixScale = Math.abs(crossProduct) / maxLength;
                }
                else {
                    matrixScale = 0.0f;
                }
                if (matrixScale == 0.0f) {
                    // A zero scale means the group matrix flattens the path to a line or point, so
                    // the path is neither drawn nor used to clip.
                    continue;
                }
                final Path renderPath = this.renderPath;
                renderPath.reset();
                final PathNode[] nodes = path.nodes;
                if (nodes != null) {
                    PathNodes.toPath(nodes, renderPath);
                }
                final Path clipPath = this.clipPath;
                clipPath.reset();
                // A clip path only narrows the canvas clip for later drawing; it is never painted.
                if (path instanceof VectorClipPath) {
                    Path.FillType fillType;
                    if (path.fillType == 0) {
                        fillType = Path.FillType.WINDING;
                    }
                    else {
                        fillType = Path.FillType.EVEN_ODD;
                    }
                    clipPath.setFillType(fillType);
                    clipPath.addPath(renderPath, pathMatrix);
                    canvas.clipPath(clipPath);
                }
                else {
                    final VectorFullPath fullPath = (VectorFullPath)path;
                    final float trimStart = fullPath.trimPathStart;
                    if (trimStart != 0.0f || fullPath.trimPathEnd != 1.0f) {
                        // Trim the path to [start, end] shifted by the offset, wrapping around its end
                        final float trimOffset = fullPath.trimPathOffset;
                        // For start 0.5, end 1.0 and offset 0.25, the fractions become 0.75 and
                        // 0.25. On a length of 100, 75 exceeds 25, so segments 75 to 100 and 0 to
                        // 25 are joined.
                        final float startFraction = (trimStart + trimOffset) % 1.0f;
                        final float endFraction = (fullPath.trimPathEnd + trimOffset) % 1.0f;
                        if (this.pathMeasure == null) {
                            this.pathMeasure = new PathMeasure();
                        }
                        this.pathMeasure.setPath(renderPath, false);
                        final float length = this.pathMeasure.getLength();
                        final float startDistance = startFraction * length;
                        final float endDistance = endFraction * length;
                        renderPath.reset();
                        final PathMeasure pathMeasure = this.pathMeasure;
                        if (startDistance > endDistance) {
                            pathMeasure.getSegment(startDistance, length, renderPath, true);
                            this.pathMeasure.getSegment(0.0f, endDistance, renderPath, true);
                        }
                        else {
                            pathMeasure.getSegment(startDistance, endDistance, renderPath, true);
                        }
                        renderPath.rLineTo(0.0f, 0.0f);
                    }
                    clipPath.addPath(renderPath, pathMatrix);
                    final ComplexColor fillColor = fullPath.fillColor;
                    // With no shader and a zero color the fill is fully transparent, so it is
                    // skipped.
                    if ((Shader)fillColor.shader != null || fillColor.color != 0) {
                        // Created once with Paint.ANTI_ALIAS_FLAG and shared by every later fill.
                        if (this.fillPaint == null) {
                            (this.fillPaint = new Paint(1)).setStyle(Paint.Style.FILL);
                        }
                        final Paint fillPaint = this.fillPaint;
                        final Shader fillShader = (Shader)fillColor.shader;
                        if (fillShader != null) {
                            // The shader's local matrix is set to pathMatrix so a gradient follows
                            // the path's transform. The fill alpha alone sets the paint alpha.
                            fillShader.setLocalMatrix(pathMatrix);
                            fillPaint.setShader(fillShader);
                            fillPaint.setAlpha(Math.round(fullPath.fillAlpha * 255.0f));
                        }
                        else {
                            // For color 0x80FF0000 and fill alpha 0.5, the paint color becomes
                            // 0x40FF0000.
                            fillPaint.setShader(null);
                            fillPaint.setAlpha(255);
                            // Multiply the color's own alpha by the fill alpha
                            fillPaint.setColor(fillColor.color & 0xFFFFFF | (int)(Color.alpha(fillColor.color) * fullPath.fillAlpha) << 24);
                        }
                        // Cleared on each use because the paint is shared across paths.
                        fillPaint.setColorFilter(null);
                        Path.FillType fillType2;
                        if (fullPath.fillType == 0) {
                            fillType2 = Path.FillType.WINDING;
                        }
                        else {
                            fillType2 = Path.FillType.EVEN_ODD;
                        }
                        clipPath.setFillType(fillType2);
                        canvas.drawPath(clipPath, fillPaint);
                    }
                    final ComplexColor strokeColor = fullPath.strokeColor;
                    if ((Shader)strokeColor.shader != null || strokeColor.color != 0) {
                        if (this.strokePaint == null) {
                            (this.strokePaint = new Paint(1)).setStyle(Paint.Style.STROKE);
                        }
                        final Paint strokePaint = this.strokePaint;
                        final Paint.Join join = fullPath.strokeLineJoin;
                        if (join != null) {
                            // A null join or cap leaves whatever setting the shared paint last
                            // held.
                            strokePaint.setStrokeJoin(join);
                        }
                        final Paint.Cap cap = fullPath.strokeLineCap;
                        if (cap != null) {
                            strokePaint.setStrokeCap(cap);
                        }
                        strokePaint.setStrokeMiter(fullPath.strokeMiterLimit);
                        final Shader strokeShader = (Shader)strokeColor.shader;
                        if (strokeShader != null) {
                            strokeShader.setLocalMatrix(pathMatrix);
                            strokePaint.setShader(strokeShader);
                            strokePaint.setAlpha(Math.round(fullPath.strokeAlpha * 255.0f));
                        }
                        else {
                            strokePaint.setShader(null);
                            strokePaint.setAlpha(255);
                            // Multiply the color's own alpha by the stroke alpha
                            strokePaint.setColor(strokeColor.color & 0xFFFFFF | (int)(Color.alpha(strokeColor.color) * fullPath.strokeAlpha) << 24);
                        }
                        strokePaint.setColorFilter(null);
                        // A stroke width of 2 with minScale 2 and matrixScale 1.5 draws 6 pixels
                        // wide.
                        strokePaint.setStrokeWidth(fullPath.strokeWidth * (minScale * matrixScale));
                        canvas.drawPath(clipPath, strokePaint);
                    }
                }
            }
        }
        // Undoes the save above, dropping clips added within this group.
        canvas.restore();
    }
    
    public float getAlpha() {
        // setAlpha truncates, so 0.5 stores 127 and reads back about 0.498.
        return this.getRootAlpha() / 255.0f;
    }
    
    public int getRootAlpha() {
        return this.rootAlpha;
    }
    
    public void setAlpha(final float alpha) {
        this.setRootAlpha((int)(alpha * 255.0f));
    }
    
    public void setRootAlpha(final int rootAlpha) {
        this.rootAlpha = rootAlpha;
    }
    
    /**
     * Starts with an empty group tree and zero sizes; drawGroup divides by the viewport sizes.
     */
    public VectorRenderState() {
        this.namedVectors = new NamedObjectMap(0);
        this.rootGroup = new VectorGroup();
        this.renderPath = new Path();
        this.clipPath = new Path();
    }
}
