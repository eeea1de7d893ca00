/*
 * Pluggable ImageView drawing hooks: prepare, draw onto a Canvas with two int arrays, release.
 */
package app.render;

import android.graphics.Canvas;
import android.widget.ImageView;

public interface ImageRenderer {
    void draw(ImageView imageView, Canvas canvas, int[] iArr, int[] iArr2);

    void prepare(ImageView imageView);

    void release(ImageView imageView);
}
