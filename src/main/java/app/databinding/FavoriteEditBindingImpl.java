/*
 * Keeps the edit dialog's views in step with two variables through a dirty-bit scheme. Setters and
 * LiveData changes set bits and request a rebind; executeBindings later takes and clears the bits
 * under the lock and writes only the views those bits touch. The themeColors LiveData is observed
 * in slot 0, so a new theme value marks the same bit as replacing the LiveData itself.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import theme.ThemeColors;

/**
 * Binds R.layout.favorite_edit (FavoriteEditDialog): the title and the input take the theme's text colour, and the
 * input the default value. Dirty bits are 0x1 themeColors, 0x2 defaultValue and 0x4 a full invalidation.
 */
public class FavoriteEditBindingImpl extends FavoriteEditBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final LinearLayout mboundView0;

    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to the
     * full-invalidation bit.
     */
    private long mDirtyFlags = -1L;

    public FavoriteEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills three slots, the root layout at 0, the title at 1 and the input at 2,
        // which the private constructor casts in that order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FavoriteEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, used for the themeColors LiveData registration.
        super(bindingComponent, root, 1
            , (TextView) bindings[1]
            , (EditText) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tags that mapBindings used to find these views.
        this.mboundView0.setTag(null);
        this.title.setTag(null);
        this.etInput.setTag(null);
        setRootTag(root);
        // Schedules the first bind so both views are filled even if no variable is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assignment, not OR: any pending bits are replaced, which loses nothing because 0x4
            // is included in every mask executeBindings tests.
            mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 162 is the id matched here and announced by notifyPropertyChanged in setThemeColors; 32
        // plays the same part for defaultValue. Any other id returns false.
        if (162 == variableId) {
            setThemeColors((LiveData<ThemeColors>) variable);
            return true;
        }
        if (32 == variableId) {
            setDefaultValue((String) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setThemeColors(@Nullable LiveData<ThemeColors> ThemeColors) {
        // Moves the slot-0 observer from the old LiveData to the new one before storing it, so
        // changes to the replaced LiveData no longer mark this binding dirty.
        updateLiveDataRegistration(0, ThemeColors);
        this.mThemeColors = ThemeColors;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(162);
        super.requestRebind();
    }

    @Override
    public void setDefaultValue(@Nullable String DefaultValue) {
        this.mDefaultValue = DefaultValue;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a change from the slot-0 LiveData with field id 0 counts; it marks bit 0x1 so the
        // next pass rereads the current theme value.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy-and-clear under the lock: a setter that runs during the pass sets fresh bits
            // and gets its own rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<ThemeColors> themeColors = mThemeColors;
        ThemeColors themeColorsGetValue = null;
        int themeColorsTextColor = 0;
        String defaultValue = mDefaultValue;

        if ((dirtyFlags & 0x5L) != 0) {
            // Re-registers the current LiveData, which also covers the full-invalidation case
            // where no setter has run.
            updateLiveDataRegistration(0, themeColors);
            if (themeColors != null) {
                // read themeColors.getValue()
                themeColorsGetValue = themeColors.getValue();
            }
            // Traced: a null LiveData, or one with no value yet, leaves themeColorsTextColor at 0,
            // and that 0 is what both views receive.
            if (themeColorsGetValue != null) {
                themeColorsTextColor = themeColorsGetValue.getTextColor();
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.title.setTextColor(themeColorsTextColor);
            this.etInput.setTextColor(themeColorsTextColor);
        }
        // 0x6 is defaultValue or full invalidation; setting only the theme (0x1) leaves the
        // input's text, and anything typed into it, as it is.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.etInput, defaultValue);
        }
    }
    /* flag mapping
        flag 0 (0x1L): themeColors
        flag 1 (0x2L): defaultValue
        flag 2 (0x4L): null
    flag mapping end*/
}
