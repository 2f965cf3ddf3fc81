// Stand-in for the tark ad plug-in SDK's IYWClient (com.bravotro.tark.yw.api), which is not served:
// the client living in the plug-in, started by the host with both contexts and its providers.
package com.bravotro.tark.yw.api;

import android.content.Context;
import android.view.inputmethod.EditorInfo;

public interface IYWClient {
    boolean initialized();

    void init(Context context, Context targetContext, IYWs yws);

    void onStart(EditorInfo editorInfo);

    void onFinish(EditorInfo editorInfo);

    void onWindowShown();

    void onWindowHidden();

    void destroy();

    String getReferrer();

    boolean ggShown();
}
