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

import com.zennetec.analytics.internal.utils.WindowCallbackWrapper;

import java.util.List;

/**
 * Wrapper for window callback with tracker functionalities.
 */
final class TrackingWindowCallback implements WindowCallbackWrapper {
  /** The hosting {@link WindowTracker}. */
  final WindowTracker tracker;
  /** The wrapped {@link Window.Callback}. */
  final Window.Callback callback;
  /** The target {@link Window}. */
  final Window window;

  /**
   * Constructs a new Wrapper for the Window Callback with tracker functionalities.
   *
   * @param tracker The hosting {@link WindowTracker}
   * @param callback The wrapped {@link Window.Callback}
   * @param window The target {@link Window}
   */
  TrackingWindowCallback(
      final WindowTracker tracker,
      final Window.Callback callback,
      final Window window) {
    this.tracker = tracker;
    this.callback = callback;
    this.window = window;
  }

  @Override
  public boolean onSearchRequested() {
    final boolean value = this.callback != null && this.callback.onSearchRequested();
    this.tracker.onSearchRequested();
    return value;
  }

  @Override
  public ActionMode onWindowStartingActionMode(final ActionMode.Callback callback) {
    final ActionMode value =
        this.callback != null ? this.callback.onWindowStartingActionMode(callback) : null;
    this.tracker.dispatchActionModeCreated(callback);
    return value;
  }

  @Override
  public boolean onSearchRequested(final SearchEvent event) {
    final boolean value = this.callback != null && this.callback.onSearchRequested(event);
    this.tracker.dispatchSearchEvent(event);
    return value;
  }

  @Override
  public ActionMode onWindowStartingActionMode(final ActionMode.Callback callback, final int type) {
    final ActionMode value =
        this.callback != null ? this.callback.onWindowStartingActionMode(callback, type) : null;
    this.tracker.dispatchActionModeTyped(callback, type);
    return value;
  }

  @Override
  public boolean dispatchGenericMotionEvent(final MotionEvent event) {
    final boolean value = this.callback != null && this.callback.dispatchGenericMotionEvent(event);
    this.tracker.onGenericMotion(event);
    return value;
  }

  @Override
  public boolean dispatchKeyEvent(final KeyEvent event) {
    final boolean value = this.callback != null && this.callback.dispatchKeyEvent(event);
    this.tracker.onKeyUp(event);
    return value;
  }

  @Override
  public boolean dispatchKeyShortcutEvent(final KeyEvent event) {
    final boolean value = this.callback != null && this.callback.dispatchKeyShortcutEvent(event);
    this.tracker.dispatchKeyShortcut(event);
    return value;
  }

  @Override
  public boolean dispatchPopulateAccessibilityEvent(final AccessibilityEvent event) {
    final boolean value =
        this.callback != null && this.callback.dispatchPopulateAccessibilityEvent(event);
    this.tracker.dispatchAccessibilityEvent(event);
    return value;
  }

  @Override
  public boolean dispatchTouchEvent(final MotionEvent event) {
    this.tracker.beforeTouchEvent(event, null, ++this.tracker.lastEventTime);
    final boolean value = this.callback != null && this.callback.dispatchTouchEvent(event);
    this.tracker.dispatchTouchEvent(event, null, value, this.tracker.lastEventTime);
    return value;
  }

  @Override
  public boolean dispatchTrackballEvent(final MotionEvent event) {
    final boolean value = this.callback != null && this.callback.dispatchTrackballEvent(event);
    this.tracker.onTrackballEvent(event);
    return value;
  }

  @Override
  public void onActionModeFinished(final ActionMode mode) {
    if (this.callback != null) {
      this.callback.onActionModeFinished(mode);
    }
    this.tracker.dispatchActionModeFinished(mode);
  }

  @Override
  public void onActionModeStarted(final ActionMode mode) {
    if (this.callback != null) {
      this.callback.onActionModeStarted(mode);
    }
    this.tracker.onActionModeStarted(mode);
  }

  @Override
  public void onAttachedToWindow() {
    if (this.callback != null) {
      this.callback.onAttachedToWindow();
    }
    this.tracker.notifyViewVisibility(true, this.window.getDecorView());
    this.tracker.onWindowAttached(this.window);
  }

  @Override
  public void onContentChanged() {
    if (this.callback != null) {
      this.callback.onContentChanged();
    }
    this.tracker.onIdle();
  }

  @Override
  public boolean onCreatePanelMenu(final int menuFeatureId, final Menu menu) {
    final boolean value =
        this.callback != null && this.callback.onCreatePanelMenu(menuFeatureId, menu);
    this.tracker.dispatchMenuClosed(menuFeatureId, menu);
    return value;
  }

  @Override
  public View onCreatePanelView(final int featureId) {
    final View value = this.callback != null ? this.callback.onCreatePanelView(featureId) : null;
    this.tracker.onPanelDismissed(featureId);
    return value;
  }

  @Override
  public void onDetachedFromWindow() {
    if (this.callback != null) {
      this.callback.onDetachedFromWindow();
    }
    this.tracker.notifyViewVisibility(false, this.window.getDecorView());
    this.tracker.scanWindows(this.window.getWindowManager());
    this.tracker.onWindowDetached(this.window);
  }

  @Override
  public boolean onMenuItemSelected(final int featureId, final MenuItem item) {
    final boolean value = this.callback != null && this.callback.onMenuItemSelected(featureId, item);
    this.tracker.dispatchMenuItemSelected(featureId, item);
    return value;
  }

  @Override
  public boolean onMenuOpened(final int featureId, final Menu menu) {
    final boolean value = this.callback != null && this.callback.onMenuOpened(featureId, menu);
    this.tracker.onMenuOpened(featureId, menu);
    return value;
  }

  @Override
  public void onPanelClosed(final int featureId, final Menu menu) {
    if (this.callback != null) {
      this.callback.onPanelClosed(featureId, menu);
    }
    this.tracker.dispatchPanelClosed(featureId, menu);
  }

  @Override
  public void onPointerCaptureChanged(final boolean hasCapture) {
    if (this.callback != null) {
      this.callback.onPointerCaptureChanged(hasCapture);
    }
    this.tracker.dispatchPointerCaptureChanged(hasCapture);
  }

  @Override
  public boolean onPreparePanel(final int featureId, final View view, final Menu menu) {
    final boolean value =
        this.callback != null && this.callback.onPreparePanel(featureId, view, menu);
    this.tracker.onPanelOpened(featureId, view, menu);
    return value;
  }

  @Override
  public void onProvideKeyboardShortcuts(
      final List<KeyboardShortcutGroup> data,
      final Menu menu,
      final int deviceId) {
    if (this.callback != null) {
      this.callback.onProvideKeyboardShortcuts(data, menu, deviceId);
    }
    this.tracker.dispatchKeyboardShortcuts(data, menu, deviceId);
  }

  @Override
  public void onWindowAttributesChanged(final WindowManager.LayoutParams attrs) {
    if (this.callback != null) {
      this.callback.onWindowAttributesChanged(attrs);
    }
    this.tracker.dispatchLayoutParams(attrs);
  }

  @Override
  public void onWindowFocusChanged(final boolean hasFocus) {
    if (!hasFocus) {
      this.tracker.scanWindows(this.window.getWindowManager());
    }
    this.tracker.notifyViewVisibility(hasFocus, this.window.getDecorView());
    if (this.callback != null) {
      this.callback.onWindowFocusChanged(hasFocus);
    }
    this.tracker.dispatchWindowFocusChanged(this.window, hasFocus);
  }

  @Override
  public Window getWindow() {
    return this.window;
  }

  @Override
  public Window.Callback getCallback() {
    return this.callback;
  }
}
