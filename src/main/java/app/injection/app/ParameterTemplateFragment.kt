package app.injection.app

import android.net.Uri
import androidx.recyclerview.widget.DefaultItemAnimator
import app.attachment.AbstractAttachmentFragment
import app.databinding.ParameterTemplateBinding
import app.indoormap.parameters.PageWithData
import app.resources2.R
import com.google.android.material.snackbar.Snackbar
import com.zennetec.mobilesky.parameter.ParameterActivity
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreen
import com.zennetec.sdk.rest.models.actions.AlertModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterTemplateModel
import com.zennetec.sdk.rest.models.general.Redirection
import io.reactivex.rxjava3.functions.Consumer as Consumer2
import java.util.Queue
import logging.Logger

open class ParameterTemplateFragment : AbstractAttachmentFragment() {
    override fun successNavigation(
        q: Queue<Uri?>,
        alerts: List<AlertModel?>?,
        isValidationFailed: Boolean,
        isReloadForm: Boolean,
        destinationScreen: DestinationScreen?,
        redirectionEntity: Redirection?
    ) {
        // Pending attachment uploads take priority; alerts are shown and the activity finished
        // only once the queue is empty.
        if(q.isNotEmpty()){
            processAttachmentUpload(104 , -1 , null , q , false)
        } else {
            showAlerts(alerts, isValidationFailed)
            (activity as? ParameterActivity)?.finishWithAlerts(alerts, isReloadForm, destinationScreen, redirectionEntity, isValidationFailed)
        }
    }

    private object ThrowableLogger : Consumer2<Throwable?> {
        override fun accept(t: Throwable?) = Logger.e(t)
    }

    /**
     * Restricts picking to images only in photo task mode; otherwise supplies no type.
     */
    private class ImageMimeSupplier(private val isPhotoTaskMode: Boolean) : () -> String? {
        override fun invoke(): String? = if (isPhotoTaskMode) "image/*" else null
    }

    private class ItemAnimatorToggle(
        private val binding: ParameterTemplateBinding
    ) : (Boolean) -> Unit {
        override fun invoke(shouldAnimate: Boolean) {
            // A null animator turns off item change animations on the list.
            binding.list.itemAnimator = if (shouldAnimate) {
                DefaultItemAnimator()
            } else {
                null
            }
        }
    }

    private class SnackbarCallback : Snackbar.Callback() {
        override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {}
        override fun onShown(sb: Snackbar?) {
            super.onShown(sb)
        }
    }

    private class TemplateUpdateHandler(
        private val binding: ParameterTemplateBinding,
        private val fragment: ParameterTemplateFragment
    ) : (ParameterTemplateModel) -> Unit {
        override fun invoke(model: ParameterTemplateModel) {
            // Labels and inputs are applied before the pages check, so they update even when the
            // template has no pages.
            Logger.info("Template updated!")
            binding.setTemplateModel(model)
            binding.previousButton.button.text = model.prevLabel
            binding.nextButton.button.text = model.nextLabel
            binding.submitButton.button.text = model.submitLabel
            val allInputs = model.allInputs
            fragment.viewModel.setInputs(allInputs)
            fragment.viewModel.onInputsUpdated()
            fragment.onTemplateInputsChanged()
            fragment.applyTemplateModel(model)
            if (model.pages == null) {
                Logger.d("Received parameter template model with no pages")
                fragment.showError(fragment.getString(R.string.err_loading_document))
                // Stops before the adapter gets anything, so the previous page list stays.
                return
            }
            // One cached view per page keeps every page bound, e.g. 4 pages give a cache of 4.
            binding.list.setItemViewCacheSize(model.pages?.size ?: 2)
            // Each page is paired with the input values of its visible inputs
            val pagesWithData = model.pages?.filterNotNull()?.map { page ->
                val visibleInputNames = page.allVisibleInputs.map { it.name }
                // Example: values {a, b, c} with visible inputs [a, c] give {a, c}; missing values
                // give an empty map.
                val pageValues = model.parameterData.inputValues?.filterKeys { it in visibleInputNames } ?: emptyMap()
                PageWithData(page, pageValues)
            }
            fragment.parameterPageAdapter.submitList(pagesWithData)
            fragment.bindPageNavigation(binding, model)
            val currentPageId = fragment.viewModel.currentPageId
            // With no page selected yet, the first page is chosen; an empty list yields an empty
            // id and a null page.
            if (currentPageId.isEmpty()) {
                fragment.viewModel.setCurrentPageId(
                    fragment.parameterPageAdapter.currentList.getOrNull(0)?.pageId ?: ""
                )
                fragment.viewModel.setCurrentPage(
                    fragment.parameterPageAdapter.currentList.getOrNull(0)?.page
                )
            } else {
                // Keeps the selected page by id; if it no longer exists, the current page becomes
                // null.
                fragment.viewModel.setCurrentPage(model.pages?.firstOrNull { it?.id == currentPageId })
            }
            // Observers get only non-hidden inputs but the full, unfiltered value map.
            for (registration in fragment.inputObservers) {
                val observer = registration.observer
                val fieldNames = registration.fieldNames
                observer.onInputsChanged(
                    allInputs.filter { !it.hidden },
                    fieldNames ?: emptyList(),
                    model.parameterData.inputValues ?: emptyMap()
                )
            }
            // Re-read because the id may have been set above; scrolls only when the adapter has
            // that page.
            val pageId = fragment.viewModel.currentPageId
            val position = fragment.parameterPageAdapter.positionOf(pageId)
            if (position != null) {
                fragment.scrollToPage(position)
            }
        }
    }

}
