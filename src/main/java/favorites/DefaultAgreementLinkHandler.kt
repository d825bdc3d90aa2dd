/*
 * Reads each agreement's target from string resources and passes it to the viewer. The licenses
 * open as the PDF named open_source.pdf with a localized title. The terms of service and privacy
 * policy open as URLs. The class is open, so subclasses can override each action.
 */
package favorites

import android.content.Context
import app.resources2.ResourceIds
import com.zennetec.sdk.rest.models.general.UrlModel

open class DefaultAgreementLinkHandler : AgreementLinkHandler {

    override fun showOpenSourceLicenses(context: Context?, agreementViewer: AgreementViewer) {
        // With a null context, the PDF still opens but its title is empty.
        val openSourceLegalAcknowledgment = context?.getString(
            ResourceIds.open_source_legal_acknowledgment
        ) ?: ""
        agreementViewer.openPdf("open_source.pdf", openSourceLegalAcknowledgment)
    }

    override fun showTermsOfService(context: Context?, agreementViewer: AgreementViewer) {
        // With a null context, an empty URL string is wrapped and still passed to the viewer; the
        // same holds for the privacy policy.
        val termsOfServiceUrl = context?.getString(
            ResourceIds.nowmobile_terms_of_service_link_uri
        ) ?: ""
        agreementViewer.openUrl(UrlModel(termsOfServiceUrl))
    }

    override fun showPrivacyPolicy(context: Context?, agreementViewer: AgreementViewer) {
        val privacyPolicyUrl = context?.getString(
            ResourceIds.nowmobile_privacy_policy_link_uri
        ) ?: ""
        agreementViewer.openUrl(UrlModel(privacyPolicyUrl))
    }
}
