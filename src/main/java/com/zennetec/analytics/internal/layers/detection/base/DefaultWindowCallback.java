package com.zennetec.analytics.internal.layers.detection.base;

import android.view.ActionMode;
import android.view.KeyEvent;
import android.view.KeyboardShortcutGroup;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.SearchEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;
import android.widget.PopupWindow;

import java.util.List;

/**
 * A basic default implementation for window callback.
 *
 * Subclasses override the callbacks they need; each one is invoked for an event of the hosting
 * window's {@link Window.Callback}.
 */
public class DefaultWindowCallback implements Registrable {
  /** The {@link WindowHook} hosting this listener. */
  private final WindowHook hook;

  /**
   * Constructs an instance of {@link DefaultWindowCallback}.
   *
   * @param hook the hosting window hook
   */
  public DefaultWindowCallback(final WindowHook hook) {
    this.hook = hook;
  }

  /** Called when the content view changes. */
  public void onContentChanged() {
  }

  /**
   * Called when an action mode is started.
   * @param mode the action mode
   */
  public void onActionModeStarted(final ActionMode mode) {
  }

  /**
   * Called once view visibility is changed.
   * @param view the target view
   * @param visible the visibility state for this view
   */
  public void onViewVisibilityChanged(final View view, final boolean visible) {
  }

  /**
   * Called once this window is attached to a Window Manager.
   * @param window the hosting window
   */
  public void onAttachedToWindow(final Window window) {
  }

  /**
   * Called when a panel is about to be opened.
   * @param featureId the feature ID
   * @param view the target view
   * @param menu the hosting menu view
   */
  public void onPreparePanel(final int featureId, final View view, final Menu menu) {
  }

  /**
   * Called when an action mode is started and type is specified.
   * @param callback the callback to dispatch
   * @param type the mode type
   */
  public void onWindowStartingActionModeTyped(
      final ActionMode.Callback callback,
      final int type) {
  }

  /**
   * Called when this window pointer capture state has changed.
   * @param hasCapture the state of capturing the pointer, true if supported, false otherwise
   */
  public void onPointerCaptureChanged(final boolean hasCapture) {
  }

  /**
   * Called when a general motion event is detected.
   * @param event the motion event to dispatch
   */
  public void onGenericMotionEvent(final MotionEvent event) {
  }

  /** Registers this listener to the hosting {@link #hook}. */
  @Override
  public void register() {
    this.hook.addListener(this);
  }

  /**
   * Called once a touch event has propagated through the hosting window.
   *
   * @param event the motion event
   * @param result the given motion event result, {@code true} if consumed, {@code false} otherwise
   * @param timestamp Timestamp for this event.
   */
  public void onTouchEventResult(
      final MotionEvent event,
      final boolean result,
      final long timestamp) {
  }

  /**
   * Called once key event triggered by user.
   * @param event the key event to be dispatched
   */
  public void onKeyEventDispatched(final KeyEvent event) {
  }

  /**
   * Called when populating accessibility event for this window.
   * @param event the accessibility event
   */
  public void onPopulateAccessibilityEvent(final AccessibilityEvent event) {
  }

  /** Unregisters this listener from the hosting {@link #hook}. */
  @Override
  public void unregister() {
    this.hook.removeListener(this);
  }

  /**
   * Called for a {@link PopupWindow}.
   *
   * @param popup the popup window
   */
  public void onPopupWindowShown(final PopupWindow popup) {
  }

  /**
   * Called when a panel menu has been opened.
   * @param featureId the feature ID
   * @param menu the opened menu
   */
  public void onMenuOpened(final int featureId, final Menu menu) {
  }

  /**
   * Called when the window focus changes.
   * @param window the hosting window
   * @param hasFocus the state of focus, true if this window has gained focus, false otherwise
   */
  public void onWindowFocusChanged(final Window window, final boolean hasFocus) {
  }

  /**
   * Called when a panel menu is being created.
   * @param featureId the feature ID
   * @param menu the target menu
   */
  public void onCreatePanelMenu(final int featureId, final Menu menu) {
  }

  /**
   * Called once the window title has changed.
   * @param title the new title
   */
  public void onTitleChanged(final String title) {
  }

  /**
   * Called when a panel view is to be created.
   * @param featureId the feature ID
   */
  public void onCreatePanelView(final int featureId) {
  }

  /**
   * Called when this window has detached from the Window Manager.
   * @param window the hosting window
   */
  public void onDetachedFromWindow(final Window window) {
  }

  /**
   * Called once a panel has been completely closed.
   * @param featureId the feature ID
   * @param menu the hosting menu view
   */
  public void onPanelClosed(final int featureId, final Menu menu) {
  }

  /**
   * Called when search is requested.
   */
  public void onSearchRequested() {
  }

  /**
   * Called when a trackball event occurs.
   * @param event the motion event from the trackball
   */
  public void onTrackballEvent(final MotionEvent event) {
  }

  /**
   * Returns the target view hosted by this window callback listener.
   * @return The target view
   */
  public View getTargetView() {
    return this.hook.getTargetView();
  }

  /**
   * Called once this window is closed.
   */
  public void onWindowClosed() {
  }

  /**
   * Called once any touch event hits the hosting window.
   *
   * @param event the Android motion event
   * @param view the target view
   * @param timeStamp the timestamp for this event.
   */
  public void beforeTouchEvent(final MotionEvent event, final View view, final long timeStamp) {
  }

  /**
   * Called when this window attributes have been changed.
   * @param params the new layout attributes
   */
  public void onWindowAttributesChanged(final WindowManager.LayoutParams params) {
  }

  /**
   * Called when this window's callback has changed.
   * @param window the hosting window
   * @param callback the window callback
   */
	public void onWindowCallbackChanged(final Window window, final Window.Callback callback) {
	}

  /**
   * Called when the user requests search with a {@link SearchEvent}.
   * @param event the SearchEvent
   */
	public void onSearchRequestedWithEvent(final SearchEvent event) {
	}

  /**
   * Called when a key shortcut event is to be dispatched.
   * @param event the key event
   */
	public void onKeyShortcutEvent(final KeyEvent event) {
	}

  /**
   * Called when a menu item is selected.
   * @param featureId the feature ID associated with the menu
   * @param item the selected menu item
   */
	public void onMenuItemSelected(final int featureId, final MenuItem item) {
	}

	public void onProvideKeyboardShortcuts(
      final List<KeyboardShortcutGroup> data,
      final Menu menu,
      final int deviceId) {
	}

	public void onContentViewChanged(final View view) {
	}

	public void onActionModeFinished(final ActionMode mode) {
	}

	public void onWindowStartingActionMode(final ActionMode.Callback callback) {
	}
}
