/*
 * Opens the weight and reminder settings screen, or starts email feedback, depending on which of
 * the two rows was tapped.
 */
package com.bravotro.drinkclock;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.bravotro.drinkclock.utils.SystemUiUtils;

/**
 * Settings: the personal settings screen and feedback by email.
 */
public class SettingsActivity extends AppCompatActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        setTitle(R.string.nav_settings);
        findViewById(R.id.settings_change_weight).setOnClickListener(this);
        findViewById(R.id.settings_feedback).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Both rows share this listener, so the view id picks the action. A click from any other
        // view does nothing.
        if (v.getId() == R.id.settings_change_weight) {
            startActivity(new Intent(this, ChangeWeightActivity.class));
        } else if (v.getId() == R.id.settings_feedback) {
            SystemUiUtils.showEmailFeedback(this);
        }
    }
}
