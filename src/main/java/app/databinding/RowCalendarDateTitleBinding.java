/*
 * Colours the calendar day header from a theme colours LiveData. setThemeColors observes that
 * LiveData as local field 0. Each emission reaches onFieldChange, which sets bit 0x1. The next
 * pass then reads the current value and repaints the row, its texts and its dots.
 */
package app.databinding;

import android.content.res.ColorStateList;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.resources2.R;
import theme.ThemeColors;

/**
 * Binds the calendar agenda's day header: the row in the theme's primary background, the date and
 * "Today" in its primary text colour, the count in the secondary one, the dots in the accent.
 */
public class RowCalendarDateTitleBinding extends StickyDateTitleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout carries no binding tags, so every view is found by its id, the root in slot 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_dot, 1);
        sViewsWithIds.put(R.id.iv_today_dot, 2);
        sViewsWithIds.put(R.id.tv_date, 3);
        sViewsWithIds.put(R.id.tv_event_count, 4);
        sViewsWithIds.put(R.id.tv_today, 5);
        sViewsWithIds.put(R.id.title, 6);
    }

    public RowCalendarDateTitleBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root and the six views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private RowCalendarDateTitleBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes the found views to StickyDateTitleBinding, which holds them as fields; the one
        // local field is reserved for the theme LiveData.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[3]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[0]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[5]
            );
        // Stores this binding on the root view, then schedules a full refresh (0x2) so the first
        // pass applies the colours once a value exists.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable ids are handled, so the header can be themed only by calling setThemeColors.
        return false;
    }

    @Override
    public void setThemeColors(@Nullable LiveData<ThemeColors> ThemeColors) {
        // Registers an observer on the new LiveData as local field 0, replacing any earlier one; a
        // null argument only removes the old observer.
        updateLiveDataRegistration(0, ThemeColors);
        this.mThemeColors = ThemeColors;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only the theme LiveData (local field 0) reporting a value change (field id 0) marks the
        // row dirty.
        if (localFieldId != 0 || fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are read and cleared under the lock, so a change arriving mid-pass sets its
            // bit for the next pass.
            mDirtyFlags = 0;
        }
        LiveData<ThemeColors> themeColorsLiveData = mThemeColors;
        // The value is read at bind time, so each pass uses the latest emitted colours rather than
        // a value captured by the setter.
        ThemeColors themeColors = themeColorsLiveData != null ? themeColorsLiveData.getValue() : null;
        // Without theme colors the views keep the colors they have.
        if ((dirtyFlags & 0x3L) != 0 && themeColors != null) {
            // Reached when bit 0x1 (new LiveData or an emission) or 0x2 (full refresh) is set.
            // Example: an emission leaves 0x1, and 0x1 & 0x3 = 0x1.
            this.getRoot().setBackgroundColor(themeColors.getBackgroundPrimary());
            this.tvDate.setTextColor(themeColors.getTextPrimary());
            this.tvToday.setTextColor(themeColors.getTextPrimary());
            this.tvEventCount.setTextColor(themeColors.getTextSecondary());
            // ColorStateList.valueOf gives one tint for every view state.
            this.ivDot.setImageTintList(ColorStateList.valueOf(themeColors.getAccent()));
            this.ivTodayDot.setImageTintList(ColorStateList.valueOf(themeColors.getAccent()));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): themeColors
        flag 1 (0x2L): null
    flag mapping end*/
}
