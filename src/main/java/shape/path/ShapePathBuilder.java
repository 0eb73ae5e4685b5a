/*
 * Builds the outline of a rectangle with shaped corners into a caller's Path. Corners are indexed
 * clockwise from the top right; each corner's keys fill a ShapePath in local coordinates, and a
 * matrix rotates that path by a multiple of 90 degrees and moves it to the matching corner of the
 * bounds. A second pass walks the corners in order, appending each corner and then a straight edge
 * to the next corner, and puts edges that overlap a corner into a separate path that is merged by
 * union at the end. The corner paths, matrices, edge shape and scratch paths are fields reused by
 * every call, and a non-null callback gets copies of each corner's and edge's shadow operations.
 */
package shape.path;

import treatment.ComposerKeys;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.BitSet;

public final class ShapePathBuilder {
    public final ShapePath[] cornerPaths;
    public final Matrix[] cornerMatrices;
    public final Matrix[] edgeMatrices;

    public final PointF tempPoint = new PointF();
    /**
     * Collects edges that overlap a corner; it is rewound at the start of each getShapePath and
     * merged into the result only when non-empty.
     */
    public final Path edgeInteriorPath = new Path();
    /**
     * Refilled with the bounds rectangle on each call and used as the clip when an edge overlaps a
     * corner.
     */
    public final Path boundsPath;
    public final ShapePath edgeShape;
    public final float[] tempPoints;
    public final float[] tempPointsTwo;
    public final Path edgeWorkPath;
    public final Path intersectionPath;
    /**
     * Always true, so the overlap test always runs.
     */
    public final boolean shadowEnabled = true;


    // Holds a shared, ready-to-use builder instance
    public static final class InstanceHolder {
        /**
         * Created when the holder class is first used; the JVM initializes the class once, so
         * every caller sees the same builder.
         */
        public static final ShapePathBuilder instance = new ShapePathBuilder();
    }

    public ShapePathBuilder() {
        boundsPath = new Path();
        edgeShape = new ShapePath();
        tempPoints = new float[2];
        tempPointsTwo = new float[2];
        edgeWorkPath = new Path();
        intersectionPath = new Path();

        // Index order, clockwise from top-right: 0 top-right, 1 bottom-right, 2 bottom-left, 3
        // top-left.
        cornerPaths = new ShapePath[4];
        cornerMatrices = new Matrix[4];
        edgeMatrices = new Matrix[4];
        for (int i = 0; i < 4; ++i) {
            cornerPaths[i] = new ShapePath();
            cornerMatrices[i] = new Matrix();
            edgeMatrices[i] = new Matrix();
        }
    }

    public final void getShapePath(DeviceRepository shapeAppearance, float interpolation,
                            RectF bounds, ShapePathOwner.Callback shapePathModelCallback,
                            Path shapePath) {
        // Clears the caller's path first, so output from an earlier call does not remain.
        shapePath.rewind();
        edgeInteriorPath.rewind();
        boundsPath.rewind();
        boundsPath.addRect(bounds, Path.Direction.CW);

        ComposerKeys cornerKeys;

        for (int index = 0; index < 4; index++) {
            // Index 0 takes the top-right size, 1 bottom-right, 2 bottom-left and 3 top-left; the
            // keys on the next line are picked the same way.
            CornerSize corner = index != 1 ? (index != 2 ? (index != 3 ?
                                shapeAppearance.cornerTopRight :
                                shapeAppearance.cornerTopLeft) :
                                shapeAppearance.cornerBottomLeft) :
                                shapeAppearance.cornerBottomRight;
            cornerKeys = index != 1 ? (index != 2 ? (index != 3 ? shapeAppearance.topRightKeys : shapeAppearance.topLeftKeys) : shapeAppearance.bottomLeftKeys) : shapeAppearance.bottomRightKeys;
            CornerSize cornerSize = corner;
            ShapePath cornerPath = cornerPaths[index];

            // The corner's ShapePath is refilled from the keys, using the interpolation and the
            // size this corner computes from the bounds.
            cornerKeys.buildCornerPath(
                    cornerPath, interpolation,
                    cornerSize.getSize(bounds)
            );

            // Gives 90 for index 0, 180 for 1, 270 for 2 and 0 for 3, since (3 + 1) % 4 is 0.
            float angle = (float)((index + 1) % 4 * 90);
            cornerMatrices[index].reset();
            if (index != 1) {
                if (index != 2) {
                    if (index != 3) {
                        tempPoint.set(bounds.right, bounds.top);
                    } else {
                        tempPoint.set(bounds.left, bounds.top);
                    }
                } else {
                    tempPoint.set(bounds.left, bounds.bottom);
                }
            } else {
                tempPoint.set(bounds.right, bounds.bottom);
            }

            cornerMatrices[index].setTranslate(tempPoint.x, tempPoint.y);
            // preRotate rotates in local space before the translation, so for index 0 a local
            // point (0, s) turns to (-s, 0) and lands at (right - s, top), on the top side s left
            // of the corner.
            cornerMatrices[index].preRotate(angle);

            // After building, startX and startY hold the corner path's last point; it is mapped
            // into bounds coordinates to anchor the edge that follows.
            tempPoints[0] = cornerPaths[index].startX;
            tempPoints[1] = cornerPaths[index].startY;

            cornerMatrices[index].mapPoints(tempPoints);
            edgeMatrices[index].reset();
            edgeMatrices[index].setTranslate(tempPoints[0], tempPoints[1]);
            // With the same rotation, the edge's local x axis for index 0 points down the right
            // side toward the bottom-right corner.
            edgeMatrices[index].preRotate(angle);
        }
        ShapePath cornerPath;
        float dx;

        for (int index = 0; index < 4; ++index) {
            cornerPath = cornerPaths[index];

            // Every corner path begins at local (0, edgeSize), matching the start that reset sets.
            tempPoints[0] = (float)0;
            tempPoints[1] = cornerPath.edgeSize;

            cornerMatrices[index].mapPoints(tempPoints);
            if (index == 0) {
                // Only the first corner starts a contour; later corners continue from the previous
                // edge's end with a line.
                shapePath.moveTo(tempPoints[0], tempPoints[1]);
            } else {
                shapePath.lineTo(tempPoints[0], tempPoints[1]);
            }

            cornerPaths[index].appendToPath(cornerMatrices[index], shapePath);
            if (shapePathModelCallback != null) {
                cornerPath = cornerPaths[index];
                ShapePathOwner owner = shapePathModelCallback.owner;
                BitSet visibleBits = owner.visibleBits;
                Matrix cornerMatrix = cornerMatrices[index];
                visibleBits.set(index, false);
                // Closes the turn to the corner's end angle before the snapshot is taken.
                cornerPath.addArc(cornerPath.endAngle);
                // Copying the matrix and the list keeps the snapshot unchanged when these shared
                // objects are reused on the next call.
                Matrix snapshotMatrix = new Matrix(cornerMatrix);
                ArrayList<ShapePath.ShapeElement> shadowElementList = new ArrayList<>(cornerPath.shadowOperations);
                ShapePathSnapshot snapshot = new ShapePathSnapshot(shadowElementList, snapshotMatrix);
                owner.cornerSnapshots[index] = snapshot;
            }

            // Wraps so the edge after the top-left corner, index 3, runs to the top-right corner,
            // index 0.
            int nextCornerIdx = (index + 1) % 4;

            cornerPath = cornerPaths[index];
            tempPoints[0] = cornerPath.startX;
            tempPoints[1] = cornerPath.startY;

            cornerMatrices[index].mapPoints(tempPoints);

            // Get position of next corner
            cornerPath = cornerPaths[nextCornerIdx];
            tempPointsTwo[0] = (float) 0;
            tempPointsTwo[1] = cornerPath.edgeSize;


            cornerMatrices[nextCornerIdx].mapPoints(tempPointsTwo);

            // Edge length is the distance from this corner's end to the next corner's start; for
            // ends (100, 10) and (100, 90) it is 80.
            dx = (float)Math.hypot((double)(tempPoints[0] - tempPointsTwo[0]), (double)(tempPoints[1] - tempPointsTwo[1]));
            // Shortened by 0.001 and clamped at zero, so coinciding points yield 0 rather than a
            // negative length; the example gives 79.999.
            dx = Math.max(dx - 0.001F, 0.0F);
            cornerPath = cornerPaths[index];
            tempPoints[0] = cornerPath.startX;
            tempPoints[1] = cornerPath.startY;
            cornerMatrices[index].mapPoints(tempPoints);
            if (index != 1 && index != 3) {
                Math.abs(bounds.centerY() - tempPoints[1]);
            } else {
                Math.abs(bounds.centerX() - tempPoints[0]);
            }

            ShapePath edgePath = this.edgeShape;
            // The single edgeShape is reset for each edge; the lineTo below runs along local x
            // with the angle staying at 270, so it adds no arc.
            edgePath.reset((float)0, (float)270, 0.0F);
            edgePath.lineTo(dx, 0.0F);

            Path edgePathForAppendingToShapeHolderPath = this.edgeWorkPath;
            edgePathForAppendingToShapeHolderPath.reset();
            // Maps the edge into bounds coordinates through the edge matrix set in the first loop.
            edgePath.appendToPath(edgeMatrices[index], edgePathForAppendingToShapeHolderPath);
            Path cornerPathCenteredAtCorner = this.edgeInteriorPath;

            // intersectsCorner intersects its argument in place, so the first test gets a copy;
            // the second, reached only if the first is false, works on edgeWorkPath itself.
            if (shadowEnabled && (this.intersectsCorner(new Path(edgePathForAppendingToShapeHolderPath), index)
                    || this.intersectsCorner(edgePathForAppendingToShapeHolderPath, nextCornerIdx))) {
                Path drawablePath = edgePathForAppendingToShapeHolderPath;
                Path edgeClippingRect = this.boundsPath;

                // The three-argument op stores the DIFFERENCE of edgeWorkPath and the bounds
                // rectangle back into edgeWorkPath.
                edgePathForAppendingToShapeHolderPath.op(drawablePath, edgeClippingRect, Path.Op.DIFFERENCE);

                tempPoints[0] = (float) 0;
                tempPoints[1] = edgePath.edgeSize;
                edgeMatrices[index].mapPoints(tempPoints);

                // An overlapping edge goes into edgeInteriorPath as its own contour starting at
                // its mapped start point instead of continuing shapePath.
                cornerPathCenteredAtCorner.moveTo(tempPoints[0], tempPoints[1]);

                edgePath.appendToPath(edgeMatrices[index], cornerPathCenteredAtCorner);
            } else {
                edgePath.appendToPath(edgeMatrices[index], shapePath);
            }
            if (shapePathModelCallback != null) {
                ShapePathOwner model = shapePathModelCallback.owner;
                Matrix matrix = edgeMatrices[index];
                // Bits 0 to 3 track corners and bits 4 to 7 track edges, so edge index 2 clears
                // bit 6.
                model.visibleBits.set(index + 4, false);
                edgePath.addArc(edgePath.endAngle);
                Matrix snapshotMatrix = new Matrix(matrix);
                ArrayList<ShapePath.ShapeElement> shadowShapeOperationsList = new ArrayList<>(edgePath.shadowOperations);
                ShapePathSnapshot shapePathModel = new ShapePathSnapshot(shadowShapeOperationsList, snapshotMatrix);
                model.edgeSnapshots[index] = shapePathModel;
            }
        }
        shapePath.close();
        edgeInteriorPath.close();
        // The union is skipped when no edge overlapped, leaving shapePath as built.
        if (!edgeInteriorPath.isEmpty()) {
            shapePath.op(edgeInteriorPath, Path.Op.UNION);
        }
    }

    // Checks whether the path overlaps the given corner; the path is intersected in place
    public final boolean intersectsCorner(Path path, int cornerIndex) {
        // Shared scratch path, refilled with the corner's outline in bounds coordinates before the
        // test.
        Path cornerPath = this.intersectionPath;
        cornerPath.reset();
        cornerPaths[cornerIndex].appendToPath(cornerMatrices[cornerIndex], cornerPath);
        RectF cornerPoints = new RectF();
        path.computeBounds(cornerPoints, true);
        cornerPath.computeBounds(cornerPoints, true);
        path.op(cornerPath, Path.Op.INTERSECT);
        path.computeBounds(cornerPoints, true);
        boolean result;
        // The result is true when the intersection's bounds are not empty.
        if (!cornerPoints.isEmpty()) {
            result = true;
        } else {
            float width = cornerPoints.width();
            float height = cornerPoints.height();
            result = (width > 1.0F && height > 1.0F);
        }
        return result;
    }

    }
