/*
 * Uploads a batch of location samples as device-info records in one batch request. uploadLocation
 * defers buildBatch until subscription. buildBatch resolves a device ID from the token, turns each
 * GeoLocationData into a Base64-encoded JSON POST element, wraps all elements in one
 * BatchRequestBody and sends it with MobileApi.postBatch. The resulting Single emits the
 * per-element responses or an error.
 */
package api.mobile;

import api.MobileApi;
import android.annotation.SuppressLint;
import android.content.Context;

import com.google.gson.Gson;
import com.zennetec.sdk.rest.bodies.BatchHeader;
import com.zennetec.sdk.rest.bodies.BatchRequestBody;
import com.zennetec.sdk.rest.bodies.BatchRequestElement;
import com.zennetec.sdk.rest.bodies.BatchResponse;
import com.zennetec.sdk.rest.bodies.BatchResponseElement;
import com.zennetec.sdk.rest.bodies.MobileDeviceInfoRequest;

import app.visualization.DeviceInfoProvider;
import ui.lifecycle.ErrorReporter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.List;
import java.util.UUID;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;
import timber.log.Timber;

public class GeolocationUploadHelper {

    private DeviceInfoProvider uploader;
    private MobileApi api;
    private Context context;

    public GeolocationUploadHelper(DeviceInfoProvider uploader, MobileApi api, Context context) {
        Timber.d("Creating GeolocationUploadHelper");
        this.uploader = uploader;
        this.api = api;
        this.context = context;
    }

    /**
     * The list is raw-typed and is cast to GeoLocationData only while iterating, so an element of
     * another type fails with ClassCastException at that point.
     */
    private SingleSource<? extends List<BatchResponseElement>> buildBatch(String token, List geoLocationDataList) throws Throwable {
        String deviceId;
        // A null token leaves the device ID null and the upload continues. If getDeviceId throws,
        // a token of 40 or more characters supplies its first 40 characters, and a shorter token
        // ends the upload with an error Single.
        if (token != null) {
            try {
                deviceId = uploader.getDeviceId(token);
            } catch (Exception ex) {
                Timber.e(ex);
                // Fall back to the first 40 characters of the token
                if (token.length() < 40) {
                    Timber.e("Unable to determine device ID, not posting geolocation");
                    return Single.error(new Throwable("Unable to determine device ID, not posting geolocation"));
                } else {
                    deviceId = token.substring(0, 40);
                }
            }
        } else {
            Timber.e("Unable to retrieve a FCM token");
            deviceId = null;
        }

        List<BatchRequestElement> requests = new ArrayList<>();

        List<BatchHeader> headers = Arrays.asList(
                new BatchHeader("Content-Type", "application/json"),
                new BatchHeader("Accept", "application/json")
        );

        for (GeoLocationData geoLocationData :
                (List<GeoLocationData>)geoLocationDataList) {
            // A null device-info request skips this sample rather than failing the whole batch.
            MobileDeviceInfoRequest info = uploader.createDeviceInfoRequest(context, deviceId);
            if (info != null) {
                info.setLocation(
                        geoLocationData.getLatitude(),
                        geoLocationData.getLongitude(),
                        new Date(geoLocationData.getTimestamp())
                );

                // Serialization uses a default Gson built here, not a configured instance.
                Gson gson = new com.google.gson.Gson();
                String json = gson.toJson(info);
                Timber.d("uploading geolocation");

                // The sample's timestamp string serves as the element ID, so samples with equal
                // timestamps share an ID. The payload is the JSON encoded in the platform default
                // charset, then Base64.
                BatchRequestElement element = new BatchRequestElement(
                        geoLocationData.getTimestamp().toString(),
                        true,
                        headers,
                        "api/now/v1/mobileapp/devices",
                        "POST",
                        Base64.getEncoder().encodeToString(json.getBytes())
                );

                requests.add(element);
            }
        }

        // Reached when the input list is empty or when every device-info request was null.
        if (requests.isEmpty()) {
            return Single.error(
                    new Exception("Unable to create location upload request")
            );
        }

        BatchRequestBody batch = new BatchRequestBody(UUID.randomUUID().toString(), false, requests);
        // doOnError reports the failure but still passes the error downstream to the subscriber.
        return api.postBatch(batch)
                .map(BatchResponse::getServicesRequests)
                .doOnError(ErrorReporter::reportError);
    }

    @SuppressLint("CheckResult")
    public Single<List<BatchResponseElement>> uploadLocation(List<GeoLocationData> geoLocationDataList, String token) {
        Timber.d("uploadLocation#geoLocationDataList = %s", geoLocationDataList.size());
        // defer runs the device lookup and the network call once per subscription, and turns
        // anything buildBatch throws into an error signal. The size log above runs eagerly, so a
        // null list throws at call time.
        return Single.defer(() -> this.buildBatch(token, geoLocationDataList));
    }

}
