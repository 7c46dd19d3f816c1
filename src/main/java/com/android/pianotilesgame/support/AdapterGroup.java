/*
 * Concatenates child adapters into one RecyclerView adapter by walking them in order, subtracting
 * each child's item count until a position falls inside one. The view type carries the child's
 * index, so each holder is created by the adapter that owns its rows. MusicListAdapter is the
 * child used here: a data-binding row adapter that reports clicks on chosen views to its subclass.
 */
package com.android.pianotilesgame.support;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * One adapter that shows the adapters given to addAdapter one after another. The list observes
 * this group, so notify calls go to the group.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class AdapterGroup extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<RecyclerView.Adapter> adapters = new ArrayList<>();

    public void addAdapter(RecyclerView.Adapter adapter) {
        adapters.add(adapter);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (RecyclerView.Adapter adapter : adapters) count += adapter.getItemCount();
        return count;
    }

    /** The view type is the index of the adapter that holds the position. */
    @Override
    public int getItemViewType(int position) {
        // With children of 3 and 5 items, position 4 skips the first (4 - 3 = 1) and stops at
        // index 1. Positions at or past getItemCount() run off the end of the list.
        int index = 0;
        while (position >= adapters.get(index).getItemCount()) position -= adapters.get(index++).getItemCount();
        return index;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The child's own view types are not passed through; it always receives 0.
        return adapters.get(viewType).onCreateViewHolder(parent, 0);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        for (RecyclerView.Adapter adapter : adapters) {
            if (position < adapter.getItemCount()) {
                // The child gets its local position: with children of 3 and 5 items, group
                // position 4 binds the second child's item 1.
                adapter.onBindViewHolder(holder, position);
                return;
            }
            position -= adapter.getItemCount();
        }
    }

    /**
     * Rows of items, each a data-binding layout. Clicks on the child ids given to setChildClickIds
     * reach onItemChildClicked with the item's current position in getItems().
     */
    public abstract static class MusicListAdapter<T, B extends ViewDataBinding> extends RecyclerView.Adapter<MusicListAdapter.BindingHolder> {
        private final int layoutId;
        private final List<T> items;
        /**
         * Empty until setChildClickIds is called, so rows bound before then get no click
         * listeners.
         */
        private int[] childClickIds = new int[0];

        public MusicListAdapter(int layoutId, List<T> items) {
            this.layoutId = layoutId;
            this.items = items;
        }

        public List<T> getItems() {
            return items;
        }

        public void setChildClickIds(int... ids) {
            // Replaces the ids; the change takes effect on rows bound afterwards.
            childClickIds = ids;
        }

        protected abstract void onBindItem(B binding, T item, int position);

        protected abstract void onItemChildClicked(View view, B binding, T item, int position);

        @Override
        public int getItemCount() {
            return items.size();
        }

        @NonNull
        @Override
        public BindingHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // viewType is ignored; every row inflates the same layout, whose binding type must be
            // B for the cast in onBindViewHolder.
            return new BindingHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), layoutId, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull BindingHolder holder, int position) {
            B binding = (B) holder.binding;
            T item = items.get(position);
            onBindItem(binding, item, position);
            for (int id : childClickIds) {
                // Listeners are set again on every bind, replacing those of the item this holder
                // showed before. indexOf runs at click time, so the position follows list changes:
                // it is the first equal item's index, or -1 once the item has left the list. Each
                // id must exist in the layout.
                binding.getRoot().findViewById(id).setOnClickListener(view -> onItemChildClicked(view, binding, item, items.indexOf(item)));
            }
        }

        static class BindingHolder extends RecyclerView.ViewHolder {
            /**
             * Kept so that binding a row reaches its views without looking them up again.
             */
            final ViewDataBinding binding;

            BindingHolder(ViewDataBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }
}
