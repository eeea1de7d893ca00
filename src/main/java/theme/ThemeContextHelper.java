package theme;

import android.content.Context;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;

/**
 * Gives a widget a context whose theme defines its style: the caller's context when its theme already
 * resolves the widget's style attribute, else that context wrapped in the widget's own theme.
 */
public final class ThemeContextHelper {
    private ThemeContextHelper() {
    }

    public static Context wrapContext(Context context, int defStyleAttr, int themeResId) {
        TypedValue value = new TypedValue();
        if (defStyleAttr != 0 && context.getTheme().resolveAttribute(defStyleAttr, value, true)) {
            return context;
        }
        return new ContextThemeWrapper(context, themeResId);
    }
}
