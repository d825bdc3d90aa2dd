package api.mobile;

import com.zennetec.sdk.rest.bodies.PostPushNotificationDeactivateBody;

public interface RemoveInstallationApi {

    /**
     * The "appName" name on the argument must match the {appName} placeholder.
     */
    @o20.o_2("/api/now/v1/push/{appName}/removeInstallation")
    fu.b removeInstallation(@o20.i_2("Authorization") String token,
                            @o20.s_2("appName") String appName,
                            @o20.a PostPushNotificationDeactivateBody body);
}
