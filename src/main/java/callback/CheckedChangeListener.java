package callback;

import android.view.View;

/**
 * Told which item of a radio group is now checked.
 */
public interface CheckedChangeListener {
    void onCheckedChanged(View view, int checkedId);
}
