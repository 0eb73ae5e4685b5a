/*
 * Holds a media Image so that VisionImage can swap it as a single volatile reference.
 */
package app.vision;

import android.media.Image;

public final class MediaImageHolder {
    public final Image image;
    public MediaImageHolder(Image image) {
        this.image = image;
    }

}
