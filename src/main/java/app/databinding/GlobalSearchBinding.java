/*
 * Recolours the global search bar from a theme colours LiveData: the toolbar background, the
 * search text and three icon buttons. The views are found by mapBindings and handed to the
 * superclass, which holds them as fields. setThemeColors registers the LiveData in slot 0 and
 * flags it; each later value arrives through onFieldChange and onChangeThemeColors, which set the
 * same bit. executeBindings then reads the current value and applies the colours.
 */
package app.databinding;

import android.content.res.ColorStateList;
import android.util.SparseIntArray;
import android.view.View;
import com.zennetec.sdk.mam.ui.views.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.zennetec.nowviews.ThemedToolbar;

import app.resources2.R;
import theme.ThemeColors;

/**
 * Binds R.layout.fragment_global_search: the toolbar takes the screen header background, and the
 * search text and the buttons' icons the screen header text color. The theme colors LiveData is
 * observed in local slot 0.
 */
public class GlobalSearchBinding extends FragmentGlobalSearchBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    private static final SparseIntArray VIEW_IDS;
    static {
        VIEW_IDS = new SparseIntArray();
        // Slots 1 to 5 follow the order of the superclass constructor arguments; slot 0 is the
        // root.
        VIEW_IDS.put(R.id.toolbar, 1);
        VIEW_IDS.put(R.id.search, 2);
        VIEW_IDS.put(R.id.clear_button, 3);
        VIEW_IDS.put(R.id.voice_button, 4);
        VIEW_IDS.put(R.id.image_button, 5);
    }

    /**
     * Bits: 0x1 themeColors, 0x2 full rebind. Starting at all ones makes the binding pending from
     * creation.
     */
    private long mDirtyFlags = -1L;

    public GlobalSearchBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, INCLUDES, VIEW_IDS));
    }

    private GlobalSearchBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1, for the LiveData slot.
        super(bindingComponent, root, 1
            , (ThemedToolbar) bindings[1]
            , (EditText) bindings[2]
            , (ImageView) bindings[3]
            , (ImageView) bindings[4]
            , (ImageView) bindings[5]
        );
        ((View) bindings[0]).setTag(null);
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the theme colours id is accepted; every other id returns false.
        if (162 == variableId) {
            setThemeColors((LiveData<ThemeColors>) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setThemeColors(@Nullable LiveData<ThemeColors> ThemeColors) {
        // Moves the slot-0 observer to the new LiveData before storing it, so the old one stops
        // triggering rebinds.
        updateLiveDataRegistration(0, ThemeColors);
        this.mThemeColors = ThemeColors;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(162);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only observed slot, so it is the only case.
                return onChangeThemeColors((LiveData<ThemeColors>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeThemeColors(LiveData<ThemeColors> ThemeColors, int fieldId) {
        if (fieldId == 0) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<ThemeColors> themeColors = mThemeColors;
        ThemeColors themeColorsValue = null;

        // Both a new LiveData (0x1) and invalidateAll (0x2) fall inside the 0x3 mask; for example,
        // flags 0x2 & 0x3 = 2, so the value is read.
        if ((dirtyFlags & 0x3L) != 0) {
            if (themeColors != null) {
                themeColorsValue = themeColors.getValue();
            }
        }
        // Without colors yet, the views keep the layout's own colors.
        if ((dirtyFlags & 0x3L) != 0 && themeColorsValue != null) {
            int headerTextColor = themeColorsValue.getScreenHeaderTextColor();
            // One colour for every state, so pressed or disabled icons are tinted the same.
            ColorStateList headerTint = ColorStateList.valueOf(headerTextColor);
            // The background has its own getter, while the text and all three icon tints share the
            // header text colour.
            this.toolbar.setBackgroundColor(themeColorsValue.getScreenHeaderBackground());
            this.search.setTextColor(headerTextColor);
            this.clearButton.setImageTintList(headerTint);
            this.voiceButton.setImageTintList(headerTint);
            this.imageButton.setImageTintList(headerTint);
        }
    }
}
