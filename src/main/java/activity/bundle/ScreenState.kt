package activity.bundle

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.view.View
import app.resources2.R
import com.zennetec.mobilesky.utils.SnackbarFactory2
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import javax.inject.Provider
import refresh.RefreshController
import theme.ThemeColorsLiveData

/**
 * While an activity is in front, an instance upgrade that asks for an alert (RefreshController's
 * refresh events) shows a snackbar on it whose action refreshes the environment.
 */
class ScreenState(
    private val context: Provider<RefreshController>,
    private val parameterScreenDataHelper: ThemeColorsLiveData
) : Application.ActivityLifecycleCallbacks {

    private var subscription: Disposable? = null

    override fun onActivityResumed(activity: Activity) {
        val refreshController = context.get() ?: return
        subscription?.dispose()
        subscription = refreshController.getRefreshEvents()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { showUpgradeAlert(activity, refreshController) }
    }

    override fun onActivityPaused(activity: Activity) {
        subscription?.dispose()
        subscription = null
    }

    private fun showUpgradeAlert(activity: Activity, refreshController: RefreshController) {
        val view = activity.findViewById<View>(android.R.id.content) ?: return
        SnackbarFactory2.errorSnackbarWithAction(
            activity.getString(R.string.instance_upgraded_refresh),
            parameterScreenDataHelper.value,
            refreshController
        ).showOnView(view)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}
}
