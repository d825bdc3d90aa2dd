/*
 * Builds a row of footer action buttons inside a host ViewGroup, and turns clicks into an
 * analytics event plus a callback to an ActionListener. attach must run first: it stores the
 * container and lifecycle owner and observes the theme, and each theme emission rebuilds the
 * buttons. bind then picks the visible buttons and registers condition cells, so a button stays
 * dimmed and unclickable until every condition cell it depends on reports fulfilled.
 * conditionListeners is the shared state that condition updates and rebuilds both use to reapply
 * the disabled state.
 */
package app.footer;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.accessibility4.ViewUtils;
import app.databinding.FooterButtonBinding;
import app.resources2.OfflineModeController;
import app.resources2.ResourceIdsPrimary;
import theme.ThemeColors;
import theme.ThemeColorsLiveData;

import com.zennetec.sdk.analytics.AnalyticsEventTracker;
import com.zennetec.sdk.properties.ServerPropertiesPreferences;
import com.zennetec.sdk.properties.UserRepo;
import com.zennetec.sdk.rest.models.application.report.documents.Footer;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionButtonModel;
import com.zennetec.sdk.rest.models.sgv.SGVTheme;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.StyleName;
import com.zennetec.sdk.rest.models.general.UserModel;
import com.zennetec.sdk.rest.models.sgv.cells.Cell;
import com.zennetec.sdk.rest.models.sgv.cells.ConditionCell;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public class FooterController {
  /**
   * Maps a condition cell id to each ButtonDependency waiting on it; one dependency object is
   * listed under every one of its cells, so several cells update the same object.
   */
  private final Map<String, List<ButtonDependency>> conditionListeners = new HashMap<>();

  private final javax.inject.Provider<AnalyticsEventTracker> analyticsProvider;

  private final javax.inject.Provider<ThemeColors> themeProvider;

  private final LiveData<ThemeColors> themeLiveData;

  private final UserRepo userSource;

  private final javax.inject.Provider<ServerPropertiesPreferences> propertiesProvider;

  private List<ActionButtonModel> buttons;

  private ActionListener actionListener;

  private ViewGroup container;

  private LifecycleOwner lifecycleOwner;

  private OfflineModeController sessionState;

  private boolean hasVisibleButtons;

  public FooterController(javax.inject.Provider<AnalyticsEventTracker> analyticsProvider,
      javax.inject.Provider<ThemeColors> themeProvider, ThemeColorsLiveData themeLiveData,
      UserRepo userSource, javax.inject.Provider<ServerPropertiesPreferences> propertiesProvider,
      OfflineModeController sessionState) {
    this.analyticsProvider = analyticsProvider;
    this.themeProvider = themeProvider;
    this.themeLiveData = themeLiveData;
    this.userSource = userSource;
    this.propertiesProvider = propertiesProvider;
    this.sessionState = sessionState;
  }

  /**
   * Stores the listener and the trimmed list, then redraws; a null list only clears
   * hasVisibleButtons and leaves the current buttons and listener in place.
   */
  private void applyVisibleButtons(List<ActionButtonModel> list,
      ActionListener listener) {
    if (list == null) {
      hasVisibleButtons = false;
      return;
    }
    // At most three buttons are shown in the footer.
    if (list.size() > 3) {
      // For five buttons this keeps the first three; subList returns a view backed by the given
      // list, not a copy.
      list = list.subList(0, 3);
    }
    this.actionListener = listener;
    this.buttons = list;
    renderButtons();
  }

  /**
   * The emitted value is ignored because renderButtons reads colors from themeProvider.
   */
  private void onThemeChanged(ThemeColors unused) {
    renderButtons();
  }

  // A button stays disabled while any of its condition cells is not fulfilled.
  private void onConditionChanged(String id,
      Boolean isFulfilled) {
    // A null emission leaves every pending set unchanged.
    if (isFulfilled == null) {
      return;
    }
    // This method is only called from observers set up in registerDependencies, after their id is
    // put in the map. Example for a button on cells A and B: pending starts {A, B}; A true leaves
    // {B}; B true empties it and enables the button; A false then finds the set empty, disables
    // the button and stores {A}.
    for (ButtonDependency dependency : conditionListeners.get(id)) {
      if (isFulfilled) {
        dependency.pendingCells.remove(id);
        if (dependency.pendingCells.isEmpty()) {
          setButtonEnabled(dependency.buttonId, true);
        }
      } else {
        // The disable call runs only on the change from empty, because a non-empty set means the
        // button is already disabled; HashSet ignores a repeated add of the same id.
        if (dependency.pendingCells.isEmpty()) {
          setButtonEnabled(dependency.buttonId, false);
        }
        dependency.pendingCells.add(id);
      }
    }
  }

  /**
   * The listener is called whether or not a tracker is available.
   */
  private void onButtonClicked(ActionButtonModel button, View view) {
    AnalyticsEventTracker tracker = analyticsProvider.get();
    if (tracker != null) {
      Map<String, Object> map = new HashMap<>();
      map.put(AnalyticsEventTracker.EventKey.FUNCTION_NAME.getKeyString(),
          Objects.requireNonNull(button.getActionModel()).getName());
      map.put(AnalyticsEventTracker.EventKey.SCREEN_TYPE_TRIGGER.getKeyString(),
          tracker.getScreenType());
      map.put(AnalyticsEventTracker.EventKey.OFFLINE_MODE.getKeyString(),
          sessionState.isOffline());
      map.put(AnalyticsEventTracker.EventKey.LOCATION.getKeyString(),
          button.getUiLocation());
      if (button.getActionModel().getId() != null && !button.getActionModel()
          .getId().isEmpty()) {
        map.put(AnalyticsEventTracker.EventKey.FUNCTION_ID.getKeyString(),
            button.getActionModel().getId());
      }
      tracker.addScopeProperties(
          button.getActionModel().getActionAppScopeInfo(), map);
      tracker.setActionModel(button.getActionModel());
      tracker.trackScreenEvent(
          AnalyticsEventTracker.AnalyticsEvent.FOOTER_FUNCTION.getEventString(),
          map);
    }
    if (this.actionListener != null) {
      this.actionListener.onActionClicked(button.getActionModel());
    }
  }

  /**
   * For each footer dependency, one ButtonDependency is linked to every listed id that resolves to
   * a ConditionCell; missing ids and other cell kinds are skipped. A button waiting on at least
   * one cell is disabled at once. Each cell's fulfilment LiveData, observed with the stored
   * lifecycle owner, then drives onConditionChanged.
   */
  private void registerDependencies(List<Footer.Dependency> dependencies,
      List<Cell> list) {
    if (dependencies == null || list == null) {

      return;
    }

    Map<String, Cell> cardIdToCells = new HashMap<>();
    for (Cell cell : list) {
     cardIdToCells.put(cell.getId(), cell);
    }

    for (Footer.Dependency dependency : dependencies) {
      ButtonDependency buttonDependency = new ButtonDependency(dependency.getButtonId());

      for (String str : dependency.getCellIds()) {
        Cell cell = cardIdToCells.get(str);

        if (!(cell instanceof ConditionCell)) {
          continue;
        }

        List<ButtonDependency> list2 = conditionListeners.get(str);
        if (list2 == null) {
          list2 = new ArrayList<>();
          conditionListeners.put(str, list2);
        }

        list2.add(buttonDependency);
        // Each cell starts as pending; LiveData delivers any held value to a new observer once the
        // owner is active, which can clear it right away.
        buttonDependency.pendingCells.add(str);
        ((ConditionCell) cell).getIsFulfilledLiveData().observe(this.lifecycleOwner, isFulfilled ->
          onConditionChanged(str, isFulfilled)
        );
      }
      if (!buttonDependency.pendingCells.isEmpty()) {
        setButtonEnabled(dependency.getButtonId(), false);
      }
    }
  }

  /**
   * Clears the container and inflates one footer_button per model, so it also serves as a full
   * redraw. Colors start at neutral theme values. A style name replaces them with a fixed palette,
   * and any name the switch does not match keeps the neutral values. Without a style name, a
   * per-button SGVTheme supplies parsed colors, with neutral or 0 passed as the fallback.
   */
  private void renderButtons() {
    container.removeAllViews();
    if (buttons == null) {
      // With no buttons bound yet, the footer stays empty and hasVisibleButtons keeps its previous
      // value.
      return;
    }
    LayoutInflater inflater = LayoutInflater.from(container.getContext());
    for (ActionButtonModel button : this.buttons) {
      FooterButtonBinding binding = DataBindingUtil.inflate(inflater, ResourceIdsPrimary.footer_button, container, false);
      binding.button.setText(button.getTitle());

      ThemeColors theme = this.themeProvider.get();
      int textColor = theme.getTextColor();
      int backgroundColor = theme.getNeutralColor();
      int borderColor = theme.getNeutralColor();

      StyleName styleName = button.getStyleName();
      SGVTheme style = button.getStyle();
      if (styleName != null) {
        switch (styleName) {
          case BRAND:
            backgroundColor = theme.getBrandColor();
            borderColor = theme.getBrandColor();
            textColor = -1;
            break;
          case DESTRUCTIVE:
            backgroundColor = theme.getDestructiveColor();
            borderColor = theme.getDestructiveColor();
            textColor = theme.getTextColor();
            break;
          case POSITIVE:
            backgroundColor = theme.getPositiveColor();
            borderColor = theme.getPositiveColor();
            textColor = theme.getTextColor();
            break;
          case SECONDARY:
            backgroundColor = theme.getSecondaryColor();
            borderColor = theme.getNeutralColor();
            textColor = theme.getNeutralColor();
            break;
        }
      } else if (style != null) {
        textColor = ViewUtils.parseColor(style.getTextColor(), theme.getNeutralColor());
        backgroundColor = ViewUtils.parseColor(style.getBackgroundColor(), 0);
        borderColor = ViewUtils.parseColor(style.getBorderColor(), 0);
      }

      binding.setBackgroundColor(backgroundColor);
      binding.setTextColor(textColor);
      binding.setBorderColor(borderColor);
      binding.setRippleColor(theme.getRippleColor());

      // setButtonEnabled finds views by comparing this tag with a button id.
      binding.button.setTag(button.getId());
      binding.button.setOnClickListener(view ->
        onButtonClicked(button, view)
      );
      this.container.addView(binding.button);
    }
    // Recreated buttons keep the disabled state of any dependency that still has pending cells.
    for (List<ButtonDependency> dependencies : conditionListeners.values()) {
      for (ButtonDependency dependency : dependencies) {
        if (!dependency.pendingCells.isEmpty()) {
          setButtonEnabled(dependency.buttonId, false);
        }
      }
    }
    hasVisibleButtons = !buttons.isEmpty();
  }

  /**
   * Every child whose tag equals id gets the same clickable flag and opacity (1 or 0.25); if no
   * tag matches, nothing changes.
   */
  private void setButtonEnabled(String id, boolean enabled) {
    for (int i = 0; i < this.container.getChildCount(); i++) {
      View buttonView = this.container.getChildAt(i);
      if (buttonView.getTag().equals(id)) {
        buttonView.setClickable(enabled);
        buttonView.setAlpha(enabled ? 1.0F : 0.25F);
      }
    }
  }

  public LiveData<UserModel> getUserLiveData() {
    UserRepo userRepo = this.userSource;
    if (userRepo != null) {
      return userRepo.observeUser();
    }
    MutableLiveData<UserModel> liveData = new MutableLiveData<UserModel>();

    return liveData;
  }

  public boolean isOfflineAllowed() {
    ServerPropertiesPreferences properties = this.propertiesProvider.get();
    if (properties == null) {
      return false;
    }
    return properties.isAttachmentAccessAllowedForExtUsers();
  }

  public boolean hasButtons() {
    return this.hasVisibleButtons;
  }

  public void attach(ViewGroup container,
      LifecycleOwner lifecycleOwner) {
    this.container = container;
    this.lifecycleOwner = lifecycleOwner;
    this.themeLiveData.observe(lifecycleOwner,  themeColors ->
      onThemeChanged(themeColors)
    );
  }

  public void bind(Footer footer, List<Cell> list,
      ActionListener actionListener) {
    if (footer == null) {
      return;
    }
    if (list != null && list.isEmpty()) {
      this.container.setElevation(0.0F);
    }
    // The flag is true for a non-external user, or for an external user when isOfflineAllowed
    // returns true, and it is passed to getVisibleButtons.
    boolean flag = !getUserLiveData().getValue().isUserExt() || isOfflineAllowed();
    if (this.container != null) {
      applyVisibleButtons(footer.getVisibleButtons(flag), actionListener);
    }
    // Runs after the buttons are applied so that setButtonEnabled can find their views.
    registerDependencies(footer.getDependencies(), list);
  }

  /**
   * pendingCells holds the condition cell ids not yet fulfilled; an empty set means the button may
   * be enabled.
   */
  private static class ButtonDependency {
    final String buttonId;

    final Set<String> pendingCells;

    ButtonDependency(String id) {
      this.buttonId = id;
      this.pendingCells = new HashSet<>();
    }
  }
}
