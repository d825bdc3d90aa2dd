package app.document.model;

import app.resources2.OfflineModeController;
import rt.b;

public final class ParamListServiceMembersInjector implements b<ParamListService> {

    /**
     * Assigns the package-private field directly, so this class must stay in the same package as
     * ParamListService.
     */
    public static void injectConfig(ParamListService paramListService, OfflineModeController offlineModeController) {
        paramListService.config = offlineModeController;
    }
}
