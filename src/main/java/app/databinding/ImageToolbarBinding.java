/*
 * Binds a toolbar header whose icon tint follows the accent color of an observed LiveData of
 * ThemeColors, and which embeds an included toolbar_simple binding. setStatus registers the
 * LiveData in local field 0 and sets flag 0x1, and its emissions come back through onFieldChange
 * and set the same flag; changes of the included toolbar (local field 1) set 0x2. executeBindings
 * takes and clears the flags under the lock, then retints the icon and passes the LiveData to the
 * toolbar when status or invalidateAll is dirty. invalidateAll, hasPendingBindings and
 * setLifecycleOwner also reach into the toolbar.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;

import app.resources2.ResourceIdsPrimary;
import app.resources2.ViewIds;

public class ImageToolbarBinding extends app.databinding.ToolbarHeaderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five slots: slot 0 is the root, which includes toolbar_simple into slot 2; slot 1 holds
        // the icon and slots 3 and 4 are found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_simple"},
            new int[] {2},
            new int[] {ResourceIdsPrimary.toolbar_simple});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.header_container, 3);
        sViewsWithIds.put(ViewIds.header_title, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ImageToolbarBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ImageToolbarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed local fields: 0 for the status LiveData and 1 for the
        // included toolbar.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (app.databinding.ToolbarSimpleBinding) bindings[2]
            );
        this.icon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the included binding as a child so that its changes come back through
        // onFieldChange as local field 1.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // The included toolbar keeps its own flags, so it is invalidated separately.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (162 == variableId) {
            setStatus((androidx.lifecycle.LiveData<theme.ThemeColors>) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setStatus(@Nullable androidx.lifecycle.LiveData<theme.ThemeColors> Status) {
        // Replaces any observer on the LiveData previously held in slot 0 with one on Status.
        updateLiveDataRegistration(0, Status);
        this.status = Status;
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
                return onDataChanged((androidx.lifecycle.LiveData<theme.ThemeColors>) object, fieldId);
            case 1 :
                return onToolbarChanged((app.databinding.ToolbarSimpleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onDataChanged(androidx.lifecycle.LiveData<theme.ThemeColors> Data, int fieldId) {
        // Only a whole-object change (field id 0) sets the status flag; returning true tells the
        // caller that a rebind is needed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onToolbarChanged(app.databinding.ToolbarSimpleBinding Toolbar, int fieldId) {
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
        // The included binding observes LiveData too and needs the same owner to receive
        // emissions.
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<theme.ThemeColors> Status = status;
        int statusAccentColor = 0;

        // 0x5 is status (0x1) or invalidateAll (0x4); a toolbar-only change (0x2) skips this block
        // and leaves the icon as it is. A null LiveData or a null value leaves statusAccentColor
        // at 0, and that color is still applied.
        if ((dirtyFlags & 0x5L) != 0) {

                // read status.getValue()
                theme.ThemeColors statusGetValue = null;
                if (Status != null) {
                    statusGetValue = Status.getValue();
                }


                if (statusGetValue != null) {
                    // read status.getValue().getAccentColor()
                    statusAccentColor = statusGetValue.getAccentColor();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // api target 21
            if (getBuildSdkInt() >= 21) {

                this.icon.setImageTintList(Converters.convertColorToColorStateList(statusAccentColor));
            }
            this.toolbar.setStatus(Status);
        }
        executeBindingsOn(toolbar);

    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): status
        flag 1 (0x2L): toolbar
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
