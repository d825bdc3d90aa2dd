/*
 * Shows one document screen. newInstance stores the document id, parameter values and context in
 * the safe-arguments bundle, and the getters read them back under the same keys. onCreate builds
 * the DocumentViewModel through the injected factory, asks it to load that document and observes
 * its template. onCreateView only inflates the data-bound layout and returns its root.
 */
package app.document2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import app.databinding.FragmentDocumentBinding;

import com.zennetec.sdk.rest.models.application.report.documents.templates.TemplateModel;
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue;

import java.util.List;

import app.resources2.R;

public class DocumentFragment extends app.safeargs.BaseFragment {
    /**
     * Set by DocumentFragment_MembersInjector. onCreate hands it to ViewModelProvider, so it must
     * be injected before onCreate runs.
     */
    ViewModelProvider.Factory viewModelFactory;
    private DocumentViewModel viewModel;

    private static void onTemplateChanged(final TemplateModel model) {
    }

    public static DocumentFragment newInstance(final String documentId, List<ParamValue<?>> params, final String documentContext) {
        DocumentFragment fragment = new DocumentFragment();
        Bundle args = new Bundle();
        args.putString("document_id", documentId);
        // The list is wrapped into one Parcelable so the Bundle can hold it; getParams unwraps it
        // from the same key.
        args.putParcelable("params", ParamValue.wrapParcelList(params));
        args.putString("documentContext", documentContext);
        fragment.setSafeArguments(args);
        return fragment;
    }

    public String getDocumentId() {
        return getSafeArguments().getString("document_id");
    }

    public List<ParamValue<?>> getParams() {
        return ParamValue.unwrapParcelList(getSafeArguments().getParcelable("params"));
    }

    private String getDocumentContext() {
        return getSafeArguments().getString("documentContext");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = new ViewModelProvider(this, viewModelFactory).get(DocumentViewModel.class);
        // No parameter data or subject is passed, so the view model uses the document id as the
        // subject, and explicit progress stays off.
        viewModel.loadDocument(getDocumentId(), getParams(), null, getDocumentContext(), null, false);
        viewModel.getTemplateLiveData().observe(this, (model) -> onTemplateChanged(model));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentDocumentBinding fragBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_document, container, false);
        return fragBinding.getRoot();
    }
}
