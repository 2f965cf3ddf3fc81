package com.bravotro.drinkclock.refactoring.presentation.callback;

/**
 * Callback with two arguments
 * @param <V> 1st argument type
 * @param <T> 2nd argument type
 */
public interface PairCallback<V, T> {
    /**
     * Lets a single callback receive two related values at once.
     */
    void onResult(V first, T second);
}
