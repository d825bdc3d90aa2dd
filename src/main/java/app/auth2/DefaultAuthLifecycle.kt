/*
 * Stub AuthLifecycle: authState emits Authorized once and then completes, and the activity-result
 * and attach hooks ignore their arguments and do nothing.
 */
package app.auth2

import android.app.Activity
import android.app.Service
import android.content.Intent
import io.reactivex.rxjava3.core.Flowable as i_2

class DefaultAuthLifecycle : AuthLifecycle {

    override val authState: i_2<AuthState> = i_2.just(AuthState.Authorized)

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent) {

    }

    override fun attachActivity(activity: Activity) {

    }

    override fun attachService(service: Service) {

    }
}
