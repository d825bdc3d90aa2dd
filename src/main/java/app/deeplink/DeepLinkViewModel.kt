/*
 * Drives deep link handling for the UI. handleDeepLink runs the parser and passes a parsed
 * MobileDeepLink to handleMobileDeepLink, which asks MobileDeepLinkIntentGenerator for a handler
 * of its custom-scheme Uri. The result is published either as an Intent on intent or as a resolved
 * string on errorMessage. Subscriptions live in disposables until the ViewModel is cleared.
 */
package app.deeplink

import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.deeplink.MobileDeepLinkIntentGenerator.IntentResolution
import app.resources2.R
import com.zennetec.mobilesky.utils.disposeWith
import io.reactivex.rxjava3.disposables.CompositeDisposable
import livedata.LiveEvent
import io.reactivex.rxjava3.kotlin.subscribeBy

class DeepLinkViewModel(
    private val deepLinkParser: DeepLinkParser,
    private val mobileDeepLinkIntentGenerator: MobileDeepLinkIntentGenerator,
    private val resources: Resources
) : ViewModel() {

    private val errorMessageSource = LiveEvent<String>()
    val errorMessage: LiveData<String> = errorMessageSource

    private val intentSource = MutableLiveData<Intent>()
    val intent: LiveData<Intent> = intentSource

    /**
     * Cleared in onCleared, which drops any parse still in flight.
     */
    private val disposables = CompositeDisposable()

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }

    fun handleDeepLink(uri: Uri?) {
        // No scheduler is set, so callbacks run on the emitting thread; postValue makes that
        // workable. An empty result and an error both show failed_to_process_deep_link.
        deepLinkParser.parse(uri).subscribeBy(
            onSuccess = ::handleMobileDeepLink,
            onComplete = {
                postErrorMessage(R.string.failed_to_process_deep_link)
            },
            onError = {
                postErrorMessage(R.string.failed_to_process_deep_link)
            }
        ).disposeWith(disposables)
    }

    fun handleMobileDeepLink(mobileDeepLink: MobileDeepLink) {
        // ResolvedToSelf and Unresolved map to different strings; isCustomSchemeMatch and
        // isFirebaseLink are not read here.
        when (val intentResolution = mobileDeepLinkIntentGenerator.resolveHandler(mobileDeepLink.customSchemeLink)) {
            is IntentResolution.Success -> {
                intentSource.postValue(intentResolution.intent)
            }
            IntentResolution.ResolvedToSelf -> {
                postErrorMessage(R.string.failed_to_process_deep_link)
            }
            IntentResolution.Unresolved -> {
                postErrorMessage(R.string.no_handler_found_for_deep_link)
            }
        }
    }

    fun postErrorMessage(@StringRes errorMessage: Int) {
        errorMessageSource.postValue(resources.getString(errorMessage))
    }
}
