/*
 * Binds the backend filter screen's layout and its included toolbar binding, coloring the toolbar
 * from the config LiveData. Setters record dirty bits and request a rebind. The config LiveData is
 * observed in local slot 0, so a new color value also sets 0x1. executeBindings recolors only
 * under 0x1 or 0x10 (mask 0x11), then always lets the included toolbar run its own pending
 * bindings. Invalidation, pending state and the lifecycle owner are passed on to the toolbar
 * binding so the two stay in step.
 */
package bindings;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources2.R;

/**
 * Binds R.layout.fragment_server_filter (BackendFilterFragment): the theme's header text colour goes to the included toolbar's title
 * and save action, its header background to the toolbar; the screen
 * shows the message, list and apply button itself. Dirty bits 0x1 config, 0x2 toolbarLayout, 0x4 loading, 0x8 empty,
 * 0x10 a full invalidation.
 */
public class BackendFilterFragmentBindingImpl extends BackendFilterFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // The root (index 0) holds one include, the filter_toolbar layout, which is stored in slot
        // 1 of the five-slot array. Slots 2 to 4 hold the views with ids listed below.
        sIncludes.setIncludes(0,
            new String[] {"filter_toolbar"},
            new int[] {1},
            new int[] {R.layout.filter_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.filterListContainer, 2);
        sViewsWithIds.put(R.id.messageText, 3);
        sViewsWithIds.put(R.id.applyButton, 4);
    }

    public BackendFilterFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root, the toolbar include, the list container, the message text and the
        // apply button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private BackendFilterFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, for the config LiveData.
        super(bindingComponent, root, 1
            , (bindings.FilterToolbarBinding) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.Button) bindings[4]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x10L;
        }
        // The included toolbar is invalidated too, so a full rebind covers both bindings.
        toolbarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar binding counts as pending here, even when this binding's own
        // bits are clear.
        return toolbarLayout.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 27, 95 and 41 reach config, loading and empty in that order; any other id returns
        // false.
        if (27 == variableId) {
            setConfig((androidx.lifecycle.LiveData<theme.ThemeColors>) variable);
        }
        else if (95 == variableId) {
            setLoading((java.lang.Boolean) variable);
        }
        else if (41 == variableId) {
            setEmpty((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setConfig(@Nullable androidx.lifecycle.LiveData<theme.ThemeColors> config) {
        updateLiveDataRegistration(0, config);
        this.mConfig = config;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public void setLoading(@Nullable java.lang.Boolean loading) {
        this.mLoading = loading;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    @Override
    public void setEmpty(@Nullable java.lang.Boolean empty) {
        this.mEmpty = empty;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar binding gets the same owner, so both bindings share one lifecycle.
        toolbarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<theme.ThemeColors> config = mConfig;
        // A loading or empty change alone sets only 0x4 or 0x8, which the mask 0x11 skips. The
        // toolbar colors are redrawn only for new colors or a full invalidation.
        if ((dirtyFlags & 0x11L) != 0) {
            theme.ThemeColors colors = config == null ? null : config.getValue();
            // While there is no color value yet (no config, or a LiveData without a value), the
            // toolbar keeps the colors it had.
            if (colors != null) {
                this.toolbarLayout.titleText.setTextColor(colors.getScreenHeaderTextColor());
                this.toolbarLayout.filterNameInput.setTextColor(colors.getScreenHeaderTextColor());
                this.toolbarLayout.toolbar.setBackgroundColor(colors.getScreenHeaderBackground());
            }
        }
        // This runs after the colors are set, and it runs even when this binding had nothing
        // dirty.
        executeBindingsOn(toolbarLayout);
    }

    /**
     * All bits are set until the constructor's invalidateAll narrows the field to 0x10.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): config
        flag 1 (0x2L): toolbarLayout
        flag 2 (0x4L): loading
        flag 3 (0x8L): empty
        flag 4 (0x10L): null
    flag mapping end*/
}
