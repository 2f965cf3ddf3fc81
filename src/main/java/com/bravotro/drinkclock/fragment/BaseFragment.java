/*
 * Tracks whether the fragment is attached to a context, so subclasses can check isAttached before
 * using it.
 */
package com.bravotro.drinkclock.fragment;

import android.content.Context;
import android.support.v4.app.Fragment;

public class BaseFragment extends Fragment {

    protected boolean attached = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Set only after super.onAttach returns, and cleared after super.onDetach, so the flag
        // lags the framework's own state by one call.
        attached = true;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        attached = false;
    }

    protected boolean isAttached() {
        return attached;
    }
}
