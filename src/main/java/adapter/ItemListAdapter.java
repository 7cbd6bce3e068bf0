/*
 * Base adapter that keeps a flat list of items and uses each item's layout id as both its view
 * type and the layout to inflate. The inflated view goes to the subclass's onCreateViewHolder. A
 * section is expanded by inserting its rows right after it in the list and collapsed by removing
 * them, with matching change notifications.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import base.BaseViewHolder;
import listitems.SectionItem;

/**
 * A list of items of several kinds: each item's layout is its view type, and sections show their
 * rows under them while expanded.
 */
public abstract class ItemListAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    protected ArrayList<Object> items = new ArrayList<>();

    /** The layout of the item at the position (also its view type). */
    protected abstract int getItemLayout(int position);

    protected abstract BaseViewHolder onCreateViewHolder(int viewType, View view);

    @Override
    public int getItemViewType(int position) {
        // Because the layout resource id is the view type, onCreateViewHolder can inflate viewType
        // directly.
        return getItemLayout(position);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return onCreateViewHolder(viewType, LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public ArrayList<Object> getItems() {
        return items;
    }

    /** Shows these items (an expanded section's rows among them). */
    public void updateItems(List<Object> newItems) {
        // Copies the given list, so later changes to the caller's list do not reach the adapter.
        items = new ArrayList<>(newItems);
        notifyDataSetChanged();
    }

    public void removeItem(Object item) {
        // indexOf matches by equals; a missing item gives -1 and leaves the list unchanged.
        int position = items.indexOf(item);
        if (position >= 0) {
            items.remove(position);
            notifyItemRemoved(position);
        }
    }

    public void expandSection(SectionItem section) {
        int position = items.indexOf(section);
        // The flag is set even when the section is not in the list.
        section.setExpanded(true);
        if (position >= 0) {
            // Example: a section at 2 with 3 rows puts its rows at 3, 4 and 5, and the section row
            // itself is redrawn.
            items.addAll(position + 1, section.getItems());
            notifyItemChanged(position);
            notifyItemRangeInserted(position + 1, section.getItems().size());
        }
    }

    public void collapseSection(SectionItem section) {
        int position = items.indexOf(section);
        section.setExpanded(false);
        if (position >= 0) {
            // removeAll drops every element equal to one of the section's rows, wherever it is.
            // The notification reports them as the block right after the section, e.g. positions 3
            // to 5 for a section at 2 with 3 rows.
            items.removeAll(section.getItems());
            notifyItemChanged(position);
            notifyItemRangeRemoved(position + 1, section.getItems().size());
        }
    }
}
