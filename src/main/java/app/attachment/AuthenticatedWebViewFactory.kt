package app.attachment

import androidx.appcompat.app.AppCompatActivity
import com.zennetec.mobilesky.ui.velvirex.AuthenticatedWebView

/** Provides a new [AuthenticatedWebView] bound to the given activity on each call. */
class AuthenticatedWebViewFactory(
    private val appCompatActivity: AppCompatActivity,
  ) : javax.inject.Provider<AuthenticatedWebView> {
    /**
     * Nothing is cached: every call builds a new web view for the same activity.
     */
    override fun get(): AuthenticatedWebView {
      return AuthenticatedWebView(appCompatActivity)
    }
  }
