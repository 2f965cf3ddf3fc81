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
 * Lists the cups of the drink sheet. Rows are bound by the binder set on it, which is expected to
 * route row clicks back to onClick.
 */
public class CupPickerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Receives the picked cup and its position in the list.
     */
    public interface OnCupPickListener {
        void onCupPick(DwCup cup, int position);
    }

    private final List<DwCup> cups = new ArrayList<>();
    private RecyclerItemBinder itemBinder;
    private RecyclerView recyclerView;

    public CupPickerAdapter(List<DwCup> cups) {
        this.cups.addAll(cups);
    }

    public void setItemBinder(RecyclerItemBinder itemBinder) {
        this.itemBinder = itemBinder;
    }

    public DwCup getItem(int position) {
        return cups.get(position);
    }

    public List<DwCup> getCups() {
        return cups;
    }

    /**
     * Hands the cup of the row holding the clicked view to the listener, then rebinds the rows so
     * the pick shows.
     */
    void onClick(OnCupPickListener listener, View view) {
        RecyclerView.ViewHolder holder = recyclerView.findContainingViewHolder(view);
        int position = holder == null ? RecyclerView.NO_POSITION : holder.getAdapterPosition();
        if (position != RecyclerView.NO_POSITION) {
            listener.onCupPick(cups.get(position), position);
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
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        itemBinder.bindViewHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        return cups.size();
    }
}
