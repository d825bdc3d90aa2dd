/*
 * Pairs a WriteBackAction with its Bundle in final fields with getters only. The constructor keeps
 * the Bundle reference as given, so later changes the caller makes to it show through getBundle.
 */
package app.cells;

import android.os.Bundle;

import com.zennetec.mobilesky.utils.ActionManager;

class WriteBackRequest {

    private final ActionManager.WriteBackAction action;
    private final Bundle bundle;

    WriteBackRequest(ActionManager.WriteBackAction action, Bundle bundle) {
        this.action = action;
        this.bundle = bundle;
    }

    public ActionManager.WriteBackAction getAction() {
        return action;
    }

    public Bundle getBundle() {
        return bundle;
    }

}
