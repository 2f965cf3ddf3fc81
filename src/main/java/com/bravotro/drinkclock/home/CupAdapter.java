/*
 * Holds its own copy of the cups and feeds them to a RecyclerView. Binding each row is handed to a
 * binder that is created with this adapter. A row click comes back through onClick, which finds
 * the row's position from the clicked view, passes that cup to the listener and rebinds every row.
 * onClick relies on onAttachedToRecyclerView having stored the list view first.
 */
package com.bravotro.drinkclock.home;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bravotro.drinkclock.R;
import com.bravotro.drinkclock.RecyclerItemBinder;
import com.bravotro.drinkclock.refactoring.dao.db.bean.DwCup;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the shown cups to choose the current one from. Rows are bound by HomeFragment.onCupBind.
 */
public class CupAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Receives the cup whose row was clicked.
     */
    public interface OnCupClickListener {
        void onCupClick(DwCup cup);
    }

    /**
     * A copy: later changes to the caller's list do not reach the adapter, so updates must go
     * through setCups or addCup.
     */
    private final List<DwCup> cups = new ArrayList<>();
    private final OnCupClickListener onCupClickListener;
    private final RecyclerItemBinder binder = CupBindListener.create(this);
    /**
     * Set only when the adapter is attached; onClick needs it to find the row of a clicked view.
     */
    private RecyclerView recyclerView;

    public CupAdapter(List<DwCup> cups, OnCupClickListener onCupClickListener) {
        this.cups.addAll(cups);
        this.onCupClickListener = onCupClickListener;
    }

    public DwCup getItem(int position) {
        return cups.get(position);
    }

    public OnCupClickListener getOnCupClickListener() {
        return onCupClickListener;
    }

    public void setCups(List<DwCup> cups) {
        this.cups.clear();
        this.cups.addAll(cups);
        notifyDataSetChanged();
    }

    public void addCup(DwCup cup) {
        cups.add(cup);
        // The new cup is always appended, so only the last position is announced as inserted.
        notifyItemInserted(cups.size() - 1);
    }

    /**
     * Hands the cup of the row holding the clicked view to the listener, then rebinds the rows so
     * the choice shows.
     */
    void onClick(OnCupClickListener listener, View view) {
        RecyclerView.ViewHolder holder = recyclerView.findContainingViewHolder(view);
        // The position is NO_POSITION when the view is not in a row or its row is being removed or
        // updated; then the click is ignored.
        int position = holder == null ? RecyclerView.NO_POSITION : holder.getAdapterPosition();
        if (position != RecyclerView.NO_POSITION) {
            listener.onCupClick(cups.get(position));
            // Rebinds every row, not just the clicked one, so the previous choice's row also
            // updates.
            notifyDataSetChanged();
        }
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cup, parent, false);
        // ViewHolder is abstract, so an empty anonymous subclass is enough; the binder reads the
        // row's views itself.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        binder.bindViewHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        return cups.size();
    }
}
