package app.databinding;

import android.content.res.ColorStateList;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.lifecycle.LiveData;
import app.resources2.ViewIds;
import theme.ThemeColors;

/**
 * Binds the parameter_progress layout: the progress takes the theme's progress tint. Bits in
 * mDirtyFlags: 0x1 themeColors, 0x2 full rebind.
 */
public class ParameterProgressBindingImpl extends ParameterProgressBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.mapLayoutContainer, 1);
        sViewsWithIds.put(ViewIds.progressView, 2);
    }

    @androidx.annotation.NonNull
    private final android.widget.FrameLayout mboundView0;

    // One bit per variable whose bindings still have to run
    private long mDirtyFlags = -1L;

    public ParameterProgressBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ParameterProgressBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (android.widget.FrameLayout) bindings[1]
                , (android.widget.ProgressBar) bindings[2]
        );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressView.setTag(null);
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (162 == variableId) {
            setThemeColors((LiveData<ThemeColors>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setThemeColors(LiveData<ThemeColors> ThemeColors) {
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
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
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
        LiveData<ThemeColors> themeColors = this.mThemeColors;
        ThemeColors themeColorsGetValue = null;

        if ((dirtyFlags & 0x3L) != 0) {
                updateLiveDataRegistration(0, themeColors);
                if (themeColors != null) {
                    // read themeColors.getValue()
                    themeColorsGetValue = themeColors.getValue();
                }
        }
        // Without a theme the progress keeps its default tint.
        if ((dirtyFlags & 0x3L) != 0 && themeColorsGetValue != null) {
            this.progressView.setIndeterminateTintList(ColorStateList.valueOf(themeColorsGetValue.getProgressTint()));
        }
    }
    /* flag mapping
        flag 0 (0x1L): themeColors
        flag 1 (0x2L): null
    flag mapping end*/
}
