package com.zennetec.analytics.internal.layers.detection.base;

import android.app.Activity;
import android.app.Dialog;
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
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.zennetec.analytics.internal.configs.ConfigFlags;
import com.zennetec.analytics.internal.utils.TextDecoder;
import com.zennetec.analytics.internal.utils.ErrorLogger;
import com.zennetec.analytics.internal.utils.Logger;
import com.zennetec.analytics.internal.utils.ReflectionUtils;
import com.zennetec.analytics.internal.utils.StringDecoder;
import com.zennetec.analytics.internal.utils.ViewHelper;
import com.zennetec.analytics.internal.utils.ViewListenerAttacher;
import com.zennetec.analytics.internal.utils.HandlerUtils;
import com.zennetec.analytics.internal.utils.ViewReflectionUtils;
import com.zennetec.analytics.internal.utils.WindowCallbackWrapper;
import com.zennetec.analytics.internal.utils.observables.ObservableUtils;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class WindowTracker implements WindowHook {

    protected List<DefaultWindowCallback> listeners = new CopyOnWriteArrayList<>();
    private final ActivityProvider activityProvider;
    private WeakHashMap<View, Boolean> attachedViews = new WeakHashMap<View, Boolean>();
    long lastEventTime = 0;

    private WindowCallbackFactory callbackWrapperFactory = this::createCallbackWrapper;
    private WeakHashMap<View, Boolean> observedViews = new WeakHashMap<View, Boolean>();
    private WeakReference<View> decorViewRef;

    public WindowTracker(ActivityProvider activityProvider) {
        ActivityLifecycleListener listener = new ActivityLifecycleListener(this, activityProvider);
        listener.register();
        this.activityProvider = activityProvider;

        ObservableUtils.addEqualityObserver(ConfigFlags.loggingEnabled, true,
                () -> onActivityResumed(activityProvider), HandlerUtils.MAIN_HANDLER, null);
        ObservableUtils.addEqualityObserver(ConfigFlags.loggingEnabled, false, this::clearViewRef, HandlerUtils.MAIN_HANDLER, null);
    }

    private static final String EMPTY = "";

    final void watchActivity(Activity activity) {
        Window window = activity.getWindow();
        if (window == null || window.getDecorView() == null) return;
        if (window.getWindowManager() == null) return;
        watchViewTree(window.getWindowManager(), window.getDecorView());
    }

    final void notifyViewVisibility(boolean visible, View view) {
        if (visible) {
            decorViewRef = new WeakReference<>(view);
        }

        try {
            for (DefaultWindowCallback callback : listeners) {
                callback.onViewVisibilityChanged(view, visible);
            }
        } catch (Exception e) {
            ErrorLogger.logError(e, TextDecoder.decode(EMPTY));
        }
    }

    protected void wrapWindowCallback(Window window) {
        if (!ConfigFlags.loggingEnabled.getValue()) {
            Logger.trace(EMPTY, TextDecoder.decode(EMPTY), window);
            return;
        }
        if (window == null) return;

        Window.Callback originalCallback = window.getCallback();
        if (originalCallback == null) return;

        if (!isCallbackWrappable(originalCallback)) {
            Throwable t = new RuntimeException();
            ErrorLogger.logError(t, StringDecoder.decode(EMPTY));
            return;
        }

        Window.Callback newCallback = callbackWrapperFactory.createWrapper(window, originalCallback);
        window.setCallback(newCallback);
        Logger.trace(EMPTY, TextDecoder.decode(EMPTY), originalCallback.getClass());
        View decorView = window.getDecorView();
        markViewTracked(decorView);
    }

    private void markViewTracked(View decorView) {
        attachedViews.put(decorView, Boolean.TRUE);
        notifyViewAdded(decorView);
    }

    // A callback chain that already contains one of our wrappers is not wrapped again.
    private boolean isCallbackWrappable(Window.Callback callback) {
        CallbackChain chain = new CallbackChain(callback);
        while (chain.hasNext()) {
            Window.Callback current = chain.next();
            if (current instanceof WindowCallbackWrapper) return false;
        }
        return !chain.isTruncated();
    }

    private void rewrapCallback(Window window) {
        try {
            Window.Callback base = WindowHook.findBaseCallback(window.getCallback());
            for (DefaultWindowCallback callback : listeners) {
                callback.onWindowCallbackChanged(window, base);
            }
        } catch (Exception e) {
            ErrorLogger.logError(e, StringDecoder.decode(EMPTY));
        }
    }

    private WindowCallbackWrapper createCallbackWrapper(Window window, Window.Callback callback) {
        if (window == null) return null;
        return new TrackingWindowCallback(this, callback, window);
    }

    private void onFocusChanged(Window window, boolean hasFocus) {
        if (!hasFocus) return;
        rewrapCallback(window);
    }

    private void trackDecorView(Activity activity) {
        Window window = activity.getWindow();
        if (window == null) return;

        View decorView = window.getDecorView();
        if (decorView == null || isTracked(decorView)) return;
        markViewTracked(decorView);
    }

    private void wrapDialogWindow(Window window) {
        if (!ConfigFlags.loggingEnabled.getValue()) return;
        wrapWindowCallback(window);
        registerFocusListener(window);
        notifyViewVisibility(true, window.getDecorView());
        rewrapCallback(window);
    }

    private void clearViewRef() {
        Logger.trace(EMPTY, TextDecoder.decode(EMPTY));
        decorViewRef = null;
    }

    private void notifyPopupShown(PopupWindow popupWindow) {
        try {
            for (DefaultWindowCallback callback : listeners) {
                callback.onPopupWindowShown(popupWindow);
            }
        } catch (Exception e) {
            ErrorLogger.logError(e, TextDecoder.decode(EMPTY));
        }
    }

    private void notifyTitle(String title) {
        try {
            for (DefaultWindowCallback callback : listeners) {
                callback.onTitleChanged(title);
            }
        } catch (Exception e) {
            ErrorLogger.logError(e, TextDecoder.decode(EMPTY));
        }
    }

    public void notifyViewAdded(View view) {
        try {
            for (DefaultWindowCallback callback : listeners) {
                callback.onContentViewChanged(view);
            }
        } catch (Exception e) {
            ErrorLogger.logError(e, StringDecoder.decode(EMPTY));
        }
    }

    private void refreshWindows(WindowManager windowManager) {
        try {
            scanWindows(windowManager);
            for (DefaultWindowCallback callback : listeners) {
                callback.onWindowClosed();
            }
        } catch (Exception e) {
            ErrorLogger.logError(e, TextDecoder.decode(EMPTY));
        }
    }

    private void onWindowManagerChanged(WindowManager wm) {
        refreshWindows(wm);
    }

    private void registerFocusListener(Window window) {
        window.getDecorView().getViewTreeObserver()
                .addOnWindowFocusChangeListener(hasFocus -> onFocusChanged(window, hasFocus));
    }

    private void onActivityResumed(ActivityProvider activityProvider) {
        Logger.trace(EMPTY, StringDecoder.decode(EMPTY));
        Activity activity = activityProvider.getCurrentActivity();
        if (activity == null || activity.getWindow() == null ||
                activity.getWindow().getDecorView() == null) {
            return;
        }

        View decorView = activity.getWindow().getDecorView();
        if (!isTracked(decorView)) {
            trackActivity(activity);
            watchActivity(activity);
        }
        scanWindows(activity.getWindowManager());
    }

    private boolean isTracked(View decorView) {
        return attachedViews.containsKey(decorView);
    }

    private void watchPopup(View view) {
        if (!ConfigFlags.loggingEnabled.getValue()) return;
        try {
            PopupWindow popupWindow = (PopupWindow) ViewHelper.findOwner(view);
            if (popupWindow == null) return;

            if (ConfigFlags.collectionEnabled.getValue()) {
                View.OnTouchListener existingListener =
                        ViewReflectionUtils.readTouchListener(popupWindow);
                // Already intercepted: do not install a second interceptor.
                if (existingListener instanceof TouchListener) {
                    Throwable t = new RuntimeException();
                    ErrorLogger.logError(t, StringDecoder.decode(EMPTY));
                    return;
                }
                popupWindow.setTouchInterceptor(new ObservingTouchListener(this, existingListener));
            }

            view.getViewTreeObserver().addOnWindowFocusChangeListener(
                    hasFocus -> onPopupFocusChanged(view, popupWindow, hasFocus));
            notifyViewVisibility(true, view);
            notifyPopupShown(popupWindow);
        } catch (Exception e) {
            ErrorLogger.logError(e, TextDecoder.decode(EMPTY));
        }
    }

    private void onPopupFocusChanged(View view, PopupWindow popupWindow, boolean hasFocus) {
        notifyViewVisibility(hasFocus, view);
        if (!hasFocus) {
            try {
                WindowManager wm = (WindowManager)
                        ViewReflectionUtils.getCallbackField(popupWindow);
                scanWindows(wm);
            } catch (Throwable t) {
                ErrorLogger.logError(t, TextDecoder.decode(EMPTY));
            }
        } else {
            notifyPopupShown(popupWindow);
        }
    }

    final void trackActivity(Activity activity) {
        Logger.trace(EMPTY, TextDecoder.decode(EMPTY));
        if (ViewReflectionUtils.installWindowWrapper(activity, callbackWrapperFactory) != null) {
            Logger.trace(EMPTY, StringDecoder.decode(EMPTY), activity.toString());
            trackDecorView(activity);
        } else {
            Window window = activity.getWindow();
            wrapWindowCallback(window);
            Logger.trace(EMPTY, TextDecoder.decode(EMPTY), activity.toString());
        }
    }

    private View decorViewOf(Activity activity) {
        if (activity == null) return null;
        Window window = activity.getWindow();
        if (window == null) return null;
        return window.getDecorView();
    }

    private void watchViewTree(WindowManager windowManager, View root) {
        if (!ConfigFlags.loggingEnabled.getValue()) return;

        if (observedViews.containsKey(root)) return;
        try {
            for (ViewListenerAttacher attacher :
                    ViewReflectionUtils.wrapListenerList(ViewReflectionUtils.readPlainField(windowManager))) {
                if (attacher.getView() != root) continue;
                observedViews.put(root, Boolean.TRUE);
                attacher.attachListener(() -> onWindowManagerChanged(windowManager));
            }
        } catch (Exception e) {
            Logger.log(2, StringDecoder.decode(EMPTY));
        }
    }

    @Override
    public void beforeTouchEvent(MotionEvent ev, View rootView, long startTimestamp) {
        try {
            for (DefaultWindowCallback callback : listeners) {
                callback.beforeTouchEvent(ev, rootView, startTimestamp);
            }
        } catch (Exception e) {
            ErrorLogger.logError(e, StringDecoder.decode(EMPTY));
        }
    }

    public void dispatchTouchEvent(MotionEvent ev, View rootView, boolean consumed,
                                   long requestTimestamp) {
        try {
            for (DefaultWindowCallback callback : listeners) {
                callback.onTouchEventResult(ev, consumed, requestTimestamp);
            }
        } catch (Exception e) {
            ErrorLogger.logError(e, TextDecoder.decode(EMPTY));
        }
    }

    public void dispatchLayoutParams(WindowManager.LayoutParams params) {
        try {
            for (DefaultWindowCallback callback : listeners) {
                callback.onWindowAttributesChanged(params);
            }
        } catch (Exception e) {
            ErrorLogger.logError(e, StringDecoder.decode(EMPTY));
        }
    }

    public void dispatchMenuItemSelected(int menuId, MenuItem item) {
        try {
            for (DefaultWindowCallback callback : listeners) {
                callback.onMenuItemSelected(menuId, item);
            }
        } catch (Exception e) {
            ErrorLogger.logError(e, TextDecoder.decode(EMPTY));
        }
    }

    public void dispatchMenuClosed(int menuId, Menu menu) {
        try {
            for (DefaultWindowCallback callback : listeners) {
                callback.onCreatePanelMenu(menuId, menu);
            }
        } catch (Exception e) {
            ErrorLogger.logError(e, StringDecoder.decode(EMPTY));
        }
    }

    public void dispatchAccessibilityEvent(AccessibilityEvent event) {
        try {
            for (DefaultWindowCallback callback : listeners) {
                callback.onPopulateAccessibilityEvent(event);
            }
        } catch (Exception e) {
            ErrorLogger.logError(e, TextDecoder.decode(EMPTY));
        }
    }

    public void dispatchPanelClosed(int menuId, Menu menu) {
        try {
            for (DefaultWindowCallback callback : listeners) {
                callback.onPanelClosed(menuId, menu);
            }
        } catch (Exception e) {
            ErrorLogger.logError(e, TextDecoder.decode(EMPTY));
        }
    }

    public void dispatchWindowFocusChanged(Window window, boolean hasFocus) {
        try {
            for (DefaultWindowCallback callback : listeners) {
                callback.onWindowFocusChanged(window, hasFocus);
            }
        } catch (Exception e) {
            ErrorLogger.logError(e, StringDecoder.decode(EMPTY));
        }
    }

    public void scanWindows(WindowManager windowManager) {
        if (windowManager == null) return;
        if (!ConfigFlags.loggingEnabled.getValue()) return;
        try {
            for (View view : ViewReflectionUtils.getViewList(ViewReflectionUtils.readPlainField(windowManager))) {
                watchViewTree(windowManager, view);
                if (isTracked(view)) continue;
                markViewTracked(view);

                boolean isPopup = ReflectionUtils.hasSupertypeNamed(
                        StringDecoder.decode(EMPTY), view.getClass());
                if (isPopup) {
                    Logger.trace(EMPTY, TextDecoder.decode(EMPTY), view);
                    watchPopup(view);
                } else if (view instanceof LinearLayout) {
                    notifyTitle(ViewHelper.getTitle((LinearLayout) view));
                } else {
                    Window window = (Window) ViewHelper.findOwner(view);
                    if (window == null) {
                        Logger.trace(EMPTY, String.format(StringDecoder.decode(EMPTY), view));
                        continue;
                    }
                    Window.Callback baseCallback = WindowHook.findBaseCallback(window.getCallback());
                    if (baseCallback == null) {
                        Logger.trace(EMPTY, String.format(TextDecoder.decode(EMPTY), view));
                        continue;
                    }
                    if (baseCallback instanceof Dialog) {
                        Logger.trace(EMPTY, StringDecoder.decode(EMPTY), baseCallback);
                        wrapDialogWindow(window);
                    } else {
                        Logger.logFormat(1,
                                TextDecoder.decode(EMPTY), view);
                    }
                }
            }
        } catch (Throwable t) {
            ErrorLogger.logError(t, StringDecoder.decode(EMPTY));
        }
    }

    public void onIdle() {
        try {
            for (DefaultWindowCallback callback : listeners) {
                callback.onContentChanged();
            }
        } catch (Exception e) {
            ErrorLogger.logError(e, StringDecoder.decode(EMPTY));
        }
    }

    public void onKeyUp(KeyEvent keyEvent) {
        try {
            for (DefaultWindowCallback callback : listeners) {
                callback.onKeyEventDispatched(keyEvent);
            }
        } catch (Exception e) {
            ErrorLogger.logError(e, StringDecoder.decode(EMPTY));
        }
    }

    public void onSearchRequested() {
        try {
            for (DefaultWindowCallback callback : listeners) {
                callback.onSearchRequested();
            }
        } catch (Exception e) {
            ErrorLogger.logError(e, TextDecoder.decode(EMPTY));
        }
    }

    public void dispatchKeyShortcut(KeyEvent event) {
        try {
            for (DefaultWindowCallback callback : listeners) {
                callback.onKeyShortcutEvent(event);
            }
        } catch (Exception e) {
            ErrorLogger.logError(e, TextDecoder.decode(EMPTY));
        }
    }

    public void dispatchPointerCaptureChanged(boolean hasCapture) {
        try {
            for (DefaultWindowCallback callback : listeners) {
                callback.onPointerCaptureChanged(hasCapture);
            }
        } catch (Exception e) {
            ErrorLogger.logError(e, TextDecoder.decode(EMPTY));
        }
    }

    public void onTrackballEvent(MotionEvent ev) {
        try {
            for (DefaultWindowCallback callback : listeners) {
                callback.onTrackballEvent(ev);
            }
        } catch (Exception e) {
            ErrorLogger.logError(e, StringDecoder.decode(EMPTY));
        }
    }

    public void onGenericMotion(MotionEvent ev) {
        try {
            for (DefaultWindowCallback callback : listeners) {
                callback.onGenericMotionEvent(ev);
            }
        } catch (Exception e) {
            ErrorLogger.logError(e, StringDecoder.decode(EMPTY));
        }
    }

    public void onPanelOpened(int menuId, View view, Menu menu) {
        try {
            for (DefaultWindowCallback callback : listeners) {
                callback.onPreparePanel(menuId, view, menu);
            }
        } catch (Exception e) {
            ErrorLogger.logError(e, StringDecoder.decode(EMPTY));
        }
    }

    public void onPanelDismissed(int menuId) {
        try {
            for (DefaultWindowCallback callback : listeners) {
                callback.onCreatePanelView(menuId);
            }
        } catch (Exception e) {
            ErrorLogger.logError(e, TextDecoder.decode(EMPTY));
        }
    }

    public void onMenuOpened(int menuId, Menu menu) {
        try {
            for (DefaultWindowCallback callback : listeners) {
                callback.onMenuOpened(menuId, menu);
            }
        } catch (Exception e) {
            ErrorLogger.logError(e, StringDecoder.decode(EMPTY));
        }
    }

    public void onWindowAttached(Window window) {
        try {
            for (DefaultWindowCallback callback : listeners) {
                callback.onAttachedToWindow(window);
            }
        } catch (Exception e) {
            ErrorLogger.logError(e, StringDecoder.decode(EMPTY));
        }
    }

    public void dispatchKeyboardShortcuts(List<KeyboardShortcutGroup> groups, Menu menu,
                                          int deviceId) {
        try {
            for (DefaultWindowCallback callback : listeners) {
                callback.onProvideKeyboardShortcuts(groups, menu, deviceId);
            }
        } catch (Exception e) {
            ErrorLogger.logError(e, TextDecoder.decode(EMPTY));
        }
    }

    public void onActionModeStarted(ActionMode mode) {
        try {
            for (DefaultWindowCallback callback : listeners) {
                callback.onActionModeStarted(mode);
            }
        } catch (Exception e) {
            ErrorLogger.logError(e, StringDecoder.decode(EMPTY));
        }
    }

    public void dispatchActionModeCreated(ActionMode.Callback callback) {
        try {
            for (DefaultWindowCallback cb : listeners) {
                cb.onWindowStartingActionMode(callback);
            }
        } catch (Exception e) {
            ErrorLogger.logError(e, TextDecoder.decode(EMPTY));
        }
    }

    public void dispatchActionModeFinished(ActionMode mode) {
        try {
            for (DefaultWindowCallback callback : listeners) {
                callback.onActionModeFinished(mode);
            }
        } catch (Exception e) {
            ErrorLogger.logError(e, StringDecoder.decode(EMPTY));
        }
    }

    public void dispatchActionModeTyped(ActionMode.Callback callback, int type) {
        try {
            for (DefaultWindowCallback cb : listeners) {
                cb.onWindowStartingActionModeTyped(callback, type);
            }
        } catch (Exception e) {
            ErrorLogger.logError(e, TextDecoder.decode(EMPTY));
        }
    }

    public void dispatchSearchEvent(SearchEvent event) {
        try {
            for (DefaultWindowCallback callback : listeners) {
                callback.onSearchRequestedWithEvent(event);
            }
        } catch (Exception e) {
            ErrorLogger.logError(e, StringDecoder.decode(EMPTY));
        }
    }

    public void onWindowDetached(Window window) {
        try {
            for (DefaultWindowCallback callback : listeners) {
                callback.onDetachedFromWindow(window);
            }
        } catch (Exception e) {
            ErrorLogger.logError(e, TextDecoder.decode(EMPTY));
        }
    }

    @Override
    public void addListener(DefaultWindowCallback callback) {
        if (!listeners.contains(callback)) {
            listeners.add(callback);
        }
    }

    @Override
    public void removeListener(DefaultWindowCallback callback) {
        listeners.remove(callback);
    }

    @Override
    public View getTargetView() {
        WeakReference<View> ref = decorViewRef;
        if (ref != null) {
            View decorView = ref.get();
            if (decorView != null) return decorView;
        }

        View decorView = decorViewOf(activityProvider.getFocusedActivity());
        if (decorView != null) return decorView;
        return decorViewOf(activityProvider.getCurrentActivity());
    }
}
