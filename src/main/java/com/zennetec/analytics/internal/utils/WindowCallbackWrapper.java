package com.zennetec.analytics.internal.utils;

import android.view.Window;

public interface WindowCallbackWrapper extends Window.Callback {

    public Window getWindow();

    public Window.Callback getCallback();

}
