package app.deeplink

import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.zennetec.mobilesky.utils.AppPreferences

/**
 * Handles the retrieval of the Referrer information during app install, returning a Uri parsed from the referrer.
 * The utm_content is (currently) used as a query parameter from the retuned deeplink URL, with the
 * value stored returned back when the Referral succeeds.
 */
class ReferrerChecker(
    private val referrerClient: InstallReferrerClient,
    private val appPreferenceManager: AppPreferences) {

    private var onResult: ((String) -> Unit)? = null
    private var onAppLinkSkipped: (() -> Unit)? = null

    companion object

    private fun connectReferrerClient() {
        referrerClient.startConnection(object : InstallReferrerStateListener {
            override fun onInstallReferrerSetupFinished(responseCode: Int) {
                timber.log.Timber.tag("InstallReferrerChecker").d("Referrer Connection code: $responseCode")
                // Any code other than 0 is reported as Fail, with no retry.
                when (responseCode) {
                    // 0: the referrer connection was established
                    0 -> {
                        val response = referrerClient.installReferrer
                        val referralUrl = response.installReferrer
                        val clickTime = response.referrerClickTimestampSeconds
                        val installTime = response.installBeginTimestampSeconds
                        val instant = response.googlePlayInstantParam
                        timber.log.Timber.tag("InstallReferrerChecker").d("""
                                Referral Url: $referralUrl
                                Click time: $clickTime
                                Install time: $installTime
                                Instant: $instant
                            """.trimIndent())

                        // For "utm_source=x&utm_content=abc&y=1" this gives "abc&y=1", since
                        // everything after the first marker is kept.
                        val referringUri = parseUtmContent(referralUrl)
                        if (referringUri.isEmpty()) {
                            val msg = "Could not find app deeplink from: $referralUrl"
                            timber.log.Timber.tag("InstallReferrerChecker").w(msg)
                            notifyResult(ReferrerResult.Fail(msg))
                        }
                        else {
                            // Success!
                            notifyResult(ReferrerResult.Success(referringUri))
                        }
                    }

                    else -> {
                        val msg = "App referrer API not supported with response code: $responseCode"
                        timber.log.Timber.tag("InstallReferrerChecker").w(msg)
                        notifyResult(ReferrerResult.Fail(msg))
                    }
                }
            }

            override fun onInstallReferrerServiceDisconnected() {
                timber.log.Timber.tag("InstallReferrerChecker").d("Referrer Service Disconnected")
            }
        })
    }

    // Returns the text following "utm_content=" in the referrer, or "" when there is none
    private fun parseUtmContent(referrerString: String?): String =
        if (referrerString.isNullOrEmpty()) "" else referrerString.split("utm_content=").getOrElse(1) { "" }

    private fun notifyResult(result: ReferrerResult) {
        // This runs for every result, Skipped included, before any callback is invoked.
        referrerClient.endConnection()
        // Fail and Skipped both end in onAppLinkSkipped, so the Fail message only reaches the log.
        if (result is ReferrerResult.Success) {
            onResult?.invoke(result.uri)
        }
        else {
            onAppLinkSkipped?.invoke()
        }
    }

    sealed interface ReferrerResult {
        @JvmInline
        value class Success(val uri: String): ReferrerResult
        /**
         * Skipped is produced only when isFirstInstallReferrer() is false.
         */
        object Skipped: ReferrerResult
        @JvmInline
        value class Fail(val message: String): ReferrerResult
    }

    /*
     * Public methods
     */

    /**
     *  Checks the install referrer when the preferences allow it. If a utm_content is present
     *  in the referrer its value is passed to [onResult], otherwise [onAppLinkSkipped] is called.
     */
    fun checkReferrer(onResult: (String) -> Unit, onAppLinkSkipped: () -> Unit) {
        // Both callbacks are stored before either branch runs, because notifyResult reads them on
        // every path; a later call replaces the earlier pair.
        this.onResult = onResult
        this.onAppLinkSkipped = onAppLinkSkipped

        if (appPreferenceManager.isFirstInstallReferrer()) {
            connectReferrerClient()
        }
        else {
            notifyResult(ReferrerResult.Skipped)
        }
    }
}
