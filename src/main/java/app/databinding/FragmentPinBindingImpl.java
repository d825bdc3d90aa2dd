/*
 * Keeps the PIN screen's switches in step with the view model's LiveData. Setters and LiveData
 * change callbacks each set a bit in mDirtyFlags and request a rebind, and executeBindings takes
 * and clears those bits under the lock, then reruns only the blocks whose mask meets them. Bit
 * 0x80, set by invalidateAll, meets every mask, so a full rebind rereads all values, re-registers
 * every LiveData and installs the fingerprint listener. A fingerprint toggle is written into
 * touchIdState, and its change comes back as local field 2.
 */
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
 * Binds fragment_pin: the switch shows the view model's PIN state, the toolbar takes the theme; the fingerprint switch
 * is two-way bound to the view model's touchIdState and shown while its attemptsState (a fingerprint enrolled) holds.
 */
public class FragmentPinBindingImpl extends FragmentPinBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots: 0 the root, 1 the included toolbar, 2 the switch, 3 the change PIN button, 4 the fingerprint switch.
        sIncludes = new IncludedLayouts(5);
        // The toolbar_simple layout is included inside slot 0, the root, and its binding lands in
        // slot 1.
        sIncludes.setIncludes(0,
            new String[] {"toolbar_simple"},
            new int[] {1},
            new int[] {R.layout.toolbar_simple});
        sViewsWithIds = new SparseIntArray();
        // Only the change PIN button is located by id; the switches are found through the binding
        // tags the constructor later clears.
        sViewsWithIds.put(R.id.changePinButton, 3);
    }

    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener fingerprintSwitchandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.touchIdState.getValue()
            //         is viewModel.touchIdState.setValue((java.lang.Boolean) callbackArg_0)
            boolean callbackArg_0 = fingerprintSwitch.isChecked();
            PinViewModel viewModel = mViewModel;
            // With no view model or no touchIdState the toggle is dropped, and the switch keeps
            // its new state until the touchIdState block sets it again.
            if (viewModel != null && viewModel.getTouchIdState() != null) {
                viewModel.getTouchIdState().setValue(callbackArg_0);
            }
        }
    };

    public FragmentPinBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentPinBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local fields: 0 the view model's pinState, 1 the included toolbar, 2 its touchIdState, 3 its attemptsState.
        super(bindingComponent, root, 4
            , (ToolbarSimpleBinding) bindings[1]
            , (androidx.appcompat.widget.SwitchCompat) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (androidx.appcompat.widget.SwitchCompat) bindings[4]
            );
        // Makes the toolbar a child binding, so its rebind requests go through this binding and it
        // runs from executeBindingsOn.
        setContainedBinding(this.toolbarLayout);
        ((View) bindings[0]).setTag(null);
        this.pinSwitch.setTag(null);
        this.fingerprintSwitch.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits rather than adding to them: 0x80 alone already meets
                // every mask in executeBindings.
                mDirtyFlags = 0x80L;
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
        // Pending work in the included toolbar also counts, since it only runs from this binding's
        // executeBindings.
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
        // LiveData bound by the toolbar is observed only with a lifecycle owner, so the owner is
        // passed down as well.
        toolbarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A pinState change sets 0x1, which meets only the 0x83 mask, so only pinSwitch is set
        // again.
        if (localFieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // Local field 1, the toolbar, falls through to false. Example: a new touchIdState value
        // sets 0x20; 0x20 & 0xa2 is nonzero while 0x20 & 0x83, 0xc2 and 0x84 are zero, so only the
        // fingerprint switch's checked state is reread.
        if (localFieldId == 2 || localFieldId == 3) {
            synchronized(this) {
                    mDirtyFlags |= localFieldId == 2 ? 0x20L : 0x40L;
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
        boolean touchIdValue = false;
        boolean fingerprintAvailable = false;

        if ((dirtyFlags & 0x83L) != 0) {
                LiveData<Boolean> viewModelPinState = viewModel != null ? viewModel.getPinState() : null;
                // Registering under slot 0 stops observing the previous pinState LiveData and
                // watches the new one, or none when it is null.
                updateLiveDataRegistration(0, viewModelPinState);
                // safeUnbox turns a null value, or a missing LiveData, into false, so the switch
                // shows unchecked.
                pinStateValue = ViewDataBinding.safeUnbox(viewModelPinState != null ? viewModelPinState.getValue() : null);
        }
        if ((dirtyFlags & 0x83L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.pinSwitch, pinStateValue);
        }
        if ((dirtyFlags & 0xa2L) != 0) {
                LiveData<Boolean> viewModelTouchIdState = viewModel != null ? viewModel.getTouchIdState() : null;
                updateLiveDataRegistration(2, viewModelTouchIdState);
                touchIdValue = ViewDataBinding.safeUnbox(viewModelTouchIdState != null ? viewModelTouchIdState.getValue() : null);
                // The adapter's setChecked leaves the switch alone when it already matches, so a
                // toggle written back through the inverse listener does not loop.
                androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.fingerprintSwitch, touchIdValue);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
                LiveData<Boolean> viewModelAttemptsState = viewModel != null ? viewModel.getAttemptsState() : null;
                updateLiveDataRegistration(3, viewModelAttemptsState);
                fingerprintAvailable = ViewDataBinding.safeUnbox(viewModelAttemptsState != null ? viewModelAttemptsState.getValue() : null);
                // A false or missing attemptsState hides the fingerprint switch with GONE,
                // removing it from the layout.
                this.fingerprintSwitch.setVisibility(fingerprintAvailable ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x80L) != 0) {
            // Installed only on a full rebind: no plain checked listener, and the inverse listener
            // that copies toggles into touchIdState.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.fingerprintSwitch, (android.widget.CompoundButton.OnCheckedChangeListener)null, fingerprintSwitchandroidCheckedAttrChanged);
        }
        if ((dirtyFlags & 0x84L) != 0) {
            this.toolbarLayout.setStatus(themeColors);
        }
        // Runs the toolbar's own pending bindings after this binding's, including the one set by
        // setStatus just above.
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
        flag 5 (0x20L): viewModel.touchIdState
        flag 6 (0x40L): viewModel.attemptsState
        flag 7 (0x80L): null
    flag mapping end*/
}
