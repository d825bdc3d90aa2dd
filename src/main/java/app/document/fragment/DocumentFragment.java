/*
 * Shows one record (form) screen and its embedded sub-screens. onCreate gets the
 * FormScreenViewModel and, only on first creation, starts a load chosen from the bundle arguments.
 * onCreateView wires the toolbar, pull-to-refresh, tab layout and pager, then observes view-model
 * LiveData. Each form template that arrives fills the toolbar, the action header and the embedded
 * pager, then asks for a screen alert. The selected segment is stored in the view model and kept
 * in step across the tab layout, the horizontal segment recycler and the optional sticky segment
 * container. A fragment-lifecycle callback, registered in onResume and removed in onPause, reloads
 * the alert when child dialogs or web views pause or resume.
 */
package app.document.fragment;

import timber.log.Timber;
import javax.inject.Provider;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.accessibility4.AccessibilityUtils;
import app.accessibility4.ViewUtils;
import app.accessibility4.DrawableUtils;
import app.accessibility4.ViewUtilsKt;
import app.apiversion.ApiVersionProvider;
import app.attachment.VelvirexWebViewFragment;
import app.databinding.DocumentScreenBinding;
import app.di.factories.ThemeColorKey;
import app.dialogs.FavoriteEditDialog;
import app.dialogs.ScreenAlertDialog;
import app.document2.PhoneOptionsDialogFragment;
import app.injection3.PerformanceTrackerFacade;
import app.metadata.ComponentSlot;
import app.pager.PagerPageChangeListener;
import app.resources2.IdResIds;
import app.resources2.ResourceIds;
import app.resources2.ResourceIdsPrimary;
import app.resources2.ResourceIdsSecondary;
import app.resources2.ViewIds;
import app.settings.props.LegacyModeSettings;
import app.sgv.button.ClickableItem;
import app.sgv.button.EmptyStateView;
import app.sgv.button.SGVRootView;
import app.sgv.button.SgvViewFactory;
import theme.ThemeColors;
import toolbar.ThemeLiveData;
import app.trace.PerformanceTrace2;
import app.trace.ScreenTrace;
import app.trace.TraceMetadataBundle;
import app.trace.TraceMetadataFactory;
import app.ui.bottomsheet.BottomSheetContentDescriber;
import app.ui.common.DrawableIds;
import app.ui.common.Severity;
import app.util.ToolbarFocusHelper;
import app.util.ToolbarInsets;

import adapters.ActionButtonDialog;

import jaldanix.DocumentBaseFragment;
import jaldanix.FavoriteMenuController;

import kotlin.Unit;

import org.parceler.Parcels;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;
import com.zennetec.mobilesky.ui.documents.templates.activitystream.ActionCallback;
import com.zennetec.mobilesky.ui.documents.templates.activitystream.ActivityStreamFragment;
import com.zennetec.mobilesky.ui.documents.templates.activitystream.BottomSheetMenuItem;
import com.zennetec.mobilesky.ui.documents.templates.activitystream.BottomSheetMenuView;
import com.zennetec.mobilesky.ui.documents.templates.embedded.BasicEmbeddedTemplateModel;
import com.zennetec.mobilesky.ui.documents.templates.embedded.EmbeddedTemplateMapper;
import com.zennetec.mobilesky.ui.documents.templates.embedded.EmbeddedTemplateWithTitle;
import com.zennetec.mobilesky.ui.documents.templates.embedded.StaticEmbeddedTemplateModel;
import com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivity;
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreen;
import com.zennetec.mobilesky.utils.ActionDispatcher;
import com.zennetec.mobilesky.utils.CustomSnackbar;
import com.zennetec.mobilesky.utils.IntentFactory;
import com.zennetec.mobilesky.utils.ThemeColorUtils;
import com.zennetec.sdk.analytics.AnalyticsEventTracker;
import com.zennetec.sdk.rest.bodies.RecordBody;
import com.zennetec.sdk.rest.models.application.report.documents.ActionHeader;
import com.zennetec.sdk.rest.models.application.report.documents.EmbeddedTemplate;
import com.zennetec.sdk.rest.models.application.report.documents.FullDocumentNetworkModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.BaseTemplateModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.SGVItem;
import com.zennetec.sdk.rest.models.application.report.documents.templates.ScreenAlertModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.TemplateModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionButtonModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionType;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.AttachmentActionModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.RedirectionActionModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.ActivityStreamTemplateModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.cells.CellsTemplateModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.form.FormScreenTemplateModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.list.ListTemplateModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterData;
import com.zennetec.sdk.rest.models.application.report.documents.templates.redirections.RedirectionsTemplateModel;
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue;
import com.zennetec.sdk.rest.models.general.IconModel;
import com.zennetec.sdk.rest.models.general.Phone;
import com.zennetec.sdk.rest.models.general.UrlModel;
import com.zennetec.sdk.rest.models.sgv.ItemView;
import com.zennetec.sdk.rest.models.sgv.views.SGVModel;
import com.zennetec.sdk.rest.responces.AppScopeInfo;
import com.zennetec.sdk.ui.views.IconView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements many listener interfaces, so child dialogs, pager pages and bottom sheets report
 * straight back to this fragment. createViewModel returns the same viewModel field, so every call
 * site that asks for a view model gets the fragment's own instance.
 */
public class DocumentFragment extends DocumentBaseFragment<FormScreenViewModel> implements BottomSheetContentDescriber, PhoneOptionsDialogFragment.PhoneOptionListener, BottomSheetMenuView, BottomSheetMenuDialog.BottomSheetMenuListener, FavoriteEditDialog.FavoriteEditListener, BooleanListener, NavigationListener {
    /**
     * Found in onCreateView's menu inflation (onCreateMenu); its action view holds the alert icon
     * and badge. It is null until the menu is created, so the setters that touch it check for null
     * first.
     */
    private MenuItem favoriteMenuItem;
    private MenuItem topIconMenuItem;
    IntentFactory intentFactory;
    ViewModelProvider.Factory viewModelFactory;
    /**
     * Obtained in onCreate from a ViewModelProvider scoped to this fragment, so it outlives view
     * recreation; the bundle-driven load runs only once per view-model lifetime.
     */
    private FormScreenViewModel viewModel;
    /**
     * Set in onCreateView and cleared in onDestroyView; methods that read it assume the view
     * currently exists.
     */
    private DocumentScreenBinding binding;
    private EmbeddedTemplatePagerAdapter pagerAdapter;
    /**
     * Filled by showMenuItems; showBottomSheetMenu does nothing while this is null or empty.
     */
    private List<BottomSheetMenuItem> bottomSheetItems;


    /**
     * Running total fed by countTemplateItems through templateListener; each reported template
     * adds its item count, for example 3 visible cells plus 5 list items gives 8.
     */
    private int totalItemCount = 0;
    Provider<AnalyticsEventTracker> analyticsProvider;
    PerformanceTrackerFacade eventTracker;
    /**
     * Makes trackScreenView send the screen title at most once per fragment instance, even though
     * it runs from both onCreateView and onTemplateChanged.
     */
    private boolean hasTrackedScreenName = false;

    private FavoriteMenuController favoriteMenuHelper;

    LiveData<Boolean> isReadOnly;
    /**
     * Created in setupSegmentRecycler when the segment control is first shown; until then it is
     * null, which is why the selection code checks it before use.
     */
    private SegmentedControlAdapter segmentTabsAdapter = null;
    LegacyModeSettings deviceConfig;
    WebViewRefreshGate scrollStateHelper;
    /**
     * Set when a bottom-sheet dialog pauses with bottomSheetOpen false; the next matching pause or
     * resume in fragmentLifecycleCallbacks reloads the alert and clears it, so the deferred reload
     * runs once.
     */
    private boolean shouldRefreshOnResume;
    PagerPageChangeListener pageChangeListener;
    /**
     * Both stay -1 until initSegmentLayout reads them from the view model; createSegmentView and
     * the segment adapter are built only after that.
     */
    private int segmentHeight = -1;
    private int segmentWidth = -1;
    /**
     * Filled in initSegmentLayout from the view model's selected background and text colours, then
     * handed to the segment views and the segment adapter.
     */
    private String firstBorderColor;
    private String secondBorderColor;
    private LinearLayoutManager layoutManager;
    /**
     * Last horizontal scroll offset of the segment recycler in pixels. It is negated when
     * scrolling to item 0: an offset of 120 becomes scrollToPositionWithOffset(0, -120), which
     * places item 0 120 px left of the start and so keeps the visible row where the user left it.
     */
    private int horizontalScrollOffset = 0;
    private BaseTemplateModel.TemplateListener templateListener;
    private ActionCallback activityStreamListener;
    ApiVersionProvider featureFlags;
    private ThemeLiveData themeLiveData;
    /**
     * actionPending is set by onActionSelected and bottomSheetOpen by onSheetDismissed;
     * onFragmentPaused reads bottomSheetOpen to decide whether to reload the alert at once or
     * later.
     */
    private boolean actionPending;
    private boolean bottomSheetOpen;
    /**
     * Only stored and read through setForceRefresh and isForceRefreshEnabled.
     */
    private boolean forceRefresh;
    private BottomSheetMenuDialog.BottomSheetMenuListener bottomSheetListener;
    /**
     * Registered recursively on the parent fragment manager in onResume and removed in onPause, so
     * it sees pauses and resumes of sibling and nested fragments while this screen is resumed.
     */
    private final FragmentManager.FragmentLifecycleCallbacks fragmentLifecycleCallbacks = new FragmentManager.FragmentLifecycleCallbacks() {
        // A pausing bottom-sheet dialog either reloads the alert right away (bottomSheetOpen true)
        // or defers the reload by setting shouldRefreshOnResume. A pausing web-view fragment then
        // performs any pending reload, but only once a template has loaded.
        @Override
        public void onFragmentPaused(FragmentManager fm, Fragment f) {
            super.onFragmentPaused(fm, f);
            if (f instanceof BottomSheetDialogFragment) {
                if (bottomSheetOpen) {
                    viewModel.loadAlert(viewModel.getCurrentTemplate());
                    shouldRefreshOnResume = false;
                } else {
                    shouldRefreshOnResume = true;
                }
            }
            if (viewModel.getCurrentTemplate() != null) {
                if (f instanceof VelvirexWebViewFragment && shouldRefreshOnResume) {
                    viewModel.loadAlert(viewModel.getCurrentTemplate());
                    shouldRefreshOnResume = false;
                }
            }
        }

        @Override
        public void onFragmentResumed(FragmentManager fm, Fragment f) {
            super.onFragmentResumed(fm, f);
            if (viewModel.getCurrentTemplate() != null) {
                if (f instanceof DocumentFragment && shouldRefreshOnResume) {
                    viewModel.loadAlert(viewModel.getCurrentTemplate());
                    shouldRefreshOnResume = false;
                }
            }
            if (f instanceof BottomSheetDialogFragment) {
                viewModel.cancelAlertRequest();
            }
        }
    };

    /**
     * Shows the quick-action sheet with the items last passed to showMenuItems under the tag
     * "actions"; an empty or missing list shows nothing.
     */
    private void showBottomSheetMenu() {
        if (bottomSheetItems != null && !bottomSheetItems.isEmpty()) {
            BottomSheetMenuDialog.newInstance(bottomSheetItems, false).show(getChildFragmentManager(), "actions");
        }
    }


    /**
     * Driven by the alert LiveData. The view model's shouldShowAlert gate can suppress the dialog
     * entirely. After the dialog is shown, disableAlert is called on the view model.
     */
    private void showScreenAlert(ScreenAlertModel alert) {
        if (!viewModel.shouldShowAlert()) {
            return;
        }

        ScreenAlertDialog alertDialog = ScreenAlertDialog.create(alert);
        alertDialog.setListener(new ScreenAlertDialog.ScreenAlertListener() {
            @Override
            public void onPrimaryClick() {
            }

            @Override
            public void onDismissClick() {
                // On dismiss, when the alert has a primary button its action is submitted with
                // only the action, title and document id set, and every other argument null or
                // false; afterwards onAlertVisited is reported. An alert without a primary button
                // does nothing here.
                ActionButtonModel primaryButton = alert.getPrimaryButton();
                if (primaryButton != null) {

                    // createViewModel returns the fragment's viewModel field, so this submission
                    // goes through the same view model that drives the screen.
                    FormScreenViewModel alertModel = createViewModel();

                    alertModel.submitActionWithParams(
                            primaryButton.getActionModel(),
                            primaryButton.getTitle(),
                            getDocumentId(),
                            null,
                            null,
                            null,
                            null,
                            null,
                            false,
                            null,
                            null
                    );
                    viewModel.onAlertVisited();
                }
            }
        });
        // Invalidating the options menu makes onPrepareMenu run again, which redraws the alert
        // icon and its visibility from the view model.
        getActivity().invalidateOptionsMenu();
        alertDialog.show(getChildFragmentManager(), null);
        viewModel.disableAlert();
    }

    /**
     * Observer of the alert-button LiveData; repeats the submission used by the alert dialog for a
     * button chosen from the menu. A null button is ignored and onAlertVisited is not called.
     */
    private void performActionButton(ActionButtonModel actionButton) {
        if (actionButton != null) {
            FormScreenViewModel alertModel = createViewModel();
            alertModel.submitActionWithParams(
                    actionButton.getActionModel(),
                    actionButton.getTitle(),
                    getDocumentId(),
                    null, null, null, null, null, false, null,
                    null
            );
            viewModel.onAlertVisited();
        }
    }

    /**
     * showEmbeddedContent and showEmbeddedEmpty are exact opposites: one of the view pager and the
     * empty view is visible and the other gone.
     */
    private void showEmbeddedContent() {
        ViewUtilsKt.makeGone(binding.emptyView);
        ViewUtilsKt.makeVisible(binding.viewPager);
    }

    /**
     * Builds the header row from the header's item view using SgvViewFactory, replaces whatever
     * header was there before, and wires clicks. A null header or a header without an item view
     * hides the container and divider and tells the pager adapter the header is absent.
     */
    private void bindActionHeader(ActionHeader actionHeader) {
        if (actionHeader != null && actionHeader.getItemView() != null) {
            // When the device time format is honoured, the system 12/24-hour setting is used;
            // otherwise 24-hour format is forced.
            boolean is24HourFormat = deviceConfig.shouldHonorDeviceTimeFormat() ?
                    DateFormat.is24HourFormat(getContext()) : true;

            EmptyStateView headerView = SgvViewFactory.createRoot(getContext(), actionHeader.getItemView().getRootView(), appTheme, deviceConfig.isUtcEnabled(), deviceConfig.isLegacyMode(), is24HourFormat, SgvViewFactory.LayoutParamType.MATCH_WIDTH, null, null, null, createViewModel().getSettingsProvider().get(), analyticsProvider);
            // isReadOnly must already hold a value here, because its Boolean is unboxed for the
            // background colour call.
            ThemeColorUtils.applyBackgroundColor(appTheme.get(), headerView, isReadOnly.getValue().booleanValue(), false);
            headerView.bind(actionHeader, ThemeColorKey.Companion.formatHexColorsFrom(appTheme));

            binding.setIsModifiedOffline(actionHeader.isModifiedOffline());
            // Clearing the container first means a second template emission replaces the header
            // instead of stacking a second copy.
            binding.actionHeaderContainer.removeAllViews();
            binding.actionHeaderContainer.addView(headerView);

            // The container is clickable only when the header carries an action. Otherwise its
            // listener is removed and it is marked not clickable, so accessibility services do not
            // announce a dead control.
            if (actionHeader.getActionModel() != null) {
                binding.actionHeaderContainer.setOnClickListener(view -> onActionHeaderClicked(actionHeader, view));
            } else {
                binding.actionHeaderContainer.setOnClickListener(null);
                AccessibilityUtils.makeNotClickable(binding.actionHeaderContainer);
            }

            pagerAdapter.setVisible(true);
            binding.actionHeaderContainer.setVisibility(View.VISIBLE);
            binding.actionHeaderContainer.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
            binding.actionHeaderDivider.setVisibility(View.VISIBLE);

            // Taps on buttons inside the header view go to onSgvItemsClicked, separately from the
            // container's own click.
            headerView.setOnSGVIewClickListener((clickedItem, items) -> onSgvItemsClicked(clickedItem, items));
        } else {
            pagerAdapter.setVisible(false);
            binding.actionHeaderContainer.setVisibility(View.GONE);
            binding.actionHeaderDivider.setVisibility(View.GONE);
        }
    }

    /**
     * True only for bundles built by createRecordDestination. A missing key reads as false, and
     * empty arguments are logged but still answered.
     */
    private boolean requiresScreenMappingLookup() {
        Bundle args = getSafeArguments();

        if (args.isEmpty()) {
            Timber.e("Fragment without arguments");
        }
        return args.getBoolean("IS_REQUIRES_SCREEN_MAPPING_LOOK_UP");
    }

    private String getRecordId() {
        Bundle args = getSafeArguments();
        return args.getString("RECORD_ID");
    }

    private String getTableName() {
        Bundle args = getSafeArguments();
        return args.getString("TABLE");
    }

    private void onActionHeaderClicked(ActionHeader actionHeader, View view) {
        openAction(actionHeader.getActionModel());
    }

    /**
     * Returns Unit because ActionDispatcher takes it as a Kotlin function. Every action is opened;
     * redirection actions are additionally reported as card-function taps with the offline state.
     */
    private Unit onSgvActionClicked(ActionModel actionModel, SGVItem item) {
        openAction(actionModel);
        if (actionModel instanceof RedirectionActionModel) {
            analyticsProvider.get().trackCardFunctionTap((RedirectionActionModel) actionModel, connectivityState.isOffline());
        }
        return Unit.INSTANCE;
    }

    private void onSgvItemsClicked(ClickableItem clickedItem, List<? extends ActionButtonModel> items) {
        // Hands all of the header's buttons to ActionDispatcher without a selected item, with
        // onSgvActionClicked as the per-action callback and this fragment as the host.
        new ActionDispatcher().dispatchWithoutItem(items, this::onSgvActionClicked, this);
    }

    /**
     * Re-tints the up icon and redraws the favourite item whenever the screen style changes.
     * Boolean.TRUE.equals treats a missing favourite state as not favourite.
     */
    private void onScreenStateChanged(ThemeColors style) {
        setToolbarNavigationIcon(((AppCompatActivity) getActivity()).getSupportActionBar());
        if (favoriteMenuHelper != null) {
            Boolean favoriteState = viewModel.getFavoriteMenuState2().getValue();
            updateFavoriteState(Boolean.TRUE.equals(favoriteState));
        }
    }

    /**
     * Only form-screen templates are handled; other template types are ignored. Analytics and
     * traces go first, then toolbar title and header, then the embedded pager; the alert request
     * for the template is issued last.
     */
    private void onTemplateChanged(TemplateModel templateModel) {
        if (templateModel instanceof FormScreenTemplateModel) {
            trackScreenView();
            FormScreenTemplateModel formTemplate = (FormScreenTemplateModel) templateModel;
            TraceMetadataBundle traceBundle = TraceMetadataFactory.INSTANCE.createFormTrace(formTemplate.getName());
            eventTracker.sendMetadataBundle(traceBundle);

            String title = formTemplate.getTitle();
            binding.toolbar.setTitle(title);
            ToolbarInsets.markHeadingByText(binding.toolbar, title);

            setHomeDescription(title);
            bindActionHeader(formTemplate.getActionHeader());
            eventTracker.sendPerformanceTrace(PerformanceTrace2.TelemScreenLoad.INSTANCE);

            eventTracker.sendPerformanceTrace(ScreenTrace.RecordScreenLoad.INSTANCE);

            setupEmbeddedTemplates(formTemplate);

            viewModel.loadAlert(templateModel);
        }
    }

    /**
     * Fed by the segment-control visibility LiveData. Each true value rebuilds the sticky segment
     * and segment recycler from the view model's current data.
     */
    private void onRefreshStateChanged(Boolean isRefreshing) {
        binding.setShowSegmentControl(isRefreshing);
        if (isRefreshing)
            initSegmentLayout();
    }

    /**
     * Clicks on a menu item's custom action view do not reach the menu callback by themselves.
     * This forwards them as a favourite-item selection, which loads the alert button.
     */
    private void onFavoriteIconClicked(View view) {
        onMenuItemSelected(favoriteMenuItem);
    }

    /**
     * Used as filter and map steps in onPrevious's stream over child fragments.
     */
    private static boolean isActivityStreamFragment(Fragment fragment) {
        return fragment instanceof ActivityStreamFragment;
    }

    private static ActivityStreamFragment asActivityStreamFragment(Fragment fragment) {
        return (ActivityStreamFragment) fragment;
    }



    /**
     * Adds the size of the collection that each template type lists: visible cells,
     * activity-stream groups, list items or content redirections. Any other template type adds
     * nothing.
     */
    private void countTemplateItems(TemplateModel templateModel) {
        if (templateModel instanceof CellsTemplateModel) {
            CellsTemplateModel cellsModel = (CellsTemplateModel) templateModel;
            int itemCount = cellsModel.getVisibleCells().size();
            totalItemCount += itemCount;
        } else if (templateModel instanceof ActivityStreamTemplateModel) {
            ActivityStreamTemplateModel activityStreamModel = (ActivityStreamTemplateModel) templateModel;
            int itemCount = activityStreamModel.getGroups().size();
            totalItemCount += itemCount;
        } else if (templateModel instanceof ListTemplateModel) {
            ListTemplateModel listModel = (ListTemplateModel) templateModel;
            int itemCount = listModel.getItems().size();
            totalItemCount += itemCount;
        } else if (templateModel instanceof RedirectionsTemplateModel) {
            RedirectionsTemplateModel redirectionsModel = (RedirectionsTemplateModel) templateModel;
            int itemCount = redirectionsModel.getContentRedirections().size();
            totalItemCount += itemCount;
        }
    }

    /**
     * Records a quick-action event with screen name, id, record type and offline state when a
     * tracker exists. The sheet is shown in either case.
     */
    private void onQuickActionTapped() {

        final AnalyticsEventTracker tracker = analyticsProvider.get();
        if (tracker != null) {
            final Map<String, Object> eventMap = new HashMap<>();

            eventMap.put(AnalyticsEventTracker.EventKey.SCREEN_NAME_TRIGGER.getKeyString(), viewModel.getDocumentTitle());
            eventMap.put(AnalyticsEventTracker.EventKey.SCREEN_ID_TRIGGER.getKeyString(), getDocumentId());
            eventMap.put(AnalyticsEventTracker.EventKey.SCREEN_TYPE_TRIGGER.getKeyString(), AnalyticsEventTracker.ScreenType.RECORD.getValue());
            eventMap.put(AnalyticsEventTracker.EventKey.OFFLINE_MODE.getKeyString(), connectivityState.isOffline());

            tracker.queueOrTrackEvent(AnalyticsEventTracker.AnalyticsEvent.QUICK_ACTION_TAPPED.getEventString(), eventMap);
        }
        showBottomSheetMenu();
    }

    /**
     * The listener is attached to the sticky container, so view is that container and an
     * unselected tap makes it selected. Pager page 0 is then chosen and stored, and the recycler
     * selection is cleared so only the sticky segment appears selected. A tap on an already
     * selected container does nothing.
     */
    private void onSegmentClicked(View view) {
        if (!binding.stickySegmentContainer.isSelected()) {
            view.setSelected(!view.isSelected());
            selectTab(0);
            viewModel.setSelectedSegment(0);
            // deselects previously selected item of second segment view
            final SegmentedControlAdapter segmentAdapter = segmentTabsAdapter;
            if (segmentAdapter != null) {
                segmentAdapter.clearSelection();
            }
        }
    }

    /**
     * Action of the success snackbar: dismiss it, then open the favourites screen, but only when
     * the host activity is a TabsActivity.
     */
    private void onSnackbarShown(Snackbar snackbar) {
        snackbar.dismiss();
        if (getActivity() instanceof TabsActivity) {
            ((TabsActivity) getActivity()).navigateToFavorites();
        }
    }

    /**
     * Every observer is tied to the view lifecycle, so observers are dropped with the view and
     * added again on the next onCreateView. Each LiveData maps to one handler below.
     */
    private void observeViewModel() {
        LifecycleOwner owner = getViewLifecycleOwner();
        FormScreenViewModel vm = this.viewModel;

        vm.getTemplateLiveData().observe(owner, this::onTemplateChanged);
        vm.getSegmentControlVisible().observe(owner, this::onRefreshStateChanged);
        vm.getFavoriteState3().observe(owner, this::setFavoriteMenuButtonVisible);
        vm.getFavoriteEnabledEvent().observe(owner, this::setFavoriteMenuButtonEnabled);
        vm.getFavoriteMenuState2().observe(owner, this::updateFavoriteState);
        vm.getErrorMessage().observe(owner, this::showFavoriteTextInput);
        vm.getErrorCode2().observe(owner, this::showErrorSnackbar);
        vm.getMessage2().observe(owner, this::showSuccessSnackbar);
        vm.getAlertModel().observe(owner, this::showScreenAlert);
        vm.getAlertButton().observe(owner, this::performActionButton);
        vm.getAlertFlag().observe(owner, this::setFavoriteMenuItemVisible);
        vm.getAlertVisible().observe(owner, this::setFavoriteBadgeVisible);
        viewModel.observeOfflineState();
    }

    /**
     * The pager is rebuilt only when the view model reports unsaved changes, and the flag is
     * cleared first so one change causes one rebuild.
     */
    private void refreshEmbeddedContent() {
        if (viewModel.hasUnsavedChanges()) {
            viewModel.clearUnsavedChanges();
            pagerAdapter.notifyDataSetChanged();
        }
    }

    /**
     * getTabAt returns null for a position outside the current tabs, and such a request is
     * silently ignored.
     */
    private void selectTab(int position) {
        TabLayout.Tab tabLayout = binding.tabLayout.getTabAt(position);
        if (tabLayout != null)
            tabLayout.select();
    }

    private void setFavoriteMenuItemVisible(boolean isVisible) {
        if (favoriteMenuItem != null) {
            favoriteMenuItem.setVisible(isVisible);
        }
    }

    /**
     * Offline always disables the favourite item, whatever the view model asks for.
     */
    private void setFavoriteMenuButtonEnabled(boolean enabled) {
        Timber.d("Favorites Flow: setFavoriteMenuButtonEnabled: was called. isEnabled? " + enabled + " | (favoriteMenuItem == null) ? " + (favoriteMenuHelper == null));
        if (favoriteMenuHelper != null) {
            favoriteMenuHelper.setFavoriteMenuEnabled(enabled && !connectivityState.isOffline());
        }
    }

    private void setFavoriteMenuButtonVisible(boolean isVisible) {
        Timber.d("Favorites Flow: setFavoriteMenuButtonVisible: was called. isVisible? " + isVisible + " | (favoriteMenuItem == null) ? " + (favoriteMenuHelper == null));

        if (favoriteMenuHelper != null) {
            favoriteMenuHelper.setFavoriteMenuVisible(isVisible);
        }
    }

    /**
     * Skipped when the helper has not been created or the fragment has no context.
     */
    private void updateFavoriteState(boolean isFavorite) {
        final Context context = getContext();
        if (favoriteMenuHelper != null && context != null)
            favoriteMenuHelper.updateFavoriteMenu(isFavorite, context, screenStyleData, connectivityState.isOffline());
    }

    /**
     * With a sticky segment, pager position 0 is the sticky container and recycler items are
     * shifted by one. Without one, pager positions and recycler positions match one to one.
     */
    private void scrollToSegment(int position) {
        if (viewModel.hasStickySegment()) {
            if (position == 0) {
                // Accessibility importance is set to hide descendants while the selected state
                // changes, then set back to yes.
                binding.stickySegmentContainer.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
                binding.stickySegmentContainer.setSelected(true);
                binding.stickySegmentContainer.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
                // deselects previously selected item of second segment view
                final SegmentedControlAdapter segmentAdapter = segmentTabsAdapter;
                if (segmentAdapter != null) {
                    segmentAdapter.clearSelection();
                }
            } else {
                // Recycler index for pager position: position 2 maps to recycler item 1 when a
                // sticky segment occupies position 0.
                final int realPosition = position - 1;
                if (segmentTabsAdapter != null) {
                    layoutManager.scrollToPositionWithOffset(0, horizontalScrollOffset * -1);
                    segmentTabsAdapter.setSelectedPosition(realPosition);
                }
            }
        } else {
            if (segmentTabsAdapter != null) {
                layoutManager.scrollToPositionWithOffset(0, horizontalScrollOffset * -1);
                segmentTabsAdapter.setSelectedPosition(position);
            }
        }
    }

    /**
     * Reports a segment-open event for a pager position. The order is 1-based, so index 0 is sent
     * as 1. Segment models of an unknown type send empty id and name, a missing model sends
     * nothing, and scope keys are added only when scope info exists.
     */
    private void trackSegmentOpened(int segmentIndex) {

        final BasicEmbeddedTemplateModel segmentModel = pagerAdapter.getModel(segmentIndex);
        if (segmentModel == null)
            return;

        final String segmentId;
        final String segmentName;
        AppScopeInfo segmentScopeInfo = null;
        if (segmentModel instanceof StaticEmbeddedTemplateModel) {
            final StaticEmbeddedTemplateModel embeddedTemplateModel = (StaticEmbeddedTemplateModel) segmentModel;
            segmentScopeInfo = embeddedTemplateModel.getAppScopeInfo();
            segmentId = embeddedTemplateModel.getId();
            segmentName = embeddedTemplateModel.getTemplate().getTitle();
        } else if (segmentModel instanceof EmbeddedTemplateWithTitle) {
            final EmbeddedTemplateWithTitle embeddedTemplateWithTitle = (EmbeddedTemplateWithTitle) segmentModel;
            segmentScopeInfo = embeddedTemplateWithTitle.getAppScopeInfo();
            segmentId = embeddedTemplateWithTitle.getId();
            segmentName = embeddedTemplateWithTitle.getSegmentTitle();
        } else {
            segmentId = "";
            segmentName = "";
        }

        final AnalyticsEventTracker tracker = analyticsProvider.get();
        if (tracker != null) {
            final Map<String, Object> eventMap = new HashMap<>();
            eventMap.put(AnalyticsEventTracker.EventKey.SEGMENT_ID.getKeyString(), segmentId);
            eventMap.put(AnalyticsEventTracker.EventKey.SEGMENT_NAME.getKeyString(), segmentName);
            eventMap.put(AnalyticsEventTracker.EventKey.SEGMENT_ORDER.getKeyString(), segmentIndex + 1);
            eventMap.put(AnalyticsEventTracker.EventKey.SCREEN_NAME.getKeyString(), viewModel.getDocumentTitle());
            eventMap.put(AnalyticsEventTracker.EventKey.SCREEN_ID.getKeyString(), getDocumentId());
            eventMap.put(AnalyticsEventTracker.EventKey.OFFLINE_MODE.getKeyString(), connectivityState.isOffline());

            if (segmentScopeInfo != null) {
                eventMap.put(AnalyticsEventTracker.EventKey.SCOPE_ID.getKeyString(), segmentScopeInfo.getScope());
                eventMap.put(AnalyticsEventTracker.EventKey.SCOPE_NAME.getKeyString(), segmentScopeInfo.getName());
            }

            tracker.queueOrTrackEvent(AnalyticsEventTracker.AnalyticsEvent.RECORD_SEGMENT_OPEN.getEventString(), eventMap);
        }
    }

    /**
     * No-op when the fragment is not attached to an activity.
     */
    private void setupToolbar() {
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        if (activity != null) {
            setupFromActivity(activity);
        }
    }

    /**
     * The toolbar is made the support action bar before getSupportActionBar is read, so the
     * returned bar is this toolbar. A null document title becomes the empty string.
     */
    private void setupFromActivity(AppCompatActivity activity) {
        String homeButtonDescription = viewModel.getDocumentTitle() == null ? "" : viewModel.getDocumentTitle();

        binding.toolbar.setTitle(homeButtonDescription);
        activity.setSupportActionBar(binding.toolbar);
        ActionBar actionBar = activity.getSupportActionBar();

        if (actionBar != null) {
            if (shouldShowHomeAsUp()) {
                // Setup when should display home as up.
                setToolbarNavigationIcon(actionBar);
                setHomeDescription(homeButtonDescription);
                actionBar.setDisplayHomeAsUpEnabled(true);
                actionBar.setDisplayShowHomeEnabled(true);
            } else {
                ToolbarInsets.clearTextPadding(binding.toolbar);
            }
        }
    }

    /**
     * Sizes and colours must be set before the two setup calls, because createSegmentView and the
     * SegmentedControlAdapter constructor read segmentWidth, segmentHeight and both border
     * colours.
     */
    private void initSegmentLayout() {
        segmentWidth = viewModel.getSegmentWidth(getContext());
        segmentHeight = viewModel.getSegmentHeight(getContext());

        Map<String, String> colorMap = ThemeColorKey.Companion.formatHexColorsFrom(appTheme);
        firstBorderColor = viewModel.getSelectedBackgroundColor(colorMap);
        secondBorderColor = viewModel.getSelectedTextColor(colorMap);
        setupSegmentView();
        setupSegmentRecycler();
    }

    /**
     * Expects models to have at least as many entries as the tab layout has tabs; tab i gets title
     * i and 20 px start and end padding.
     */
    private void setTabTitles(List<BasicEmbeddedTemplateModel> models) {
        if (models == null) return;
        final int tabCount = binding.tabLayout.getTabCount();
        for (int i = 0; i < tabCount; i++) {
            final TabLayout.Tab tab = binding.tabLayout.getTabAt(i);
            if (tab != null) {
                tab.setText(models.get(i).getTitle());
                tab.view.setPaddingRelative(20, 0, 20, 0);
            }
        }
    }

    /**
     * Maps the form's embedded templates into pager models and selects the segment stored in the
     * view model. An empty or missing list shows the empty view and skips the load traces.
     */
    private void setupEmbeddedTemplates(FormScreenTemplateModel model) {
        final List<EmbeddedTemplate> embeddedTemplates = model.getEmbeddedTemplates();
        if (embeddedTemplates == null || embeddedTemplates.isEmpty()) {
            showEmbeddedEmpty();
            return;
        }

        final List<BasicEmbeddedTemplateModel> converted =
                EmbeddedTemplateMapper.map(embeddedTemplates, model.getEmbeddedTemplatesDocumentMetadata(), null);
        showEmbeddedContent();

        final int segmentIndex = viewModel.getSelectedSegment();

        final boolean isSticky = viewModel.hasStickySegment();
        pagerAdapter.setEmbedded(isSticky);
        pagerAdapter.setModels(converted);
        // getModel can return null for an index with no model, as trackSegmentOpened checks, so
        // the listener may receive null here.
        pageChangeListener.attachPager(DocumentFragment.this, pagerAdapter, pagerAdapter.getModel(segmentIndex));

        final int tabCount = pagerAdapter.getCount();

        // More than three tabs scroll and up to three are fixed. A stored segment past the end is
        // clamped, for example index 4 with 3 tabs selects 2.
        if (tabCount > 1) {
            // hide segment view if sticky
            binding.setShowTabs(!isSticky);
            binding.tabLayout.setTabMode(tabCount > 3 ? TabLayout.MODE_SCROLLABLE : TabLayout.MODE_FIXED);

            // set segment index in case tabCount changes
            final int position = (segmentIndex >= tabCount ? tabCount - 1 : segmentIndex);

            if (isSticky) {
                scrollToSegment(position);
            } else {
                setTabTitles(converted);
            }

            selectTab(position);
        } else {
            // hide segment view if tab count is 1 or zero
            binding.setShowTabs(false);
        }

        // Reached only when at least one embedded template exists.
        trackEmbeddedLoaded();
    }

    /**
     * The load source is chosen by priority: record lookup by table and id first, then the non-static
     * path, then a full network model from the arguments, and finally a template model from the
     * arguments.
     */
    private void initViewModel() {
        // The cache key is set before any init call so whichever load path runs can use it.
        // onCreate calls this only when there is no saved state.
        viewModel.setCacheKey(getOfflineDataSourceDocumentCacheKey());
        if (requiresScreenMappingLookup()) {
            viewModel.initWithUrl(getTableName(), getRecordId());
        } else if (isNotStatic()) {
            viewModel.initWithRequest(
                    getDocumentId(),
                    getDocumentParams(),
                    getDocumentParameterData(),
                    getDocumentContext(),
                    getPreviousDocumentId(),
                    getMasterItemId(),
                    getDestinationScreenKey(),
                    getFavoriteId());
        } else {
            FullDocumentNetworkModel model = getFullDocumentNetworkModel();
            if (model != null) {
                viewModel.loadRootDocument(
                        model,
                        getDocumentId(),
                        getDocumentParams(),
                        getDocumentContext(),
                        getPreviousDocumentId(),
                        getMasterItemId(),
                        getGroupId(),
                        getDestinationScreenKey(),
                        getParentRedirectedDocumentId()
                );
            } else {
                viewModel.initWithTemplate(
                        getTemplateModel(),
                        getDocumentId(),
                        getDocumentParams(),
                        getDocumentContext(),
                        getPreviousDocumentId(),
                        getMasterItemId(),
                        getGroupId(),
                        getDestinationScreenKey(),
                        getParentRedirectedDocumentId()
                );
            }
        }
    }

    /**
     * Tints the up-arrow drawable with the theme's header text colour before installing it.
     */
    private void setToolbarNavigationIcon(ActionBar actionBar) {
        Drawable drawable = ResourcesCompat.getDrawable(binding.getRoot().getResources(), DrawableIds.HOME_UP, null);
        if (drawable != null) {
            drawable.setTint(appTheme.get().getScreenHeaderTextColor());
        }
        actionBar.setHomeAsUpIndicator(drawable);
    }

    /**
     * Must run before setupPager, because the pager adapter is constructed with these two
     * listeners; onCreateView keeps that order.
     */
    private void initCallbacks() {
        templateListener = DocumentFragment.this::countTemplateItems;
        activityStreamListener = this::onQuickActionTapped;
    }

    /**
     * Builds arguments for the full-model path. Optional params, parameter data and context are
     * written only when non-null; the full network model, group id, parent id and cache key are
     * written every time, and IS_STATIC is set true.
     */
    public static Bundle createDocumentArguments(
            String documentId,
            List<? extends ParamValue<?>> documentParams,
            ParameterData documentParameterData,
            String documentContext,
            FullDocumentNetworkModel fullDocumentNetworkModel,
            String previousDocumentId,
            String masterItemId,
            String groupId,
            String parentRedirectedDocId,
            String offlineDataSourceDocumentCacheKey) {

        Timber.i(
                "documentId: " + documentId +
                        " previousDocumentId: " + previousDocumentId +
                        " parentRedirectedDocumentId: " + parentRedirectedDocId);

        Bundle params = new Bundle();
        params.putString("DOCUMENT_ID", documentId);

        if (documentParams != null) {
            params.putParcelable("DOCUMENT_PARAMS", ParamValue.wrapParcelList(documentParams));
        }

        if (documentParameterData != null) {
            params.putParcelable("DOCUMENT_PARAMETER_DATA", Parcels.wrap(documentParameterData));
        }

        if (documentContext != null) {
            params.putString("DOCUMENT_CONTEXT", documentContext);
        }
        params.putBoolean("IS_STATIC", true);
        params.putString("PREVIOUS_DOCUMENT_ID", previousDocumentId);
        params.putString("MASTER_ITEM_ID", masterItemId);
        params.putString("ARG_GROUP_ID", groupId);

        params.putParcelable("ARG_FULL_DOCUMENT_NETWORK_MODEL", Parcels.wrap(fullDocumentNetworkModel));
        params.putString("ARG_PARENT_REDIRECTED_DOCUMENT_ID", parentRedirectedDocId);
        params.putString("OFFLINE_DATA_SOURCE_DOCUMENT_CACHE_KEY", offlineDataSourceDocumentCacheKey);
        return params;
    }

    /**
     * Horizontal list of segment chips. In sticky mode each recycler position is shifted up by one
     * before it becomes a pager position, so tapping item 0 selects tab 1. Clearing the selection
     * returns to pager page 0: the sticky container when there is one, otherwise recycler item 0.
     */
    private void setupSegmentRecycler() {
        layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        binding.segmentRecycler.setHasFixedSize(true);
        binding.segmentRecycler.setLayoutManager(layoutManager);
        binding.segmentRecycler.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View view, int i, int i1, int i2, int i3) {
                horizontalScrollOffset = binding.segmentRecycler.computeHorizontalScrollOffset();
            }
        });
        segmentTabsAdapter = new SegmentedControlAdapter(segmentWidth, segmentHeight, firstBorderColor, secondBorderColor, eventTracker, appTheme, deviceConfig, analyticsProvider);
        segmentTabsAdapter.setBorderEnabled(viewModel.hasStickySegment());
        segmentTabsAdapter.setListener(new SegmentedControlAdapter.SegmentListener() {
            @Override
            public void onSegmentSelected(SGVItem sgvItem, int position) {
                horizontalScrollOffset = binding.segmentRecycler.computeHorizontalScrollOffset();
                if (viewModel.hasStickySegment()) {
                    binding.stickySegmentContainer.setSelected(false);
                    position++;
                }
                selectTab(position);
                viewModel.setSelectedSegment(position);
            }

            @Override
            public void onSelectionCleared() {
                if (viewModel.hasStickySegment()) {
                    binding.stickySegmentContainer.setSelected(true);
                    segmentTabsAdapter.clearSelection();
                } else {
                    binding.stickySegmentContainer.setSelected(false);
                    segmentTabsAdapter.setSelectedPosition(0);
                }
                selectTab(0);
                viewModel.setSelectedSegment(0);
                binding.segmentRecycler.scrollToPosition(0);
            }
        });
        binding.segmentRecycler.setAdapter(segmentTabsAdapter);
        segmentTabsAdapter.submitItems(viewModel.getSegmentItemViews(), viewModel.getSegments());
    }

    /**
     * Template-path arguments: no full network model, parameter data or cache key, so
     * getTemplateModel falls back to the TEMPLATE_MODEL entry.
     */
    public static Bundle createTemplateArguments(
            String documentId,
            List<? extends ParamValue<?>> documentParams,
            String documentContext,
            TemplateModel templateModel,
            String previousDocumentId,
            String masterItemId,
            String groupId) {

        Bundle params = new Bundle();
        params.putString("DOCUMENT_ID", documentId);

        if (documentParams != null) {
            params.putParcelable("DOCUMENT_PARAMS", ParamValue.wrapParcelList(documentParams));
        }

        if (documentContext != null) {
            params.putString("DOCUMENT_CONTEXT", documentContext);
        }

        params.putParcelable("TEMPLATE_MODEL", Parcels.wrap(templateModel));
        params.putBoolean("IS_STATIC", true);
        params.putString("PREVIOUS_DOCUMENT_ID", previousDocumentId);
        params.putString("MASTER_ITEM_ID", masterItemId);
        params.putString("ARG_GROUP_ID", groupId);
        return params;
    }

    /**
     * Without a sticky segment the binding flag is cleared and nothing is built. When the sticky
     * segment's item view is missing, the flag stays true but the container is left as it was.
     */
    private void setupSegmentView() {

        if (viewModel.getStickySegment() == null) {
            binding.setHasStickySegment(false);
            return;
        }

        binding.setHasStickySegment(true);

        ItemView segmentItemView = viewModel.getSegmentItemView(viewModel.getStickySegment().getViewId());

        if (segmentItemView == null)
            return;

        FrameLayout segmentView = createSegmentView(segmentItemView.getRootView(), viewModel.getStickySegment());
        // Keeping the inner view non-clickable lets taps reach the container's onSegmentClicked
        // listener.
        segmentView.setClickable(false);

        binding.stickySegmentContainer.removeAllViews();
        binding.stickySegmentContainer.setSelected(false);
        binding.stickySegmentContainer.addView(segmentView);
        binding.stickySegmentContainer.setVisibility(View.VISIBLE);
        binding.stickySegmentContainer.setOnClickListener(this::onSegmentClicked);

        View v = segmentView.getChildAt(0);
        if (v instanceof EmptyStateView) {
            EmptyStateView emptyStateView = ((EmptyStateView) v);
            // The spoken description counts the sticky segment as segment 1 of the view model's
            // segment count, followed by the text collected from its SGV tree.
            v.setContentDescription("segment 1 out of " + viewModel.getSegmentCount() + " " + AccessibilityUtils.collectText((SGVRootView) emptyStateView.getRootSGView()) + " double tap to activate");
        }
    }


    /**
     * Arguments for looking up a screen by table and record id; requiresScreenMappingLookup reads
     * the flag and initViewModel then takes the lookup path.
     */
    public static DestinationScreen createRecordDestination(
            RecordBody recordBody) {

        Bundle params = new Bundle();
        params.putBoolean("IS_REQUIRES_SCREEN_MAPPING_LOOK_UP", true);
        params.putString("TABLE", recordBody.getTableName());
        params.putString("RECORD_ID", recordBody.getRecordId());

        return new DestinationScreen.StaticDestinationScreen(DestinationScreen.StaticDestinationScreen.Type.FORM, params);
    }

    /**
     * Pull-to-refresh calls onNext, which asks the view model to refresh content.
     */
    private void setupRefresh() {
        binding.swipeRefresh.setOnRefreshListener(this::onNext);
    }

    /**
     * Passes null document id, params and context; createDestinationScreen then adds a null group
     * id.
     */
    public static DestinationScreen createTemplateDestination(
            TemplateModel templateModel,
            String previousDocumentId,
            String masterItemId) {
        return createDestinationScreen(
                null,
                null,
                null,
                templateModel,
                previousDocumentId,
                masterItemId
        );
    }

    /**
     * Tab selection is the common path for every segment change: selectTab from the recycler,
     * sticky container and setup code ends here. Reselecting the current tab calls
     * onTabReselected, which does nothing.
     */
    private void setupTabs() {
        binding.tabLayout.setVisibility(View.GONE);
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tracks the open, stores the position, logs an action name only when there is no
                // sticky segment, rebuilds pages with unsaved changes, and allows pull-to-refresh
                // only while online.
                String tabTitle = tab.getText() == null ? "" : tab.getText().toString();
                trackSegmentOpened(tab.getPosition());
                viewModel.setSelectedSegment(tab.getPosition());

                final AnalyticsEventTracker tracker = analyticsProvider.get();
                if (tracker != null && !viewModel.hasStickySegment()) {
                    tracker.trackActionName("Embedded screen \"" + tabTitle + "\" selected");
                }
                refreshEmbeddedContent();

                binding.swipeRefresh.setEnabled(!connectivityState.isOffline());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }
        });
    }

    /**
     * Wraps createTemplateArguments with a null group id in a FORM static destination.
     */
    public static DestinationScreen createDestinationScreen(
            String documentId,
            List<ParamValue<?>> documentParams,
            String documentContext,
            TemplateModel templateModel,
            String previousDocumentId,
            String masterItemId) {

        return new DestinationScreen.StaticDestinationScreen(
                DestinationScreen.StaticDestinationScreen.Type.FORM,
                createTemplateArguments(
                        documentId,
                        documentParams,
                        documentContext,
                        templateModel,
                        previousDocumentId,
                        masterItemId,
                        null
                )
        );
    }

    /**
     * Pages kept alive: up to three on each side of the current one. setupWithViewPager creates
     * the tabs from the adapter, so the tab count follows the pager count.
     */
    private void setupPager() {
        pagerAdapter = new EmbeddedTemplatePagerAdapter(
                getChildFragmentManager(),
                getDocumentId(),
                getDocumentParams(),
                getDocumentContext(),
                getFormRequestContext(),
                getPreviousDocumentId(),
                getMasterItemId(),
                templateListener,
                activityStreamListener,
                getOfflineDataSourceDocumentCacheKey(),
                this,
                featureFlags
        );

        binding.viewPager.setOffscreenPageLimit(3);
        binding.viewPager.setAdapter(pagerAdapter);
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        binding.viewPager.addOnPageChangeListener(pageChangeListener);
    }

    /**
     * Callers pass bundles made by the argument builders in this class.
     */
    public static DocumentFragment newInstance(Bundle arguments) {
        DocumentFragment f = new DocumentFragment();
        f.setSafeArguments(arguments);
        return f;
    }

    /**
     * The tag lookup keeps a second emission of the LiveData from stacking a second favourite-name
     * dialog.
     */
    private void showFavoriteTextInput(String screenTitle) {
        FragmentManager fm = getChildFragmentManager();
        Fragment prev = fm.findFragmentByTag("FavoriteTextInputModal");
        if (prev == null) {
            FavoriteEditDialog dialog = FavoriteEditDialog.createAdd(screenTitle);
            dialog.show(this.getChildFragmentManager(), "FavoriteTextInputModal");
        }
    }

    /**
     * Arguments for the request path: unlike the static builders it sets no IS_STATIC, and it adds
     * a favourite id and the home-as-up flag. Null params and parameter data are wrapped rather
     * than skipped.
     */
    public static DocumentFragment newInstanceFromParams(
            String documentId,
            List<ParamValue<?>> params,
            ParameterData paramData,
            String documentContext,
            String previousDocumentId,
            String masterItemId,
            boolean shouldDisplayHomeAsUp,
            String favoriteId,
            String offlineCacheKey) {
        DocumentFragment fragment = new DocumentFragment();

        Bundle bundle = new Bundle();
        bundle.putString("DOCUMENT_ID", documentId);
        bundle.putString("FAVORITE_ID", favoriteId);
        bundle.putParcelable("DOCUMENT_PARAMS", ParamValue.wrapParcelList(params));
        bundle.putParcelable("DOCUMENT_PARAMETER_DATA", Parcels.wrap(paramData));
        bundle.putString("DOCUMENT_CONTEXT", documentContext);
        bundle.putString("PREVIOUS_DOCUMENT_ID", previousDocumentId);
        bundle.putString("MASTER_ITEM_ID", masterItemId);
        bundle.putBoolean("SHOULD_DISPLAY_HOME_AS_UP_ENABLED", shouldDisplayHomeAsUp);
        bundle.putString("OFFLINE_DATA_SOURCE_DOCUMENT_CACHE_KEY", offlineCacheKey);

        fragment.setSafeArguments(bundle);
        return fragment;
    }

    private void showEmbeddedEmpty() {
        ViewUtilsKt.makeGone(binding.viewPager);
        ViewUtilsKt.makeVisible(binding.emptyView);
    }

    private void observeScreenStyle() {
        screenStyleData.observe(getViewLifecycleOwner(), this::onScreenStateChanged);
    }

    /**
     * The layout is inflated without a parent, so its layout params are set here from segmentWidth
     * and segmentHeight with the segment margin on both sides.
     */
    private FrameLayout createSegmentView(SGVModel rootSGV, SGVItem item) {

        View view = LayoutInflater.from(getContext()).inflate(ResourceIdsPrimary.SEGMENT_CONTAINER_LAYOUT, null);

        SgvViewFactory.LayoutParamType widthType = SgvViewFactory.LayoutParamType.MATCH_BOTH;

        boolean is24HourFormat = deviceConfig.shouldHonorDeviceTimeFormat() ?
                DateFormat.is24HourFormat(getContext()) : true;

        EmptyStateView emptyStateView = SgvViewFactory.createRoot(getContext(), rootSGV, appTheme, deviceConfig.isUtcEnabled(), deviceConfig.isLegacyMode(), is24HourFormat, widthType, secondBorderColor, firstBorderColor, null, createViewModel().getSettingsProvider().get(), analyticsProvider);

        Map<String, String> colorMap = ThemeColorKey.Companion.formatHexColorsFrom(appTheme);

        emptyStateView.bind(item, colorMap);

        emptyStateView.setBorder(firstBorderColor);

        ((FrameLayout) view).addView(emptyStateView, 0);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(segmentWidth, segmentHeight);
        layoutParams.leftMargin = (int) (getContext().getResources().getDimension(IdResIds.SEGMENT_MARGIN));
        layoutParams.rightMargin = (int) (getContext().getResources().getDimension(IdResIds.SEGMENT_MARGIN));
        view.setLayoutParams(layoutParams);

        return (FrameLayout) view;
    }

    /**
     * Shows on getView, so it relies on the view still existing when the error LiveData emits.
     */
    private void showErrorSnackbar(int errorRes) {
        CustomSnackbar.makeWithResId(errorRes, Severity.ERROR, appTheme.get()).showOnView(getView());
    }

    /**
     * Returns null when the key is absent, as for bundles built by createTemplateArguments or
     * createRecordDestination.
     */
    private FullDocumentNetworkModel getFullDocumentNetworkModel() {
        Bundle args = getSafeArguments();

        if (args.isEmpty()) {
            Timber.e("Fragment without arguments");
        }
        if (!args.containsKey("ARG_FULL_DOCUMENT_NETWORK_MODEL")) {
            return null;
        }
        return Parcels.unwrap(args.getParcelable("ARG_FULL_DOCUMENT_NETWORK_MODEL"));
    }

    /**
     * The favourite name fills the favorite_added string; the snackbar action goes to
     * onSnackbarShown.
     */
    private void showSuccessSnackbar(String message) {
        CustomSnackbar.makeWithText(getString(ResourceIds.favorite_added, message), Severity.SUCCESS, appTheme.get())
                .withAction(ResourceIds.success_action, this::onSnackbarShown)
                .showOnView(getView());
    }

    private String getGroupId() {
        Bundle args = getSafeArguments();

        if (args.isEmpty()) {
            Timber.e("Fragment without arguments");
        }

        return args.getString("ARG_GROUP_ID");
    }

    private void trackEmbeddedLoaded() {
        eventTracker.sendPerformanceTrace(PerformanceTrace2.LoadFormScreen.INSTANCE);
        eventTracker.sendPerformanceTrace(PerformanceTrace2.RenderFormScreenUI.INSTANCE);
    }

    private void trackCallDial() {
        final AnalyticsEventTracker tracker = analyticsProvider.get();
        if (tracker != null) tracker.trackPhoneCall(connectivityState.isOffline(), AnalyticsEventTracker.ScreenType.RECORD);
    }

    /**
     * Unlike the other argument getters, this one returns null straight away when the arguments
     * are empty.
     */
    private String getParentRedirectedDocumentId() {
        Bundle args = getSafeArguments();

        if (args.isEmpty()) {
            Timber.e("Fragment without arguments");
            return null;
        }

        return args.getString("ARG_PARENT_REDIRECTED_DOCUMENT_ID");
    }

    /**
     * Uses the view model's screen name, falling back to the name of the argument template. The
     * cast expects that template to be a form screen or null.
     */
    private void trackDocumentView() {

        final String formName = viewModel.getScreenName();
        String name = formName;
        FormScreenTemplateModel templateModel = (FormScreenTemplateModel) getTemplateModel();

        if (formName == null && templateModel != null) {
            name = templateModel.getName();
        }

        TraceMetadataBundle traceBundle = TraceMetadataFactory.INSTANCE.createFormScreenTrace(name);
        eventTracker.sendMetadataBundle(traceBundle);
    }

    private void trackActionButtonClick(ActionButtonModel model) {
        final AnalyticsEventTracker tracker = analyticsProvider.get();
        if (tracker != null && model != null) {
            tracker.trackActionSheetTap(AnalyticsEventTracker.ScreenType.RECORD, model, getDocumentId(), connectivityState.isOffline());
        }
    }

    /**
     * Runs from setupPager during onCreateView, when the view model may not have a template yet;
     * then the full network model's template is used instead. Templates that are not form screens
     * give null.
     */
    private String getFormRequestContext() {
        final TemplateModel templateModel;
        if (viewModel.getCurrentTemplate() == null && getFullDocumentNetworkModel() != null) {
            templateModel = getFullDocumentNetworkModel().getTemplate();
        } else {
            templateModel = viewModel.getCurrentTemplate();
        }

        if (templateModel instanceof FormScreenTemplateModel) {
            final FormScreenTemplateModel formScreenModel = (FormScreenTemplateModel) templateModel;
            return formScreenModel.getRequestContext();
        }

        return null;
    }

    /**
     * The first call made with a non-null screen name wins; later calls send nothing.
     */
    private void trackScreenView() {
        final String formName = viewModel.getScreenName();
        if (formName != null && !hasTrackedScreenName) {
            hasTrackedScreenName = true;

            final AnalyticsEventTracker tracker = analyticsProvider.get();
            if (tracker != null) tracker.sendScreenTitle("Form \"" + formName + "\"");
        }
    }

    /**
     * Reports only when a tracker, a top nav-bar action and its action model all exist.
     */
    private void trackTopIconAction() {
        final AnalyticsEventTracker tracker = analyticsProvider.get();
        if (tracker != null && viewModel != null && viewModel.getTopNavBarAction() != null && viewModel.getTopNavBarAction().getActionModel() != null) {
            tracker.trackTopIconFunction(AnalyticsEventTracker.ScreenType.RECORD, viewModel.getTopNavBarAction().getActionModel(), getDocumentId());
        }
    }

    /**
     * A full network model in the arguments takes priority over the TEMPLATE_MODEL entry.
     */
    private TemplateModel getTemplateModel() {
        Bundle args = getSafeArguments();

        if (args.isEmpty()) {
            Timber.e("Fragment without arguments");
        }

        FullDocumentNetworkModel fullDocumentNetworkModel = getFullDocumentNetworkModel();
        if (fullDocumentNetworkModel != null) {
            return fullDocumentNetworkModel.getContent().getTemplate();
        } else {
            return Parcels.unwrap(args.getParcelable("TEMPLATE_MODEL"));
        }
    }

    /**
     * Called by the favourite-name dialog; only the entered value is used, and the description is
     * ignored.
     */
    @Override
    public void onSubmit(String value, String description) {
        viewModel.addScreenToFavorites(value);
    }

    /**
     * When an action was chosen in the sheet, both flags are cleared. When the sheet closes
     * without one, bottomSheetOpen is set, which makes the next bottom-sheet pause reload the
     * alert at once.
     */
    @Override
    public void onSheetDismissed() {
        if (actionPending) {
            bottomSheetOpen = false;
            actionPending = false;
        } else {
            bottomSheetOpen = true;
        }
    }

    @Override
    public UrlModel createUrlModel(String urlString) {
        return null;
    }

    @Override
    public FormScreenViewModel createViewModel() {
        return viewModel;
    }

    @Override
    public boolean isTopLevel() {
        return false;
    }

    public boolean isForceRefreshEnabled() {
        return forceRefresh;
    }

    @Override
    public void showMenuItems(List<BottomSheetMenuItem> bottomSheetMenuItems) {
        this.bottomSheetItems = bottomSheetMenuItems;
    }

    /**
     * scrollStateHelper decides from the pager adapter, the selected tab, connectivity and the
     * toggle state whether pull-to-refresh may run.
     */
    @Override
    public void onToggled(boolean toggled) {
        boolean shouldEnable = scrollStateHelper.canRefresh(binding.viewPager.getAdapter(), binding.tabLayout.getSelectedTabPosition(), connectivityState, toggled);
        binding.swipeRefresh.setEnabled(shouldEnable);
    }

    @Override
    public void onNext() {
        viewModel.refreshContent();
    }

    @Override
    public String getAnalyticsScreenType() {
        return AnalyticsEventTracker.ScreenType.RECORD.getValue();
    }

    /**
     * Attachment actions are opened locally; every other action, including a null one, goes to the
     * view model.
     */
    @Override
    public void onButtonSelected(ActionButtonModel buttonModel) {
        //check for attachment
        ActionModel actionModel = buttonModel.getActionModel();
        if (actionModel != null && actionModel.getType() == ActionType.ATTACHMENT) {
            handleAttachmentAction((AttachmentActionModel) actionModel);
        } else {
            viewModel.submitAction(buttonModel.getActionModel());
        }
    }

    /**
     * Dial choices are tracked before the intent is built. A blocked intent shows a toast and
     * stops, and a null intent stops silently. The chooser starts only when some app can handle
     * the intent; otherwise a no-app toast appears.
     */
    @Override
    public void onPhoneOptionSelected(PhoneOptionsDialogFragment.PhoneOption option, Phone phoneNumber) {
        Context context = requireContext();

        final Intent intent;
        try {
            if (PhoneOptionsDialogFragment.PhoneOption.DIAL_NUMBER == option) {
                trackCallDial();
                intent = intentFactory.createDialIntent(phoneNumber);
            } else {
                intent = intentFactory.createMessageIntent(phoneNumber);
            }
        } catch (IntentFactory.MAMBlockedException exception) {
            Toast
                    .makeText(context, ResourceIds.mam_blocked, Toast.LENGTH_LONG)
                    .show();
            return;
        }
        if (intent == null) return;

        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(Intent.createChooser(intent, context.getString(ResourceIds.chooserTitle)));
        } else {
            Toast
                    .makeText(context, ResourceIds.noAppFoundMessage, Toast.LENGTH_LONG)
                    .show();
        }
    }

    @Override
    public void onWriteBackTriggered(String buttonName, String label, String uiLocation) {
        final AnalyticsEventTracker tracker = analyticsProvider.get();
        if (tracker != null) {
            tracker.trackActionConfirmation(buttonName, label, uiLocation, connectivityState.isOffline(), AnalyticsEventTracker.ScreenType.RECORD);
        }
    }

    /**
     * The 24 sp icon size is converted to pixels for the current font scale, for example 48 px at
     * a scaled density of 2. The tint then uses the header text colour, so screenStyleData must
     * hold a value.
     */
    public void updateTopIcon() {
        if (viewModel.getTopNavBarIcon() != null && topIconMenuItem != null) {
            float adaptedHeight = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_SP,
                    24.0f,
                    getResources().getDisplayMetrics()
            );
            float adaptedWidth = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_SP,
                    24.0f,
                    getResources().getDisplayMetrics()
            );

            IconModel iconModel = viewModel.getTopNavBarIcon();
            Drawable iconDrawable = DrawableUtils.createIconDrawable(
                    getContext(),
                    iconModel,
                    adaptedWidth,
                    adaptedHeight,
                    ViewUtils.parseColor(iconModel.getFontColor(), -1)
            );

            topIconMenuItem.setIcon(iconDrawable);
            topIconMenuItem.getIcon().setTint(screenStyleData.getValue().getScreenHeaderTextColor());
        }
    }

    @Override
    public void onHostReady() {
        ToolbarFocusHelper.focusFirstImageButton(binding.toolbar, getContext());
    }

    /**
     * Only a value of Boolean.TRUE shows the badge; false and null hide it. Nothing happens before
     * the menu item exists.
     */
    public void setFavoriteBadgeVisible(Boolean isVisible) {
        if (favoriteMenuItem != null) {
            View actionView = favoriteMenuItem.getActionView();
            View cableIcon = actionView.findViewById(ViewIds.FAVORITE_BADGE);
            if (isVisible == Boolean.TRUE) {
                cableIcon.setVisibility(View.VISIBLE);
            } else {
                cableIcon.setVisibility(View.GONE);
            }
        }
    }

    public void setForceRefresh(boolean forceRefresh) {
        this.forceRefresh = forceRefresh;
    }

    /**
     * Shows the given buttons in an ActionButtonDialog under its own tag, passing the current
     * offline state.
     */
    @Override
    public void accept(List<ActionButtonModel> actionButtons) {
        ActionButtonDialog dialog = ActionButtonDialog.newInstance(actionButtons, connectivityState.isOffline());
        dialog.show(getChildFragmentManager(), ActionButtonDialog.TAG);
    }

    /**
     * Without a top nav-bar action the item is hidden. With one whose uiLocation, upper-cased, is
     * not the top-icon slot, the item is left untouched; a missing title falls back to a fixed
     * label.
     */
    public void setupTopIconMenuItem(Menu menu) {
        topIconMenuItem = menu.findItem(ViewIds.TOP_ICON_MENU_ITEM);
        ActionButtonModel topNavBarAction = viewModel.getTopNavBarAction();

        if (topNavBarAction != null) {
            String slotName = topNavBarAction.getUiLocation();

            if (slotName == null || !slotName.toUpperCase().equals(ComponentSlot.TOP_ICON.getAsString()))
                return;
            if (topIconMenuItem == null) return;

            String topIconText = topNavBarAction.getTitle();

            if (topIconText == null) topIconText = "Top Nav Bar Button";

            topIconMenuItem.setTitle(topIconText);
            topIconMenuItem.setContentDescription(topIconText);
        } else {
            topIconMenuItem.setVisible(false);
        }
    }

    /**
     * actionPending tells onSheetDismissed that the sheet closed because an action was chosen.
     */
    @Override
    public void onActionSelected(ActionModel actionModel, ActionButtonModel actionButtonModel) {
        super.onActionSelected(actionModel, actionButtonModel);
        trackActionButtonClick(actionButtonModel);
        actionPending = true;
    }

    /**
     * Every activity-stream child fragment is asked to refresh or navigate back.
     */
    @Override
    public void onPrevious() {
        getChildFragmentManager().getFragments().stream().filter(DocumentFragment::isActivityStreamFragment).map(DocumentFragment::asActivityStreamFragment).forEach(ActivityStreamFragment::refreshOrNavigateBack);
    }

    /**
     * A restored fragment skips initViewModel, because the retained view model already holds its
     * loaded state.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Timber.d("Favorites Flow : onCreate: was called");
        viewModel = new ViewModelProvider(this, viewModelFactory).get(FormScreenViewModel.class);
        if (savedInstanceState == null) {
            initViewModel();
        }
    }

    /**
     * The action view must be set before the badge call, because the badge lives inside that view.
     * The favourite item starts hidden until the alert flag arrives. Titles are then prefixed with
     * the screen title, and the top icon is set up after that, so its own title replaces the
     * prefixed one.
     */
    @Override
    public void onCreateMenu(Menu menu, MenuInflater inflater) {
        super.onCreateMenu(menu, inflater);
        inflater.inflate(ResourceIdsSecondary.DOCUMENT_MENU, menu);
        favoriteMenuItem = menu.findItem(ViewIds.FAVORITE_MENU_ITEM);
        favoriteMenuItem.setActionView(ResourceIdsPrimary.FAVORITE_ACTION_LAYOUT);
        setFavoriteBadgeVisible(viewModel.getAlertVisible().getValue());
        favoriteMenuItem.setVisible(false);

        final Context context = getContext();
        if (context != null) {
            favoriteMenuHelper = new FavoriteMenuController(documentLoader);
            favoriteMenuHelper.addFavoriteMenu(menu, this::onMenuItemSelected, screenStyleData, context);
        }

        // formatting menu item's title for better result in accessibility
        final int menuItemSize = menu.size();
        for (int i = 0; i < menuItemSize; i++) {
            MenuItem menuItem = menu.getItem(i);
            menuItem.setTitle(formatContentDescription(menuItem.getTitle()));
        }
        setupTopIconMenuItem(menu);
        viewModel.resetFavoriteState();
    }

    /**
     * Order matters: initCallbacks before setupPager, which takes its listeners, and setupPager
     * before observeViewModel, because the template observer uses pagerAdapter.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, ResourceIdsPrimary.DOCUMENT_SCREEN_LAYOUT, container, false);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.setViewModel(viewModel);
        binding.setScreenStyle(screenStyleData);
        binding.setLifecycleOwner(getViewLifecycleOwner());

        // Tabs, segment control and sticky segment start hidden until the view model reports
        // otherwise.
        binding.setShowTabs(false);
        binding.setShowSegmentControl(false);
        binding.setHasStickySegment(false);

        initCallbacks();

        // setup
        setupRefresh();
        setupTabs();
        setupPager();
        setupToolbar();
        trackScreenView();
        trackDocumentView();
        observeViewModel();
        observeScreenStyle();

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The record's action manager (made by the base) hosts this screen: it takes the form's
        // child actions, return state and segment.
        viewModel.hostViewModel = viewModel.getActionManager();
    }

    /**
     * The favourite helper is released first, while the menu still exists. The binding is then
     * unbound and nulled, so later callbacks must not touch it.
     */
    @Override
    public void onDestroyView() {
        if (favoriteMenuHelper != null) {
            favoriteMenuHelper.clearFavoriteMenu();
            favoriteMenuHelper = null;
        }
        super.onDestroyView();
        if (binding == null) {
            return;
        }
        binding.unbind();
        binding = null;
    }

    /**
     * Favourite toggle, alert button and top nav-bar action are handled here and consumed; all
     * other items go to the base class.
     */
    @Override
    public boolean onMenuItemSelected(MenuItem menuItem) {
        int itemId = menuItem.getItemId();
        final boolean wasConsumed;
        if (itemId == ViewIds.PRIMARY_MENU_ITEM) {
            viewModel.onFavoriteToggled();
            wasConsumed = true;
        } else if (itemId == ViewIds.FAVORITE_MENU_ITEM) {
            viewModel.loadAlertButton(viewModel.getCurrentTemplate());
            wasConsumed = true;
        } else if (itemId == ViewIds.TOP_ICON_MENU_ITEM) {
            viewModel.onTopNavBarActionClicked();
            trackTopIconAction();
            wasConsumed = true;
        } else {
            wasConsumed = super.onMenuItemSelected(menuItem);
        }
        return wasConsumed;
    }

    /**
     * Paired with the registration in onResume, so the lifecycle callback runs only while this
     * screen is resumed.
     */
    @Override
    public void onPause() {
        super.onPause();
        getParentFragmentManager().unregisterFragmentLifecycleCallbacks(fragmentLifecycleCallbacks);
    }

    /**
     * When the view model has an alert icon, it is drawn into the favourite item and its action
     * view gets a click forwarder. Visibility follows the alert flag once it has a value, and the
     * top icon is refreshed last.
     */
    @Override
    public void onPrepareMenu(Menu menu) {
        super.onPrepareMenu(menu);
        if (viewModel.getAlertIcon() != null) {
            float adaptedHeight = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_SP,
                    24.0f,
                    getResources().getDisplayMetrics()
            );
            float adaptedWidth = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_SP,
                    24.0f,
                    getResources().getDisplayMetrics()
            );

            IconModel alertIContModel = viewModel.getAlertIcon();
            Drawable iconDrawable = DrawableUtils.createIconDrawable(
                    getContext(),
                    alertIContModel,
                    adaptedWidth,
                    adaptedHeight,
                    ViewUtils.parseColor(alertIContModel.getFontColor(), -1)
            );
            favoriteMenuItem.setIcon(iconDrawable);
            View actionView = favoriteMenuItem.getActionView();
            actionView.setOnClickListener(this::onFavoriteIconClicked);
            IconView cableIcon = actionView.findViewById(ViewIds.FAVORITE_ICON);
            cableIcon.setIcon(alertIContModel);
        }

        if (viewModel.getAlertFlag().getValue() != null) {
            setFavoriteMenuItemVisible(viewModel.getAlertFlag().getValue());
        }
        updateTopIcon();
    }

    /**
     * Registering with recursive set to true also reports fragments nested inside other fragments.
     * Unsaved embedded changes are applied, then the view model refreshes after any offline
     * action.
     */
    @Override
    public void onResume() {
        super.onResume();
        getParentFragmentManager().registerFragmentLifecycleCallbacks(fragmentLifecycleCallbacks, true);
        refreshEmbeddedContent();
        viewModel.refreshAfterOfflineAction();
    }

    /**
     * Forwards to the listener set through setMenuListener; with none set the click is dropped.
     */
    @Override
    public void onMenuItemClick(BottomSheetMenuItem item) {
        if (bottomSheetListener != null) {
            bottomSheetListener.onMenuItemClick(item);
        }
    }

    @Override
    public void setMenuListener(BottomSheetMenuDialog.BottomSheetMenuListener listener) {
        bottomSheetListener = listener;
    }

    /**
     * Format content description
     */
    public CharSequence formatContentDescription(CharSequence description) {
        final String screenTitle = createViewModel().getDocumentTitle();
        // Prefixes the screen title with a comma: a title of "Details" and a description of
        // "Share" give "Details, Share", and a null title gives ", Share".
        return String.format("%s, %s", screenTitle == null ? "" : screenTitle, description);
    }
}
