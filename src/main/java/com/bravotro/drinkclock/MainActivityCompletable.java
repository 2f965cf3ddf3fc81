/*
 * Shared CompletableOnSubscribe: each subscription passes its own CompletableEmitter to
 * MainActivity.onCompletableSubscribe, so every new subscription runs that static method again
 * with a fresh emitter.
 */
package com.bravotro.drinkclock;

import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;

final class MainActivityCompletable implements CompletableOnSubscribe {
    private static final MainActivityCompletable instance = new MainActivityCompletable();
    private MainActivityCompletable() {}
    public static CompletableOnSubscribe getInstance() {
        return instance;
    }
    @Override public void subscribe(CompletableEmitter emitter) throws Exception {
        MainActivity.onCompletableSubscribe(emitter);
    }

}
