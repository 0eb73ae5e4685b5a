/*
 * Holds two offset and two scale floats on top of what its e_2 base provides.
 */
package app.bottombar;

import shape.path.e_2;

public final class AnimationBounds extends e_2 implements Cloneable {

    public float offsetX;
    public float offsetY;
    public float scaleX;
    public float scaleY;
}
