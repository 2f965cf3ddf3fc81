/*
 * Forwards a click inside the reminder dialog to the static HomeFragment.onReminderDialogClick
 * with the dialog captured at creation.
 */
package com.bravotro.drinkclock.home;

import android.support.v7.app.AlertDialog;
import android.view.View;

final class DialogClickListener implements View.OnClickListener {

  private final AlertDialog dialog;

  private DialogClickListener(AlertDialog dialog) {
    this.dialog = dialog;
  }

  public static View.OnClickListener create(AlertDialog dialog) {
    return new DialogClickListener(dialog);
  }

  @Override
  public void onClick(View v) {
    HomeFragment.onReminderDialogClick(dialog, v);
  }
}
