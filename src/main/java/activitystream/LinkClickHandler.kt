/*
 * Turns URL spans into clickable spans that send web links through the link manager and deep link
 * navigator, and mailto links to an email sender. For a web link, the link manager's result is
 * computed on the io scheduler and handed to the navigator on the main thread. The menu stack
 * passed along is the one held when the result arrives, together with the full URL. Each span
 * keeps its URLSpan and parses its url again on every click.
 */
package activitystream

import android.net.MailTo
import android.net.Uri
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View
import android.webkit.URLUtil
import androidx.core.util.PatternsCompat
import app.browser2.EmailSender
import app.resources2.R
import com.zennetec.mobilesky.deeplink.DeepLinkNavigator
import com.zennetec.mobilesky.ui.dynamic_menu.core.FragmentStateStack
import com.zennetec.mobilesky.utils.LinkManager
import com.zennetec.sdk.rest.models.general.UrlModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import timber.log.Timber

/**
 * Implements how app should handle clicked links.
 */
class LinkClickHandler(
    val linkManager: LinkManager,
    val externalEmailManager: EmailSender,
    private val linkHandlingResultRouter: DeepLinkNavigator
) {

    // handed to the link handling result router along with each handled link
    var menu: FragmentStateStack? = null

    /**
     * Returns a clickable span that contains the logic for handling link click.
     */
    fun createClickableSpan(span: URLSpan) = object : ClickableSpan() {
        override fun onClick(view: View) {
            val uri = Uri.parse(span.url)

            // create clickable span and intercept urls and mail for processing/handling
            when {
                // Web links are tested first, either by pattern match or by an http or https
                // scheme, so a link that passes both tests is never treated as mail. A link
                // matching neither branch does nothing.
                PatternsCompat.WEB_URL.matcher(uri.toString()).matches() ||
                    URLUtil.isNetworkUrl(uri.toString()) -> {
                    val url = UrlModel(uri.toString())
                    // Errors are only logged with Timber, so the user sees nothing when handling
                    // the link fails.
                    linkManager.handleLink(view.context, url)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeBy(
                            onError = Timber::e,
                            onSuccess = { linkHandlingResult ->
                                linkHandlingResultRouter.navigateInPlace(linkHandlingResult, menu, url.fullUrl)
                            }
                        )
                }
                MailTo.isMailTo(uri.toString()) -> {
                    val mailTo = MailTo.parse(uri.toString())
                    externalEmailManager.sendEmail(
                        view.context,
                        mailTo.to,
                        mailTo.subject,
                        null,
                        mailTo.body,
                        R.string.mailto_intent_string,
                        R.string.mailto_not_found
                    )
                }
            }
        }
    }
}
