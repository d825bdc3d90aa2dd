/*
 * Reads the app's own manifest meta-data once, at construction, into twelve immutable strings used
 * for sign-in, request headers and analytics setup, and refuses to build if any of them is absent.
 * The constructor asks PackageManager for this package's ApplicationInfo with GET_META_DATA and
 * copies each value out of its metaData bundle. It then checks the fields one by one in
 * declaration order and throws on the first null. Plain getters return stored values, and the
 * object never changes after construction.
 */
package app.servicenow;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public class AuthMetaData {
    private final String clientId;
    private final String redirectUrl;
    private final String accountType;
    private final String clientTypeRequestHeader;
    private final String transactionSourceInterfaceType;
    private final String analyticsApiKey;
    private final String analyticsApiAuth;
    private final String analyticsInstanceName;
    private final String analyticsInstanceId;
    private final String analyticsEndpointUrl;
    private final String analyticsVanityUrl;
    private final String analyticsAppName;

    /**
     * Package-private, so only code in this package, such as AuthMetaDataProvider, can build one.
     * Each new instance reads the manifest again.
     */
    AuthMetaData(Context context) {
        try {
            // Bundle.getString returns null both when a key is absent and when its value is not a
            // String. A purely numeric android:value is stored as an integer, so a client id
            // written as 12345 would read back as null and fail the check below.
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            clientId = info.metaData.getString("com.zennetec.sdk.auth.ClientID");
            redirectUrl = info.metaData.getString("com.zennetec.sdk.auth.RedirectURL");
            accountType = info.metaData.getString("com.zennetec.sdk.auth.AccountType");
            clientTypeRequestHeader = info.metaData.getString("com.zennetec.sdk.auth.ClientTypeRequestHeader");
            transactionSourceInterfaceType = info.metaData.getString("com.zennetec.sdk.TransactionSourceInterfaceType");
            analyticsApiKey = info.metaData.getString("com.zennetec.sdk.analytics.AnalyticsApiKey");
            analyticsApiAuth = info.metaData.getString("com.zennetec.sdk.analytics.AnalyticsApiAuth");
            analyticsInstanceName = info.metaData.getString("com.zennetec.sdk.analytics.AnalyticsInstanceName");
            analyticsInstanceId = info.metaData.getString("com.zennetec.sdk.analytics.AnalyticsInstanceId");
            analyticsEndpointUrl = info.metaData.getString("com.zennetec.sdk.analytics.AnalyticsEndpointUrl");
            analyticsVanityUrl = info.metaData.getString("com.zennetec.sdk.analytics.AnalyticsVanityUrl");
            analyticsAppName = info.metaData.getString("com.zennetec.sdk.analytics.AnalyticsAppName");
        } catch (PackageManager.NameNotFoundException e) {
            // The catch has to end in a throw because the final fields are definitely assigned
            // only when the try completes. This also turns the checked exception into an unchecked
            // one, so callers need no throws clause.
            throw new RuntimeException("failed to get application meta-data");
        }
        // Checks run in field order and stop at the first null. If both the client id and the
        // analytics app name are missing, only the client id is reported, and fixing it then
        // surfaces the next one. An empty string passes, since only null is rejected.
        if (clientId == null) {
            throw new RuntimeException("meta-data missing: com.zennetec.sdk.auth.ClientID");
        }
        if (redirectUrl == null) {
            throw new RuntimeException("meta-data missing: com.zennetec.sdk.auth.RedirectURL");
        }
        if (accountType == null) {
            throw new RuntimeException("meta-data missing: com.zennetec.sdk.auth.AccountType");
        }
        if (clientTypeRequestHeader == null) {
            throw new RuntimeException("meta-data missing: com.zennetec.sdk.auth.ClientTypeRequestHeader");
        }
        if (transactionSourceInterfaceType == null) {
            throw new RuntimeException("meta-data missing: com.zennetec.sdk.TransactionSourceInterfaceType");
        }
        if (analyticsApiKey == null) {
            throw new RuntimeException("meta-data missing: com.zennetec.sdk.analytics.AnalyticsApiKey");
        }
        if (analyticsApiAuth == null) {
            throw new RuntimeException("meta-data missing: com.zennetec.sdk.analytics.AnalyticsApiAuth");
        }
        if (analyticsInstanceName == null) {
            throw new RuntimeException("meta-data missing: com.zennetec.sdk.analytics.AnalyticsInstanceName");
        }
        if (analyticsInstanceId == null) {
            throw new RuntimeException("meta-data missing: com.zennetec.sdk.analytics.AnalyticsInstanceId");
        }
        if (analyticsEndpointUrl == null) {
            throw new RuntimeException("meta-data missing: com.zennetec.sdk.analytics.AnalyticsEndpointUrl");
        }
        if (analyticsVanityUrl == null) {
            throw new RuntimeException("meta-data missing: com.zennetec.sdk.analytics.AnalyticsVanityUrl");
        }
        if (analyticsAppName == null) {
            throw new RuntimeException("meta-data missing: com.zennetec.sdk.analytics.AnalyticsAppName");
        }
    }

    public String getAccountType() {
        return accountType;
    }

    public String getAnalyticsAppName() {
        return analyticsAppName;
    }

    public String getAnalyticsInstanceName() {
        return analyticsInstanceName;
    }

    public String getAnalyticsVanityUrl() {
        return analyticsVanityUrl;
    }

    public String getClientTypeRequestHeader() {
        return clientTypeRequestHeader;
    }

    public String getClientId() {
        return clientId;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }

    public String getTransactionSourceInterfaceType() {
        return transactionSourceInterfaceType;
    }
}
