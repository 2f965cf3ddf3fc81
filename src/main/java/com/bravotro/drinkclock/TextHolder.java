package com.bravotro.drinkclock;

/**
 * Mutable box for one string; callers read or replace text directly.
 */
public class TextHolder {
    public String text;

    public TextHolder(String text) {
        this.text = text;
    }
}
