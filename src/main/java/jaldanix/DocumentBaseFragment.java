/*
 * Base fragment for document screens. It connects the document view model, obtained through
 * createViewModel, to the toolbar, an options menu with an actions item, an actions bottom sheet,
 * and the dialog, parameter and permission callbacks it implements, most of which forward straight
 * to the view model. onViewCreated loads the template source from the host, configures the view
 * model and restores an upload progress dialog after recreation. It then observes the template,
 * the document-id subject, the screen style and the tab's menu state. Each template emission
 * invalidates the menu; onCreateMenu then observes the template again, and onTemplateLoaded fills
 * an empty menu from the template's top buttons. Screen arguments come from a family of getters
 * that log and return null when the arguments bundle is empty.
 */
package jaldanix;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import adapters.ActionButtonDialog;

import analytics.TemplateViewHolder;

import app.attachment.AbstractAttachmentFragment;

import app.search.GlobalSearchFragment;

import app.ui.ColorUtils2;

import com.zennetec.mobilesky.ui.SingleTabActivity;
import com.zennetec.mobilesky.ui.dynamic_menu.core.FragmentState;
import com.zennetec.mobilesky.ui.dynamic_menu.core.FragmentStateStack;
import com.zennetec.mobilesky.ui.dynamic_menu.core.TabBarViewModel;
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreen;
import com.zennetec.mobilesky.ui.params.ParamValueListener;
import com.zennetec.mobilesky.ui.params.SingleParamListener;
import com.zennetec.mobilesky.utils.ActionManager;
import com.zennetec.mobilesky.utils.SnackbarFactory2;
import com.zennetec.sdk.analytics.AnalyticsEventTracker;
import com.zennetec.sdk.properties.ServerPropertiesPreferences;
import com.zennetec.sdk.rest.models.application.report.documents.templates.TemplateModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionButtonModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionType;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.AttachmentActionModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterData;
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue;
import com.zennetec.sdk.rest.models.general.UserModel;

import app.ui.common.DrawableIds;
import app.progress.ProgressDialogFragment;

import app.injection2.DebugPreferences;

import host.TemplateSourceProvider;

import pub.devrel.easypermissions.EasyPermissions;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import javax.inject.Inject;

import logging.Logger;

import app.emptystate.MenuItemsSource;

import offline.OfflineSnackBarPresenter;

import org.parceler.Parcels;

import app.permissions.PermissionManager;

import resources.IconIds;
import app.resources2.OfflineModeController;
import resources.StringIds;
import app.resources2.ViewIds;

import ui.lifecycle.RxDisposeHelper;

import ui.signature.AcknowledgementDialog;
import ui.signature.TextEntryDialog;

import templates.UiLocation;

import theme.ThemeColorsLiveData;
import theme.ThemeColors;

import app.util.ToolbarInsets;

public abstract class DocumentBaseFragment<T extends DocumentTemplateViewModel>
    extends AbstractAttachmentFragment<T>
    implements GlobalSearchFragment.GlobalSearchResults, ViewStateFragment.ViewState, ParamValueListener, SingleParamListener,
    TextEntryDialog.TextEntryListener, AcknowledgementDialog.AcknowledgementListener,
    ActionsBottomSheetFragment.OnActionClickListener, ActionButtonDialog.ButtonSelectionListener,
    ActionButtonDialog.ButtonsConsumer,
    EasyPermissions.RationaleCallbacks, TemplateViewHolder, RedirectionDialogFragment.RedirectionListener,
    WriteBackDialogFragment.WriteBackListener {
  @Inject protected javax.inject.Provider<ThemeColors> appTheme;
  @Inject protected ThemeColorsLiveData screenStyleData;
  @Inject protected OfflineModeController connectivityState;
  @Inject public ViewModelProvider.Factory viewModelFactory;
  @Inject protected DebugPreferences documentLoader;
  @Inject protected PermissionManager permissionHelper;
  @Inject protected TabBarViewModel dynamicMenuManager;
  @Inject protected OfflineSnackBarPresenter offlineNotifier;
  /**
   * Subclasses report whether the screen is the top level of its tab. onMenuItemSelected turns the
   * up button into a back press only when this is false.
   */
  protected abstract boolean isTopLevel();
  /**
   * The filtered buttons built by addMenuButtons and given to a new actions sheet in
   * getActionsSheet. It is null until a template with buttons has filled a menu.
   */
  private List<ActionButtonModel> actionButtons;
  /**
   * The menu last passed to onCreateMenu. templateMenuObserver fills it, and onScreenStyleChanged
   * re-tints its actions item.
   */
  private Menu optionsMenu;

  /** Keeps the visible top action buttons and adds the actions menu item if there are any */
  private void addMenuButtons(Menu menu, List<ActionButtonModel> actionButtons) {

    // Replaced rather than appended on each call, so the sheet reflects the latest template's
    // buttons.
    this.actionButtons = new ArrayList<>();

    for (ActionButtonModel button : actionButtons) {
      // A button is kept only if it has an action model, is not hidden, has no UI location or the
      // TOP one, and passes the attachment rule. The external-user flag stays true when no user is
      // loaded, so attachment actions are then dropped unless the server setting allows attachment
      // access for external users.
      boolean needsExternalPermission = true;
      if (button.getActionModel() != null) {
        ActionType actionType = button.getActionModel().getType();
        UserModel userModel = createViewModel().getUserModel().getValue();
        if (userModel != null) {
          needsExternalPermission = userModel.isUserExt();
        }
        ServerPropertiesPreferences settingsProvider = createViewModel().getSettingsProvider().get();
        boolean isAttachmentAllowed = !needsExternalPermission;
        if (settingsProvider != null && settingsProvider.isAttachmentAccessAllowedForExtUsers()) {
          isAttachmentAllowed = true;
        }
        // Example: for an external user with the server setting off and an ATTACHMENT action,
        // isAttachmentAllowed is false and the type matches, so allowAttachment is false and the
        // button is dropped. Any action that is not an attachment passes this check whatever the
        // user.
        boolean allowAttachment = isAttachmentAllowed || !(actionType == ActionType.ATTACHMENT);
        if (!button.isHidden()
            && allowAttachment
            && (button.getUiLocation() == null || button.getUiLocation().toUpperCase().equals(UiLocation.TOP.getValue()))) {
          this.actionButtons.add(button);
        }
      }
    }

    // With no qualifying buttons, no actions item is added, so the sheet cannot be opened from the
    // toolbar.
    if (this.actionButtons.isEmpty()) {
      return;
    }

    // Order 999 places the item after menu items with lower order values. SHOW_AS_ACTION_ALWAYS
    // keeps it in the toolbar instead of the overflow.
    final MenuItem item =
        menu.add(
            Menu.NONE,
            ViewIds.actionsMenuItem,
            999,
            StringIds.actions);
    item.setIcon(IconIds.moreActions);
    // Tinted with the header text color current at this point. onScreenStyleChanged re-tints it
    // when the style changes later.
    item.getIcon().setTint(screenStyleData.getValue().getScreenHeaderTextColor());
    item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
  }

  /**
   * Updates the color of the navigation indicator based on the HEADER_TEXT_COLOR of the screen style.
   *
   * @param actionBar The ActionBar to be updated
   */
  private void updateHomeIndicator(ActionBar actionBar) {
    ThemeColors screenStyle = screenStyleData.getValue();
    // Does nothing until a style has been emitted or while there is no action bar.
    // onScreenStyleChanged calls this again when a style arrives.
    if (screenStyle == null || actionBar == null) {
      return;
    }

    int color = screenStyleData.getValue().getScreenHeaderTextColor();
    actionBar.setHomeAsUpIndicator(ColorUtils2.getTintedDrawable(
            getContext(),
            DrawableIds.backArrow,
            color));
  }

  /**
   * Gets the actions bottom sheet(fragment) from the child fragment manager
   *
   * @return The actions bottom sheet fragment
   */
  private ActionsBottomSheetFragment getActionsSheet() {
    // Reuses a sheet already present in the child fragment manager under the tag showActionsSheet
    // uses, for example one restored after recreation. Otherwise it builds a new sheet from the
    // current actionButtons.
    ActionsBottomSheetFragment sheet = (ActionsBottomSheetFragment)
            getChildFragmentManager().findFragmentByTag("ActionsBottomSheet");
    if (sheet == null) {
      sheet = ActionsBottomSheetFragment.newInstance(actionButtons);
    }
    return sheet;
  }

  private void handleMenuState(FragmentState fragmentState) {
    createViewModel().onMenuEvent(fragmentState);
  }

  /**
   * Kept in a field so one observer instance is registered on the tab's state in
   * setupDocumentObservers. Each emission is forwarded to the view model as a menu event.
   */
  private final Observer<FragmentState> menuStateObserver = this::handleMenuState;

  /**
   * Single template observer for the options menu; it adds buttons to the latest menu.
   */
  private final Observer<TemplateModel> templateMenuObserver =
      templateModel -> onTemplateLoaded(optionsMenu, templateModel);

  /**
   * Re-tints the actions item when a menu with that item exists, then updates the up indicator.
   * The host is cast to AppCompatActivity, so an AppCompat host is required.
   */
  private void onScreenStyleChanged(final ThemeColors styleData) {
    MenuItem menuItem = (optionsMenu != null) ? optionsMenu.findItem(ViewIds.actionsMenuItem) : null;
    if (menuItem != null) {
      menuItem.getIcon().setTint(styleData.getScreenHeaderTextColor());
    }
    updateHomeIndicator(((AppCompatActivity) requireActivity()).getSupportActionBar());
  }

  private void onTemplateLoaded(Menu menu, TemplateModel templateModel) {
    // Fills only a menu with no visible items, so repeated emissions on the same menu do not add a
    // second actions item. A null template, a detached fragment or an empty button list leaves the
    // menu untouched.
    if (templateModel != null
        && getActivity() != null
        && templateModel.getButtons() != null
        && templateModel.getButtons().size() > 0
        && !menu.hasVisibleItems()) {
      addMenuButtons(menu, templateModel.getButtons());
    }
  }

  /**
   * Static and given the view model explicitly, so the completion callback set in onViewCreated
   * captures only the view model.
   */
  private static void refreshDocument(DocumentTemplateViewModel viewModel) {
    // Refresh the document upon completion
    viewModel.refreshDocument();
  }

  private void invalidateMenu(TemplateModel templateModel) {
    // Each non-null template while attached asks the activity to rebuild its options menu, which
    // leads back to onCreateMenu for the new menu.
    if (templateModel != null && getActivity() != null) {
      getActivity().invalidateOptionsMenu();
    }
  }

  private void observeScreenStyle() {
    // Bound to the view lifecycle, so style updates stop when the view is destroyed.
    screenStyleData.observe(getViewLifecycleOwner(), this::onScreenStyleChanged);
  }

  /**
   * Observes the menu state of the containing tab, or posts the menu event directly.
   */
  private void setupDocumentObservers() {
    // With a document id, a view model that is not loading, a tag and a tab, the tab's state is
    // observed. If the tag or tab is missing, one menu event is posted directly with whatever is
    // null. When both tag and tab exist but the id is missing or the model is loading, neither
    // happens.
    if (getDocumentId() != null && !createViewModel().loading && getTag() != null && getDynamicMenuTab() != null) {
      createViewModel().setScreenTag(getTag());
      getDynamicMenuTab().getCurrentStateLiveData().observe(getViewLifecycleOwner(), menuStateObserver);
    } else if (getTag() == null || getDynamicMenuTab() == null) {
      createViewModel().postMenuEvent(getTag(), getDynamicMenuTab());
    }
  }

  /**
   * Shows the given message in an error snackbar.
   *
   * @param title The message to show. Nothing is shown if it is null.
   */
  private void setTitle2(String title) {
    if (title != null) {
      showMessage(SnackbarFactory2
              .errorSnackbar(title, screenStyleData.getValue()));
    }
  }

  @Override
  public void onSheetDismissed() {
  }

  @Override
  public void onAcknowledged() {
    // Confirming the acknowledgement dialog retries the pending action in the view model.
    createViewModel().retryAction();
  }

  @Override
  public void onTextSubmitted(String text) {
    // Text from the text entry dialog reaches the view model as a selection change.
    createViewModel().onSelectionChanged(text);
  }

  @Override
  public String getAnalyticsScreenType() {
    return AnalyticsEventTracker.ScreenType.RECORD.getValue();
  }

  @Override
  public void onButtonSelected(ActionButtonModel button) {
    // For buttons chosen in ActionButtonDialog, attachment actions go to handleAttachmentAction.
    // Anything else, including a null action, goes to submitAction. No connectivity check is made
    // on this path.
    ActionModel action = button.getActionModel();
    if (action != null && action.getType() == ActionType.ATTACHMENT) {
      handleAttachmentAction((AttachmentActionModel) action);
    } else {
      createViewModel().submitAction(action);
    }
  }

  protected void setupToolbar(ActionBar actionBar, TextView toolbarTitle) {
    // Skipped for embedded screens. For the root of the active tab in a host that is not a
    // SingleTabActivity, title padding is cleared when the view model can navigate back and
    // applied otherwise. Elsewhere, padding is applied only when the arguments turn the up arrow
    // off.
    if (isEmbedded()) return;
    boolean isTabView = getActivity() instanceof SingleTabActivity;
    // A null title text becomes an empty string, which is then used for the home description.
    String toolbarText = Optional.ofNullable(toolbarTitle.getText()).map(CharSequence::toString).orElse("");
    configureActionBar(actionBar, toolbarText);

    if (isActiveTab() && !isTabView) {
      if (isActiveTab() && createViewModel().canNavigateBack()) {
        ToolbarInsets.clearTextPadding(toolbarTitle);
      } else {
        ToolbarInsets.applyTextPadding(toolbarTitle);
      }
    }
    else if (!shouldShowHomeAsUp()){
      ToolbarInsets.applyTextPadding(toolbarTitle);
    }
  }

  protected boolean configureActionBar(ActionBar actionBar, String toolbarText) {
    // Returns false for embedded screens and for an active tab root that cannot navigate back, and
    // true otherwise. Outside the active-tab case, the up arrow follows
    // SHOULD_DISPLAY_HOME_AS_UP_ENABLED, and the indicator and its content description are
    // refreshed. In the active-tab case, only the up flag is set, from canNavigateBack.
    if (isEmbedded()) return false;
    boolean isTabView = getActivity() instanceof SingleTabActivity;
    if (!(isActiveTab() && !isTabView)) {
      boolean shouldDisplayHome = shouldShowHomeAsUp();
      actionBar.setDisplayHomeAsUpEnabled(shouldDisplayHome);
      actionBar.setDisplayShowHomeEnabled(shouldDisplayHome);
      updateHomeIndicator(actionBar);
      setHomeDescription(toolbarText);
    } else {
      if (isActiveTab() && createViewModel().canNavigateBack()) {
        actionBar.setDisplayHomeAsUpEnabled(true);
      } else {
        actionBar.setDisplayHomeAsUpEnabled(false);
        return false;
      }
    }
    return true;
  }

  @Override
  public void accept(List<ActionButtonModel> buttons) {
    // Shows buttons handed over as a ButtonsConsumer in an ActionButtonDialog, along with the
    // offline state at the moment it is created.
    ActionButtonDialog
            .newInstance(
                buttons,
                connectivityState
                        .isOffline())
            .show(
                getChildFragmentManager(),
                ActionButtonDialog.TAG);
  }

  // Fragment arguments

  protected String getAutoRedirectionItemId() {
    // Like the other argument getters below, this logs an empty bundle and returns null. A bundle
    // without the key also gives null from getString.
    Bundle args = getSafeArguments();

    if (args.isEmpty()) {
      Logger.e("Fragment without arguments");
      return null;
    }

    return args.getString("AUTO_REDIRECTION_ITEM_ID");
  }

  protected String getDocumentContext() {
    Bundle args = getSafeArguments();

    if (args.isEmpty()) {
      Logger.e("Fragment without arguments");
      return null;
    }

    return args.getString("DOCUMENT_CONTEXT");

  }

  protected String getDocumentId() {
    Bundle args = getSafeArguments();

    if (args.isEmpty()) {
      Logger.e("Fragment without arguments");
      return null;
    }

    return args.getString("DOCUMENT_ID");
  }

  protected List<ParamValue<?>> getDocumentParams() {
    Bundle args = getSafeArguments();

    if (args.isEmpty()) {
      Logger.e("Fragment without arguments");
      return null;
    }

    // The parameter list is stored as one Parcelable and converted back by
    // ParamValue.unwrapParcelList.
    Parcelable val = args.getParcelable("DOCUMENT_PARAMS");
    return ParamValue.unwrapParcelList(val);
  }

  protected String getFavoriteId() {
    Bundle args = getSafeArguments();

    if (args.isEmpty()) {
      Logger.e("Fragment without arguments");
      return null;
    }

    return args.getString("FAVORITE_ID");
  }

  protected FragmentStateStack getDynamicMenuTab() {
    // Fragment stack of the tab provided by the hosting activity
    FragmentStateStack dynamicMenuItem = null;
    // Returns null when the host does not implement MenuItemsSource. The lookup is repeated on
    // every call.
    if (getActivity() instanceof MenuItemsSource) {
      dynamicMenuItem = ((MenuItemsSource) getActivity()).getMenuProvider().get();
    }
    return dynamicMenuItem;
  }

  /**
   * @return Tab tag associated with a fragment, or the parent fragment's tag for an embedded fragment
   */
  public String getTabTag() {
    String tag;
    if (isEmbedded() && getParentFragment() != null) {
      tag = getParentFragment().getTag();
    } else {
      tag = getTag();
    }
    return tag;
  }

  protected String getMasterItemId() {
    Bundle args = getSafeArguments();

    if (args.isEmpty()) {
      Logger.e("Fragment without arguments");
      return null;
    }

    return args.getString("MASTER_ITEM_ID");
  }

  protected String getOfflineDataSourceDocumentCacheKey() {
    Bundle args = getSafeArguments();

    if (args.isEmpty()) {
      Logger.e("Fragment without arguments");
      return null;
    }

    return args.getString("OFFLINE_DATA_SOURCE_DOCUMENT_CACHE_KEY");
  }

  protected ParameterData getDocumentParameterData() {
    Bundle args = getSafeArguments();

    if (args.isEmpty()) {
      Logger.e("Fragment without arguments");
      return null;
    }

    return Parcels.unwrap(args.getParcelable("DOCUMENT_PARAMETER_DATA"));
  }

  protected String getParentDocumentId() {
    Bundle args = getSafeArguments();

    if (args.isEmpty()) {
      Logger.e("Fragment without arguments");
      return null;
    }

    return args.getString("PARENT_DOCUMENT_ID");
  }

  protected List<ParamValue<?>> getParentParamValues() {
    Bundle args = getSafeArguments();

    if (args.isEmpty()) {
      Logger.e("Fragment without arguments");
      return null;
    }

    Parcelable val = args.getParcelable("PARENT_PARAM_VALUES");
    return ParamValue.unwrapParcelList(val);
  }

  protected String getDestinationScreenKey() {
    String destinationScreenKey = null;
    // Reads the active tab from the tab bar view model rather than this fragment's own tab. It
    // returns null when there is no active tab or no destination screen.
    FragmentStateStack dynamicMenuEntry = dynamicMenuManager.getActiveTabViewModel();
    if (dynamicMenuEntry != null) {
      DestinationScreen.AlpDestinationScreen destinationScreen = dynamicMenuEntry.getDestinationScreen();
      if (destinationScreen != null) {
        destinationScreenKey = destinationScreen.getKey();
      }
    }
    return destinationScreenKey;
  }

  protected String getPreviousDocumentId() {
    Bundle args = getSafeArguments();

    if (args.isEmpty()) {
      Logger.e("Fragment without arguments");
      return null;
    }

    return args.getString("PREVIOUS_DOCUMENT_ID");
  }

  protected void loadFromActivity() {
    Context context = getContext();
    // Only a host implementing TemplateSourceProvider supplies a template source; otherwise the
    // view model is left unchanged. Called first in onViewCreated.
    if (context instanceof TemplateSourceProvider) {
      createViewModel().setTemplateSource(((TemplateSourceProvider) context).getTemplateSource());
    }
  }

  public boolean isEmbedded() {
    Bundle args = getSafeArguments();

    // Unlike most getters, an empty bundle is logged and then still read, giving false.
    if (args.isEmpty()) {
      Logger.e("Fragment without arguments");
    }
    return args.getBoolean("IS_EMBEDDED", false);
  }

  @Override
  public void onActionSelected(ActionModel selectedAction, ActionButtonModel selectedButtonAction) {
    // Called by the actions bottom sheet. Attachment actions go to handleAttachmentAction, and
    // others go to the view model with no parameter values.
    if (selectedAction != null && selectedAction.getType() == ActionType.ATTACHMENT) {
      handleAttachmentAction((AttachmentActionModel) selectedAction);
    } else {
      createViewModel().submitActionWithValues(selectedAction, /*selectedParams*/null);
    }
  }

  protected boolean isNotStatic() {
    Bundle args = getSafeArguments();

    if (args.isEmpty()) {
      // An empty bundle is logged and then read. A missing IS_STATIC reads as false, so the screen
      // counts as not static.
      Logger.e("Fragment without arguments");
    }
    return !args.getBoolean("IS_STATIC");
  }

  /** Called once the screen's host is ready for it (its toolbar is in place); a hook for subclasses. */
  public void onHostReady() {
  }

  public boolean isActiveTab() {
    // True only when a tab exists and this fragment's tag is the root of that tab.
    return getDynamicMenuTab() != null && getDynamicMenuTab().isRootFragment(getTag());
  }

  @Override
  public void onParamValueSelected(ParamValue selectedValue) {
    createViewModel().setParamValue(selectedValue);
  }

  /** The signature sheet's drawing or typed name, taken as a parameter dialog's value. */
  @Override
  public void onValueSelected(ParamValue<?> value) {
    onParamValueSelected(value);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // The base class gets the result before the view model does.
    super.onActivityResult(requestCode, resultCode, data);
    createViewModel().handleActivityResult(requestCode, resultCode, data);
  }

  @Override
  public void onCreateMenu(Menu menu, MenuInflater inflater) {
    // Without a view there is no view lifecycle owner to observe with, so the menu is left as it
    // is.
    if (getView() == null) {
      return;
    }
    // This observer is tied to the view lifecycle and is removed when the view is destroyed. Each
    // onCreateMenu call registers it again, so only one observer is active.
    optionsMenu = menu;
    createViewModel().getTemplateLiveData().removeObserver(templateMenuObserver);
    createViewModel().getTemplateLiveData().observe(getViewLifecycleOwner(), templateMenuObserver);
  }

  @Override
  public boolean onMenuItemSelected(MenuItem item) {
    // The actions item opens the sheet. Up becomes a back press only below the top level of the
    // tab. At the top level, or without an activity, false is returned so other handlers can take
    // the item.
    final int id = item.getItemId();
    if (id == ViewIds.actionsMenuItem) {
      showActionsSheet();
      return true;
    } else if (id == android.R.id.home) {
      // Handling up navigation.
      if (getActivity() != null) {
        if (!isTopLevel()) {
          // We are not at the top level of the tab.
          // Go back.
          getActivity().getOnBackPressedDispatcher().onBackPressed();
          return true;
        }
      }
    }
    return false;
  }

  @Override
  public void onRationaleAccepted(int requestCode) {
  }

  @Override
  public void onRationaleDenied(int requestCode) {
    // A denied rationale is reported to the view model by its request code. An accepted one needs
    // nothing here.
    createViewModel().onRequestCode(requestCode);
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    // Let the super implementation handle the request first
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // The view model, then the permission manager, receive the same result in that order.
    createViewModel().onPermissionResult(requestCode, permissions, grantResults);
    permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
  }

  @SuppressLint({"CheckResult", "RxJavaSubscribeWithoutOnErrorIssue"})
  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    loadFromActivity();

    DocumentTemplateViewModel viewModel = createViewModel();
    // The instance id and action manager are set before any of the observers below are registered.
    viewModel.setInstanceId(getOfflineDataSourceDocumentCacheKey());
    viewModel.initActionManager(this, getTabTag());

    // get the upload progress dialog reference back when the state is restored
    if (savedInstanceState != null) {
      Fragment fragment =
              getChildFragmentManager().findFragmentByTag(ProgressDialogFragment.TAG);
      if (fragment instanceof ProgressDialogFragment) {
        progressDialog = (ProgressDialogFragment) fragment;

        // Only the FILE_UPLOAD loading type gets its file list and refresh-on-complete callback
        // back. Other types leave the restored dialog as it is.
        switch (viewModel.getLoadingType()) {
          case FILE_UPLOAD:
              progressDialog.setFiles(viewModel.getUploadFilesList());
              progressDialog.setOnCompleteListener(()->refreshDocument(viewModel));
              break;
        }
      }
    }

    // Each template emission invalidates the menu, which leads onCreateMenu to register the menu
    // observer again.
    viewModel.getTemplateLiveData().observe(getViewLifecycleOwner(), this::invalidateMenu);
    // Strings from the view model's document-id subject are shown as error snackbars by setTitle2.
    // RxDisposeHelper ties the subscription to this fragment.
    RxDisposeHelper.bindToFragment(this, viewModel.getDocumentIdSubject()).subscribe(this::setTitle2);
    observeScreenStyle();
    setupDocumentObservers();
  }

  @Override
  public void onWriteBackConfirmed(ActionManager.WriteBackAction writeBackAction) {
    // The confirmed write-back is passed on with true as the second argument.
    createViewModel().handleWriteBack(writeBackAction, true);
  }

  protected void openAction(ActionModel action) {
    // Same path as openActionWithParams, with no selected parameters.
    openActionWithParams(action, null);
  }

  /** Called when this screen goes onto the back stack; a screen that keeps its own view state saves it here. */
  public void onMovedToBackStack() {
  }

  /** Whether this screen has a footer of its own; screens with one override these. */
  public boolean supportsFooter() {
    return false;
  }

  public boolean hasFooter() {
    // Delegates to supportsFooter, so subclasses override that method.
    return supportsFooter();
  }

  public void onFooterActionsChanged() {
  }

  protected void openActionWithParams(ActionModel action, List<? extends ParamValue<?>> selectedParams) {
    // While offline, an action that is not marked offline-capable, or no action at all, only shows
    // the offline snackbar. Example: offline with an offline-capable ATTACHMENT action goes to
    // handleAttachmentAction; online with a null action goes to submitActionWithValues(null,
    // params).
    boolean isAvailableOffline = action != null && action.isAvailableOffline();
    if(connectivityState.isOffline()&&!isAvailableOffline) {
      // There is no connection
      offlineNotifier.showSnackBar();
    } else {
      if (action != null && action.getType() == ActionType.ATTACHMENT) {
        handleAttachmentAction((AttachmentActionModel) action);
      } else {
        createViewModel().submitActionWithValues(action, selectedParams);
      }
    }
  }

  protected void showActionsSheet() {
    // Uses the same tag that getActionsSheet looks up.
    getActionsSheet().show(getChildFragmentManager(), "ActionsBottomSheet");
  }

  protected void setHomeDescription(String descriptionReplacement) {
    AppCompatActivity activity = (AppCompatActivity) requireActivity();
    // The homeContentDescription string is formatted with the given text and set as the up
    // button's accessibility description.
    String description = getContext().getResources().getString(
            StringIds.homeContentDescription, descriptionReplacement);
    activity.getSupportActionBar().setHomeActionContentDescription(description);
  }

  protected boolean shouldShowHomeAsUp() {
    Bundle args = getSafeArguments();

    // Defaults to true both for an empty bundle and for a missing key.
    if (args.isEmpty()) {
      Logger.e("Fragment without arguments");
      return true;
    }

    return args.getBoolean("SHOULD_DISPLAY_HOME_AS_UP_ENABLED", true);
  }
}
