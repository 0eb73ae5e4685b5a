/*
 * Records a path in its own local coordinates as two lists kept side by side. pathOperations holds
 * the line steps that appendToPath replays into an android Path through a caller's matrix;
 * shadowOperations holds edge elements and, where the direction turns, arc elements, which nothing
 * here draws. The object is reused: reset sets a start point and direction and clears both lists,
 * then lineTo calls extend it, each first letting addArc turn from the current angle and then
 * moving the current point and angle to the new segment. Operations replay by mapping the target
 * path into local space, adding their segment there, and mapping it back.
 */
package shape.path;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

import java.util.ArrayList;

public final class ShapePath {
    @Deprecated public float edgeSize;
    @Deprecated public float startX;
    @Deprecated public float startY;
    @Deprecated public float angle;
    @Deprecated public float endAngle;

    public final ArrayList<PathOperation> pathOperations;
    public final ArrayList<ShapeElement> shadowOperations;

    public ShapePath() {
        this.pathOperations = new ArrayList<>();
        this.shadowOperations = new ArrayList<>();
        // Starts at the origin with edge size 0, pointing at 270 degrees and ending there, so a
        // first lineTo along the x axis adds no arc.
        this.reset(0.0F, 270.0F, 0.0F);
    }

    /**
     * The point (0, edgeSize) becomes the current point and endAngle wraps modulo 360: start 270
     * with sweep 180 gives 450 % 360 = 90; Java's % keeps the sign, so a negative total stays
     * negative.
     */
    public final void reset(float edgeSize, float startAngle, float sweepAngle) {
        this.edgeSize = edgeSize;
        this.startX = (float)0;
        this.startY = edgeSize;
        this.angle = startAngle;
        this.endAngle = (startAngle + sweepAngle) % 360.0F;
        this.pathOperations.clear();
        this.shadowOperations.clear();
    }

    public final void lineTo(float x, float y) {
        ShapePath.LineOperation lineOperation = new ShapePath.LineOperation();
        lineOperation.x = x;
        lineOperation.y = y;
        this.pathOperations.add(lineOperation);
        // The edge pivots at the previous current point, so its angle is the direction of the new
        // segment.
        ShapePath.EdgeOperation operation = new ShapePath.EdgeOperation(lineOperation, this.startX, this.startY);
        // A horizontal segment from (0,0) to (10,0) gives atan(0) = 0, so the angle is 270 and,
        // after a reset to 270, addArc adds nothing.
        float startAngle = operation.getAngle() + 270.0F;
        float newEndAngle = operation.getAngle() + 270.0F;
        // Called before this.angle changes, so any arc turns from the previous segment's direction
        // to the new one.
        this.addArc(startAngle);
        this.shadowOperations.add(operation);
        this.angle = newEndAngle;
        this.startX = x;
        this.startY = y;
    }

    // Records an arc only when turning by at most 180 degrees
    public final void addArc(float endAngle) {
        float angle = this.angle;
        if (angle != endAngle) {
            // Adding 360 keeps the sweep positive: from 270 to 0 gives (0 - 270 + 360) % 360 = 90,
            // which is recorded; from 0 to 270 gives 270, which is over 180, so the method returns
            // with angle unchanged.
            float sweepAngle = (endAngle - angle + 360.0F) % 360.0F;
            if (sweepAngle > (float)180) {
                return;
            } else {
                // Left equals right and top equals bottom, so the arc's bounds collapse onto the
                // current point.
                ShapePath.ArcOperation arcOperation = new ShapePath.ArcOperation(this.startX, this.startY, this.startX, this.startY);
                arcOperation.startAngle = angle;
                arcOperation.sweepAngle = sweepAngle;
                // Only the shadow list gets the arc; pathOperations, and so appendToPath, never
                // see it.
                this.shadowOperations.add(new ShapePath.ArcAdapter(arcOperation));
                this.angle = endAngle;
            }
        }
    }

    /**
     * Replays in insertion order; with no operations the target path is left as it was.
     */
    public final void appendToPath(Matrix matrixToPath, Path pathToAppend) {
        ArrayList operations = this.pathOperations;
        int count = operations.size();

        for(int index = 0; index < count; ++index) {
            PathOperation operation = (PathOperation)operations.get(index);
            operation.appendToPath(matrixToPath, pathToAppend);
        }
    }

    // Base type of the operations kept in shadowOperations
    public abstract static class ShapeElement {
        static {
            new Matrix();
        }

        public ShapeElement() {
            new Matrix();
        }
    }

    public abstract static class PathOperation {
        /**
         * Scratch storage, overwritten with the inverse on every append.
         */
        public final Matrix matrix;

        public PathOperation() {
            this.matrix = new Matrix();
        }

        public abstract void appendToPath(Matrix matrixToPath, Path pathToAppend);
    }

    public static final class LineOperation extends PathOperation {
        public float x;
        public float y;

        public LineOperation() {
        }

        @Override
        public final void appendToPath(Matrix matrixToPath, Path pathToAppend) {
            Matrix inverse = this.matrix;
            // Mapping the whole target path by the inverse, appending in local coordinates and
            // mapping by matrixToPath again leaves earlier content in place while the new point
            // lands at matrixToPath applied to (x, y).
            matrixToPath.invert(inverse);
            pathToAppend.transform(inverse);
            pathToAppend.lineTo(this.x, this.y);
            pathToAppend.transform(matrixToPath);
        }
    }

    // Arc to connect line calls
    public static final class ArcOperation extends PathOperation {
        @Deprecated
        public final float left;
        @Deprecated
        public final float top;
        @Deprecated
        public final float right;
        @Deprecated
        public final float bottom;
        @Deprecated
        public float startAngle;
        @Deprecated
        public float sweepAngle;

        /**
         * One RectF shared by every ArcOperation and refilled right before each arcTo.
         */
        public static final RectF tempBounds = new RectF();

        public ArcOperation(float left, float top, float right, float bottom) {
            this.left = left;
            this.top = top;
            this.right = right;
            this.bottom = bottom;
        }

        @Override
        public final void appendToPath(Matrix matrixToPath, Path pathToAppend) {
            Matrix pathTransformation = this.matrix;
            matrixToPath.invert(pathTransformation);
            pathToAppend.transform(pathTransformation);
            tempBounds.set(this.left, this.top, this.right, this.bottom);
            // forceMoveTo is false, so the arc is joined to the current point by a line instead of
            // starting a new contour.
            pathToAppend.arcTo(tempBounds, this.startAngle, this.sweepAngle, false);
            pathToAppend.transform(matrixToPath);
        }
    }


    // Adapts ArcOperation to ShapeElement
    public static final class ArcAdapter
    extends ShapePath.ShapeElement {

        public ArcAdapter(ArcOperation arcOperation) {

        }
    }

    public static final class EdgeOperation
    extends ShapePath.ShapeElement {
        public final ShapePath.LineOperation line;
        public final float pivotX;
        public final float pivotY;

        public EdgeOperation(LineOperation lineOperation, float pivotX, float pivotY) {
            this.line = lineOperation;
            this.pivotX = pivotX;
            this.pivotY = pivotY;
        }

        public final float getAngle() {
            // atan of the slope returns between -90 and 90 degrees, so opposite directions match:
            // (10,0) and (-10,0) from the origin both give 0. A vertical segment divides by zero
            // into an infinity, and atan of that gives 90 or -90.
            return (float)Math.toDegrees(Math.atan((double)((this.line.y - this.pivotY) / (this.line.x - pivotX))));
        }
    }
}
