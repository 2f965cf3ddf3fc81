/*
 * Today's screen: it shows the total drunk against the goal, logs drinks, manages cups and sets
 * the reminder type. refresh is the hub. It reloads all cups and today's drinkings, sums the
 * amounts in the display unit, stores the total in SettingsUtils, redraws the goal, progress and
 * records, animates the shown total, and posts itself for the next midnight. The drink sheet and
 * the cups sheet are new bottom sheets on each click, and both list the cups from loadShownCups.
 * The chosen cup id lives in SettingsUtils, and getSelectedCup and onCupBind read it from there.
 * The pending refresh and the animation are stopped in onDestroyView.
 */
package com.bravotro.drinkclock.home;

import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.bravotro.drinkclock.R;
import com.bravotro.drinkclock.RecyclerItemBinder;
import com.bravotro.drinkclock.SettingsUtils;
import com.bravotro.drinkclock.fragment.BaseFragment;
import com.bravotro.drinkclock.notification.NotificationUtils;
import com.bravotro.drinkclock.refactoring.dao.db.bean.DwCup;
import com.bravotro.drinkclock.refactoring.dao.db.bean.DwDrinking;
import com.bravotro.drinkclock.refactoring.presentation.keyboard.KeyboardUtils;
import com.bravotro.drinkclock.refactoring.provider.RepositoryProvider;
import com.bravotro.drinkclock.utils.DateFormatUtils;
import com.bravotro.drinkclock.utils.EmptyRecyclerView;
import com.bravotro.drinkclock.utils.NumberFormatter;
import com.bravotro.drinkclock.utils.ReminderUtils;
import com.bravotro.drinkclock.utils.UnitConverter;
import com.bravotro.drinkclock.widget.CapacityProgressView;
import com.bravotro.drinkclock.widget.CircleProgressBar;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

/**
 * Today's tab: the total drunk against the daily goal, today's records, the drink sheet, the cups
 * sheet and the reminder type dialog. Amounts are in the user's display unit.
 */
public class HomeFragment extends BaseFragment {

    /**
     * Lets the chosen fill show briefly before the drink sheet closes.
     */
    private static final long SHEET_DISMISS_DELAY = 300L;
    /**
     * Length in ms of the count from the previously shown total to the new one.
     */
    private static final long TOTAL_ANIMATION_DURATION = 600L;

    /**
     * Radio buttons of the reminder dialog, in reminder type order: never, when behind, always.
     */
    private static final int[] REMINDER_CHOICES = {
            R.id.reminder_never, R.id.reminder_behind, R.id.reminder_always};

    /**
     * Runs the day-turn refresh on the main thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Posted by refresh for the next midnight. It is removed again before each repost and on view
     * destroy.
     */
    private final Runnable refreshRunnable = RefreshRunnable.create(this);
    /**
     * Shared by reference with RecordAdapter. refresh refills this same list and then notifies the
     * adapter, so replacing the list would leave the adapter on the old one.
     */
    private final List<DwDrinking> records = new ArrayList<>();
    /**
     * Maps cup id to cup. It is rebuilt from all cups, hidden ones included, on each refresh.
     * getAmount looks a drink's cup up here.
     */
    private final SparseArray<DwCup> cupsById = new SparseArray<>();

    private CircleProgressBar progressBar;
    private TextView drankText;
    private TextView goalText;
    private RecordAdapter recordAdapter;
    private ValueAnimator totalAnimator;
    /**
     * The value drankText last showed, 0 for a new fragment. Each new animation starts from it, so
     * the count runs on from what is on screen.
     */
    private float shownTotal;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        progressBar = view.findViewById(R.id.progress_bar);
        drankText = view.findViewById(R.id.tv_drank);
        goalText = view.findViewById(R.id.tv_goal);
        view.findViewById(R.id.btn_add_drink).setOnClickListener(AddDrinkClickListener.create(this));
        view.findViewById(R.id.btn_reminder).setOnClickListener(ReminderClickListener.create(this));
        view.findViewById(R.id.btn_cups).setOnClickListener(HomeClickListener.create(this));

        EmptyRecyclerView recordsView = view.findViewById(R.id.rv_records);
        recordsView.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        // The adapter gets the records list itself, not a copy.
        recordAdapter = new RecordAdapter(records, HolderBindListener.create(this));
        recordsView.setAdapter(recordAdapter);
        recordsView.setEmptyView(view.findViewById(R.id.tv_records_empty));
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The day may have turned or the units changed while the tab was away.
        refresh();
    }

    @Override
    public void onDestroyView() {
        // Stops the pending midnight refresh and any running count, so that neither of them writes
        // to views that are gone.
        handler.removeCallbacks(refreshRunnable);
        if (totalAnimator != null) {
            totalAnimator.cancel();
        }
        super.onDestroyView();
    }

    /**
     * Reloads today's drinks, stores today's total for the reminder and the notification, and
     * shows the total, the progress and the records. Runs again when the day turns.
     */
    void refresh() {
        // The bounds run from today's midnight to the next one. At 15:20, dayStart is 00:00 today
        // and dayEnd is 00:00 tomorrow. add(DATE, 1) handles month and year ends.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        long dayStart = calendar.getTimeInMillis();
        calendar.add(Calendar.DATE, 1);
        long dayEnd = calendar.getTimeInMillis();

        // Cleared first so that removed cups do not stay. Their drinks then find no cup in
        // getAmount.
        cupsById.clear();
        List<DwCup> cups = RepositoryProvider.getInstance().getCupRepository().getAllCups();
        if (cups != null) {
            for (DwCup cup : cups) {
                cupsById.put(cup.getId(), cup);
            }
        }
        records.clear();
        List<DwDrinking> drinkings =
                RepositoryProvider.getInstance().getDrinkingRepository().getDrinkings(dayStart, dayEnd);
        if (drinkings != null) {
            records.addAll(drinkings);
        }
        // Latest drink first.
        Collections.reverse(records);
        // Each record adds its cup's display-unit capacity times its drank percent, using cups
        // loaded just above.
        float total = 0f;
        for (DwDrinking drinking : records) {
            total += getAmount(drinking);
        }
        // Stored in display units, for today's records only.
        SettingsUtils.setTotalDrankWater(total);
        // Notified only after records is fully refilled and reversed.
        recordAdapter.notifyDataSetChanged();

        float goal = UnitConverter.getDailyGoalDisplay();
        goalText.setText(getString(R.string.home_goal, NumberFormatter.formatFloat(goal),
                getString(UnitConverter.getUnitLabelRes())));
        progressBar.setMax(goal);
        progressBar.setProgress(total);
        // The previous animator is cancelled so that two animators never write drankText at once.
        // The new one starts from shownTotal, where the cancelled one stopped. With 300 shown and
        // a new total of 550, it counts 300 to 550 over 600 ms.
        if (totalAnimator != null) {
            totalAnimator.cancel();
        }
        totalAnimator = ValueAnimator.ofFloat(shownTotal, total);
        totalAnimator.setDuration(TOTAL_ANIMATION_DURATION);
        totalAnimator.addUpdateListener(AnimationUpdateListener.create(this));
        totalAnimator.start();

        handler.removeCallbacks(refreshRunnable);
        // The delay reaches the next midnight. A refresh at 23:59:00 posts 60000 ms.
        // removeCallbacks first keeps at most one refresh pending.
        handler.postDelayed(refreshRunnable, dayEnd - System.currentTimeMillis());
    }

    void onAnimationUpdate(ValueAnimator valueAnimator) {
        // Tracking the animated value lets a later refresh resume from what is shown.
        shownTotal = (float) valueAnimator.getAnimatedValue();
        drankText.setText(NumberFormatter.formatFloat(shownTotal));
    }

    /**
     * @return The drink's amount in the display unit; 0 when its cup no longer exists
     */
    private float getAmount(DwDrinking drinking) {
        // The amount is the cup's capacity in the display unit times the drink's drank percent.
        // The cup comes from cupsById as filled by the last refresh.
        return UnitConverter.getCupCapacity(cupsById.get(drinking.getCupId()))
                * drinking.getDrankPercent();
    }

    void onDrankRecordBind(RecyclerView.ViewHolder holder, int position) {
        // position indexes the same list the adapter counts.
        DwDrinking drinking = records.get(position);
        TextView time = holder.itemView.findViewById(R.id.tv_record_time);
        time.setText(DateFormatUtils.formatTime(drinking.getCreateTime()));
        TextView amount = holder.itemView.findViewById(R.id.tv_record_amount);
        amount.setText(NumberFormatter.formatFloat(getAmount(drinking)) + " "
                + getString(UnitConverter.getUnitLabelRes()));
    }

    /**
     * Opens the drink sheet: the shown cups to pick from and the share of the picked cup drunk.
     */
    void onAddDrinkClick(View v) {
        Context context = v.getContext();
        // A fresh sheet and adapter are built on each click. Nothing is kept between openings.
        final BottomSheetDialog dialog = new BottomSheetDialog(context);
        final View view = LayoutInflater.from(context).inflate(R.layout.dialog_cup_sheet, null);
        RecyclerView recyclerView = view.findViewById(R.id.rv_cup_picker);
        recyclerView.setLayoutManager(
                new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        final CupPickerAdapter cupAdapter = new CupPickerAdapter(loadShownCups());
        // onHolderBind takes these same sheet view, adapter, list and dialog.
        cupAdapter.setItemBinder(ItemBindListener.create(this, view, cupAdapter, recyclerView, dialog));
        recyclerView.setAdapter(cupAdapter);

        CapacityProgressView capacityView = view.findViewById(R.id.capacity_view);
        // This is the stored cup, or else the first one listed. With no cups listed, the capacity
        // view is left as laid out and a choice does nothing.
        DwCup selected = getSelectedCup(cupAdapter.getCups());
        if (selected != null) {
            showCapacity(capacityView, selected);
        }
        capacityView.setOnCapacityChooseListener(new CapacityProgressView.OnCapacityChooseListener() {
            @Override
            public void onCapacityChoose(float percent) {
                // The cup is looked up again at choose time, because a row pick may have changed
                // the stored cup id since the sheet opened.
                DwCup cup = getSelectedCup(cupAdapter.getCups());
                if (cup != null) {
                    drink(cup, percent);
                    // Posted on the sheet view, so the dismiss runs on the main thread after the
                    // delay.
                    view.postDelayed(DialogDismissRunnable.create(dialog), SHEET_DISMISS_DELAY);
                }
            }
        });
        dialog.setContentView(view);
        dialog.setOnDismissListener(DialogDismissListener.instance());
        dialog.show();
    }

    void onHolderBind(final View view, CupPickerAdapter cupAdapter, final RecyclerView recyclerView,
                      BottomSheetDialog dialog, RecyclerView.ViewHolder holder, int position) {
        DwCup cup = cupAdapter.getItem(position);
        bindCupRow(holder.itemView, cup);
        // The comparison is by identity. That works because both cups come from the adapter's own
        // list. If the stored id is not listed, the first row is marked.
        holder.itemView.setSelected(cup == getSelectedCup(cupAdapter.getCups()));
        holder.itemView.setOnClickListener(CupSelectListener.create(cupAdapter,
                new CupPickerAdapter.OnCupPickListener() {
                    @Override
                    public void onCupPick(DwCup picked, int pickedPosition) {
                        // The id is stored before CupPickerAdapter.onClick calls
                        // notifyDataSetChanged, so the rebound rows mark the new pick.
                        SettingsUtils.setSelectedCupId(picked.getId());
                        showCapacity(view.findViewById(R.id.capacity_view),
                                picked);
                        recyclerView.smoothScrollToPosition(pickedPosition);
                    }
                }));
    }

    /**
     * Stores the drink, then shows it and updates the reminder state and the notification, which
     * read today's total that refresh stores.
     */
    private void drink(DwCup cup, float percent) {
        // One timestamp serves as both create and update time.
        long now = System.currentTimeMillis();
        DwDrinking drinking = new DwDrinking();
        drinking.setCupId(cup.getId());
        drinking.setDrankPercent(percent);
        drinking.setCreateTime(now);
        drinking.setUpdateTime(now);
        // Only a stored drink triggers the updates. refresh runs before them so they read the new
        // total.
        if (RepositoryProvider.getInstance().getDrinkingRepository().saveDrinking(drinking)) {
            refresh();
            ReminderUtils.updateReminderNotification();
            NotificationUtils.showNotification(getContext());
        }
    }

    /**
     * Opens the cups sheet: the shown cups to choose the current one from, the capacity field for a
     * new custom cup, and the custom cups to hide or remove.
     */
    void onClick(View v) {
        // Only the cups button opens this sheet. Any other view is ignored.
        if (v.getId() != R.id.btn_cups) {
            return;
        }
        Context context = v.getContext();
        BottomSheetDialog dialog = new BottomSheetDialog(context);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_cups, null);
        RecyclerView cupsView = view.findViewById(R.id.rv_cups);
        cupsView.setLayoutManager(
                new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        final CupAdapter cupAdapter = new CupAdapter(loadShownCups(), new CupAdapter.OnCupClickListener() {
            @Override
            public void onCupClick(DwCup cup) {
                SettingsUtils.setSelectedCupId(cup.getId());
            }
        });
        cupsView.setAdapter(cupAdapter);

        RecyclerView editorView = view.findViewById(R.id.rv_cup_editor);
        editorView.setLayoutManager(new LinearLayoutManager(context));
        // The editor lists all custom cups, hidden ones included. After each edit the cups list
        // gets a fresh loadShownCups, so a hidden cup leaves it and a shown-again cup returns.
        editorView.setAdapter(new CupEditorAdapter(loadCustomCups(), new CupEditorAdapter.OnCupEditListener() {
            @Override
            public void onCupEdit(DwCup cup) {
                cupAdapter.setCups(loadShownCups());
            }
        }));

        EditText capacityText = view.findViewById(R.id.et_capacity);
        // onConfirmClick takes these same sheet view, adapter, field and dialog.
        view.findViewById(R.id.btn_add_cup).setOnClickListener(
                ConfirmClickListener.create(view, cupAdapter, capacityText, dialog));
        dialog.setContentView(view);
        dialog.setOnDismissListener(DialogDismissListener.instance());
        dialog.show();
    }

    /**
     * Adds a custom cup of the typed capacity in the current unit system to both lists of the cups
     * sheet; an empty field or one that is no positive number is refused and focused again.
     */
    static void onConfirmClick(View view, CupAdapter adapter, EditText text,
                               BottomSheetDialog dialog, View v) {
        float capacity;
        try {
            // Trimming lets " 250 " parse. Text that is not a number becomes 0, which the check
            // below refuses.
            capacity = Float.parseFloat(text.getText().toString().trim());
        } catch (NumberFormatException e) {
            capacity = 0f;
        }
        // The negated form also refuses NaN, since "NaN" parses and every comparison with NaN is
        // false. "-5", "0" and "NaN" are all refused.
        if (!(capacity > 0f)) {
            text.setError(v.getContext().getString(R.string.home_cup_capacity_invalid));
            KeyboardUtils.showKeyboard(dialog.getContext(), text);
            return;
        }
        DwCup cup = new DwCup();
        cup.setCapacity(capacity);
        // The unit system is recorded with the capacity. loadShownCups lists custom cups whatever
        // their unit type.
        cup.setUnitType(SettingsUtils.getUnits());
        cup.setImgIndex(0);
        cup.setCreateTime(System.currentTimeMillis());
        cup.setPreset(false);
        // State 0 is shown, so the cup appears in the cups list at once.
        cup.setState(0);
        // If the save fails, neither list changes and the field keeps its text.
        if (RepositoryProvider.getInstance().getCupRepository().saveCup(cup)) {
            adapter.addCup(cup);
            RecyclerView editorView = view.findViewById(R.id.rv_cup_editor);
            ((CupEditorAdapter) editorView.getAdapter()).addCup(cup);
            text.setText("");
        }
    }

    static void onCupBind(CupAdapter adapter, RecyclerView.ViewHolder holder, int position) {
        DwCup cup = adapter.getItem(position);
        bindCupRow(holder.itemView, cup);
        // Unlike the drink sheet, there is no fallback to the first cup. If the stored id is not
        // listed, no row is marked.
        holder.itemView.setSelected(cup.getId() == SettingsUtils.getSelectedCupId());
        holder.itemView.setOnClickListener(
                CupClickListener.create(adapter, adapter.getOnCupClickListener()));
    }

    /**
     * Opens the reminder type dialog with the current type checked.
     */
    void onReminderClick(View v) {
        Context context = v.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_reminder, null);
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(R.string.home_reminder_title)
                .setView(view)
                .create();
        // type indexes REMINDER_CHOICES. A stored type outside 0 to 2 leaves every choice
        // unchecked.
        int type = SettingsUtils.getReminderType();
        for (int i = 0; i < REMINDER_CHOICES.length; i++) {
            CompoundButton choice = view.findViewById(REMINDER_CHOICES[i]);
            choice.setChecked(i == type);
            choice.setOnClickListener(DialogClickListener.create(dialog));
        }
        dialog.setOnDismissListener(DialogDismissListener.instance());
        dialog.show();
    }

    /**
     * Stores the chosen reminder type, which lasts until it is changed (the reminder popup's "never
     * today" holds for its day only), and updates the reminder state and the notification.
     */
    static void onReminderDialogClick(AlertDialog dialog, View v) {
        // The index of the clicked button is the stored type, so reminder_behind gives 1. The
        // dialog is dismissed even when no id matches.
        for (int type = 0; type < REMINDER_CHOICES.length; type++) {
            if (REMINDER_CHOICES[type] == v.getId()) {
                SettingsUtils.setReminderType(type);
                ReminderUtils.updateReminderNotification();
                NotificationUtils.showNotification(v.getContext());
            }
        }
        dialog.dismiss();
    }

    /**
     * Hides a soft keyboard that the closed dialog's field may have left open.
     */
    static void onDialogDismiss(DialogInterface dialog) {
        // The window can be null. Without a focused view there is no window token, and nothing is
        // hidden.
        Window window = ((Dialog) dialog).getWindow();
        View focus = window == null ? null : window.getCurrentFocus();
        if (focus != null) {
            InputMethodManager imm = (InputMethodManager) focus.getContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    /**
     * Shared by both cup sheets. The format matches the editor rows in CupEditorAdapter.
     */
    private static void bindCupRow(View itemView, DwCup cup) {
        TextView capacity = itemView.findViewById(R.id.tv_cup_capacity);
        capacity.setText(NumberFormatter.formatFloat(UnitConverter.getCupCapacity(cup)) + " "
                + itemView.getContext().getString(UnitConverter.getUnitLabelRes()));
    }

    private void showCapacity(CapacityProgressView capacityView, DwCup cup) {
        capacityView.setCapacity(UnitConverter.getCupCapacity(cup),
                capacityView.getContext().getString(UnitConverter.getUnitLabelRes()));
    }

    /**
     * @return The chosen cup when it is among the given ones, else the first of them, else null
     */
    private static DwCup getSelectedCup(List<DwCup> cups) {
        int selectedId = SettingsUtils.getSelectedCupId();
        for (DwCup cup : cups) {
            if (cup.getId() == selectedId) {
                return cup;
            }
        }
        // If stored id 7 is hidden, the first listed cup is returned, but the stored id stays 7.
        return cups.isEmpty() ? null : cups.get(0);
    }

    /**
     * @return The cups not hidden: the presets of the current unit system and every custom cup
     */
    private static List<DwCup> loadShownCups() {
        List<DwCup> shown = new ArrayList<>();
        List<DwCup> cups = RepositoryProvider.getInstance().getCupRepository().getAllCups();
        if (cups != null) {
            int units = SettingsUtils.getUnits();
            for (DwCup cup : cups) {
                // A cup passes when its state is 0 and it is either custom or a preset of the
                // current units. With units 1, a preset of unit 0 is left out and a custom cup of
                // unit 0 is kept.
                if (cup.getState() == 0 && (!cup.isPreset() || cup.getUnitType() == units)) {
                    shown.add(cup);
                }
            }
        }
        return shown;
    }

    /**
     * @return The custom cups, hidden ones included
     */
    private static List<DwCup> loadCustomCups() {
        List<DwCup> custom = new ArrayList<>();
        List<DwCup> cups = RepositoryProvider.getInstance().getCupRepository().getAllCups();
        if (cups != null) {
            for (DwCup cup : cups) {
                // State is not checked here, so hidden custom cups stay editable.
                if (!cup.isPreset()) {
                    custom.add(cup);
                }
            }
        }
        return custom;
    }

    /**
     * Today's records; rows are bound by the binder it is given.
     */
    private static class RecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private final List<DwDrinking> records;
        private final RecyclerItemBinder binder;

        RecordAdapter(List<DwDrinking> records, RecyclerItemBinder binder) {
            // Kept by reference, so the fragment's refills show after a notify.
            this.records = records;
            this.binder = binder;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_drank_record, parent, false);
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            binder.bindViewHolder(holder, position);
        }

        @Override
        public int getItemCount() {
            return records.size();
        }
    }
}
