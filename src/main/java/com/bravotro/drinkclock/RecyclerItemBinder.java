package com.bravotro.drinkclock;

import android.support.v7.widget.RecyclerView;

/**
 * Contract for filling a RecyclerView holder with the item at a position.
 */
public interface RecyclerItemBinder {
    void bindViewHolder(RecyclerView.ViewHolder holder, int position);
}
