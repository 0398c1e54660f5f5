/*
 * Rows come from a map of delegates keyed by item view type, followed by one extra tail row.
 * Clicks and long clicks post messages to the current activity, and getSpanSize asks each delegate
 * for its width in a grid, while the tail always spans the full width.
 */
package com.zenlerix.frate.use;

import android.os.Message;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.swiftariel.browser.cherry.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Shows each feed item through the ViewDelegate of its view type, then the tail. A tap posts
 * R.id.ol with the item's URL, a long press R.id.n5 with the item.
 */
public final class DelegateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Item view types must differ from -1, or their rows would be built by the tail.
     */
    static final int TAIL = -1;
    private final Map<Integer, ViewDelegate> delegates;
    private final TailAdapter tail;
    private List<FeedItem> items = Collections.emptyList();

    public DelegateAdapter(Map<Integer, ViewDelegate> delegates, TailAdapter tail) {
        this.delegates = delegates;
        this.tail = tail;
    }

    public void setItems(List<FeedItem> items) {
        // Copied, so later changes to the caller's list don't show until setItems runs again.
        this.items = new ArrayList<>(items);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // One extra row for the tail: 5 items give 6 rows, with the tail at position 5.
        return items.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position < items.size() ? items.get(position).viewType : TAIL;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every item view type needs a delegate in the map; a missing one makes get return null
        // and the call fail.
        View view = viewType == TAIL ? tail.create(parent) : delegates.get(viewType).create(parent);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (position == items.size()) {
            tail.bind(holder.itemView);
            return;
        }
        FeedItem item = items.get(position);
        delegates.get(item.viewType).bind(holder.itemView, item);
        holder.itemView.setOnClickListener(v -> post(R.id.ol, item.url));
        holder.itemView.setOnLongClickListener(v -> post(R.id.n5, item));
    }

    private static boolean post(int what, Object obj) {
        BaseActivity.current().postMessage(Message.obtain(null, what, obj));
        return true;
    }

    /** Columns of spanCount the view at position takes. */
    public int getSpanSize(int position, int spanCount) {
        return position < items.size() ? delegates.get(items.get(position).viewType).getSpanSize(spanCount) : spanCount;
    }
}
