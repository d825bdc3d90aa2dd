package com.zennetec.analytics.internal.layers.detection.action.touch_gesture_action;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.Base64;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TabWidget;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.zennetec.analytics.Dimension;
import com.zennetec.analytics.SNAnalytics;
import com.zennetec.analytics.internal.layers.detection.action.broadcasts.ActionBroadcastType;
import com.zennetec.analytics.internal.layers.detection.action.broadcasts.ActionEvent;
import com.zennetec.analytics.internal.layers.detection.action.touch_gesture_action.broadcasts.TouchEventBroadcast;
import com.zennetec.analytics.internal.layers.detection.action.touch_gesture_action.broadcasts.TouchGestureBroadcast;
import com.zennetec.analytics.internal.layers.detection.base.DefaultWindowCallback;
import com.zennetec.analytics.internal.layers.detection.base.DetectionLayerBase;
import com.zennetec.analytics.internal.layers.detection.base.Registrable;
import com.zennetec.analytics.internal.layers.detection.base.WindowHook;
import com.zennetec.analytics.internal.layers.detection.menu.broadcasts.MenuItemBroadcast;
import com.zennetec.analytics.internal.layers.detection.screen_change.broadcasts.ScreenChangeBroadcast;
import com.zennetec.analytics.internal.layers.lifecycle.sdk.SdkSession;
import com.zennetec.analytics.internal.layers.network.EndpointConfig;
import com.zennetec.analytics.internal.utils.ElapsedTimer;
import com.zennetec.analytics.internal.utils.ErrorLogger;
import com.zennetec.analytics.internal.utils.Logger;
import com.zennetec.analytics.internal.utils.CollectionUtils2;
import com.zennetec.analytics.internal.utils.HandlerUtils;
import com.zennetec.analytics.internal.utils.StringCodec;
import com.zennetec.analytics.internal.utils.StringHelper;
import com.zennetec.analytics.internal.utils.ViewHelper;
import com.zennetec.analytics.internal.utils.ViewTypeSet;
import com.zennetec.analytics.internal.utils.broadcasts.EventBus;
import com.zennetec.analytics.internal.utils.functional.Mapper;

import kotlin.jvm.functions.Function0;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * This layer collects the actions a user selects on the UI.
 * This layer listens for touch and menu item selection broadcasters.
 * It combines events from both broadcasters to produce ActionEvents which it publishes to
 * subscribed layers.
 */
public class TouchActionResolver extends DetectionLayerBase {

    public static final String EMPTY = "";

    private final WindowHook sharedState;
    private MenuItemBroadcast pendingMenu;
    private String screenName;
    private GestureActionResolver resolver = new GestureActionResolver(GestureDecision.DEFAULT);
    ElapsedTimer tracer = new ElapsedTimer();

    private DefaultWindowCallback windowLayer;

    public TouchActionResolver(EventBus eventBus, WindowHook sharedState) {
        super(eventBus);
        this.sharedState = sharedState;
    }

    private void dispatchPlainTouch(TouchGestureBroadcast gestureBroadcast, View targetView) {
        final GestureDecision decision = resolver.getGestureDecision(targetView, gestureBroadcast.getMode());
        final boolean consumed = gestureBroadcast.getLast().isConsumed();
        Logger.logFormatted(1, EndpointConfig.decodeString(EMPTY), decision.name(),consumed);

        switch (decision) {

            case IGNORE:
                break;

            case CANCEL:
                gestureBroadcast.setTracking(false);
                break;

            default:
                if (!consumed) {
                    gestureBroadcast.setTracking(false);
                }
                break;

        }
    }

    private Object resolveText(Object text, Mapper<String,String> fallbackTransform) {

        if (text == null || text instanceof String) {
            return fallbackTransform.map((String)text);
        }

        if (text instanceof Function0) {
            //noinspection unchecked
            return new MappedStringSupplier(this, fallbackTransform, (Function0<String>) text);
        }

        return null;
    }

    private ActionEvent buildTabAction(View touchedView, TabWidget tabWidget) {
        final View tabView = ViewHelper.findTabView(tabWidget, touchedView);
        String tabWidgetId = ViewHelper.describeView(tabWidget, false, ViewHelper.typeList(TabWidget.class));
        int tabPosition = ViewHelper.indexOfTab(tabWidget, tabView);

        if (tabPosition != -1) {
            // append the tab position to the tab widget id
            tabWidgetId = String.format(Locale.US, EndpointConfig.decodeString(EMPTY), tabWidgetId, tabPosition);
        }

        // tab value
        return new ActionEvent(ActionBroadcastType.VALUE, resolveViewLabel(tabView), tabWidgetId, tabView, Arrays.<Class<?>>asList(tabView.getClass()));
    }

    private static String blankToDefault(String s) {
        return StringHelper.isBlank(s) ? StringCodec.unscramble(EMPTY) : s;
    }

    private ActionEvent buildViewAction(View touchedView) {

        View view = touchedView;

        ActionBroadcastType type;
        Object value;
        String valueId;

        if (view instanceof android.widget.CheckBox) {
            boolean isChecked = ((android.widget.CheckBox) view).isChecked();
            type = ActionBroadcastType.TOGGLE;
            value = Boolean.toString(isChecked);
            valueId = ViewHelper.describeView(view, false, ViewHelper.typeList(CheckBox.class));
        } else if (view instanceof RadioButton) {
            type = ActionBroadcastType.VALUE;
            value = ((RadioButton) view).getText().toString();
            valueId = ViewHelper.resourceName(view);

        } else if (view instanceof ToggleButton) {
            type = ActionBroadcastType.VALUE;
            value = ((Button) view).getText().toString();
            valueId = ViewHelper.resourceName(view);

        } else if (view instanceof Switch) {
            boolean isChecked = ((Switch) view).isChecked();
            type = ActionBroadcastType.TOGGLE;
            value = Boolean.toString(!isChecked);  // !isChecked because we should assume switch toggled
            valueId = ViewHelper.describeView(view, false, ViewHelper.typeList(Switch.class));
        } else if (ViewHelper.matchesType(ViewTypeSet.ICON_VIEW, view)) {
            type = ActionBroadcastType.VALUE;
            value = imageSupplierForView(view);
            valueId = ViewHelper.resourceName(view);
        } else if (ViewHelper.matchesType(ViewTypeSet.ACTION_MENU, view)) {
            type = ActionBroadcastType.VALUE;
            final View overflowContainer = view;
            final MenuItem menuItem = ViewHelper.menuItemOf(view);
            value = menuLabelSource(menuItem, overflowContainer);
            valueId = ViewHelper.resourceName(view);
        } else if (ViewHelper.matchesType(ViewTypeSet.IMAGE_GROUP,  view)) {
            type = ActionBroadcastType.VALUE;
            // the picture value will be the clicked on icon... that will either be image 1 or image 2 and not 0

            // well this is mostly a random grab, where we want the icon that is being clicked on... but we dont have it
            // we could have it by grabbing the position of touch, and figuring out what icon we are on
            List<ImageView> imgViews = ViewHelper.findViewsOfType(view, ImageView.class);
            Function0<String> pictureSupplier = null;
            if (imgViews.size() == 2) {
                pictureSupplier = imageSupplierForView(imgViews.get(1));
            } else if (imgViews.size() == 1) {
                pictureSupplier = imageSupplierForView(imgViews.get(0));
            }
            // the value is the picture supplier
            value = pictureSupplier;
            valueId = ViewHelper.resourceName(view);
        } else if (ViewHelper.matchesType(ViewTypeSet.IMAGE_SOURCE, view)) {
            type = ActionBroadcastType.VALUE;
            View imageView = ViewHelper.findImageView(view);
            Function0<String> pictureSupplier = imageSupplier((ImageView) imageView);
            value = resolveText(pictureSupplier, resolvedRef -> {
                return blankToDefault(resolvedRef);
            });
            valueId = ViewHelper.resourceName(view);
        } else if (ViewHelper.matchesType(ViewTypeSet.LABELED, view)) {
            type = ActionBroadcastType.VALUE;
            value = resolveViewLabel(view);
            valueId = ViewHelper.resourceName(view);
        } else if (view instanceof ImageButton) {
            type = ActionBroadcastType.VALUE;
            value = imageSupplierForView(view);
            valueId = ViewHelper.resourceName(view);
        } else {
            type = ActionBroadcastType.VALUE;
            value = ((TextView) view).getText().toString();
            valueId = ViewHelper.resourceName(view);
        }

        return new ActionEvent(type, value, valueId, view, ViewHelper.defaultTypes());
    }

    private static List<ImageView> findImageViews(ViewGroup nav) {
        return ViewHelper.findViewsOfType(nav, ImageView.class);
    }

    private static Bitmap scaleBitmap(Bitmap bitmap, Dimension targetDimension, boolean isGrayscale) {

        Bitmap scaledBitmap = Bitmap.createBitmap(targetDimension.getWidth(), targetDimension.getHeight(), Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(scaledBitmap);
        canvas.setDensity(Bitmap.DENSITY_NONE);

        Paint paint = new Paint(Paint.DITHER_FLAG
                | Paint.FILTER_BITMAP_FLAG
                | Paint.ANTI_ALIAS_FLAG);

        if (isGrayscale) {
            ColorMatrix grayMatrix = new ColorMatrix();
            grayMatrix.setSaturation(0);

            ColorMatrixColorFilter matrixColorFilter = new ColorMatrixColorFilter(grayMatrix);

            paint.setColorFilter(matrixColorFilter);

            // set the optional grayscale background color
            canvas.drawColor(Color.WHITE);
        }

        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
        paint.setDither(true);
        canvas.drawBitmap(bitmap, new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()), new Rect(0, 0, targetDimension.getWidth(), targetDimension.getHeight()), paint);

        return scaledBitmap;
    }


    /**
     * Computes the on-screen bounds of the click target, or null when disabled by configuration or on error.
     * @param touchedView The view that was touched
     * @param clickableParent the view resolved as the touch target of the touched view
     * @return the bounds where the view is clickable
     */
    private Rect computeViewBounds(View touchedView, View clickableParent) {

        if (!com.zennetec.analytics.internal.configs.AnalyticsConfig.getInstance().isTouchHeatmap()) {
            return null;
        }

        try {

            View targetView = clickableParent;
            boolean isMenu = pendingMenu != null;

            // if we are a tab widget, clickable parent is the tab widget
            // we need to resolve touched view into the tab view..., that is the clickable view
            if (ViewHelper.isDetached(targetView) || isMenu) {
                if ((isMenu) && (targetView instanceof AbsListView)) {
                    targetView = ViewHelper.findTabView((ViewGroup) clickableParent, touchedView);
                }
            } else if (targetView instanceof TabWidget) {
                targetView = ViewHelper.findTabView((ViewGroup) targetView, touchedView);
            } else if (!ViewHelper.matchesType(ViewTypeSet.LABELED, targetView)) {
                // if not in the labeled type of view, fall back to a clickable or labelled parent
                targetView = ViewHelper.findClickableParent(touchedView);
                if (targetView == null) {
                    targetView = ViewHelper.findLabelledParent(touchedView);
                    targetView = targetView != null ? targetView : touchedView;
                }
            }

            Rect screenRelativeBounds = ViewHelper.visibleBounds(targetView);

            Logger.logFormatted(1, StringCodec.unscramble(EMPTY), ViewHelper.infoArgs(targetView));

            // now compute the location of this view on the display
            return ViewHelper.toScreenRect(screenRelativeBounds);

        } catch (Exception e) {
            return null;
        }

    }

    private void setPendingMenu(MenuItemBroadcast menuItemBroadcaster) {
        this.pendingMenu = menuItemBroadcaster;
    }

    private String lookupTextFallback(ViewGroup nav, String result) {
        if (StringHelper.isBlank(result)) {
            // fall back to just getting one of the images
            try {
                List<ImageView> imageViews = HandlerUtils.runOnMain(() -> findImageViews(nav));
                if (imageViews.size() > 2) {
                    Function0<String> supplier = imageSupplierForView(imageViews.get(1));
                    result = supplier.invoke();
                }
            } catch (Throwable e) {
                ErrorLogger.logError(e, EndpointConfig.decodeString(EMPTY));
            }
        }
        return result;
    }

    private Function0<String> cacheBitmapSupplier(Bitmap bitmap) {

        if (bitmap == null) {
            return null;
        }

        tracer.reset();

        final Bitmap finalBitmap = bitmap.copy(bitmap.getConfig(), false);
        Logger.logTimed(EMPTY, EndpointConfig.decodeString(EMPTY), tracer.elapsed());

        return () -> {

            tracer.reset();
            byte[] imageDiffHash = null;
            try {

                imageDiffHash = computeImageHash(finalBitmap);
                if (imageDiffHash == null) {
                    return null;
                }

                String imageTagHash = Base64.encodeToString(imageDiffHash, 0);

                Logger.logFormatted(1, EndpointConfig.decodeString(EMPTY), imageTagHash);

                SdkSession sdkSession = SNAnalytics.currInstanceContext;
                if (sdkSession == null) {
                    return null;
                }

                for (com.zennetec.analytics.internal.layers.network.EndpointConfig endpointConfig : com.zennetec.analytics.internal.configs.AnalyticsConfig.getInstance().getNetworkRules()) {

                    // with no screen name only rules without url apply, otherwise the url must equal the screen name
                    if (!(screenName == null && (endpointConfig.getUrl() == null || endpointConfig.getUrl().length() <= 0)
                            || screenName != null && screenName.equals(endpointConfig.getUrl()))) {
                        continue;
                    }

                    // check whether the tags contain this hash
                    if (endpointConfig.getTags().contains(imageTagHash)) {
                        String bitmapEnd = "png";
                        String bitmapUrl = String.format(Locale.US, EndpointConfig.decodeString(EMPTY)
                                , com.zennetec.analytics.internal.configs.AnalyticsConfig.getInstance().getUserAgent(), endpointConfig.getApiKey(), bitmapEnd);

                        try {
                            sdkSession.getStore().saveBitmap(bitmapUrl, finalBitmap);

                        } catch (IOException e) {
                            ErrorLogger.logError(e, StringCodec.unscramble(EMPTY));
                            return null;
                        }

                    }
                }
                final String messageFormat = StringCodec.unscramble(EMPTY);

                return String.format(messageFormat, imageTagHash);

            } catch (Exception e) {
                // dont crash
                ErrorLogger.logError(e, StringCodec.unscramble(EMPTY));
            } finally {
                finalBitmap.recycle();
                Logger.logTimed(EMPTY, StringCodec.unscramble(EMPTY), tracer.elapsed());
            }

            return null;
        };
    }

    private ActionEvent buildListAction(MotionEvent motionEvent, View listView) {
        // create an item value action
        int actionIndex = motionEvent.getActionIndex();
        short locationY = (short) motionEvent.getY(actionIndex);

        // lookup which item position is currently being selected
        int position = ViewHelper.rowAt(((AbsListView) listView), locationY);
        String listViewId = ViewHelper.describeView(listView, false, ViewHelper.typeList(AbsListView.class));

        if (position < 0) {
            return null;
        }

        return new ActionEvent(ActionBroadcastType.LIST_ITEM, String.format(Locale.US, StringCodec.unscramble(EMPTY), position), listViewId, listView, Arrays.<Class<?>>asList(AbsListView.class));

    }

    private ActionEvent buildMenuAction(MotionEvent motionEvent) {

        // this it the menu item that was touched
        MenuItem menuItem = pendingMenu == null ? null : pendingMenu.menuItem;
        View targetView;

        if (menuItem != null && menuItem.getActionView() != null) {
            targetView = menuItem.getActionView();
        } else {
            targetView = ViewHelper.hitTest(motionEvent, windowLayer.getTargetView());
        }

        Object value = menuLabelSource(menuItem, targetView);
        String idHierarchy = ViewHelper.resourceName(targetView);

        return new ActionEvent(ActionBroadcastType.VALUE, value, idHierarchy, targetView, ViewHelper.defaultTypes());

    }

    private ActionEvent buildImageInputAction(View viewToProcess, ViewGroup targetViewGroup) {
        View editTextView;

        if (viewToProcess instanceof EditText) {
            editTextView = viewToProcess;
        } else if (viewToProcess instanceof ImageView) {
            editTextView = viewToProcess;
        } else {
            return null;
        }

        ArrayList<Class<?>> types = new ArrayList<>(ViewHelper.defaultTypes());
        types.add(ImageView.class);

        Object fqaRef = resolveText(resolveViewLabel(editTextView), resolvedRef -> {
            return lookupTextFallback(targetViewGroup, resolvedRef);
        });
        String fqaFormattedType = ViewHelper.describeView(editTextView, true, types);
        return new ActionEvent(ActionBroadcastType.VALUE, fqaRef, fqaFormattedType, editTextView,
                              CollectionUtils2.appendAll(ViewHelper.defaultTypes(), ImageView.class));

    }

    private ActionEvent buildSeekBarAction(View seekBar) {

        String seekBarResourceId = ViewHelper.describeView(seekBar, false, ViewHelper.typeList(SeekBar.class));

        return new ActionEvent(ActionBroadcastType.SEEK_BAR, Integer.toString(((SeekBar) seekBar).getProgress()),

                seekBarResourceId, seekBar, Arrays.<Class<?>>asList(SeekBar.class));

    }

    public static byte[] computeImageHash(Bitmap bitmap) {


        if (bitmap == null) {
            return null;
        }

        if ((bitmap.getWidth() == 0) || (bitmap.getHeight() == 0)) {
            Logger.logMessage(2, StringCodec.unscramble(EMPTY));
            return null;
        }

        Bitmap scaledBitmap;
        double aspectRatio = (double) bitmap.getWidth() / bitmap.getHeight();

        Dimension smallSquare = new Dimension(8, 8);
        Dimension targetD;
        Dimension skinny = new Dimension(16, 4);

        if (Math.abs(aspectRatio - smallSquare.getRatio()) < Math.abs(aspectRatio - skinny.getRatio())) {
            targetD = smallSquare;
        } else {
            targetD = skinny;
        }

        scaledBitmap = scaleBitmap(bitmap, targetD, true);

        byte[] pixelData = new byte[72];

        for (int y = 0; y < scaledBitmap.getHeight(); y++) {
            for (int x = 0; x < scaledBitmap.getWidth(); x++) {
                int color = scaledBitmap.getPixel(x, y);
                // store the gray level of the pixel as a single byte
                pixelData[scaledBitmap.getWidth() * y + x] = (byte) Color.red(color);
            }
        }

        Bitmap alphaBitmap = scaleBitmap(bitmap, targetD, false);

        for (int y = 0; y < alphaBitmap.getHeight(); y++) {
            for (int x = 0; x < alphaBitmap.getWidth(); x++) {
                // if we are transparent, set the alpha as 1, otherwise 0
                int color = alphaBitmap.getPixel(x, y);
                int a = Color.alpha(color);
                if (a == 0) {
                    int index = alphaBitmap.getWidth() * y + x;
                    int dataPos = 64 + index / 8;
                    pixelData[dataPos] |= (byte) (0x01 << (7 - index % 8));
                }
            }
        }

        return pixelData;
    }

    /**
     * Return the string if it is not blank, otherwise the text resolved from the view's drawables
     * @param baseView the view whose drawables are used as fallback
     * @param string the string to test
     * @return either the original string, or the text from the view's drawables, or null
     */
    private String fallbackImageText(View baseView, String string) {
        if (!StringHelper.isBlank(string)) {
            return string;
        }

        Function0<String> supplier = findViewDrawableSupplier(baseView);
        return supplier != null ? supplier.invoke() : null;
    }

    private void setScreenName(ScreenChangeBroadcast screenChangeBroadcaster) {
        this.screenName = screenChangeBroadcaster.getName();
    }

    @SuppressWarnings("unchecked")
    private Object menuLabelSource(MenuItem menuItem, View viewToProcess) {
        Object text = menuItem != null && !StringHelper.isNullOrBlank(menuItem.getTitle()) ? menuItem.getTitle().toString() :
                                         (menuItem != null ? (Object) drawableToSupplier(menuItem.getIcon()) : EMPTY);
        return resolveText(text, resolvedRef -> {
            return fallbackImageText(viewToProcess, resolvedRef);
        });

    }

    private ActionEvent buildEditTextAction(View editText) {

        String fqaFormattedType = ViewHelper.describeView(editText, false, ViewHelper.typeList(EditText.class));

        return new ActionEvent(ActionBroadcastType.TEXT_INPUT, null, fqaFormattedType, editText, Arrays.<Class<?>>asList(EditText.class));
    }

    public Object resolveViewLabel(View view) {
        View imageView;
        String fqaRef = ViewHelper.textOf(view);
        if (!StringHelper.isBlank(fqaRef)) {
            return fqaRef;
        }
        imageView = ViewHelper.findImageView(view);
        return imageSupplier((ImageView) imageView);
    }

    /**
     * Grab the contents of the given drawable.
     *
     * @param baseDrawable drawable to read
     * @return contents of drawable image
     */
    public Function0<String> drawableToSupplier(Drawable baseDrawable) {

        if (baseDrawable == null) {
            return null;
        }

        final Bitmap bitmap = ViewHelper.drawableToBitmap(baseDrawable);

        return cacheBitmapSupplier(bitmap);
    }

    public void onTouchGesture(TouchGestureBroadcast model) {
        if (!model.isStarted()) {
            return;
        }

        if (!model.isSwipeStarted()) {
            dispatchPlainTouch(model, ViewHelper.hitTest(model.getLast().getEvent(), windowLayer.getTargetView()));
            return;
        }

        try {
            ActionEvent actionEvent = buildAction(model);
            if (actionEvent != null) {
                actionEvent.setGesture(model);
                publish(actionEvent);
            } else {
                Logger.logTimed(EMPTY, StringCodec.unscramble(EMPTY));
            }
        } catch (Exception e) {
            ErrorLogger.logError(e, EndpointConfig.decodeString(EMPTY));
        }
    }

    @Override
    protected void registerListeners() {
        super.registerListeners();

        subscribe(MenuItemBroadcast.class, this::setPendingMenu);
        subscribe(TouchGestureBroadcast.class, this::onTouchGesture, 1073741823);
        subscribe(ScreenChangeBroadcast.class, this::setScreenName);
    }

    public Function0<String> imageSupplierForView(View imageView) {
        if (imageView == null) {
            return null;
        }
        final Bitmap bitmap = ViewHelper.viewToBitmap(imageView);
        return cacheBitmapSupplier(bitmap);
    }

    public Function0<String> imageSupplier(ImageView imageView) {
        if (imageView == null) {
            return null;
        }
        return imageSupplierForView(imageView);
    }

    @Override
    public Registrable[] createRegistrables() {
        return new Registrable[] {
                windowLayer = new DefaultWindowCallback(sharedState),
        };
    }

    @SuppressWarnings("unchecked")
    protected ActionEvent buildTouchAction(View view, TouchGestureBroadcast model, MotionEvent motionEvent) {

        View viewToProcess = ViewHelper.resolveTouchTarget(view);

        model.setBounds(computeViewBounds(view, viewToProcess));

        if (viewToProcess instanceof SeekBar) {
            return buildSeekBarAction(viewToProcess);
        } else if (viewToProcess instanceof AbsListView) {
            return buildListAction(motionEvent, viewToProcess);
        } else if (viewToProcess instanceof TabWidget) {
            return buildTabAction(view, (TabWidget) viewToProcess);
        } else if (ViewHelper.matchesType(ViewTypeSet.IMAGE_INPUT, viewToProcess)) {
            return buildImageInputAction(view, (ViewGroup) viewToProcess);
        } else if (viewToProcess instanceof EditText) {
            return buildEditTextAction(viewToProcess);
        } else if (ViewHelper.isActionable(viewToProcess)) {
            return buildViewAction(viewToProcess);
        } else if (ViewHelper.isActionable(view)) {
            return buildViewAction(view);
        } else if (view instanceof TextView) {
            return buildViewAction(view);
        } else {
            return null;
        }

    }


    @SuppressWarnings("unchecked")
    protected ActionEvent buildAction(TouchGestureBroadcast model) {

        TouchEventBroadcast rawEvent = model.getLast();

        MotionEvent motionEvent = rawEvent.getEvent();

        if (pendingMenu != null) {
            ActionEvent result = buildMenuAction(motionEvent);
            pendingMenu = null;
            return result;
        }

        View targetView = rawEvent.getView();
        if (targetView == null) {
            targetView = ViewHelper.hitTest(motionEvent, windowLayer.getTargetView());
        } else if (targetView instanceof ViewGroup) {
            targetView = ViewHelper.hitTest(motionEvent, windowLayer.getTargetView());
        }

        if (ViewHelper.isDetached(targetView)) {
            return buildMenuAction(motionEvent);
        } else {
            dispatchPlainTouch(model, targetView);
        }
        return targetView == null ? null : buildTouchAction(targetView, model, motionEvent);
    }

    public Function0<String> findViewDrawableSupplier(View baseView) {
        if (baseView == null) {
            return null;
        }

        if (baseView instanceof TextView) {
            Drawable[] images = ((TextView) baseView).getCompoundDrawables();
            for (Drawable drawable : images) {
                if (ViewHelper.hasImage(drawable)) {
                    return drawableToSupplier(drawable);
                }
            }
        }

        Drawable background = baseView.getBackground();
        return ViewHelper.hasImage(background) ? drawableToSupplier(background) : null;
    }

}
