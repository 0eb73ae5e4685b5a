package shape.path;

import android.graphics.Matrix;

import java.util.ArrayList;

// Built from a copy of a path's shadow operations and its transform
public final class ShapePathSnapshot extends ShapePath.ShapeElement {
    /**
     * Callers pass fresh copies, so later reuse of the builder's list and matrix leaves these
     * arguments unchanged.
     */
    public ShapePathSnapshot(ArrayList<ShapePath.ShapeElement> operations, Matrix matrix) {
    }
}
