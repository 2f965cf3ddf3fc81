/*
 * Lists the custom cups, where each row's hide button flips the cup's state between 0 and 1 and
 * saves it, and its delete button removes the cup through the cup repository and drops its row.
 * The adapter holds its own copy of the cups, and addCup appends to it. onClick maps a clicked
 * view back to a row through the RecyclerView stored when the adapter is attached, so clicks count
 * only once it is attached. After either edit the listener gets the cup, even a removed one.
 */
package com.bravotro.drinkclock.home;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bravotro.drinkclock.R;
import com.bravotro.drinkclock.refactoring.dao.db.DaoProvider;
import com.bravotro.drinkclock.refactoring.dao.db.bean.DwCup;
import com.bravotro.drinkclock.refactoring.provider.RepositoryProvider;
import com.bravotro.drinkclock.utils.NumberFormatter;
import com.bravotro.drinkclock.utils.UnitConverter;

import org.xutils.ex.DbException;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the custom cups, each with a button that hides or shows it again (state 1 or 0) and one
 * that removes it from the database.
 */
public class CupEditorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Told after a cup was hidden, shown again or removed.
     */
    public interface OnCupEditListener {
        void onCupEdit(DwCup cup);
    }

    /**
     * A copy of the list given to the constructor, so later changes to the caller's list do not
     * show here.
     */
    private final List<DwCup> cups = new ArrayList<>();
    private final OnCupEditListener onCupEditListener;
    /**
     * Set in onAttachedToRecyclerView. onClick uses it to find the row that holds a clicked
     * button.
     */
    private RecyclerView recyclerView;

    public CupEditorAdapter(List<DwCup> cups, OnCupEditListener onCupEditListener) {
        this.cups.addAll(cups);
        this.onCupEditListener = onCupEditListener;
    }

    public void addCup(DwCup cup) {
        cups.add(cup);
        // The new cup is appended, so its position is size - 1. With 3 cups listed, it lands at
        // position 3.
        notifyItemInserted(cups.size() - 1);
    }

    /**
     * Applies the clicked row button to its cup, then tells the listener.
     */
    void onClick(OnCupEditListener listener, View view) {
        RecyclerView.ViewHolder holder = recyclerView.findContainingViewHolder(view);
        // There is no holder when the view is no longer in the list. getAdapterPosition gives
        // NO_POSITION while a row is pending removal. In both cases the click is ignored.
        int position = holder == null ? RecyclerView.NO_POSITION : holder.getAdapterPosition();
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        DwCup cup = cups.get(position);
        if (view.getId() == R.id.btn_cup_hide) {
            // 0 becomes 1, and any other state becomes 0, so a hidden cup is shown again.
            cup.setState(cup.getState() == 0 ? 1 : 0);
            try {
                DaoProvider.getInstance().getCupDao().saveOrUpdate(cup);
            } catch (DbException e) {
                e.printStackTrace();
            }
            // The rebind switches the button label to match the new state.
            notifyItemChanged(position);
        } else if (view.getId() == R.id.btn_cup_delete) {
            RepositoryProvider.getInstance().getCupRepository().deleteCup(cup.getId());
            // The cup is read from this position before it is removed, and then the same position
            // is used for notifyItemRemoved.
            cups.remove(position);
            notifyItemRemoved(position);
        }
        listener.onCupEdit(cup);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Kept for onClick.
        this.recyclerView = recyclerView;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_cup_editor, parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        DwCup cup = cups.get(position);
        View itemView = holder.itemView;
        TextView capacity = itemView.findViewById(R.id.tv_cup_capacity);
        // The capacity is given in the display unit, followed by the unit label.
        capacity.setText(NumberFormatter.formatFloat(UnitConverter.getCupCapacity(cup)) + " "
                + itemView.getContext().getString(UnitConverter.getUnitLabelRes()));
        TextView hide = itemView.findViewById(R.id.btn_cup_hide);
        // The label names the action: hide while the cup is shown (state 0), show while it is
        // hidden.
        hide.setText(cup.getState() == 0 ? R.string.home_cup_hide : R.string.home_cup_show);
        // Both buttons get the same listener, built from this adapter and the edit listener.
        // onClick tells them apart by view id.
        View.OnClickListener clickListener = EditCupListener.create(this, onCupEditListener);
        hide.setOnClickListener(clickListener);
        itemView.findViewById(R.id.btn_cup_delete).setOnClickListener(clickListener);
    }

    @Override
    public int getItemCount() {
        return cups.size();
    }
}
