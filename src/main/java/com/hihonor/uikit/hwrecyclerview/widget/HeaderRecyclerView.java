/*
 * Wraps whatever adapter is set in a HeaderRecyclerAdapter and hands that wrapper to RecyclerView.
 * The wrapper lays rows out as header views, then the wrapped adapter's items, then footer views,
 * then an optional loader row. Header and footer views live in SparseArrayCompat maps whose keys
 * double as view types, and the loader row uses Integer.MAX_VALUE. The wrapper's data observer
 * relays the wrapped adapter's changes shifted by the header count. Prebuilt rows get
 * HeaderViewHolder, so binding and lifecycle callbacks reach the wrapped adapter only for its own
 * items. setAdapter unregisters the old wrapper's observer before building a new wrapper that
 * registers its own.
 */
package com.hihonor.uikit.hwrecyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.SparseArrayCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.hihonor.commonutils.LogUtils;
import wrapper.WrappedAdapter;

/**
 * RecyclerView that wraps its adapter with header, footer and loader views.
 */
public class HeaderRecyclerView extends HwRecyclerView {
    private Context context;
    /**
     * Holds the HeaderRecyclerAdapter built by setAdapter, which is the adapter RecyclerView
     * actually sees, not the caller's adapter; it stays null until setAdapter runs.
     */
    private RecyclerView.Adapter mWrappedAdapter;
    /**
     * Header views keyed by view type. The same map object is passed to every wrapper, so a
     * wrapper always reads the current contents. SparseArrayCompat keeps keys ascending, so
     * headers appear in key order, not insertion order.
     */
    private SparseArrayCompat mHeaderViews;
    private SparseArrayCompat mFooterViews;
    private static final String TAG = "HeaderRecyclerView";
    /**
     * Optional single row shown after the footers, which is why getLoaderViewsCount returns only 0
     * or 1.
     */
    private View loaderView;

    public HeaderRecyclerView(@NonNull Context context) {
        super(context);
        this.context = context;
        mHeaderViews = new SparseArrayCompat();
        mFooterViews = new SparseArrayCompat();
    }

    public HeaderRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        mHeaderViews = new SparseArrayCompat();
        mFooterViews = new SparseArrayCompat();
    }

    public HeaderRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        mHeaderViews = new SparseArrayCompat();
        mFooterViews = new SparseArrayCompat();
    }

    /**
     * Each call builds a new wrapper around the same header and footer maps and links it back to
     * this view.
     */
    private RecyclerView.Adapter wrapAdapter(SparseArrayCompat headerViews,SparseArrayCompat footerViews,
                                             View loaderView,RecyclerView.Adapter adapter, Context context) {
        return new HeaderRecyclerAdapter(headerViews, footerViews, loaderView, adapter, context).setRecyclerView(this);
    }
    /**
     * Counts the wrapper's rows, so headers, footers and the loader row are included; it is 0
     * before any setAdapter.
     */
    public int getCount() {
        return (mWrappedAdapter != null) ? mWrappedAdapter.getItemCount() : 0;
    }
    public int getFooterViewsCount() {
        return mFooterViews.size();
    }
    public int getHeaderViewsCount() {
        return mHeaderViews != null ? mHeaderViews.size() : 0;
    }

    @Override
    public String getHonorWidgetName() {
        return HeaderRecyclerView.class.getName();
    }
    public int getLoaderViewsCount() {
        return loaderView != null ? 1 : 0;
    }

    @Override
    public void setAdapter(RecyclerView.Adapter adapter) {
        // Detaches the previous wrapper's observer from the caller's old adapter first; otherwise
        // that adapter would keep a reference to, and keep notifying, a wrapper that is no longer
        // shown.
        if (mWrappedAdapter instanceof HeaderRecyclerAdapter) {
            HeaderRecyclerAdapter oldWrapper = (HeaderRecyclerAdapter) mWrappedAdapter;
            if (oldWrapper.mAdapter != null) {
                oldWrapper.mAdapter.unregisterAdapterDataObserver(oldWrapper.dataObserver);
            }
        }
        // A null adapter is still wrapped, giving a list of only header, footer and loader rows.
        mWrappedAdapter = wrapAdapter(mHeaderViews, mFooterViews, loaderView,adapter,context);
        super.setAdapter(mWrappedAdapter);
    }
    /**
     * Holder for header, footer, loader and placeholder rows; the wrapper's lifecycle callbacks
     * test for this type to keep such holders away from the wrapped adapter.
     */
    private static class HeaderViewHolder extends RecyclerView.ViewHolder {
        HeaderViewHolder(View itemView, boolean isFooter) {
            super(itemView);
        }
    }

    /**
     * Adapter that wraps another adapter and adds header, footer and loader items.
     */
    public static class HeaderRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements WrappedAdapter {
        /**
         * Forwards the wrapped adapter's change events to this wrapper's observers, shifting every
         * position by the header count at that moment. As a field initializer it already exists
         * when the constructor registers it.
         */
        private RecyclerView.AdapterDataObserver dataObserver = new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyItemRangeChanged(positionStart + getHeaderCount(), itemCount);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(positionStart + getHeaderCount(), itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                // For example, with one header, moving one item from 2 to 5 marks rows 3 to 6 as
                // changed: start min(2, 5) + 1 = 3, count |5 - 2| + 1 = 4.
                int headerCount = getHeaderCount();
                // Every row from the lower to the upper end of the move changes.
                notifyItemRangeChanged(Math.min(fromPosition, toPosition) + headerCount,
                        Math.abs(toPosition - fromPosition) + itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart + getHeaderCount(), itemCount);
            }
        };
        private Context context;
        /// 实际的adapter
        private RecyclerView.Adapter mAdapter;
        private HwRecyclerView mRecyclerView;
        private SparseArrayCompat mHeaderViews;
        private SparseArrayCompat mFooterViews;
        private View loaderView;

        /**
         * Shares the caller's header and footer maps instead of copying them. It registers
         * dataObserver on the wrapped adapter so that adapter's updates reach the list;
         * HeaderRecyclerView.setAdapter unregisters it when the wrapper is replaced.
         */
        HeaderRecyclerAdapter(SparseArrayCompat headerViews, SparseArrayCompat footerViews, View loaderView, RecyclerView.Adapter adapter, Context context) {
            this.mHeaderViews = headerViews;
            this.mFooterViews = footerViews;
            this.loaderView = loaderView;
            this.context = context;
            if (mAdapter != null) {
                mAdapter.unregisterAdapterDataObserver(dataObserver);
            }
            mAdapter = adapter;
            if (mAdapter != null) {
                mAdapter.registerAdapterDataObserver(dataObserver);
            }
        }

        /**
         * Returns this so wrapAdapter can build and link the wrapper in one expression.
         */
        public HeaderRecyclerAdapter setRecyclerView(HeaderRecyclerView recyclerView) {
            mRecyclerView = recyclerView;
            return this;
        }

        private int getAdapterItemCount() {
            return (mAdapter != null) ? mAdapter.getItemCount() : 0;
        }

        private int getFooterCount() {
            return (mFooterViews != null) ? mFooterViews.size() : 0;
        }

        private int getLoaderCount() {
            return (loaderView != null) ? 1 : 0;
        }
        @Override
        public int getItemCount() {
            // Rows are ordered headers, wrapped items, footers, then the loader; with 2 headers, 5
            // items, 1 footer and a loader the total is 9.
            return getFooterCount() + getHeaderCount() + getLoaderCount() + getAdapterItemCount();
        }
        @Override
        public int getItemViewType(int position) {
            // Walks the same order as getItemCount, subtracting each block's size. With 2 headers
            // and 5 items, position 6 becomes 4 and returns the wrapped adapter's type; position 7
            // becomes 0 in the footer block; position 8 falls through to the loader type.
            int headerCount = getHeaderCount();
            if (position < headerCount && mHeaderViews != null) {
                return mHeaderViews.keyAt(position);
            }
            /// 计算给定的位置是否在data之后
            position = position - headerCount;
            int pos = 0;
            if (mAdapter != null) {
                pos = mAdapter.getItemCount();
                if (position < pos) {
                    return mAdapter.getItemViewType(position);
                }
            }
            int footerCount = getFooterCount();
            position = position - pos;
            if (position < footerCount && mFooterViews != null) {
                return mFooterViews.keyAt(position);
            }
            /// loader view type
            return 0x7fffffff;
        }
        @Override
        public RecyclerView.Adapter getWrappedAdapter() {
            return mAdapter;
        }
        public int getHeaderCount() {
            return (mHeaderViews != null) ? mHeaderViews.size() : 0;
        }
        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            // Only an HwAlphaIndexerRecyclerMainAdapter is told about the attach; any other
            // wrapped adapter gets nothing from here.
            if (mAdapter instanceof HwAlphaIndexerRecyclerMainAdapter) {
                ((HwAlphaIndexerRecyclerMainAdapter) mAdapter).onAttachedToRecyclerView(recyclerView);
            } else {
                super.onAttachedToRecyclerView(recyclerView);
            }
        }
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Header, footer and loader rows carry prebuilt views and are never bound. Only
            // positions inside the wrapped block reach the wrapped adapter, shifted back by the
            // header count.
            int headerCount = getHeaderCount();
            if (position < headerCount) {
                return;
            }
            /// 当前是data
            position = position - headerCount;
            if (mAdapter != null && position < mAdapter.getItemCount()) {
                mAdapter.onBindViewHolder(holder, position);
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder viewHolder = null;
            // Header keys are checked before footer keys, and both before the wrapped adapter, so
            // a wrapped view type equal to a header or footer key gets that header or footer view.
            if (mHeaderViews != null && mHeaderViews.get(viewType) != null) {
                /// 如果是header
                viewHolder = new HeaderViewHolder((View) mHeaderViews.get(viewType), false);
            } else if (mFooterViews != null && mFooterViews.get(viewType) != null) {
                /// 是否是footer
                viewHolder = new HeaderViewHolder((View) mFooterViews.get(viewType), true);
            } else {
                if (viewType == 0x7fffffff) {
                    /// loader view
                    viewHolder = new HeaderViewHolder(loaderView, false);
                } else {
                    LogUtils.debug(TAG, "onCreateViewHolder, viewType no match header view.");
                }
            }
            if (viewHolder == null && mAdapter != null) {
                /// 如果不是以上任何一种情况，那么就调用adapter的oncreadviewholder
                viewHolder = mAdapter.onCreateViewHolder(parent, viewType);
            }
            LogUtils.debug(TAG, "onCreateViewHolder, viewType does not match.");

            // RecyclerView rejects an item view that already has a parent, as a header or footer
            // view does once it sits in the list. An empty View stands in for it then, and also
            // when nothing could create a holder.
            if (viewHolder == null || (viewHolder.itemView != null && viewHolder.itemView.getParent() != null)) {
                viewHolder = new HeaderViewHolder(new View(context), false);
            }
            return viewHolder;
        }

        /// 调用的是getAdapter自带的方法
        @Override
        public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
            // Skips header, footer, loader and placeholder holders, which the wrapped adapter
            // never created.
            if (holder instanceof HeaderViewHolder) {
                return;
            }
            if (mAdapter != null) {
                mAdapter.onViewAttachedToWindow(holder);
            }
        }
        @Override
        public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
            if (holder instanceof HeaderViewHolder) {
                return;
            }
            if (mAdapter != null) {
                mAdapter.onViewDetachedFromWindow(holder);
            }
        }
        @Override
        public void onViewRecycled(RecyclerView.ViewHolder holder) {
            // Recycled wrapper rows are filtered the same way, so only holders from the wrapped
            // adapter reach it.
            if (holder instanceof HeaderViewHolder) {
                return;
            }
            if (mAdapter != null) {
                mAdapter.onViewRecycled(holder);
            }
        }

        /**
         * Returns the same object as getWrappedAdapter.
         */
        public RecyclerView.Adapter getAdapter() {
            return mAdapter;
        }

    }
}
