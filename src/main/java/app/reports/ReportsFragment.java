/*
 * Lists one application's reports grouped by folder. onCreate gets the view model and loads it
 * with the app id from the arguments. onCreateView then binds the layout, builds the grid and
 * toolbar, and observes the folders and the application, so loading has to happen before the view
 * is created. Tapping a report checks offline support, then opens the report directly or first
 * goes through the parameters activity, whose result arrives in onActivityResult. Opening pushes a
 * destination onto the dynamic menu when one is found, and the options menu offers back navigation
 * and an application info dialog.
 */
package app.reports;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.MenuProvider;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import app.databinding.ReportsFragmentBinding;

import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreen;
import com.zennetec.mobilesky.ui.params.ParamsActivity;
import com.zennetec.mobilesky.ui.params.ParamValueFactory;
import com.zennetec.mobilesky.utils.CustomSnackbar;
import com.zennetec.sdk.analytics.AnalyticsTracker;
import com.zennetec.sdk.properties.ServerPropertiesPreferences;
import com.zennetec.sdk.rest.models.application.ApplicationModel;
import com.zennetec.sdk.rest.models.application.report.ReportModel;
import com.zennetec.sdk.rest.models.application.report.documents.DocumentMetadata;
import com.zennetec.sdk.rest.models.application.report.params.field.ParamFieldModel;
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue;
import com.truizlop.sectionedrecyclerview.SectionedSpanSizeLookup;

import theme.ThemeColors;

import app.ui.common.DrawableIds;
import app.ui.common.Severity;

import app.util.ListUtils;

import app.util.FragmentUtilsKt;

import app.info.InfoDialog;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Provider;

import app.safeargs.BaseFragment;

import app.resources2.OfflineModeController;
import app.resources2.ViewIds;
import app.resources2.ResourceIdsPrimary;
import app.resources2.ResourceIdsSecondary;
import app.resources2.ResourceIds;

public class ReportsFragment extends BaseFragment implements ReportAdapter.ReportActionListener, MenuProvider {

  /**
   * Fields are package-visible so the members injector in this package can assign them; all are
   * set before onCreate uses them.
   */
  @Inject ViewModelProvider.Factory viewModelFactory;
  @Inject OfflineModeController featureFlags;
  @Inject AnalyticsTracker analytics;
  /**
   * Held as a provider so the properties are fetched when the view is created rather than at
   * injection.
   */
  @Inject Provider<ServerPropertiesPreferences> propertiesProvider;
  /**
   * Theme colors passed to the binding and to the offline snackbar.
   */
  @Inject LiveData<ThemeColors> folderLiveData;

  private AppReportsViewModel viewModel;
  private ReportsFragmentBinding binding;
  private ReportAdapter adapter;

  /**
   * The "app_id" key must match the one read in getAppId.
   */
  private static Bundle createArguments(String appId) {
    Bundle bundle = new Bundle();
    bundle.putString("app_id", appId);
    return bundle;
  }

  /**
   * Builds a folders destination whose arguments carry the app id this fragment later reads.
   */
  public static DestinationScreen destinationFor(String appId) {
    Bundle bundle = createArguments(appId);
    return com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationFactory.create(DestinationScreen.StaticDestinationScreen.Type.FOLDERS, bundle);
  }

  private String getAppId() {
    return getSafeArguments().getString("app_id");
  }

  private void setupRecycler() {
    adapter = new ReportAdapter(featureFlags);
    adapter.setListener(this);

    binding.emptyLabel.setVisibility(View.GONE);
    binding.recyclerView.setAdapter(adapter);
    // Uses 3 columns in landscape and 2 otherwise; the sectioned span lookup then computes each
    // position's span from the adapter and this layout.
    GridLayoutManager layout =
      new GridLayoutManager(getContext(), getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ? 3 : 2);
    layout.setSpanSizeLookup(new SectionedSpanSizeLookup(adapter, layout));
    binding.recyclerView.setLayoutManager(layout);
  }

  /**
   * Makes the binding's toolbar the activity's action bar with a back arrow. Nothing happens
   * without an activity, and the cast throws ClassCastException for an activity that is not an
   * AppCompatActivity.
   */
  private void setupToolbar() {
    AppCompatActivity activity = (AppCompatActivity) getActivity();
    if (activity != null) {
      activity.setSupportActionBar(this.binding.appBar.toolbar);

      ActionBar actionBar = activity.getSupportActionBar();
      if (actionBar != null) {
        actionBar.setHomeAsUpIndicator(DrawableIds.backIcon);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);
      }
    }
  }

  /**
   * Ties the menu provider to the given view lifecycle owner, so the menu is removed when that
   * view is destroyed. The null owner emitted on view destruction registers nothing.
   */
  private void registerMenu(Context context, LifecycleOwner lifecycleOwner) {
    if (lifecycleOwner != null && context instanceof ComponentActivity) {
        ComponentActivity activity = (ComponentActivity) context;
        activity.addMenuProvider(this, lifecycleOwner);
    }
  }

  private void updateFolders(List folders) {
    adapter.setFolders(folders);
  }

  /**
   * Null applications are ignored, so the title keeps its last value.
   */
  private void updateTitle(ApplicationModel application) {
    if (application != null) {
      binding.appBar.title.setText(application.getName());
    }
  }

  /**
   * Does nothing when the fragment has no dynamic menu to push onto.
   */
  private void openDestination(DocumentMetadata document, List<ParamValue<?>> params) {
    if (FragmentUtilsKt.findDynamicMenu(this) != null) {
        DestinationScreen screenDestination = com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationFactory.createForDocument(document, params);
        FragmentUtilsKt.findDynamicMenu(this).pushScreen(screenDestination);
    }
  }

  /**
   * Ignores null documents. A document's form is optional; without a form the policies and symbol
   * map are passed as null.
   */
  private void openParams(DocumentMetadata document, List<ParamValue<?>> values) {
    if (document == null) {
      return;
    }

    Intent intent = ParamsActivity.newIntent(getContext(),
            document,
            null,
            document.getName(),
            document.getParamFields(),
            values,
            document.getForm() == null ? null : document.getForm().getPolicies(),
            document.getForm() == null ? null : document.getForm().getSymbolsMap());

    // 100 identifies the parameters screen result in onActivityResult
    startActivityForResult(intent, 100);
  }

  /**
   * Skipped when there is no tracker or document; the application name is read from the repository
   * at the moment of the tap.
   */
  private void logOpen(DocumentMetadata document) {
    if (analytics != null && document != null) {
      analytics.trackOpenApplet(getAppId(), viewModel.getApplication().getName(), document.getId(), document.getName(), null);
    }
  }

  @Override
  public void onReportOpen(ReportModel report) {
    DocumentMetadata document = report.getDocumentMetadata();
    logOpen(document);

    if (featureFlags.isOffline() && !report.isOfflineSupported()) {
      CustomSnackbar
        .makeWithText(getString(ResourceIds.offlineNotSupportedMessage, report.getName()), Severity.INFO, folderLiveData.getValue())
        .showOnView(binding.getRoot());
      return;
    }

    // There are three outcomes. Without parameter fields the report opens with null params. With
    // fields that require input, the parameters screen opens with default values from
    // ParamValueFactory. Otherwise the report opens directly with those defaults.
    List<ParamFieldModel> paramMetadata = document.getParamFields();
    if (ListUtils.isEmpty(paramMetadata)) {
      openDestination(document, null);
      return;
    }

    List<ParamValue<?>> paramValues = ParamValueFactory.createValues(getContext(), paramMetadata, null);
    if (ParamValueFactory.requiresParams(paramMetadata)) {
      openParams(document, paramValues);
    } else {
      openDestination(document, paramValues);
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    if (requestCode == 100) {
      if (resultCode == Activity.RESULT_OK) {
          DocumentMetadata metadata = ParamsActivity.getResultMetadata(data);
          List<ParamValue<?>> params = ParamsActivity.getResultParams(data);
          openDestination(metadata, params);
      }
    } else {
      super.onActivityResult(requestCode, resultCode, data);
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    getViewLifecycleOwnerLiveData().observe(this, owner -> registerMenu(context, owner));
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    viewModel =
      new ViewModelProvider(this, viewModelFactory).get(AppReportsViewModel.class);
    viewModel.load(getAppId());
  }

  @Override
  public void onCreateMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
    inflater.inflate(ResourceIdsSecondary.reportsMenu, menu);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    binding = DataBindingUtil.inflate(inflater, ResourceIdsPrimary.reportsFragmentLayout, container, false);
    // Observers below use the view lifecycle owner, so they stop when this view is destroyed and
    // are added again for the next view.
    binding.setLifecycleOwner(getViewLifecycleOwner());
    binding.setViewModel(viewModel);
    binding.setThemeColors(folderLiveData);
    setupRecycler();
    setupToolbar();

    viewModel.getFolders().observe(getViewLifecycleOwner(), this::updateFolders);
    viewModel.getApplicationLive().observe(getViewLifecycleOwner(), this::updateTitle);

    // The empty label text is set only when server properties are available.
    if (propertiesProvider.get() != null) {
      binding.emptyLabel.setText(propertiesProvider.get().getUiNoDataAvailableLabel());
    }

    return binding.getRoot();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();

    if (binding != null) {
      binding.unbind();
      binding = null;
    }
  }

  @Override
  public boolean onMenuItemSelected(@NonNull MenuItem menuItem) {
    int itemId = menuItem.getItemId();
    if (itemId == android.R.id.home) {
      getActivity().getOnBackPressedDispatcher().onBackPressed();
      return true;
    } else if (itemId == ViewIds.infoMenuItem) {
      ApplicationModel app = viewModel.getApplication();
        InfoDialog.show(getChildFragmentManager(),
          app.getName(), app.getIconModel(), app.getDescription());
      return true;
    }
    return false;
  }

  @Override
  public void onReportInfo(ReportModel report) {
    InfoDialog.show(getChildFragmentManager(),
      report.getName(), report.getIconModel(), report.getDescription());
  }
}
