/*
 * Hosts the deep link dialogs in a light-themed AppCompat activity whose injector sets their dark
 * flag to false. The test shows the universal-links-disabled error for a URL and taps the dialog's
 * positive button. It then checks the fragment result posted under the deep link request key: the
 * external-load result and the same URL.
 */
package com.zennetec.mobilesky.deeplink

import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.R as AppCompatR
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import dagger.android.AndroidInjector
import dagger.android.HasAndroidInjector
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** A universal link the instance has turned off offers the mobile web instead, and says so on dismiss. */
@RunWith(RobolectricTestRunner::class)
class DeepLinkErrorPresenterTest {
    /** Injects the deep link dialogs as the app's graph does: the light theme. */
    class HostActivity : AppCompatActivity(), HasAndroidInjector {
        /**
         * Every injected object is cast to BaseDeepLinkErrorDialog, so any other injected type
         * would throw ClassCastException; isDark is set to false.
         */
        override fun androidInjector() = AndroidInjector<Any> { (it as BaseDeepLinkErrorDialog).isDark = MutableLiveData(false) }

        override fun onCreate(savedInstanceState: Bundle?) {
            // The theme is set before super.onCreate so the AlertDialog inflates against an
            // AppCompat theme.
            setTheme(AppCompatR.style.Theme_AppCompat_Light)
            super.onCreate(savedInstanceState)
        }
    }

    @Test
    fun disabledUniversalLinkOffersTheUrlOnMobileWeb() {
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val fm = activity.supportFragmentManager
        var result: Bundle? = null
        // Registered before the dialog is shown, tied to the activity's lifecycle; result stays
        // null if nothing is posted.
        fm.setFragmentResultListener(BaseDeepLinkErrorDialog.DEEP_LINK_ERROR_REQUEST_KEY, activity) { _, bundle -> result = bundle }

        DeepLinkErrorPresenter().showDeepLinkError(
            DeepLinkError.UniversalLinksFeatureDisabledError("https://acme.example.com/now/nav"), fm)
        // Runs the show transaction now, so the lookup by tag finds the dialog.
        fm.executePendingTransactions()
        val dialog = fm.findFragmentByTag(DeepLinkErrorPresenter.UNIVERSAL_LINKS_DISABLED_TAG) as UlinkDisabledDialog
        (dialog.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Lets the click's posted work and the fragment result delivery run before the asserts.
        ShadowLooper.idleMainLooper()

        assertEquals("ON_LOAD_EXTERNAL", result?.getString("error_result_key"))
        assertEquals("https://acme.example.com/now/nav", result?.getString("external_url_key"))
    }
}
