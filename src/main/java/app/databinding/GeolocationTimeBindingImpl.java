/*
 * Applies the theme colours to the duration dialog: the title gets the dark or light text colour
 * according to the current isDark value, and both buttons get the accent colour. setThemeColors
 * only stores and flags the palette, while setIsDark also observes its LiveData in slot 0, so a
 * later dark-mode change re-enters through onFieldChange. executeBindings runs on each scheduled
 * rebind; it clears all bits and rewrites the three colours whenever any bit was set and a palette
 * exists.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.resources2.R;
import theme.ThemeColors;

/**
 * Binds R.layout.geolocation_time: the title and the buttons take the dark or light text color of
 * the theme colors, by the isDark LiveData (local slot 0).
 */
public class GeolocationTimeBindingImpl extends GeolocationTimeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the array that mapBindings returns; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleView, 1);
        sViewsWithIds.put(R.id.hoursPicker, 2);
        sViewsWithIds.put(R.id.noLimitSwitch, 3);
        sViewsWithIds.put(R.id.saveButton, 4);
        sViewsWithIds.put(R.id.cancelButton, 5);
    }

    /**
     * Bits: 0x1 isDark, 0x2 themeColors, 0x4 full rebind. Starting at all ones makes the binding
     * pending from creation.
     */
    private long mDirtyFlags = -1L;

    public GeolocationTimeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root plus the five views that have ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private GeolocationTimeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (TextView) bindings[1]
            , (NumberPicker) bindings[2]
            , (SwitchCompat) bindings[3]
            , (Button) bindings[4]
            , (Button) bindings[5]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 162 and 58 are the same ids the setters pass to notifyPropertyChanged.
        if (162 == variableId) {
            setThemeColors((ThemeColors) variable);
        }
        else if (58 == variableId) {
            setIsDark((LiveData<Boolean>) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setThemeColors(@Nullable ThemeColors ThemeColors) {
        // Nothing is registered, so changes made inside the same ThemeColors object are not seen
        // until this setter runs again.
        this.mThemeColors = ThemeColors;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(162);
        super.requestRebind();
    }

    @Override
    public void setIsDark(@Nullable LiveData<Boolean> IsDark) {
        // Slot 0 now observes this LiveData, and the previous one is released.
        updateLiveDataRegistration(0, IsDark);
        this.mIsDark = IsDark;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only fieldId 0 counts; any other id falls out of the switch to return false, and
                // nothing is rescheduled.
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ThemeColors themeColors = mThemeColors;
        LiveData<Boolean> isDark = mIsDark;
        // Without theme colors the views keep the layout's own colors.
        if ((dirtyFlags & 0x7L) != 0 && themeColors != null) {
            // A null LiveData, a null value or false all pick the light colour; for example, a
            // value of true gives getDarkTextColor().
            boolean dark = isDark != null && Boolean.TRUE.equals(isDark.getValue());
            int textColor = dark ? themeColors.getDarkTextColor() : themeColors.getLightTextColor();
            this.titleView.setTextColor(textColor);
            // The accent colour doesn't depend on isDark, so both buttons look the same in either
            // mode.
            this.saveButton.setTextColor(themeColors.getAccentColor());
            this.cancelButton.setTextColor(themeColors.getAccentColor());
        }
    }
}
