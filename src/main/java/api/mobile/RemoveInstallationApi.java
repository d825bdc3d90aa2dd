/*
 * Retrofit interface that posts a deactivation body to remove a push installation for an app name,
 * using the caller's Authorization value.
 */
package api.mobile;

import com.zennetec.sdk.rest.bodies.PostPushNotificationDeactivateBody;
import io.reactivex.rxjava3.core.Completable;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface RemoveInstallationApi {

    /**
     * The leading slash makes Retrofit resolve this path from the host root, dropping any path in
     * the base URL.
     */
    @POST("/api/now/v1/push/{appName}/removeInstallation")
    Completable removeInstallation(@Header("Authorization") String token,
                            @Path("appName") String appName,
                            @Body PostPushNotificationDeactivateBody body);
}
