/*
 * Defines an auth contract: a Flowable stream of AuthState plus hooks for activity results and for
 * attaching an Activity or Service.
 */
package app.auth2

import android.app.Activity
import android.app.Service
import android.content.Intent
import io.reactivex.rxjava3.core.Flowable as i_2

interface AuthLifecycle {
    val authState: i_2<AuthState>

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent)
    fun attachActivity(activity: Activity)
    fun attachService(service: Service)
}
