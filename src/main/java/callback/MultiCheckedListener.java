package callback;

import android.view.View;

/**
 * Told which items of a check box group are now checked.
 */
public interface MultiCheckedListener {
    void onMultiCheckedChanged(View view, int[] checkedIds);
}
