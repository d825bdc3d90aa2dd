/*
 * Static helpers that walk a view tree upward through parentView, which stops where a parent is
 * not a View, and downward through collect and hitTest. They name views by resource entry name,
 * alone or as a slash-separated path of ancestors from a type list, and test views against
 * ViewTypeSet groups. Geometry comes from getLocationOnScreen and getGlobalVisibleRect, and
 * pictures from drawing into new ARGB_8888 bitmaps. The only static state is the unmodifiable
 * default type list.
 */
package com.zennetec.analytics.internal.utils;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TabWidget;
import android.widget.TextView;

import androidx.core.view.ScrollingView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * View lookups for the detection layers: naming views, finding the view under a touch or around a
 * view, measuring views and taking their pictures.
 */
public final class ViewHelper {

    /**
     * It is unmodifiable, so callers of defaultTypes cannot change the list every caller shares.
     */
    private static final List<Class<?>> DEFAULT_TYPES =
            Collections.unmodifiableList(Arrays.<Class<?>>asList(TextView.class, ImageView.class, Button.class));

    private ViewHelper() {
    }

    /**
     * ViewTypeSet.matches checks the set's built-in classes first, then the classes configured for
     * the set's group, and gives false for a null view.
     */
    public static boolean matchesType(ViewTypeSet set, View view) {
        return set.matches(view);
    }

    public static boolean contains(ViewTypeSet set, View view) {
        return set.matches(view);
    }

    /**
     * Arrays.asList is fixed-size and backed by the given array, so add or remove on the result
     * throws UnsupportedOperationException.
     */
    public static List<Class<?>> typeList(Class<?>... types) {
        return Arrays.asList(types);
    }

    /** The classes whose nearest instance above a view names it in an id path. */
    public static List<Class<?>> defaultTypes() {
        return DEFAULT_TYPES;
    }

    public static List<Class<?>> getClickTargets() {
        // With only View.class as a target, isClickable reduces to clickable-or-has-listener for
        // any view.
        return Collections.<Class<?>>singletonList(View.class);
    }

    public static String getClassName(View view) {
        // getName is the binary name with its package, so nested classes show as Outer$Inner.
        return view.getClass().getName();
    }

    /** The view's resource entry name, or "" when it has no id. */
    public static String resourceName(View view) {
        if (view == null || view.getId() == View.NO_ID) return "";
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (Resources.NotFoundException e) {
            // An id with no resource entry, such as one set in code, comes back as its decimal
            // value.
            return String.valueOf(view.getId());
        }
    }

    /** Class and id of the view, for the log. */
    public static String describe(View view) {
        // A TextView with id title gives "TextView#title"; one without an id gives "TextView#".
        return view == null ? "null" : view.getClass().getSimpleName() + '#' + resourceName(view);
    }

    /**
     * The view's id path: its own name, then that of each ancestor of one of the types; with
     * withClass the class names are part of each step.
     */
    public static String describeView(View view, boolean withClass, List<Class<?>> types) {
        StringBuilder path = new StringBuilder();
        View current = view;
        while (current != null) {
            // The starting view is always included whatever its type. With types
            // [FrameLayout.class], an ImageView "icon" in FrameLayout "card" gives "card/icon", or
            // "FrameLayout:card/ImageView:icon" with withClass. An unnamed FrameLayout gives
            // "/icon".
            if (current == view || isAnyOf(current, types)) {
                // Each step goes in front of the path so far, so the topmost ancestor ends up
                // first.
                if (path.length() > 0) path.insert(0, '/');
                path.insert(0, withClass ? current.getClass().getSimpleName() + ':' + resourceName(current) : resourceName(current));
            }
            current = parentView(current);
        }
        return path.toString();
    }

    private static boolean isAnyOf(View view, List<Class<?>> types) {
        for (Class<?> type : types) {
            if (type.isInstance(view)) return true;
        }
        // An empty type list matches nothing.
        return false;
    }

    private static boolean isBlank(CharSequence text) {
        // Whitespace-only text counts as blank.
        return text == null || text.toString().trim().isEmpty();
    }

    private static View parentView(View view) {
        ViewParent parent = view.getParent();
        // The top of a window's tree and a detached view have no View parent, so every upward walk
        // stops here.
        return parent instanceof View ? (View) parent : null;
    }

    public static Object[] infoArgs(View view) {
        // Order matters to the caller: the description first, then the visible bounds.
        return new Object[]{describe(view), visibleBounds(view)};
    }

    public static boolean isClickable(View view, List<Class<?>> targets) {
        // Both must hold, so an empty target list means no view counts as clickable.
        return (view.isClickable() || view.hasOnClickListeners()) && isAnyOf(view, targets);
    }

    public static boolean isActionable(View view) {
        // Disabled views are skipped even when clickable; null is never actionable.
        return view != null && view.isEnabled() && (view.isClickable() || view.hasOnClickListeners());
    }

    public static boolean isDetached(View view) {
        return view == null || !view.isAttachedToWindow();
    }

    /** The view, or the nearest ancestor that is scrollable. */
    public static View findAncestor(View view) {
        for (View current = view; current != null; current = parentView(current)) {
            // The class checks match a scroll container even when its content fits. Other views
            // match only if they can scroll right now in some direction, and the view itself is
            // checked before its ancestors.
            if (current instanceof ScrollView || current instanceof HorizontalScrollView
                    || current instanceof AbsListView || current instanceof ScrollingView
                    || current.canScrollVertically(1) || current.canScrollVertically(-1)
                    || current.canScrollHorizontally(1) || current.canScrollHorizontally(-1)) {
                return current;
            }
        }
        return null;
    }

    public static View findClickableParent(View view) {
        for (View current = view; current != null; current = parentView(current)) {
            // The search includes the view itself and gives null when nothing up to the root is
            // actionable.
            if (isActionable(current)) return current;
        }
        return null;
    }

    public static View findLabelledParent(View view) {
        for (View current = view; current != null; current = parentView(current)) {
            // A view qualifies by being in the LABELED set or by having a non-blank content
            // description.
            if (ViewTypeSet.LABELED.matches(current) || !isBlank(current.getContentDescription())) {
                return current;
            }
        }
        return null;
    }

    /** The view if it is actionable, else its nearest actionable ancestor, else the view. */
    public static View resolveTouchTarget(View view) {
        View target = findClickableParent(view);
        // The result is null only when the view is null.
        return target != null ? target : view;
    }

    public static View findImageView(View view) {
        List<ImageView> images = findViewsOfType(view, ImageView.class);
        // collect is depth-first pre-order, so this is the view itself if it is an ImageView,
        // otherwise the first one in child order.
        return images.isEmpty() ? null : images.get(0);
    }

    public static <T> List<T> findViewsOfType(View root, Class<T> type) {
        List<T> found = new ArrayList<>();
        collect(root, type, found);
        return found;
    }

    private static <T> void collect(View view, Class<T> type, List<T> found) {
        if (view == null) return;
        if (type.isInstance(view)) found.add(type.cast(view));
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Recursion depth equals the tree depth below root; the root itself is included.
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), type, found);
        }
    }

    /** The direct child of the container that holds the touched view. */
    public static View findTabView(ViewGroup container, View touched) {
        for (View current = touched; current != null; current = parentView(current)) {
            // If touched is not below container, the walk reaches the top and touched itself comes
            // back.
            if (parentView(current) == container) return current;
        }
        return touched;
    }

    public static int indexOfTab(TabWidget tabWidget, View tab) {
        for (int i = 0; i < tabWidget.getTabCount(); i++) {
            // Tabs are compared by identity; -1 means the view is not one of this widget's tabs.
            if (tabWidget.getChildTabViewAt(i) == tab) return i;
        }
        return -1;
    }

    public static int rowAt(AbsListView listView, short y) {
        // Probes the row at the list's horizontal middle. A short limits y to -32768..32767, and
        // pointToPosition gives INVALID_POSITION (-1) when no row is there.
        return listView.pointToPosition(listView.getWidth() / 2, y);
    }

    public static MenuItem menuItemOf(View view) {
        // Only AppCompat's ActionMenuItemView carries a menu item; any other view gives null.
        if (view instanceof androidx.appcompat.view.menu.ActionMenuItemView) {
            return ((androidx.appcompat.view.menu.ActionMenuItemView) view).getItemData();
        }
        return null;
    }

    /** The view's text, or its content description. */
    public static String textOf(View view) {
        // A TextView with blank text falls back to its content description; the result can be
        // null.
        if (view instanceof TextView && !isBlank(((TextView) view).getText())) {
            return ((TextView) view).getText().toString();
        }
        CharSequence description = view == null ? null : view.getContentDescription();
        return description == null ? null : description.toString();
    }

    public static String getTitle(LinearLayout layout) {
        List<TextView> texts = findViewsOfType(layout, TextView.class);
        // The first TextView in depth-first order supplies the title.
        return texts.isEmpty() ? null : textOf(texts.get(0));
    }

    /** The deepest visible view under the event's point. */
    public static View hitTest(MotionEvent event, View root) {
        if (root == null) return null;
        int x = (int) event.getRawX();
        int y = (int) event.getRawY();
        View hit = null;
        List<View> queue = new ArrayList<>();
        queue.add(root);
        // The queue holds one level's candidates. The first visible child containing the point
        // wins and the rest are dropped, and the search continues among its children. If none of
        // them contains the point, hit stays the parent.
        while (!queue.isEmpty()) {
            View view = queue.remove(0);
            // INVISIBLE or GONE views are skipped with their whole subtrees. An empty visible rect
            // contains no point.
            if (view.getVisibility() != View.VISIBLE || !visibleBounds(view).contains(x, y)) continue;
            hit = view;
            queue.clear();
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                // Children are queued from the last index to the first, so the one drawn on top is
                // tried first: with overlapping A (index 0) and B (index 1), the queue is [B, A]
                // and B wins.
                for (int i = group.getChildCount() - 1; i >= 0; i--) queue.add(group.getChildAt(i));
            }
        }
        return hit;
    }

    /** Position and size of the view on the screen: x, y, width, height. */
    public static int[] measureView(View view) {
        int[] location = new int[2];
        // Fills in the screen x and y of the view's top-left corner.
        view.getLocationOnScreen(location);
        return new int[]{location[0], location[1], view.getWidth(), view.getHeight()};
    }

    public static Rect toRect(int[] measure) {
        // Turns x, y, width and height into edges: {10, 20, 100, 50} becomes Rect(10, 20, 110,
        // 70).
        return new Rect(measure[0], measure[1], measure[0] + measure[2], measure[1] + measure[3]);
    }

    public static Rect visibleBounds(View view) {
        Rect rect = new Rect();
        // getGlobalVisibleRect returns false when no part is visible; setEmpty then makes the rect
        // all zeros.
        if (!view.getGlobalVisibleRect(rect)) {
            rect.setEmpty();
        }
        return rect;
    }

    /** The rect in density-independent pixels. */
    public static Rect toScreenRect(Rect rect) {
        // Each edge is converted on its own and truncated to int by the cast.
        return new Rect((int) Clock.normalize(rect.left), (int) Clock.normalize(rect.top),
                (int) Clock.normalize(rect.right), (int) Clock.normalize(rect.bottom));
    }

    /** The whole screen. */
    public static Rect getDefaultRect() {
        DisplayMetrics metrics = ApplicationHolder.getApplication().getResources().getDisplayMetrics();
        return new Rect(0, 0, metrics.widthPixels, metrics.heightPixels);
    }

    /** The part of the screen the activity's window can draw in. */
    public static Rect getWindowRect(Activity activity) {
        Rect rect = new Rect();
        // The visible display frame leaves out space taken by system decorations such as the
        // status bar or an open soft keyboard.
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        return rect;
    }

    /** The Window or PopupWindow a window's root view belongs to, or null. */
    public static Object findOwner(View root) {
        try {
            // A field holding a Window is tried first, then one holding a PopupWindow; an access
            // failure gives null.
            Object owner = ReflectionUtils.getFieldOfType(root, Window.class);
            return owner != null ? owner : ReflectionUtils.getFieldOfType(root, PopupWindow.class);
        } catch (IllegalAccessException e) {
            return null;
        }
    }

    public static boolean hasImage(Drawable drawable) {
        // Color drawables and drawables without an intrinsic size (which report -1) have no
        // picture to copy.
        return drawable != null && !(drawable instanceof ColorDrawable)
                && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0;
    }

    public static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            // An existing bitmap is returned as it is, not redrawn.
            return ((BitmapDrawable) drawable).getBitmap();
        }
        if (!hasImage(drawable)) return null;
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The drawable's bounds are changed to its full intrinsic size so it fills the new bitmap.
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    public static Bitmap viewToBitmap(View view) {
        // A view not yet laid out has zero size, and createBitmap would throw on a zero dimension.
        if (view.getWidth() <= 0 || view.getHeight() <= 0) return null;
        // ARGB_8888 takes 4 bytes per pixel: a 1080 by 1920 view needs 8,294,400 bytes.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
