package com.bravotro.drinkclock.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.bravotro.drinkclock.R;

/**
 * Offers the installed email apps through the system chooser, with a feedback subject filled in.
 */
public class EmailChooser {

    private final Context mContext;

    public EmailChooser(Context context) {
        mContext = context;
    }

    public void show() {
        // mailto: matches only apps that send email.
        Intent email = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        email.putExtra(Intent.EXTRA_SUBJECT, mContext.getString(R.string.feedback_subject));
        Intent chooser = Intent.createChooser(email, mContext.getString(R.string.feedback_chooser_title));
        if (!(mContext instanceof Activity)) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        mContext.startActivity(chooser);
    }
}
