/*
 * A data binding for a settings layout with a LinearLayout root, one included row layout at slot 1
 * and five views found by id at slots 2 to 6. Those five views go to their positions in the long
 * SettingsBinding constructor. Two LiveData inputs, status and loading, are registered as local
 * fields 0 and 1. Only status reaches the views: it is pushed into the included row's theme colors
 * whenever its bit or the full-invalidation bit is dirty. The lifecycle owner, invalidation and
 * pending checks are passed on to the included binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.zennetec.sdk.mam.ui.views.TextView;

import app.resources2.R;
import theme.ThemeColors;

/**
 * Binds R.layout.fragment_maps_settings (MapsSettingsFragment): the toolbar (the included group_settings_detail_row,
 * slot 1) gets status; the base's views that the layout lacks stay null. Dirty bits 0x1 status, 0x2 loading, 0x4 all.
 */
public class SettingsBindingImpl extends SettingsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven slots: the root, the include and the five id-mapped views.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // The include sits inside the root (index 0) and lands in slot 1 as a binding of its own.
        sIncludes.setIncludes(0
            , new String[] {"group_settings_detail_row"}
            , new int[] {1}
            , new int[] {R.layout.group_settings_detail_row});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.notifySwitch, 2);
        sViewsWithIds.put(R.id.enabledSwitch, 3);
        sViewsWithIds.put(R.id.detailView, 4);
        sViewsWithIds.put(R.id.helperTextView, 5);
        sViewsWithIds.put(R.id.clearCacheTextView, 6);
    }

    @NonNull
    private final LinearLayout mboundView0;

    private long mDirtyFlags = -1L;

    public SettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private SettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 reserves LiveData registrations 0 and 1 for status and loading.
        super(bindingComponent, root, 2, null, null, null, null, (TextView) bindings[4], null, null, null, null, null, null, null,
            null, (SwitchCompat) bindings[3], null, null, null, (ButtonRowBinding2) bindings[1], null, (SwitchCompat) bindings[2],
            null, (TextView) bindings[5], (TextView) bindings[6]);
        // Marks the included binding as contained, so a rebind it requests is routed through this
        // binding.
        setContainedBinding(this.toolbarBlock);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets only the full-invalidation bit. executeBindings tests it together with the
            // status bit through the 0x5 mask.
            mDirtyFlags = 0x4L;
        }
        // The included row keeps its own dirty state, so it must be invalidated separately.
        toolbarBlock.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included row counts even when this binding is clean.
        return toolbarBlock.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    public void setStatus(@Nullable LiveData<ThemeColors> Status) {
        // Registers the LiveData as local field 0, so a change of its value calls onFieldChange.
        // Passing null drops the previous registration.
        updateLiveDataRegistration(0, Status);
        this.status = Status;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public void setLoading(@Nullable LiveData<Boolean> Loading) {
        // Registered as local field 1, which maps to dirty bit 0x2.
        updateLiveDataRegistration(1, Loading);
        this.loading = Loading;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarBlock.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // fieldId 0 means the whole value changed. The local field id doubles as the bit index, so
        // field 0 sets 0x1 and field 1 sets 0x2.
        if (fieldId == 0 && (localFieldId == 0 || localFieldId == 1)) {
            synchronized(this) {
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change made during the pass
            // marks bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<ThemeColors> status = this.status;
        // Bits 0x1 and 0x4 stand for a new status or a full invalidation. For example, a status
        // change alone gives 0x1 & 0x5 = 0x1, so status is passed on. A loading change alone gives
        // 0x2 & 0x5 = 0, so this step is skipped.
        if ((dirtyFlags & 0x5L) != 0) {
            toolbarBlock.setThemeColors(status);
        }
        // Runs the included row's pending bindings now, so it reflects the status set just above.
        executeBindingsOn(toolbarBlock);
    }
    /* flag mapping
        flag 0 (0x1L): status
        flag 1 (0x2L): loading
        flag 2 (0x4L): null
    flag mapping end*/
}
