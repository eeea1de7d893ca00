package blurdraw;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;

/**
 * Drawing help for blurred containers. There is no blur engine here, so a container draws its own
 * content unblurred: it has no blur source, and enabling blur on a view changes nothing. The rounded
 * clip is real: clipWithBlur adds the rounded rectangle to the path and clips the canvas to it.
 */
public final class BlurDrawHelper {
    private BlurDrawHelper() {
    }

    public static Object getBlurSource(View view) {
        return null;
    }

    public static void setBlurEnabled(View view, boolean enabled) {
    }

    public static void clipWithBlur(Context context, Canvas canvas, Path path, Object blurSource, RectF bounds,
        float[] radii) {
        path.addRoundRect(bounds, radii, Path.Direction.CW);
        canvas.clipPath(path);
    }
}
