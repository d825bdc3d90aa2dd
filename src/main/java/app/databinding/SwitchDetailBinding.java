/*
 * Binds a switch row whose colors, checked state and switch theme follow three observed LiveData
 * values, and which embeds an included toolbar_simple binding. Each setter registers its LiveData
 * in a local field slot and sets a dirty bit, and LiveData emissions come back through
 * onFieldChange and set the same bits. executeBindings takes and clears the bits under the lock,
 * reads only the values those bits need, and writes the views in three groups (colors, checked
 * state, switch theme), each guarded by its own mask. The included toolbar is invalidated, checked
 * for pending work, given the lifecycle owner and executed alongside this binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import app.resources2.ResourceIdsPrimary;
import app.resources2.ViewIds;

public class SwitchDetailBinding extends app.databinding.SwitchRowBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eleven slots: slot 0 is the root, which includes toolbar_simple into slot 8; slots 1 to
        // 7 are bound views and slots 9 and 10 are found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_simple"},
            new int[] {8},
            new int[] {ResourceIdsPrimary.toolbar_simple});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.switch_container, 9);
        sViewsWithIds.put(ViewIds.content_container, 10);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public SwitchDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private SwitchDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 observed local fields: 0 status, 1 checked, 2 the included toolbar, 3 visible. The
        // slot numbers in the setters and in onFieldChange must stay in step with this.
        super(bindingComponent, root, 4
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[1]
            , (android.view.View) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[6]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[5]
            , (androidx.appcompat.widget.SwitchCompat) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[3]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[2]
            , (app.databinding.ToolbarSimpleBinding) bindings[8]
            );
        // Clears the view tags on the root and on each view this binding writes to.
        this.label.setTag(null);
        this.divider.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.primaryText.setTag(null);
        this.secondaryText.setTag(null);
        this.toggleSwitch.setTag(null);
        this.caption.setTag(null);
        this.subtitle.setTag(null);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 5 (0x20) is invalidateAll; every mask in executeBindings includes it, so a
                // full invalidation rebinds all three groups.
                mDirtyFlags = 0x20L;
        }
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
        // Variable ids 162, 102, 62 and 176 select status, checked, visible and viewModel; any
        // other id returns false.
        if (162 == variableId) {
            setStatus((androidx.lifecycle.LiveData<theme.ThemeColors>) variable);
        }
        else if (102 == variableId) {
            setChecked((androidx.lifecycle.LiveData<java.lang.Boolean>) variable);
        }
        else if (62 == variableId) {
            setVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) variable);
        }
        else if (176 == variableId) {
            setViewModel((app.redirections.ReportViewModel) variable);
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
        this.mStatus = Status;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(162);
        super.requestRebind();
    }
    @Override
    public void setChecked(@Nullable androidx.lifecycle.LiveData<java.lang.Boolean> Checked) {
        // Checked is observed in slot 1 and sets flag 0x2, while Visible below uses slot 3 and
        // flag 0x8.
        updateLiveDataRegistration(1, Checked);
        this.mChecked = Checked;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(102);
        super.requestRebind();
    }
    public void setVisible(@Nullable androidx.lifecycle.LiveData<java.lang.Boolean> Visible) {
        updateLiveDataRegistration(3, Visible);
        this.mVisible = Visible;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }
    public void setViewModel(@Nullable app.redirections.ReportViewModel ViewModel) {
        // Only stores the reference: no slot is registered, no flag is set and no rebind is
        // requested, and executeBindings does not read it.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onStatusChanged((androidx.lifecycle.LiveData<theme.ThemeColors>) object, fieldId);
            case 1 :
                // Slot 1 holds the LiveData from setChecked, so this handler sets 0x2, the checked
                // flag, despite its name; slot 3 likewise holds setVisible's LiveData, and its
                // handler sets 0x8.
                return onVisibilityChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onToolbarChanged((app.databinding.ToolbarSimpleBinding) object, fieldId);
            case 3 :
                return onSwitchStateChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onStatusChanged(androidx.lifecycle.LiveData<theme.ThemeColors> Status, int fieldId) {
        // Only a whole-object change (field id 0) is treated as dirty; returning true asks the
        // caller for a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onVisibilityChanged(androidx.lifecycle.LiveData<java.lang.Boolean> Visibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onToolbarChanged(app.databinding.ToolbarSimpleBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onSwitchStateChanged(androidx.lifecycle.LiveData<java.lang.Boolean> SwitchState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included toolbar observes LiveData as well and needs the same lifecycle owner to
        // receive updates.
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<theme.ThemeColors> Status = mStatus;
        androidx.lifecycle.LiveData<java.lang.Boolean> Visibility = mVisible;
        androidx.lifecycle.LiveData<java.lang.Boolean> SwitchState = mChecked;
        theme.ThemeColors statusGetValue = null;
        java.lang.Boolean visibilityGetValue = null;
        // The color ints default to 0; when the status value is null they stay 0, and the 0x21
        // block below still applies them.
        int statusDividerColor = 0;
        int statusTextColor = 0;
        int statusBackgroundColor = 0;
        int statusLabelColor = 0;
        int statusAccentColor = 0;
        int statusShadowColor = 0;
        boolean switchStateValue = false;

        // 0x29 covers invalidateAll, visible and status: both values are read whenever either
        // LiveData changed, because applySwitchTheme below takes both. For example, when visible
        // emits, dirty is 0x8, so this block reads both values but the color block (0x21) is
        // skipped.
        if ((dirtyFlags & 0x29L) != 0) {

                // read status.getValue()
                if (Status != null) {
                    statusGetValue = Status.getValue();
                }
                // read visible.getValue()
                if (Visibility != null) {
                    visibilityGetValue = Visibility.getValue();
                }

                // the colors are only needed when the status changed
                if ((dirtyFlags & 0x21L) != 0 && statusGetValue != null) {
                        statusDividerColor = statusGetValue.getDividerColor();
                        statusTextColor = statusGetValue.getTextColor();
                        statusBackgroundColor = statusGetValue.getBackgroundColor();
                        statusLabelColor = statusGetValue.getLabelColor();
                        statusAccentColor = statusGetValue.getAccentColor();
                        statusShadowColor = statusGetValue.getShadowColor();
                }
        }
        // 0x22 is invalidateAll or checked; safeUnbox turns a null LiveData or a null value into
        // false, so the switch then shows unchecked.
        if ((dirtyFlags & 0x22L) != 0) {
                java.lang.Boolean switchStateGetValue = null;
                // read checked.getValue()
                if (SwitchState != null) {
                    switchStateGetValue = SwitchState.getValue();
                }
                switchStateValue = ViewDataBinding.safeUnbox(switchStateGetValue);
        }
        // Runs on invalidateAll or a status change; the included toolbar also receives the same
        // LiveData here.
        if ((dirtyFlags & 0x21L) != 0) {
                this.label.setTextColor(statusLabelColor);
                ViewBindingAdapter.setBackground(this.divider, Converters.convertColorToDrawable(statusDividerColor));
                ViewBindingAdapter.setBackground(this.mboundView0, Converters.convertColorToDrawable(statusBackgroundColor));
                this.primaryText.setTextColor(statusTextColor);
                this.secondaryText.setTextColor(statusLabelColor);
                // toggleSwitch is a SwitchCompat, which is a TextView subclass, so the TextView
                // shadow adapter applies to it.
                TextViewBindingAdapter.setShadowColor(this.toggleSwitch, statusShadowColor);
                this.caption.setTextColor(statusTextColor);
                this.subtitle.setTextColor(statusAccentColor);
                this.toolbar.setStatus(Status);
        }
        if ((dirtyFlags & 0x22L) != 0) {
                CompoundButtonBindingAdapter.setChecked(this.toggleSwitch, switchStateValue);
        }
        // A change of checked alone (0x2) does not reach this call; visibilityGetValue and
        // statusGetValue may be null here.
        if ((dirtyFlags & 0x29L) != 0) {
                ui.binding.ViewBindingAdapters.applySwitchTheme(this.toggleSwitch, statusGetValue, visibilityGetValue);
        }
        // Asks the included toolbar to run its pending bindings on every pass, whatever flags were
        // set here; the toolbar flag 0x4 appears in no mask above.
        executeBindingsOn(toolbar);

    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): status
        flag 1 (0x2L): checked
        flag 2 (0x4L): toolbar
        flag 3 (0x8L): visible
        flag 5 (0x20L): invalidateAll
    flag mapping end*/
}
