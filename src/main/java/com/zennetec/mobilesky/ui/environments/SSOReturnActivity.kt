package com.zennetec.mobilesky.ui.environments

import android.os.Bundle
import androidx.lifecycle.LiveData
import app.auth3.AuthIntentRelay
import io.BaseActivity
import javax.inject.Inject
import theme.ThemeColors

/**
 * Where the login flow comes back to: launches the intent relayed through the login (once, not on
 * recreation) and closes.
 */
class SSOReturnActivity : BaseActivity() {

    @Inject
    lateinit var ssoConfig: AuthIntentRelay

    @Inject
    lateinit var stateLiveData: LiveData<ThemeColors>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ssoConfig.resumeAuthIntent(this, savedInstanceState)
        finish()
    }
}
