/*
 * Negates the server's clear-clipboard-in-background setting; a null properties object yields
 * false rather than a negated default.
 */
package app.injection;

import com.zennetec.sdk.properties.ServerPropertiesPreferences;

public abstract class SdkFlags {
    static Boolean invertFlag(ServerPropertiesPreferences serverProperties) {

        if (serverProperties == null) return Boolean.FALSE;

        Boolean result = ! serverProperties.isSecurityClearingClipboardInBackground();

        return result;

    }
}
