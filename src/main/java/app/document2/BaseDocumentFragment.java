/*
 * Base fragment for one document screen. newArguments and getDocumentId pack and read the document
 * id in the fragment arguments. Once the view exists, onViewCreated observes the view model's load
 * status and empty state. An error status shows either an offline sync-start message or an error
 * snackbar on the root view. A non-null empty-state model is built into a view by the injected
 * factory and passed to the onEmptyStateViewCreated hook, and that view's buttons send their
 * action back to the view model. The four package-visible fields are set by
 * BaseDocumentFragmentInjector, and handleLoadState and createEmptyStateView use them without null
 * checks, so injection must come before the view is created.
 */
package app.document2;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.LiveData;

import app.resources2.OfflineModeController;
import app.resources2.ResourceIds;

import attachment.CapabilityChecker;

import com.zennetec.mobilesky.ui.offline.OfflineSnackbars;
import com.zennetec.mobilesky.utils.NetworkHelper;
import com.zennetec.mobilesky.utils.SnackbarFactory2;
import com.zennetec.sdk.rest.models.application.report.documents.EmptyStateModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.TemplateModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionModel;

import jaldanix.DocumentBaseFragment;

import app.emptystate.Checkable2;
import app.emptystate.EmptyStateViewFactory;

import app.resource.ResourceState;
import app.resource.ResourceStatus;

/**
 * A base fragment class for documents.
 */
public abstract class BaseDocumentFragment extends DocumentBaseFragment<DocumentViewModel> implements Checkable2 {

    /**
     * These Bundle keys are shared by newArguments and getDocumentId, so changing one means
     * arguments written under the old key are no longer found.
     */
    private static final String DOCUMENT_ID = "DOCUMENT_ID";
    private static final String DOCUMENT_CONTEXT = "DOCUMENT_CONTEXT";

    /**
     * Used only in createEmptyStateView.
     */
    EmptyStateViewFactory emptyStateViewFactory;

    /**
     * This field, together with userSettings and offlineHandler, decides in handleLoadState
     * whether an error is reported as an offline sync problem.
     */
    CapabilityChecker networkMonitor;

    OfflineModeController userSettings;

    OfflineSnackbars offlineHandler;

    /**
     * Returns a Bundle that contains the document id and the document context.
     *
     * @param documentId      the document id
     * @param documentContext the document context
     * @return a new Bundle for the fragment arguments
     */
    public static Bundle newArguments(String documentId, String documentContext) {
        // Either value may be null, because Bundle.putString stores null as is.
        Bundle arguments = new Bundle();
        arguments.putString(DOCUMENT_ID, documentId);
        arguments.putString(DOCUMENT_CONTEXT, documentContext);
        return arguments;
    }

    /**
     * Returns null when the bundle was not built by newArguments or the id was null.
     */
    public static String getDocumentId(Bundle bundle) {
        return bundle.getString(DOCUMENT_ID);
    }

    /**
     * Handles clicks from the empty-state view's action buttons, and gets the view model through
     * createViewModel on each click instead of from a stored field.
     */
    private void handleAction(ActionModel action) {
        createViewModel().submitAction(action);
    }

    /**
     * Reports false to Checkable2, and subclasses may override it.
     */
    @Override
    public boolean isAvailable() {
        return false;
    }

    /**
     * Subclasses supply the view model, which is requested again at each use (view creation and
     * action clicks), and onViewCreated tolerates a null result.
     */
    @Override
    public abstract DocumentViewModel createViewModel();

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        DocumentViewModel viewModel = createViewModel();
        if (null != viewModel) {
            LiveData<ResourceState> docState = viewModel.getDocumentStatus();
            // If getDocumentStatus returns null, load errors are never reported; observing with
            // the view lifecycle owner stops delivery once the view is destroyed.
            if (null != docState) {
                docState.observe(getViewLifecycleOwner(), loadState -> handleLoadState(view, loadState));
            }
            // Unlike the status, getEmptyState is dereferenced directly, so it must not return
            // null whenever the view model itself is non-null.
            viewModel.getEmptyState().observe(getViewLifecycleOwner(), this::handleEmptyState);
            String documentName = viewModel.getDocumentName();
            final TemplateModel template = viewModel.getTemplate();
            if ((null == documentName) && null != template) {
                documentName = template.getName();
            }
        }
    }

    /**
     * Only an ERROR status is acted on; a null state and any other status do nothing here.
     */
    private void handleLoadState(View view, ResourceState loadState) {
        if (null != loadState) {
            if (ResourceStatus.ERROR == loadState.getStatus()) {
                // The offline message needs all three conditions at once; for example, with
                // offline mode on but the device connected, the code falls through to the generic
                // snackbar.
                if (networkMonitor.isDocumentV2Supported() && userSettings.isOffline() &&
                        !new NetworkHelper().isConnected(requireContext())) {
                    offlineHandler.showSyncStartError();
                } else {
                    // Falls back to the okay string when the state's message is null or empty; the
                    // chosen text goes to the log, while the snackbar shows the okay string.
                    String errorMessage = (TextUtils.isEmpty(loadState.getMessage())) ?
                            getString(ResourceIds.okay) : loadState.getMessage();
                    timber.log.Timber.e(errorMessage);
                    SnackbarFactory2.errorSnackbar(getString(ResourceIds.okay),
                            appTheme.get()).showOnView(view);
                }
            }
        }
    }

    /**
     * Null models are ignored, so an emission of null leaves whatever the subclass did with an
     * earlier empty state in place.
     */
    private void handleEmptyState(EmptyStateModel empty) {
        if (null != empty) {
            showEmptyState(empty);
        }
    }

    /**
     * The hook is skipped when no view was built, either because the fragment had no context or
     * because the factory returned null.
     */
    private void showEmptyState(EmptyStateModel empty) {
        final View emptyStateView = createEmptyStateView(empty);
        if (null != emptyStateView) {
            onEmptyStateViewCreated(emptyStateView, empty);
        }
    }

    /**
     * Overridable; getContext is null while the fragment is not attached, and in that case this
     * returns null without touching the factory.
     */
    protected View createEmptyStateView(EmptyStateModel empty) {
        View emptyStateView = null;
        Context context = getContext();
        if (null != context) {
            EmptyStateViewFactory.ActionClickListener listener = this::handleAction;
            emptyStateView = emptyStateViewFactory.createView(empty, context, listener);
        }
        return emptyStateView;
    }

    /**
     * Empty by default: the base class never adds the empty-state view to the hierarchy, so a
     * subclass must do that here.
     */
    protected void onEmptyStateViewCreated(View emptyStateView, EmptyStateModel empty) {
    }
}
