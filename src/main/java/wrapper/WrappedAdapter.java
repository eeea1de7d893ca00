package wrapper;

import androidx.recyclerview.widget.RecyclerView;

/**
 * An adapter that wraps another one, adding items of its own around the other's.
 */
public interface WrappedAdapter {
    RecyclerView.Adapter getWrappedAdapter();
}
