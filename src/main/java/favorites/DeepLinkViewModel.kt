/*
 * Runs a link through LinkManager on an IO thread, then hands the result on the main thread to
 * DeepLinkNavigator, which navigates in place on the given fragment stack. Each openLink
 * subscription goes into one CompositeDisposable, so link handling still pending when the
 * ViewModel is cleared delivers nothing.
 */
package favorites

import android.content.Context
import androidx.lifecycle.ViewModel
import com.zennetec.mobilesky.deeplink.DeepLinkNavigator
import com.zennetec.mobilesky.ui.dynamic_menu.core.FragmentStateStack
import com.zennetec.mobilesky.utils.LinkManager
import com.zennetec.sdk.rest.models.general.UrlModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import timber.log.Timber

class DeepLinkViewModel(
    private val linkManager: LinkManager,
    linkHandlingResultRouter: DeepLinkNavigator
) : ViewModel() {

    private val linkRouter = linkHandlingResultRouter
    private val disposables = CompositeDisposable()

    /**
     * onCleared calls clear() on disposables, which holds every openLink subscription, before
     * super.onCleared().
     */
    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }

    fun openLink(urlModel: UrlModel, fragmentStackManager: FragmentStateStack, context: Context) {
        val resultSingle = linkManager.handleLink(context, urlModel)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

        // Errors are only logged through Timber and cause no navigation; a success passes
        // urlModel.fullUrl with the result.
        resultSingle.subscribeBy(
            Timber.Forest::e
        ) { linkHandlingResult ->
            linkRouter.navigateInPlace(linkHandlingResult, fragmentStackManager, urlModel.fullUrl)
        }.addTo(disposables)
    }
}
