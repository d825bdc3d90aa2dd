/*
 * Repaints the summary and the three buttons from two plain variables. Each setter stores its
 * value, sets a dirty bit and requests a rebind; executeBindings takes and clears the bits under
 * the lock. Nothing is observed, so the setters are the only way a change reaches the views. Dirty
 * bits are 0x1 hasDuration, 0x2 themeColors and 0x4 a full invalidation.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.resources2.R;
import theme.ThemeColors;

/**
 * Binds R.layout.filter_duration: the summary shows in the accent color while a duration is
 * picked and in the secondary text color while it reads "Any"; the buttons take the accent color.
 */
public class FilterDurationBindingImpl extends FilterDurationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nine slots: the root at 0 and the eight views, found by id, at 1 to 8, in the order the
        // constructor casts them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_text, 1);
        sViewsWithIds.put(R.id.duration_text, 2);
        sViewsWithIds.put(R.id.day_picker, 3);
        sViewsWithIds.put(R.id.hour_picker, 4);
        sViewsWithIds.put(R.id.minute_picker, 5);
        sViewsWithIds.put(R.id.confirm_button, 6);
        sViewsWithIds.put(R.id.cancel_button, 7);
        sViewsWithIds.put(R.id.reset_button, 8);
    }

    /**
     * All bits are set until the constructor's invalidateAll replaces them with 0x4.
     */
    private long mDirtyFlags = -1L;

    public FilterDurationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private FilterDurationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local field slots, since neither variable is LiveData; onFieldChange accordingly
        // ignores every callback.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (NumberPicker) bindings[3]
            , (NumberPicker) bindings[4]
            , (NumberPicker) bindings[5]
            , (Button) bindings[6]
            , (Button) bindings[7]
            , (Button) bindings[8]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Queues the first pass, which paints nothing until themeColors is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the full-invalidation bit, counts as pending.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 47 selects hasDuration and 162 selects themeColors, the same ids the setters announce;
        // other ids return false.
        if (47 == variableId) {
            setHasDuration((Boolean) variable);
        }
        else if (162 == variableId) {
            setThemeColors((ThemeColors) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setHasDuration(@Nullable Boolean HasDuration) {
        this.mHasDuration = HasDuration;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    public void setThemeColors(@Nullable ThemeColors ThemeColors) {
        this.mThemeColors = ThemeColors;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(162);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copy-and-clear under the lock, so a setter running during the pass gets a fresh bit
            // and its own rebind.
            mDirtyFlags = 0;
        }
        // Boolean.TRUE.equals treats null and false alike, meaning no duration.
        boolean hasDuration = Boolean.TRUE.equals(mHasDuration);
        ThemeColors themeColors = mThemeColors;
        // Without theme colors the views keep the layout's own colors.
        if ((dirtyFlags & 0x7L) != 0 && themeColors != null) {
            // Example: hasDuration true gives the accent color, and false or null gives
            // getLightTextColor's value.
            this.durationText.setTextColor(hasDuration ? themeColors.getAccentColor() : themeColors.getLightTextColor());
            // The three buttons take the accent color whatever hasDuration is.
            this.confirmButton.setTextColor(themeColors.getAccentColor());
            this.cancelButton.setTextColor(themeColors.getAccentColor());
            this.resetButton.setTextColor(themeColors.getAccentColor());
        }
    }
}
