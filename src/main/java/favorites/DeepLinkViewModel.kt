package favorites

import android.content.Context
import androidx.lifecycle.ViewModel
import com.zennetec.mobilesky.deeplink.DeepLinkNavigator
import com.zennetec.mobilesky.ui.dynamic_menu.core.FragmentStateStack
import com.zennetec.mobilesky.utils.LinkManager
import com.zennetec.sdk.rest.models.general.UrlModel
import yu.c_2
import yu.f

class DeepLinkViewModel(
    private val linkManager: LinkManager,
    linkHandlingResultRouter: DeepLinkNavigator
) : ViewModel() {

    private val linkRouter = linkHandlingResultRouter
    private val disposables = gu.b()

    /**
     * onCleared calls h() on disposables, which holds every openLink subscription, before
     * super.onCleared().
     */
    override fun onCleared() {
        disposables.h()
        super.onCleared()
    }

    fun openLink(urlModel: UrlModel, fragmentStackManager: FragmentStateStack, context: Context) {
        val resultSingle = linkManager.handleLink(context, urlModel)
            .O(dv.a.d())
            .C(eu.b.e())

        // context and fragmentStackManager stay held until the result arrives. Navigation uses
        // urlModel.fullUrl from the same call.
        c_2.a(
            f.g(
                resultSingle,
                p20.a.a_6::e
            ) { linkHandlingResult ->
                linkRouter.navigateInPlace(linkHandlingResult, fragmentStackManager, urlModel.fullUrl)
            },
            disposables
        )
    }
}
