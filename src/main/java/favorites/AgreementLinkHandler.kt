package favorites

import android.content.Context

/**
 * Opens the licenses, terms of service and privacy policy through an AgreementViewer; the context
 * passed in may be null.
 */
interface AgreementLinkHandler{
    fun showOpenSourceLicenses(context: Context?, agreementViewer: AgreementViewer)
    fun showTermsOfService(context: Context?, agreementViewer: AgreementViewer)
    fun showPrivacyPolicy(context: Context?, agreementViewer: AgreementViewer)
}
