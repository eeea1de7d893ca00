package com.hihonor.uikit.hwrecyclerview.widget;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hihonor.uikit.hwrecyclerview.R;

import com.hihonor.commonutils.LogUtils;

import java.util.ArrayList;

/**
 * Adapter for the HwAlphaIndexerRecyclerView's alpha indexer container.
 */
public class AlphaIndexerOverlayAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = "AlphaIndexerOverlayAdapter";

    /**
     * ArrayList of NameItems.
     */
    private ArrayList items;

    private LayoutInflater inflater;
    private Context context;

    public AlphaIndexerOverlayAdapter(Context context, ArrayList items) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.items = items;
    }

    /**
     * Item shown in the alpha indexer overlay.
     *
     */
    public static class NameItem {
        private String name;
        private int index;

        /**
         * Construct a NameItem with an empty name and index -1.
         */
        public NameItem() {
            this("",-1);
        }

        /**
         * Construct a NameItem instance with a parameter name.
         *
         * @param name String
         * @param index int
         */
        public NameItem(String name,int index) {
            this.name = name;
            this.index = index;
        }

        /**
         * Get the name of the NameItem.
         *
         * @return string of the NameItem.
         */
        public String getName() {
            return this.name;
        }

        /**
         * Get the index of the NameItem.
         *
         * @return index of the NameItem.
         */
        public int getIndex() { return this.index; }
    }

    public static class ViewTag {
        private int index;
        private final TextView textView;

        /**
         * Looks up the text view of the item view.
         * @param view item view
         */
        public ViewTag(View view) {
            textView = (TextView) view.findViewById(R.id.familyname_list_item);
        }

        /**
         * @return TextView
         */
        public TextView getTextView() {
            return textView;
        }

        /**
         * Set the index.
         * @param index int
         */
        public void setIndex(int index) {
            this.index = index;
        }
    }

    /**
     * Holder for one overlay row.
     */
    class NameViewHolder extends RecyclerView.ViewHolder {


        NameViewHolder(View itemView) {
            super(itemView);
        }

    }


    /**
     * Returns the item at the position, or an empty item if the position is invalid.
     * @param position int
     * @return NameItem
     */
    private NameItem getItem(int position) {
        if (items != null && position >= 0 && position < items.size()) {
            return (NameItem) items.get(position);
        } else {
            // Never returns null. Callers get an empty name and index -1 instead of an exception.
            LogUtils.error(TAG,"getItem mArrayList is null or position is invalid");
            return new NameItem();
        }
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they identify slots rather than items.
        return position;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Holders not created by this adapter are skipped with a log.
        if (!(holder instanceof NameViewHolder)) {
            LogUtils.error(TAG,"holder is not FamilyNameHolder");
            return;
        }
        NameViewHolder nameViewHolder = (NameViewHolder) holder;
        View itemView = nameViewHolder.itemView;
        Resources resources = context.getResources();
        // Every row's total height is this dimension. Row 0 shrinks by the bottom margin and puts
        // it back as padding. With 48px and 8px, row 0 is 40px tall and its text area is 32px.
        int size = resources.getDimensionPixelOffset(R.dimen.alphaScroller_overlay_height);
        ViewGroup.LayoutParams params = itemView.getLayoutParams();
        // Adjust the padding of the first element
        if (position == 0) {
            int bottomPadding = resources.getDimensionPixelOffset(R.dimen.alpha_overlay_section_margin_bottom);
            params.height = size - bottomPadding;
            itemView.setLayoutParams(params);
            itemView.setPadding(0, 0, 0, bottomPadding);
        } else {
            // Padding is reset because a recycled view may still carry row 0's padding.
            params.height = size;
            itemView.setLayoutParams(params);
            itemView.setPadding(0, 0, 0, 0);
        }

        // The ViewTag is set in onCreateViewHolder. A view without one keeps its previous text and
        // index.
        Object tag = itemView.getTag();
        ViewTag viewTag = null;
        if (tag instanceof ViewTag) {
            viewTag = (ViewTag) tag;
        }
        NameItem item = getItem(position);
        if (item != null && viewTag != null) {
            viewTag.getTextView().setText(item.getName());
            viewTag.setIndex(item.getIndex());
        }
        itemView.setClickable(false);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView adds the view itself. The ViewTag
        // caches the text view for binding.
        View view = inflater.inflate(R.layout.familyname_list_item, parent, false);
        view.setTag(new ViewTag(view));

        return new NameViewHolder(view);
    }
}
