/*
 * Builds the menu once per activity and shows it on demand. The listener given to setListener runs
 * after the popup closes.
 */
package touch;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.hihonor.productfeature.R;

/**
 * The touch-settings screen's more menu: a popup under the more button with one item, tvTouchLock.
 */
public class MoreMenuHelper {
    private final PopupWindow popupWindow;

    private final TextView touchLockView;

    public MoreMenuHelper(Activity activity) {
        touchLockView = new TextView(activity);
        touchLockView.setId(R.id.tvTouchLock);
        touchLockView.setText(R.string.roc_touch_lock);
        // The last argument makes the popup focusable, so it takes input focus while it is open.
        popupWindow = new PopupWindow(touchLockView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
    }

    public void setListener(View.OnClickListener listener) {
        touchLockView.setOnClickListener(view -> {
            // The popup is dismissed first, so it is gone before the listener acts. Until
            // setListener is called, a tap does nothing.
            popupWindow.dismiss();
            listener.onClick(view);
        });
    }

    public void showMenu(View anchor) {
        popupWindow.showAsDropDown(anchor);
    }
}
