/*
 * Decides what happens when a redirection points at another document. The repository reports
 * whether the target is cached and which model class it has, and the capability checker then picks
 * one outcome: the success callback, the legacy callback, or a warning snackbar.
 */
package app.offline4

import attachment.CapabilityChecker
import com.zennetec.mobilesky.repository.DocumentRepository
import com.zennetec.mobilesky.ui.offline.OfflineSnackbars
import com.zennetec.sdk.rest.models.application.report.documents.templates.form.FormScreenTemplateModel
import com.zennetec.sdk.rest.models.general.Redirection

/**
 * Manages document redirection gating in offline environments.
 */
class DocumentRedirectHandler(
    private val documentRepository: DocumentRepository,
    private val offlineSnackbarBuilder: OfflineSnackbars,
    private val offlineFeatureConditionHelper: CapabilityChecker,
) {
    fun handleRedirection(
        redirection: Redirection,
        onCheckSuccess: () -> Unit,
        legacyBehavior: () -> Unit,
    ) {
        // Because of the && short-circuit, the model class is only looked up when the document is
        // cached.
        val isDocumentCached = documentRepository.isDocumentCached(redirection.destinationDocumentId)
        // Form screens cannot be opened from the cache.
        val canOpenInApp = isDocumentCached &&
            documentRepository.getDocumentModelClass(redirection.destinationDocumentId) != FormScreenTemplateModel::class.java

        // Order sets precedence. Without V2 support the legacy path runs even for cached
        // documents. With V2 support, an uncached target or a form screen falls through to the
        // warning.
        when {
            isDocumentCached && offlineFeatureConditionHelper.isDocumentV2Supported() && canOpenInApp -> onCheckSuccess()
            !offlineFeatureConditionHelper.isDocumentV2Supported() -> legacyBehavior()
            else -> offlineSnackbarBuilder.showAlarmWarning()
        }
    }
}
