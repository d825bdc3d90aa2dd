/*
 * Concrete binding for the portal screen. The static tables tell mapBindings which slot each view
 * or the included toolbar lands in, and the constructor hands those slots to the base class. The
 * setters store values and set dirty bits, which executeBindings reads and clears on the next
 * rebind. The header LiveData and the toolbar binding are observed as local fields 0 and 1, so
 * their changes set dirty bits too. executeBindings pushes the header into the toolbar, toggles
 * the toolbar's visibility, and then runs the toolbar's own pending bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources2.ResourceIdsPrimary;
import app.resources2.ViewIds;

/**
 * Hands the header LiveData to the included toolbar and shows the toolbar only while showToolbar
 * is set (an embedded portal page has none).
 */
public class VelvirexWebViewBindingImpl extends VelvirexWebViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six slots: 0 root, 1 the included toolbar, 2 to 5 the views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // The toolbar_simple include sits inside the root (index 0) and lands in slot 1, which
        // matches the cast of bindings[1] to ToolbarSimpleBinding.
        sIncludes.setIncludes(0,
            new String[] {"toolbar_simple"},
            new int[] {1},
            new int[] {ResourceIdsPrimary.toolbar_simple});
        // These views have ids but no binding expressions; the slot numbers here fix the indices
        // that the private constructor casts.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.progressBar, 2);
        sViewsWithIds.put(ViewIds.webView, 3);
        sViewsWithIds.put(ViewIds.spinnerOverlay, 4);
        sViewsWithIds.put(ViewIds.bottomButtonContainer, 5);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public VelvirexWebViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills a six-entry array using sIncludes and
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private VelvirexWebViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2: field 0 is the header LiveData and field 1 is the toolbar binding.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ProgressBar) bindings[2]
            , (android.widget.FrameLayout) bindings[4]
            , (app.databinding.ToolbarSimpleBinding) bindings[1]
            , (com.zennetec.mobilesky.ui.velvirex.AuthenticatedWebView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Makes this binding the container of the toolbar binding, so the toolbar's rebind
        // requests go through this one.
        setContainedBinding(this.toolbarLayout);
        setRootTag(root);
        // Marks everything dirty, so the first pass binds the header and the toolbar visibility
        // even if no setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning only the invalidateAll bit (0x8) replaces earlier bits;
                // executeBindings treats 0x8 as a match for both of its branches.
                mDirtyFlags = 0x8L;
        }
        // The toolbar is invalidated as well, because its bindings are run from executeBindings
        // through executeBindingsOn.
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
        // Pending work in the included toolbar counts as pending here, because this binding's
        // executeBindings flushes it.
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 162 and 62 are the ids these setters pass to notifyPropertyChanged. Any other id returns
        // false, so the caller learns the variable is not part of this layout.
        if (162 == variableId) {
            setHeader((androidx.lifecycle.LiveData<theme.ThemeColors>) variable);
        }
        else if (62 == variableId) {
            // The value must be a non-null Boolean, because the cast unboxes it.
            setShowToolbar((boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setHeader(@Nullable androidx.lifecycle.LiveData<theme.ThemeColors> Header) {
        // Points observer slot 0 at this LiveData, so its later emissions reach onHeaderChanged.
        updateLiveDataRegistration(0, Header);
        this.mHeader = Header;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(162);
        super.requestRebind();
    }

    @Override
    public void setShowToolbar(boolean ShowToolbar) {
        this.mShowToolbar = ShowToolbar;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the header LiveData registered in setHeader; slot 1 is the contained
                // toolbar binding.
                return onHeaderChanged((androidx.lifecycle.LiveData<theme.ThemeColors>) object, fieldId);
            case 1 :
                return onToolbarLayoutChanged((app.databinding.ToolbarSimpleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onHeaderChanged(androidx.lifecycle.LiveData<theme.ThemeColors> Header, int fieldId) {
        // fieldId 0 stands for the whole object changing; for a LiveData that is a new value,
        // which marks the header dirty.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onToolbarLayoutChanged(app.databinding.ToolbarSimpleBinding ToolbarLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner down, so the toolbar's own LiveData observers follow the same
        // lifecycle.
        this.toolbarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are taken and cleared under the lock, so a setter that runs during binding
            // leaves fresh bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<theme.ThemeColors> Header = mHeader;
        boolean ShowToolbar = mShowToolbar;

        // 0x9 is header (0x1) or invalidateAll (0x8).
        if ((dirtyFlags & 0x9L) != 0) {
            // Hands the LiveData object itself to the toolbar's status variable, not its current
            // value.
            this.toolbarLayout.setStatus(Header);
        }
        // 0xc is showToolbar (0x4) or invalidateAll (0x8).
        if ((dirtyFlags & 0xcL) != 0) {
            // Example: with showToolbar false and dirty bits 0x4, 0x4 & 0xc is 0x4, so the toolbar
            // root becomes GONE and takes no space.
            this.toolbarLayout.getRoot().setVisibility(ShowToolbar ? View.VISIBLE : View.GONE);
        }
        // Runs the toolbar's pending bindings in the same pass, after its inputs were updated
        // above.
        executeBindingsOn(toolbarLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): header
        flag 1 (0x2L): toolbarLayout
        flag 2 (0x4L): showToolbar
        flag 3 (0x8L): invalidateAll
    flag mapping end*/
}
