/*
 * Short-lived activity that resolves one deep link. It takes the URI from the Parceler-wrapped
 * extra set by start, or otherwise from intent.data, and passes it to DeepLinkViewModel. If the
 * view model emits an intent, the activity starts it and finishes. If it emits an error message, a
 * themed dialog is shown and its OK button finishes the activity.
 */
package com.zennetec.mobilesky.deeplink

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import com.zennetec.nowchat.utilities.addRtlSupport
import app.deeplink.DeepLinkViewModel
import design.R
import app.resources2.ThemedDialogBuilder.ThemedAlertDialogBuilder
import app.ui.showIfActivityAlive
import io.BaseActivity2
import javax.inject.Inject
import javax.inject.Named
import org.parceler.Parcels
import app.viewmodel.ViewModelFactory2
import common.R as CommonR

class MobileDeepLinkActivity : BaseActivity2() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory2

    @Inject @Named("isDark")
    lateinit var isDark: LiveData<Boolean>

    private lateinit var viewModel: DeepLinkViewModel

    private fun getDeepLinkUri(): Uri? {
        // Prefers the wrapped extra written by createIntent; a plain intent carrying a data URI is
        // used otherwise, and null reaches the view model when neither is present.
        return Parcels.unwrap<Uri>(intent.getParcelableExtra<Parcelable>(EXTRA_DEEP_LINK_URI))
                ?: intent.data
    }

    private fun loadDeepLink() {
        viewModel.handleDeepLink(getDeepLinkUri())
    }

    private fun observeViewModel() {
        viewModel.errorMessage.observe(this, ::showError)
        viewModel.intent.observe(this) {
            // Finishing right after the launch keeps this activity off the back stack.
            startActivity(it)
            finish()
        }
    }

    private fun showError(message: String) {
        // No emitted theme value yet falls back to the light theme.
        val isDarkValue = isDark.value ?: false
        val dialog = ThemedAlertDialogBuilder(this@MobileDeepLinkActivity, isDarkValue)
            .setPositiveButton(CommonR.string.ok) { _, _ ->
                finish()
            }
            .setTitle(getString(R.string.deep_link_error_title))
            .setMessage(message)
            .create()
        dialog.addRtlSupport()
        dialog.showIfActivityAlive()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel = ViewModelProvider(viewModelStore, viewModelFactory).get(DeepLinkViewModel::class.java)
        // Loading before observing is safe because LiveData hands the latest value to a new
        // observer once the activity is started.
        loadDeepLink()
        observeViewModel()
    }

    companion object {
        private const val EXTRA_DEEP_LINK_URI = "extra_deep_link_uri"

        private fun createIntent(context: Context, uri: Uri): Intent = Intent(
            context,
            MobileDeepLinkActivity::class.java
        ).apply {
            // Wrapped with Parceler, so getDeepLinkUri must unwrap it.
            putExtra(EXTRA_DEEP_LINK_URI, Parcels.wrap(uri))
        }

        fun start(context: Context, uri: Uri) {
            val intent = createIntent(context, uri)
            context.startActivity(intent)
        }
    }
}
