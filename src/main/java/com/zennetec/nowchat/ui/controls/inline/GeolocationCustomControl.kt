/*
 * Answers a request for the device's location from inside the chat list. When its row is bound, it
 * does one of three things: it reports a policy block, it reads the last known location straight
 * away, or it asks for fine-location permission and waits for the answer on the activity's
 * permissionLiveData. Each outcome is a GeolocationResponse built by one of the three private
 * factory methods. The response is passed to uiInteractionHandler.handleInlineViewModel inside an
 * Option whose label is the response's string form. The view holder is an inner class, so it uses
 * the outer control's activity, handlers and factories directly.
 */
package com.zennetec.nowchat.ui.controls.inline

import android.Manifest
import android.content.pm.PackageManager
import android.view.View
import android.widget.FrameLayout
import androidx.compose.ui.platform.ComposeView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import com.zennetec.nowchat.NowChat
import com.zennetec.nowchat.NowChatLog
import com.zennetec.nowchat.R
import com.zennetec.nowchat.databinding.InlineControlContainerBinding
import com.zennetec.nowchat.network.Error
import com.zennetec.nowchat.network.GeolocationResponse
import com.zennetec.nowchat.network.ThemingManager
import com.zennetec.nowchat.repo.SessionContextDao
import com.zennetec.nowchat.ui.ChatActivity
import com.zennetec.nowchat.ui.InflatedLayoutInlineControlViewHolder
import com.zennetec.nowchat.ui.InlineControlViewHolder
import com.zennetec.nowchat.ui.UIInteractionHandler
import com.zennetec.nowchat.ui.models.GeolocationCustomViewModel
import com.zennetec.nowchat.ui.models.InlineViewModel
import com.zennetec.nowchat.ui.models.Option
import com.zennetec.nowchat.utilities.LocationUtils
import com.zennetec.nowchat.utilities.TAG

/**
 * Control for getting the last known location of the device
 */
internal class GeolocationCustomControl(val activity: ChatActivity, val sessionContext: SessionContextDao, val uiInteractionHandler: UIInteractionHandler, val nowChat: NowChat, val themingManager: ThemingManager) : InlineControl{

    /**
     * errorString becomes the message text of the Error inside a response, not its type.
     */
    enum class GeolocationResponseErrorMessage(val errorString: String) {
        DEVICE_ERROR("Error on device"),
        PERMISSION_DENIED_ERROR("User did not grant permission to obtain geolocation coordinates"),
    }

    /**
     * Responses carry the constant's name, such as "PERMISSION_DENIED", as the error type string.
     */
    enum class GeolocationResponseErrorType {
        PERMISSION_DENIED,
        POSITION_UNAVAILABLE
    }

    /**
     * The constant's name is sent as the response status string, so renaming a constant changes
     * what is sent.
     */
    enum class GeolocationResponseStatus {
        OK,
        ERROR
    }

    /**
     * This is the same LiveData instance the activity holds, so a value stored by one request is
     * still there when a later request starts.
     */
    val permissionLiveData: MutableLiveData<Boolean> = activity.permissionLiveData

    /**
     * The caller picks the flag: true when permission is held but no location was found, false
     * when location collection is blocked or an exception was caught.
     */
    private fun createDeviceErrorGeolocationResponse(isGeoPermissionGrantedForNextUse: Boolean): GeolocationResponse = GeolocationResponse(
        status = GeolocationResponseStatus.ERROR.name,
        isGeoPermissionGrantedForNextUse = isGeoPermissionGrantedForNextUse,
        error = Error(
            message = GeolocationResponseErrorMessage.DEVICE_ERROR.errorString,
            type = GeolocationResponseErrorType.POSITION_UNAVAILABLE.name
        )
    )

    /**
     * The permission flag is always false here, because the user has just refused.
     */
    private fun createPermissionDeniedErrorGeolocationResponse(): GeolocationResponse = GeolocationResponse(
        status = GeolocationResponseStatus.ERROR.name,
        isGeoPermissionGrantedForNextUse = false,
        error = Error(
            message = GeolocationResponseErrorMessage.PERMISSION_DENIED_ERROR.errorString,
            type = GeolocationResponseErrorType.PERMISSION_DENIED.name
        )
    )

    /**
     * The arguments are passed by position: the OK status name, the two coordinates, then true.
     */
    private fun createSuccessfulGeolocationResponse(latitude: Double, longitude: Double): GeolocationResponse = GeolocationResponse(
        GeolocationResponseStatus.OK.name,
        latitude,
        longitude,
        true
    )

    /**
     * LENGTH_INDEFINITE keeps the message on screen until the dismiss action is tapped. The anchor
     * view is looked up by id, and requireViewById throws if the activity has no such view.
     */
    private fun showActionBlockedByPolicySnackBar() {
        val snackbar = Snackbar.make(activity.requireViewById<FrameLayout>(R.ViewIds.fragment_holder),
            R.string.action_blocked_message, Snackbar.LENGTH_INDEFINITE)
        themingManager.themeSnackbar(snackbar)
        snackbar.setAction(R.string.dismiss) {
            snackbar.dismiss()
        }
        snackbar.show()
    }

    /**
     * Each call builds a new holder tied to this control's activity and handlers.
     */
    override fun configure(
        inlineControlContainerBinding: InlineControlContainerBinding,
        composeView: ComposeView
    ): InlineControlViewHolder {
        return GeolocationCustomControlViewHolder(inlineControlContainerBinding, composeView)
    }

    /**
     * Nothing location-specific is drawn in this row; the result goes out only through
     * uiInteractionHandler.
     */
    inner class GeolocationCustomControlViewHolder(
        inlineControlContainerBinding: InlineControlContainerBinding,
        composeView: ComposeView
    ) : InflatedLayoutInlineControlViewHolder(
        inlineControlContainerBinding,
        R.layout.inline_control_typing_indicator,
        composeView
    ) {

        /**
         * Stored by theme; bind never reads it.
         */
        lateinit var themingManager: ThemingManager

        override fun bind(
            model: InlineViewModel?,
            recyclerView: RecyclerView,
            onClick: () -> Unit
        ) {
            // The model must be a non-null GeolocationCustomViewModel, or this cast throws before
            // the try block below.
            val geoLocationViewModel = model as GeolocationCustomViewModel

            prepareAnimateIn()
            itemView.visibility = View.VISIBLE
            // animateIn may return no animator, in which case nothing is started.
            super.animateIn()?.start()

            // This check runs first, so when collection is blocked the user is never shown a
            // permission prompt.
            if (nowChat.nowChatCallback.isLocationCollectionBlocked) {
                val errorResponse = createDeviceErrorGeolocationResponse(false)
                uiInteractionHandler.handleInlineViewModel(
                    model,
                    Option(errorResponse.toString(), errorResponse as Any)
                )
                showActionBlockedByPolicySnackBar()
                return@bind
            }

            try {
                // Only fine location counts; a device granting just coarse location still takes
                // the request path.
                val awaitingPermission = ContextCompat.checkSelfPermission(activity, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                if (awaitingPermission) {
                    ActivityCompat.requestPermissions(
                        activity,
                        arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                        1
                    )
                } else {
                    val latitude = LocationUtils.getLastKnownLocation(activity)?.latitude
                    val longitude = LocationUtils.getLastKnownLocation(activity)?.longitude
                    val geolocationResponse =
                        if (latitude != null && longitude != null) {
                            createSuccessfulGeolocationResponse(latitude, longitude)
                        } else {
                            createDeviceErrorGeolocationResponse(true)
                        }

                    uiInteractionHandler.handleInlineViewModel(
                        model,
                        Option(geolocationResponse.toString(), geolocationResponse as Any)
                    )
                }
                // This is registered only when permission was just requested. It follows the
                // activity's lifecycle, skips a value stored from an earlier request and removes
                // itself after one result. A false value becomes a permission-denied response.
                var skipStoredValue = permissionLiveData.value != null
                // A LiveData hands its current value to an observer as soon as it becomes active.
                // For example, if true is stored from an earlier grant, the first call receives
                // that true and skips it, and the next call receives the new answer.
                if (awaitingPermission) permissionLiveData.observe(activity, object : Observer<Boolean> {
                    override fun onChanged(permissionGranted: Boolean) {
                    if (skipStoredValue) {
                        skipStoredValue = false
                        return
                    }
                    // Removing the observer before building the reply keeps it one-shot, even if
                    // handling the reply leads to another permission value.
                    permissionLiveData.removeObserver(this)
                    if (permissionGranted) {
                        val latitude = LocationUtils.getLastKnownLocation(activity)?.latitude
                        val longitude = LocationUtils.getLastKnownLocation(activity)?.longitude
                        val geolocationResponse =
                            if (latitude != null && longitude != null) {
                                createSuccessfulGeolocationResponse(latitude, longitude)
                            } else {
                                createDeviceErrorGeolocationResponse(true)
                            }

                        uiInteractionHandler.handleInlineViewModel(
                            model,
                            Option(geolocationResponse.toString(), geolocationResponse as Any)
                        )
                    } else {
                        val errorResponse = createPermissionDeniedErrorGeolocationResponse()
                        uiInteractionHandler.handleInlineViewModel(
                            model,
                            Option(errorResponse.toString(), errorResponse as Any)
                        )
                    }
                    }
                })
            } catch (e: Exception) {
                // Any exception from the permission check, the request or the location lookup ends
                // here and is reported as a device error with the permission flag false.
                NowChatLog.e(TAG + ": ${e.message}")
                val errorResponse = createDeviceErrorGeolocationResponse(false)
                uiInteractionHandler.handleInlineViewModel(
                    model,
                    Option(errorResponse.toString(), errorResponse as Any)
                )
            }

        }

        override fun theme(themingManager: ThemingManager) {
            this.themingManager = themingManager
        }
    }
}
