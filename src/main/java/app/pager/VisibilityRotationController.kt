package app.pager

import androidx.fragment.app.Fragment
import com.zennetec.mobilesky.ui.documents.templates.embedded.BasicEmbeddedTemplateModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.TemplateType
import app.rotation.RotationManager

/**
 * Screen rotation manager for views on visibility change and given template type.
 *
 * @param rotationManager Screen rotation manager instance
 */
class VisibilityRotationController(private val rotationManager: RotationManager) {

    fun updateRotation(
        isVisible: Boolean,
        model: BasicEmbeddedTemplateModel?,
        parentFragment: Fragment
    ) {
        // When hidden or with no model, the lock state is left as it was; only a visible URL
        // template locks rotation.
        if (isVisible && model != null) {
            if (model.templateType == TemplateType.URL) {
                rotationManager.lockRotation(parentFragment.activity)
            } else {
                rotationManager.unlockRotation(parentFragment.activity)
            }
        }
    }
}
