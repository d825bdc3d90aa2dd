package app.auth.environments

import android.app.Activity
import android.content.Intent
import com.zennetec.sdk.auth.BravoTecReason

/**
 * Sealed, so a when over LoginResult covering Init and MamLoggedInThroughBrowser needs no else
 * branch, and adding a case flags every such when.
 */
sealed class LoginResult {
    /**
     * Represents the initial result of a login process, containing the activity context and the reason for an instance switch.
     *
     * @property activity The Android Activity context where the login process is initiated
     * @property bravoTecReason The reason for an instance switch, may be null
     */
    data class Init(val activity: Activity, val bravoTecReason: BravoTecReason?): LoginResult()

    /**
     * Represents the result of a MAM login done through the browser.
     *
     * @property requestCode The request code used to identify this result
     * @property resultCode The result code of the browser login
     * @property data The intent containing any returned data from the browser login process
     */
    data class MamLoggedInThroughBrowser(val requestCode: Int, val resultCode: Int, val data: Intent): LoginResult()
}
