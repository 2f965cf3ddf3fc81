/*
 * Stateless dialog button listener shared as one eagerly created instance; each click forwards the
 * dialog and the pressed button index to ChangeWeightActivity.onDialogCancel.
 */
package com.bravotro.drinkclock;

import android.content.DialogInterface;

final class DialogCancelListener implements DialogInterface.OnClickListener {
    private static final DialogCancelListener instance = new DialogCancelListener();
    private DialogCancelListener() {}
    public static DialogInterface.OnClickListener getInstance() {
        return instance;
    }
    @Override public void onClick(DialogInterface dialog, int which) {
        ChangeWeightActivity.onDialogCancel(dialog, which);
    }

}
