/*
 * Gives ContextLocator the Context returned by corebase.getContext(), so that library works with
 * the same Context as the rest of corebase.
 */
package com.bravotro.corelogic.config;

import android.content.Context;

import com.bravotro.corelogic.corebase;
import com.bravotro.tark.serverlocating.ContextLocator;

public class ConfigContextLocator extends ContextLocator {
    @Override
    protected Context getContext() {
        return corebase.getContext();
    }
}
