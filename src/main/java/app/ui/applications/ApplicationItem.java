/*
 * Immutable row model that pairs an application with a selected flag. The view model sets that
 * flag to whether the application is in the installed-apps list, and the adapter uses it to set
 * the row's toggle.
 */
package app.ui.applications;

import com.zennetec.sdk.rest.models.application.ApplicationModel;

public class ApplicationItem {
    private final ApplicationModel application;
    private final boolean selected;

    public ApplicationItem(ApplicationModel app, boolean selected) {
        this.application = app;
        this.selected = selected;
    }

    public ApplicationModel getApplication() {
        return application;
    }

    public boolean isSelected() {
        return selected;
    }
}
