/*
 * A generic RecyclerView adapter that inflates the layout from getLayoutId for each row and passes
 * the item at each position to bindItem; subclasses provide both methods. The list is held by
 * reference, so changes the caller makes to it appear after a notify call. BaseViewHolder caches
 * child views per row, so repeated lookups skip findViewById.
 */
package com.hihonor.uilib.widget.dialog.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.List;

/**
 * Base adapter
 *
 * @param <T> T
 */
public abstract class BaseAdapter<T> extends RecyclerView.Adapter<BaseAdapter.BaseViewHolder> {
    protected List<T> items;
    private Context context;
    public BaseAdapter(Context context, List<T> items) {
        this.items = items;
        this.context = context;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(getLayoutId(), parent, false);
        return new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // Positions past the end of the list are skipped; with a null list, getItemCount reports
        // 0, so no row is bound.
        if (position < items.size()) {
            bindItem(holder, items.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    protected abstract void bindItem(BaseViewHolder holder, T item);

    protected abstract int getLayoutId();

    /**
     * BaseViewHolder
     */
    public static class BaseViewHolder extends RecyclerView.ViewHolder {
        /**
         * Maps view id to view. An id with no match caches null, so the null check repeats
         * findViewById on every later call for that id.
         */
        private HashMap views = new HashMap<Integer, View>();

        BaseViewHolder(View view) {
            super(view);
        }

        /**
         * getView, caching the looked-up view by its id
         *
         * @param viewId view id
         * @return View
         */
        public View getView(int viewId) {
            View view = (View) views.get(viewId);
            if (view == null) {
                view = itemView.findViewById(viewId);
                views.put(viewId, view);
            }
            return view;
        }
    }
}
