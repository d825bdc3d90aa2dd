package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.zennetec.mobilesky.ui.pin.PinViewModel;
import app.resources2.R;
import theme.ThemeColors;

/**
 * Binds fragment_pin: the switch shows the view model's PIN state, the toolbar takes the theme.
 */
public class FragmentPinBindingImpl extends FragmentPinBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots: 0 the root, 1 the included toolbar, 2 the switch, 3 the change PIN button.
        sIncludes = new IncludedLayouts(4);
        sIncludes.setIncludes(0,
            new String[] {"toolbar_simple"},
            new int[] {1},
            new int[] {R.layout.toolbar_simple});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.changePinButton, 3);
    }

    public FragmentPinBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentPinBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: 0 the view model's pinState, 1 the included toolbar.
        super(bindingComponent, root, 2
            , (ToolbarSimpleBinding) bindings[1]
            , (androidx.appcompat.widget.SwitchCompat) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        setContainedBinding(this.toolbarLayout);
        ((View) bindings[0]).setTag(null);
        this.pinSwitch.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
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
        return toolbarLayout.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No BR ids in this build: the screens use the typed setters.
        return false;
    }

    public void setViewModel(@Nullable PinViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }
    public void setThemeColors(@Nullable LiveData<ThemeColors> ThemeColors) {
        this.mThemeColors = ThemeColors;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        super.requestRebind();
    }
    public void setPinEnabled(@Nullable LiveData<Boolean> PinEnabled) {
        this.mPinEnabled = PinEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0) {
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
        PinViewModel viewModel = mViewModel;
        LiveData<ThemeColors> themeColors = mThemeColors;
        boolean pinStateValue = false;

        if ((dirtyFlags & 0x23L) != 0) {
                LiveData<Boolean> viewModelPinState = viewModel != null ? viewModel.getPinState() : null;
                updateLiveDataRegistration(0, viewModelPinState);
                pinStateValue = ViewDataBinding.safeUnbox(viewModelPinState != null ? viewModelPinState.getValue() : null);
        }
        if ((dirtyFlags & 0x23L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.pinSwitch, pinStateValue);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            this.toolbarLayout.setStatus(themeColors);
        }
        executeBindingsOn(toolbarLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.pinState
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): themeColors
        flag 3 (0x8L): pinEnabled
        flag 4 (0x10L): toolbarLayout
        flag 5 (0x20L): null
    flag mapping end*/
}
