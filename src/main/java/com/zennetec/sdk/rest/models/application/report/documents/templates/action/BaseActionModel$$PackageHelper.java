/*
 * Gives other classes in this package static access to BaseActionModel's package-private fields:
 * the $FG$ methods return a field and the $FS$ methods assign one. The parcel wrappers use these
 * methods to copy each field to and from a Parcel. They touch the fields directly, so they skip
 * the null substitutions made by BaseActionModel's public getters. A null instance causes a
 * NullPointerException.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates.action;

import com.zennetec.sdk.rest.models.actions.OfflineScript;
import com.zennetec.sdk.rest.responces.AppScopeInfo;

import java.util.List;

public class BaseActionModel$$PackageHelper {
    public static AppScopeInfo accessBaseActionModel$FG$appScopeInfo(BaseActionModel instance) {
        return instance.appScopeInfo;
    }

    public static ButtonContext accessBaseActionModel$FG$buttonContext(BaseActionModel instance) {
        return instance.buttonContext;
    }

    public static String accessBaseActionModel$FG$id(BaseActionModel instance) {
        return instance.id;
    }

    public static boolean accessBaseActionModel$FG$isAvailableOffline(BaseActionModel instance) {
        return instance.isAvailableOffline;
    }

    public static String accessBaseActionModel$FG$name(BaseActionModel instance) {
        return instance.name;
    }

    public static List<OfflineScript> accessBaseActionModel$FG$offlineScripts(BaseActionModel instance) {
        return instance.offlineScripts;
    }

    /**
     * Returns the raw field, so a null type stays null here, whereas BaseActionModel.getType would
     * answer REDIRECTION.
     */
    public static ActionType accessBaseActionModel$FG$type(BaseActionModel instance) {
        return instance.type;
    }

    public static void accessBaseActionModel$FS$appScopeInfo(BaseActionModel instance, AppScopeInfo setter) {
        instance.appScopeInfo = setter;
    }

    public static void accessBaseActionModel$FS$buttonContext(BaseActionModel instance, ButtonContext setter) {
        instance.buttonContext = setter;
    }

    public static void accessBaseActionModel$FS$id(BaseActionModel instance, String setter) {
        instance.id = setter;
    }

    public static void accessBaseActionModel$FS$isAvailableOffline(BaseActionModel instance, boolean setter) {
        instance.isAvailableOffline = setter;
    }

    public static void accessBaseActionModel$FS$name(BaseActionModel instance, String setter) {
        instance.name = setter;
    }

    /**
     * Takes a raw List and assigns that reference, so element types are not checked here and the
     * caller's list becomes the model's list.
     */
    public static void accessBaseActionModel$FS$offlineScripts(BaseActionModel instance, List setter) {
        instance.offlineScripts = setter;
    }

    public static void accessBaseActionModel$FS$type(BaseActionModel instance, ActionType setter) {
        instance.type = setter;
    }
}
