/*
 * RxJava Action shared as one instance; running it calls MainActivity.onCompletableAction, and
 * anything that call throws propagates to RxJava.
 */
package com.bravotro.drinkclock;

import io.reactivex.functions.Action;

final class MainActivityAction implements Action {
    private static final MainActivityAction instance = new MainActivityAction();
    private MainActivityAction() {}
    public static Action getInstance() {
        return instance;
    }
    @Override public void run() throws Exception {
        MainActivity.onCompletableAction();
    }

}
