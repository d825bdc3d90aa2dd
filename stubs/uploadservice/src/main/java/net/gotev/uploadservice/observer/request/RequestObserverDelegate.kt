// Stand-in for net.gotev:uploadservice 4.x (not served by Maven Central here): the members the app calls,
// written from its callers.
package net.gotev.uploadservice.observer.request

import android.content.Context
import net.gotev.uploadservice.data.UploadInfo
import net.gotev.uploadservice.network.ServerResponse

/** Told what happens to the uploads, on the main thread. */
interface RequestObserverDelegate {
    fun onProgress(context: Context, uploadInfo: UploadInfo)

    fun onSuccess(context: Context, uploadInfo: UploadInfo, serverResponse: ServerResponse)

    fun onError(context: Context, uploadInfo: UploadInfo, exception: Throwable)

    /** After success or error. */
    fun onCompleted(context: Context, uploadInfo: UploadInfo)

    /** An upload ended while no observer was registered. */
    fun onCompletedWhileNotObserving()
}
