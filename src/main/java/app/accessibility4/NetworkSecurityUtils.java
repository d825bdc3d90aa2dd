package app.accessibility4;

import android.content.Context;
import android.security.NetworkSecurityPolicy;

import app.servicenow.ServiceNowManager;

/**
 * Provides security checks with respect to network traffic.
 */

public class NetworkSecurityUtils {

    /**
     * Determines whether the url would be blocked as cleartext traffic.
     * @param url
     * @return true if cleartext traffic is not permitted and the url is NOT a secure (https) connection
     */
    public static boolean isCleartextBlocked(String url) {
        // When cleartext is permitted, every URL returns false.
        boolean blocked = false;
        if(!NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted()) {
            blocked = !url.startsWith("https://");
        }

        return blocked;
    }

    @Deprecated
    /**
     * Same as {@link #isRestricted(Context)} without a context.
     *
     * @return whether the current environment is restricted
     */
    public static boolean isRestrictedWithoutContext() {
        return isRestricted(null);
    }

    /**
     * Gets the restriction status of the current environment.
     *
     * @param ignored unused
     * @return whether the current environment is restricted
     * @deprecated
     */
    @Deprecated
    public static boolean isRestricted(Context ignored) {
        // The context argument is never read, which is why a null context is accepted.
        // Every caller reads this as "the device is online" (the add form saves when true, else shows
        // no network): the SDK graph's network monitor answers it.
        return ServiceNowManager.getInstance().getEnvironmentContext().getNetworkStateMonitor().hasInternetCapability();
    }
}
