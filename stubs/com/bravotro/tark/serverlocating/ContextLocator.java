// Stand-in for the tark SDK's ContextLocator (com.bravotro.tark.serverlocating), which is not served:
// the host subclasses it to hand the server-locating part its Context.
package com.bravotro.tark.serverlocating;

import android.content.Context;

public abstract class ContextLocator {
    protected abstract Context getContext();
}
