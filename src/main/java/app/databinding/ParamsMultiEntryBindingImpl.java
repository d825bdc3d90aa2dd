/*
 * Wires the multi-entry screen's inflated views into the base fields, and builds the toolbar,
 * submit and review bindings by hand from their slot views. The setters record the layout type,
 * the view model and the theme LiveData, mark a dirty bit and notify. executeBindings has no
 * expressions of its own: it clears the bits and runs the three nested bindings. Lifecycle owner,
 * invalidation and pending checks are forwarded to those three bindings, so they rebind together
 * with this one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.resources2.R;

/**
 * Binds R.layout.params_multi_entry_layout (ParamsMultiEntryFragment): no expressions: the fragment sets the texts, icons and bars itself. Dirty bits 0x1 layoutType, 0x2 viewModel, 0x4 themeLiveData, 0x8 a full invalidation.
 */
public class ParamsMultiEntryBindingImpl extends ParamsMultiEntryBinding {

    /**
     * With no IncludedLayouts, mapBindings returns the include roots as plain views in slots 1, 7
     * and 8. The constructor then wraps them in bindings itself.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are nine slots: 0 is the root, and these eight come from view ids. The constructor
        // reads them by the same numbers.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbarLayout, 1);
        sViewsWithIds.put(R.id.backButton, 2);
        sViewsWithIds.put(R.id.titleView, 3);
        sViewsWithIds.put(R.id.scanIcon, 4);
        sViewsWithIds.put(R.id.cameraContainer, 5);
        sViewsWithIds.put(R.id.recyclerView, 6);
        sViewsWithIds.put(R.id.submitBar, 7);
        sViewsWithIds.put(R.id.reviewBar, 8);
    }

    public ParamsMultiEntryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the slot count, one more than the highest slot number (8) in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ParamsMultiEntryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no LiveData or observable is registered, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (bindings[7] != null) ? new SignatureFooterBindingImpl(bindingComponent, (View) bindings[7]) : null
            , (bindings[8] != null) ? new ParamsReviewBarBindingImpl(bindingComponent, (View) bindings[8]) : null
            , (android.widget.FrameLayout) bindings[5]
            , (bindings[1] != null) ? new ParamsToolbarBindingImpl(bindingComponent, (View) bindings[1]) : null
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (View) bindings[2]
            );
        ((View) bindings[0]).setTag(null);
        // Registers the three hand-built bindings as children, so they are rebound and released
        // with this one.
        setContainedBinding(this.toolbarLayout);
        setContainedBinding(this.submitBar);
        setContainedBinding(this.reviewBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces all pending bits with 0x8, which marks a full invalidation, and then
            // invalidates the three nested bindings.
            mDirtyFlags = 0x8L;
        }
        toolbarLayout.invalidateAll();
        submitBar.invalidateAll();
        reviewBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending if own bits remain or if any nested binding still has work.
        return toolbarLayout.hasPendingBindings() || submitBar.hasPendingBindings() || reviewBar.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Each id must match the one its setter passes to notifyPropertyChanged: 90 for
        // layoutType, 176 for viewModel, 163 for themeLiveData. Any other id returns false.
        if (90 == variableId) {
            setLayoutType((com.zennetec.mobilesky.ui.params.ParamLayoutType) variable);
        }
        else if (176 == variableId) {
            setViewModel((com.zennetec.mobilesky.ui.params.ParamsViewModel) variable);
        }
        else if (163 == variableId) {
            setThemeLiveData((androidx.lifecycle.LiveData<theme.ThemeColors>) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLayoutType(@Nullable com.zennetec.mobilesky.ui.params.ParamLayoutType layoutType) {
        // The value is stored and bit 0x1 is set, but executeBindings updates no view from it. It
        // is held for callers of getLayoutType.
        this.mLayoutType = layoutType;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(90);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable com.zennetec.mobilesky.ui.params.ParamsViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(176);
        super.requestRebind();
    }

    @Override
    public void setThemeLiveData(@Nullable androidx.lifecycle.LiveData<theme.ThemeColors> themeLiveData) {
        // Only the reference is stored. There is no updateLiveDataRegistration call, so later
        // emissions of this LiveData do not mark the binding dirty.
        this.mThemeLiveData = themeLiveData;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(163);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwarding the owner lets the nested bindings observe their LiveData with the screen's
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        toolbarLayout.setLifecycleOwner(lifecycleOwner);
        submitBar.setLifecycleOwner(lifecycleOwner);
        reviewBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are registered, so there is no change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are read and cleared under the lock. The pass then only runs the nested
        // bindings.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbarLayout);
        executeBindingsOn(submitBar);
        executeBindingsOn(reviewBar);
    }

    /**
     * Java runs this initializer after the super constructor and before the rest of the
     * constructor body, so the invalidateAll call there still overwrites it with 0x8.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutType
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): themeLiveData
        flag 3 (0x8L): null
    flag mapping end*/
}
