/*
 * Callback pair for a camera capture: an exception or the captured SourceData.
 */
package app.camera;

import com.journeyapps.barcodescanner.SourceData;

public interface ResultCallback {
    void onError(Exception exc);

    void onSuccess(SourceData cameraResult);
}
