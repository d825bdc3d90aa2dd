/*
 * Screen listing applications, with a filter menu item, swipe-to-refresh and a toolbar up button.
 * Lists, errors and a refresh-complete event flow from ApplicationsViewModel's LiveData into the
 * adapter, into snackbars and into the swipe spinner. Row clicks, toggles, the filter and refresh
 * go back into the view model. Dependencies arrive by field injection during attach, before
 * onCreate reads viewModelFactory, and the menu provider is registered once per view lifecycle.
 */
package app.ui.applications;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.MenuProvider;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.resource.ResourceState;
import app.resource.ResourceStatus;
import app.databinding.ApplicationsBinding;
import app.emptystate.MenuItemsSource;
import app.emptystate.NetworkSettingsPrompt;
import app.environment.EnvironmentManagementLauncherOwner;
import app.resources2.DimenIds;
import app.resources2.DrawableIds;
import app.resources2.LayoutIds;
import app.resources2.OfflineModeController;
import app.resources2.ResourceIds;
import app.resources2.ViewIds;
import theme.ThemeColors;
import app.ui.ColorUtils2;
import app.ui.common.Severity;

import com.zennetec.mobilesky.repository.RepositoryFacade;
import com.zennetec.mobilesky.ui.dynamic_menu.core.FragmentStateStack;
import com.zennetec.mobilesky.ui.environments.EnvironmentManagementActivity;
import com.zennetec.mobilesky.ui.pin.PinManager;
import com.zennetec.mobilesky.utils.CustomSnackbar;
import com.zennetec.mobilesky.utils.SnackbarFactory2;
import com.zennetec.mobilesky.utils.LinkManager;
import com.zennetec.sdk.analytics.AnalyticsEventTracker;
import com.zennetec.sdk.analytics.AnalyticsTracker;
import com.zennetec.sdk.rest.models.application.ApplicationModel;

import dagger.android.support.DaggerFragment;

import java.util.List;

public class ApplicationsFragment extends DaggerFragment implements ApplicationListAdapter.ApplicationListener, MenuProvider {

    /**
     * Package-private so ApplicationsFragment_MembersInjector can assign them. DaggerFragment
     * fills them in during super.onAttach, so they are set before onCreate.
     */
    ViewModelProvider.Factory viewModelFactory;
    LinkManager navigator;
    OfflineModeController repository;
    PinManager pinManager;
    AnalyticsTracker analytics;
    NetworkSettingsPrompt launcher;
    LiveData<ThemeColors> screenHeader;
    RepositoryFacade repositoryHelper;
    EnvironmentManagementLauncherOwner router;
    javax.inject.Provider<AnalyticsEventTracker> analyticsProvider;

    private ApplicationsViewModel viewModel;
    private ApplicationListAdapter adapter;
    private ApplicationsBinding binding;
    /**
     * Assigned in onCreateMenu before the filter-state observer is added, so updateMenuIcon finds
     * it set.
     */
    private MenuItem menuItem;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Observed with the fragment as owner, so this fires each time a view is created or
        // destroyed. Tying the registration to the view's lifecycle removes the menu provider when
        // the view goes, and the next view registers it again.
        getViewLifecycleOwnerLiveData().observe(this, lifecycleOwner ->
                registerMenuProvider(context, lifecycleOwner));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Create ViewModel
        viewModel = new ViewModelProvider(this, viewModelFactory).get(ApplicationsViewModel.class);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Create binding
        binding = DataBindingUtil.inflate(inflater, LayoutIds.LAYOUT_APPLICATIONS, container, false);
        // Lets the binding's LiveData expressions follow the view's lifecycle rather than the
        // fragment's.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.setViewModel(viewModel);
        binding.setScreenHeader(screenHeader);

        // Configure UI components
        setupToolbar();
        // Creates the adapter that updateApplications relies on, so it must run before the items
        // observer can deliver.
        setupRecyclerView();
        // refreshApplications either starts a fetch or at once posts the event that stops the
        // spinner through handleRefresh.
        binding.swipeRefresh.setOnRefreshListener(viewModel::refreshApplications);

        // Observe ViewModel live data
        viewModel.getItems().observe(getViewLifecycleOwner(), this::updateApplications);
        viewModel.getErrors().observe(getViewLifecycleOwner(), this::showError);
        viewModel.getNavigation().observe(getViewLifecycleOwner(), this::handleRefresh);
        // The applet count drives the up button. trackHomeNavigation also reads its current value.
        this.repositoryHelper.getAppletCount().observe(getViewLifecycleOwner(), this::updateHomeButton);

        return binding.getRoot();
    }

    /**
     * Returns null when the host activity is not a MenuItemsSource. onApplicationSelected then
     * pushes no screen.
     */
    private FragmentStateStack getDynamicMenu() {
        if (this.getActivity() instanceof MenuItemsSource) {
            return ((MenuItemsSource) this.getActivity()).getMenuProvider().get();
        }
        return null;
    }

    @Override
    public void onCreateMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        // Order 99 places the filter item after any menu items with lower order values.
        menuItem = menu.add(Menu.NONE, ViewIds.MENU_FILTER, 99, ResourceIds.res_filter);
        menuItem.setIcon(DrawableIds.ic_filter);
        menuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        menuItem.setIconTintList(ColorStateList.valueOf(Color.WHITE));

        // Observed on the view's lifecycle, so this observer ends when the view is destroyed.
        this.viewModel.getFilterState().observe(getViewLifecycleOwner(), this::updateMenuIcon);
    }

    private void updateMenuIcon(Boolean filterEnabled) {
        // Null and false both show the plain icon. Only true shows ic_filter_active.
        final int drawableId = filterEnabled == null || !filterEnabled ? DrawableIds.ic_filter : DrawableIds.ic_filter_active;
        menuItem.setIcon(drawableId);
    }

    @Override
    public void onPrepareMenu(@NonNull Menu menu) {

    }

    @Override
    public boolean onMenuItemSelected(@NonNull MenuItem menuItem) {
        int itemId = menuItem.getItemId();

        // Returning true consumes the selection. The final false lets other menu providers or the
        // activity handle the item.
        if (itemId == ViewIds.MENU_FILTER) {
            this.onFilterClicked();
            return true;
        }

        if (itemId == android.R.id.home) {
            // android.R.id.home is the up arrow that updateHomeButton shows. It opens environment
            // management with the standard instance list, passing true, and then records the
            // navigation.
            this.router.getEnvironmentManagementLauncher().launch(new EnvironmentManagementActivity.EnvironmentManagementType.StandardInstanceList(true));
            this.trackHomeNavigation();
            return true;
        }

        return false;
    }

    @Override
    public void onApplicationClick(ApplicationModel application) {
        // Same condition that dims the row: offline and not offline-supported shows an info
        // snackbar naming the application and does not open it.
        if (this.repository.isOffline() && !application.isOfflineSupported()) {
            CustomSnackbar
                    .makeWithText(this.getString(ResourceIds.res_app_not_available_offline, application.getName()), Severity.INFO, screenHeader.getValue())
                    .showOnView(binding.getRoot());
        } else {
            if (analytics != null) {
                analytics.trackOpenApp(application.getId(), application.getName(), null);
            }

            // The view model decides whether to push the reports screen. A null stack from
            // getDynamicMenu means nothing is pushed.
            viewModel.onApplicationSelected(application.getId(), this.getDynamicMenu());
        }
    }

    @Override
    public void onApplicationToggled(ApplicationModel application, boolean isChecked) {
        // Only forwards the id and new state to the view model. The row's checked state is left as
        // the user set it.
        viewModel.setApplicationToggle(application.getId(), isChecked);
    }

    private void setupToolbar() {
        // getActivity() is null once detached, and then no toolbar is installed.
        AppCompatActivity activity = ((AppCompatActivity) getActivity());
        if (activity != null) {
            activity.setSupportActionBar(binding.toolbar);
        }
    }

    private void setupRecyclerView() {
        // The list's own size does not change with its contents, so RecyclerView can skip
        // re-measuring itself on adapter changes.
        binding.recyclerView.setHasFixedSize(true);

        // Setup RecyclerView
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        binding.recyclerView.setLayoutManager(layoutManager);

        // Create adapter
        adapter = new ApplicationListAdapter(repository);
        // Set before the adapter is attached, so the first bind already passes this fragment as
        // the listener.
        adapter.setListener(this);
        binding.recyclerView.setAdapter(adapter);

        // Add item separator
        DividerItemDecoration separator = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        // Replaces the default divider drawable with list_divider.
        separator.setDrawable(getResources().getDrawable(DrawableIds.list_divider));
        binding.recyclerView.addItemDecoration(separator);
    }

    private void registerMenuProvider(Context context, LifecycleOwner lifecycleOwner) {
        // lifecycleOwner is null when the view is destroyed. Only a ComponentActivity can host a
        // MenuProvider, so other contexts are skipped.
        if (lifecycleOwner != null && context instanceof ComponentActivity) {
            ((ComponentActivity) context).addMenuProvider(this, lifecycleOwner);
        }
    }

    private void updateApplications(List<ApplicationItem> applications) {
        adapter.setItems(applications);

        // Refresh empty state visibility
        final boolean isEmpty = applications == null || applications.isEmpty();
        // showingCached is true only for an empty or null list while not loading. For example, an
        // empty list arriving mid-fetch, with isLoading true, leaves it false.
        this.viewModel.showingCached.set(isEmpty && !this.viewModel.isLoading.get());
    }

    private void showError(@Nullable ResourceState response) {
        // Only the ERROR status is shown. A null or empty message falls back to generic_error,
        // because TextUtils.isEmpty treats both as empty.
        if (response != null && response.getStatus() == ResourceStatus.ERROR) {
            SnackbarFactory2.errorSnackbar(
                    TextUtils.isEmpty(response.getMessage()) ? getString(ResourceIds.generic_error) : response.getMessage(),
                            screenHeader.getValue()
                    ).showOnView(binding.getRoot());
        }
    }

    private void handleRefresh(Boolean isRefreshCompleted) {
        // The view model posts true when a refresh or selection finds it cannot load. The launcher
        // is then told, and the spinner is stopped. False leaves the spinner as it is.
        if (isRefreshCompleted) {
            this.launcher.onRefreshComplete(binding.getRoot());
            binding.swipeRefresh.setRefreshing(false);
        }
    }

    private void updateHomeButton(Integer backStackCount) {
        ActionBar toolbar = ((AppCompatActivity) requireActivity()).getSupportActionBar();
        if (toolbar != null) {
            // The up arrow appears only when counting is enabled and more than one applet is on
            // the stack. A count of 2 shows it; a count of 1 hides it.
            if (this.repositoryHelper.isCountEnabled() && backStackCount > 1) {
                toolbar.setDisplayHomeAsUpEnabled(true);

                // Falls back to the header_text resource colour while the theme LiveData has no
                // value yet.
                int appHeaderColor = this.screenHeader.getValue() != null ?
                        this.screenHeader.getValue().getScreenHeaderTextColor() :
                        getResources().getColor(DimenIds.header_text);

                toolbar.setHomeAsUpIndicator(ColorUtils2.getTintedDrawable(this.getContext(), DrawableIds.ic_navigate_up, appHeaderColor));
                toolbar.setHomeActionContentDescription(ResourceIds.navigate_up_icon);
            } else {
                toolbar.setDisplayHomeAsUpEnabled(false);
            }
        }
    }

    private void onFilterClicked() {
        this.viewModel.toggleFilter();
    }

    private void trackHomeNavigation() {
        // Resolved through the provider on each call rather than held in a field.
        AnalyticsEventTracker analytics = this.analyticsProvider.get();
        // Reads the current count without observing it. Before the first value it is null, and
        // then nothing is tracked.
        Integer backStackCount = this.repositoryHelper.getAppletCount().getValue();
        if (analytics != null && backStackCount != null) {
            analytics.trackInstanceListOpen(AnalyticsEventTracker.TriggerType.LAUNCHER_SCREEN, backStackCount);
        }
    }
}
