/*
 * Shows a document's list of redirections in a RecyclerView, driven by a ReportViewModel scoped to
 * this fragment and obtained in onCreate. Instances come from the two factory methods. The
 * embedded one stores the document id and parent parameters so that initViewModel loads the
 * document. The static one parcels the template model so that initViewModel sets it directly. In
 * both cases the template LiveData feeds onTemplateModelChanged, which forwards the model to the
 * optional listener, fills the adapter and updates the loading flag; onCreateView must run
 * initViewModel and then setupRecyclerView before returning the root, and row clicks go back to
 * the view model.
 */
package app.redirections;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.accessibility4.NetworkSecurityUtils;
import app.databinding.FragmentRedirectionsBinding;
import app.databinding.ItemRedirectionBinding;
import app.document2.BaseDocumentFragment;
import app.document2.DocumentViewModel;
import app.list.BindingListAdapter;
import app.list.FilterClickListener;
import app.resources2.DrawableIds;
import app.resources2.ResourceIdsPrimary;
import theme.ThemeColors;

import com.zennetec.sdk.analytics.AnalyticsEventTracker;
import com.zennetec.sdk.rest.models.application.report.documents.templates.BaseTemplateModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.TemplateModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.redirections.RedirectionsTemplateModel;
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue;
import com.zennetec.sdk.rest.models.general.Redirection;
import com.zennetec.sdk.rest.models.general.UrlModel;

import java.util.List;

import org.parceler.Parcels;

public class RedirectionsFragment extends BaseDocumentFragment implements FilterClickListener<Redirection> {
    
    /**
     * Null until onCreate assigns it; createViewModel hands out this field as it stands, so a call
     * made before onCreate gets null.
     */
    @Nullable
    private DocumentViewModel viewModel;

    /**
     * Package-private so that RedirectionsFragment_MembersInjector can set it; it must be injected
     * before onCreateView, which binds it to the layout and observes it in setupRecyclerView.
     */
    LiveData<ThemeColors> themeState;

    /**
     * Holds the provider rather than a tracker, so onWriteBackTriggered asks for a tracker at each
     * write-back.
     */
    javax.inject.Provider<AnalyticsEventTracker> analyticsProvider;

    private FragmentRedirectionsBinding binding;
    /**
     * Set only by the one-argument constructor and never stored in the arguments, so a fragment
     * rebuilt by the system through the no-argument constructor has no listener;
     * onTemplateModelChanged then skips the callback.
     */
    @Nullable
    private BaseTemplateModel.TemplateListener templateListener;
    /**
     * Kept as a field so that onThemeChanged can re-tint the same drawable after the theme
     * changes.
     */
    private DividerItemDecoration dividerDecoration;
    private BindingListAdapter<Redirection, ItemRedirectionBinding> adapter;

    public RedirectionsFragment() {
        super();
    }

    public RedirectionsFragment(@Nullable BaseTemplateModel.TemplateListener listener) {
        super();
        templateListener = listener;
    }

    /**
     * Returns the template parceled under TEMPLATE_MODEL, which newStaticInstance writes and
     * newEmbeddedInstance does not; an empty bundle is logged and yields null, so initViewModel
     * skips setTemplate.
     */
    @Nullable
    private RedirectionsTemplateModel readTemplateModelArgument() {
        Bundle arguments = getSafeArguments();
        if (arguments.isEmpty()) {
            timber.log.Timber.e("Fragment without arguments");
            return null;
        }

        Parcelable templateParcel = arguments.getParcelable("TEMPLATE_MODEL");
        return Parcels.unwrap(templateParcel);
    }

    @SuppressLint("NotifyDataSetChanged")
    private void setupRecyclerView() {
        // Each row is bound to its Redirection plus the shared theme LiveData, and row clicks are
        // delivered to this fragment as the FilterClickListener.
        adapter = new BindingListAdapter<>(ResourceIdsPrimary.item_redirection, (item, holder) -> bindRedirection(item, holder));
        adapter.setClickListener(this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        dividerDecoration = new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL);
        Drawable dividerDrawable = ResourcesCompat.getDrawable(getResources(), DrawableIds.divider, null);
        // The tint is read from appTheme once at setup, and onThemeChanged repeats it on each
        // later theme emission.
        dividerDrawable.setTint(appTheme.get().getDividerColor());
        dividerDecoration.setDrawable(dividerDrawable);
        binding.recyclerView.addItemDecoration(dividerDecoration);
        // Tied to the view lifecycle, so the observer goes away with the view in onDestroyView
        // instead of outliving the binding.
        themeState.observe(getViewLifecycleOwner(), colors -> onThemeChanged(colors));
        binding.recyclerView.setAdapter(adapter);
    }

    private void bindRedirection(Redirection item, ItemRedirectionBinding holder) {
        holder.setRedirection(item);
        holder.setTheme(themeState);

    }

    /**
     * Re-tints the shared divider drawable and rebinds every row, so bindRedirection gives each
     * visible item the theme again.
     */
    private void onThemeChanged(ThemeColors colors) {
        dividerDecoration.getDrawable().setTint(appTheme.get().getDividerColor());
        adapter.notifyDataSetChanged();
    }

    /**
     * Templates of any other type are ignored. For a redirections template the listener is told
     * first, then the list goes to the adapter, and the loading flag becomes true when the list is
     * null or empty and false otherwise, e.g. three redirections give false.
     */
    private void onTemplateModelChanged(TemplateModel model) {
        if (!(model instanceof RedirectionsTemplateModel)) {
            return;
        }

        RedirectionsTemplateModel redirectionsTemplateModel = (RedirectionsTemplateModel) model;
        if (templateListener != null) {
            templateListener.onTemplateLoaded(redirectionsTemplateModel);
        }


        List<Redirection> redirections = redirectionsTemplateModel.getContentRedirections();
        adapter.setItems(redirections);
        viewModel.getLoadingState().setValue(redirections == null || redirections.isEmpty());
    }


    /**
     * Embedded variant: the arguments carry the id, the parent parameter values wrapped for
     * parceling, the document context and the cache key, but no template, so initViewModel relies
     * on loading the document.
     */
    public static RedirectionsFragment newEmbeddedInstance(String documentId,
                                                         List<? extends ParamValue<?>> paramValues,
                                                         String documentContext,
                                                         String parentDocumentId,
                                                         BaseTemplateModel.TemplateListener listener,
                                                         String offlineDataSourceDocumentCacheKey) {
        final RedirectionsFragment fragment = new RedirectionsFragment(listener);
        Bundle args = new Bundle();
        args.putBoolean("IS_EMBEDDED", true);
        args.putString("DOCUMENT_ID", documentId);
        args.putParcelable("PARENT_PARAM_VALUES", ParamValue.wrapParcelList(paramValues));
        args.putString("DOCUMENT_CONTEXT", documentContext);
        args.putString("PARENT_DOCUMENT_ID", parentDocumentId);
        args.putString("OFFLINE_DATA_SOURCE_DOCUMENT_CACHE_KEY", offlineDataSourceDocumentCacheKey);
        fragment.setSafeArguments(args);
        return fragment;
    }

    /**
     * Static variant: the whole model is parceled with Parceler and its id reused as DOCUMENT_ID;
     * IS_STATIC is also set, and no document context is stored.
     */
    public static RedirectionsFragment newStaticInstance(@NonNull RedirectionsTemplateModel model,
                                                         String parentDocumentId,
                                                         @Nullable BaseTemplateModel.TemplateListener listener,
                                                         String offlineDataSourceDocumentCacheKey) {
        final RedirectionsFragment fragment = new RedirectionsFragment(listener);
        Bundle args = new Bundle();
        args.putBoolean("IS_EMBEDDED", true);
        args.putParcelable("TEMPLATE_MODEL", Parcels.wrap(model));
        args.putString("DOCUMENT_ID", model.getId());
        args.putBoolean("IS_STATIC", true);
        args.putString("PARENT_DOCUMENT_ID", parentDocumentId);
        args.putString("OFFLINE_DATA_SOURCE_DOCUMENT_CACHE_KEY", offlineDataSourceDocumentCacheKey);
        fragment.setSafeArguments(args);
        return fragment;
    }

    // Refreshes through the view model when offline mode is on or the context is restricted,
    // otherwise fetches the document.
    private void checkPermissions() {
        final Context context = requireContext();
        if (connectivityState.isOffline() || NetworkSecurityUtils.isRestricted(context)) {
            viewModel.refreshDocument();
        } else {
            viewModel.refreshDocument2();
        }
    }

    /**
     * Gives the base class the instance created in onCreate instead of building another one.
     */
    @Override
    public DocumentViewModel createViewModel() {
        return viewModel;
    }

    @Override
    public boolean isTopLevel() {
        return true;
    }

    /**
     * The isNotStatic branch asks the view model to load the document and passes !isEmbedded(),
     * which is false because isEmbedded here returns true; the other branch only records the ids.
     * LiveData dispatches only once the view lifecycle is started, so by then setupRecyclerView
     * has created the adapter that onTemplateModelChanged uses.
     */
    private void initViewModel() {
        if (isNotStatic()) {
            viewModel.loadDocument(getDocumentId(), getParentParamValues(), getDocumentParameterData(), getDocumentContext(), getParentDocumentId(), !isEmbedded());
        } else {
            viewModel.setDocument(getDocumentId(), getParentParamValues(), getDocumentContext(), getParentDocumentId());
        }
        viewModel.getTemplateLiveData().observe(getViewLifecycleOwner(), model -> onTemplateModelChanged(model));

        RedirectionsTemplateModel redirectionsModel = readTemplateModelArgument();
        if (redirectionsModel != null) {
            viewModel.setTemplate(redirectionsModel);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The provider is scoped to this fragment, so the same ReportViewModel is returned across
        // configuration changes.
        viewModel = new ViewModelProvider(this, viewModelFactory).get(ReportViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding is set up before initViewModel and setupRecyclerView, because
        // setupRecyclerView reaches the RecyclerView through it.
        this.binding = DataBindingUtil.inflate(inflater, ResourceIdsPrimary.fragment_redirections, container, false);
        binding.setViewModel(viewModel);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.setTheme(themeState);

        initViewModel();
        setupRecyclerView();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The check covers a view that was never inflated, and clearing the field drops references
        // to the destroyed view hierarchy.
        if (binding != null) {
            binding.unbind();
            binding = null;
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Only a first creation triggers a refresh; a recreation that has saved state does not
        // refresh again.
        if (savedInstanceState == null) {
            checkPermissions();
        }
    }

    @Override
    public boolean isEmbedded() {
        return true;
    }

    

    @Override
    public String getAnalyticsScreenType() {
        return AnalyticsEventTracker.ScreenType.RECORD.getValue();
    }

    @Override
    public void onWriteBackTriggered(String id, String tableName, String cacheKey) {
        // A null tracker from the provider means nothing is tracked; the offline flag is read at
        // the moment of tracking.
        AnalyticsEventTracker analyticsEventTracker = analyticsProvider.get();
        if (analyticsEventTracker != null) {
            analyticsEventTracker.trackActionConfirmation(id, tableName, cacheKey, connectivityState.isOffline(), AnalyticsEventTracker.ScreenType.RECORD);
        }
    }

    @Override
    public void onSelectionCleared() {

    }

    @Override
    public void onRedirectionClicked(Redirection redirection) {
        // Opening a redirection is left entirely to the view model.
        viewModel.openRedirection(redirection);
    }

    @Override
    public UrlModel createUrlModel(String url) {
        return null;
    }
}
