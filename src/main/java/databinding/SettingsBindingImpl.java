/*
 * Builds the Settings binding from an inflated tree: mapBindings fills 25 slots, and the
 * constructor hands them to the base in its parameter order and links the included header binding.
 * The setters store each variable, register the three LiveData values as local fields 0 to 2 and
 * set a dirty bit without asking for a rebind. executeBindings discards the bits and binds only
 * the header. Invalidation, the pending check and the lifecycle owner are passed on to the header
 * as well.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.databinding.ListItemBinding;
import app.resources2.R;
import favorites.SettingsViewModel;
import theme.ThemeColors;

/**
 * Binds R.layout.settings_fragment (SettingsFragment). The screen fills and colours its entries
 * itself, so the variables are kept for it and no view reads them. Dirty bits are 0x1 themeColors,
 * 0x2 flag, 0x4 visible, 0x8 viewModel and 0x10 a full invalidation.
 */
public class SettingsBindingImpl extends SettingsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized to the 25 binding slots that mapBindings fills.
        sIncludes = new ViewDataBinding.IncludedLayouts(25);
        // The root view, slot 0, holds one include, and its binding goes to slot 1.
        sIncludes.setIncludes(0
            , new String[] {"toolbar_reference_list"}
            , new int[] {1}
            , new int[] {R.layout.toolbar_reference_list});
        // Plain views found by id fill slots 2 to 24.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.accountButton, 2);
        sViewsWithIds.put(R.id.accountLabel, 3);
        sViewsWithIds.put(R.id.contentLayout, 4);
        sViewsWithIds.put(R.id.debugDrawerButton, 5);
        sViewsWithIds.put(R.id.devicesButton, 6);
        sViewsWithIds.put(R.id.environmentButton, 7);
        sViewsWithIds.put(R.id.extraOptions, 8);
        sViewsWithIds.put(R.id.feedbackButton, 9);
        sViewsWithIds.put(R.id.geolocationButton, 10);
        sViewsWithIds.put(R.id.geolocationLabel, 11);
        sViewsWithIds.put(R.id.geolocationStatus, 12);
        sViewsWithIds.put(R.id.geolocationSubtitle, 13);
        sViewsWithIds.put(R.id.infoButton, 14);
        sViewsWithIds.put(R.id.legalButton, 15);
        sViewsWithIds.put(R.id.legalLabel, 16);
        sViewsWithIds.put(R.id.logoutButton, 17);
        sViewsWithIds.put(R.id.offlineButton, 18);
        sViewsWithIds.put(R.id.profileHeader, 19);
        sViewsWithIds.put(R.id.signOutButton, 20);
        sViewsWithIds.put(R.id.statusSummaryButton, 21);
        sViewsWithIds.put(R.id.statusSummaryLabel, 22);
        sViewsWithIds.put(R.id.userName, 23);
        sViewsWithIds.put(R.id.versionHeader, 24);
    }

    /**
     * The root LinearLayout from slot 0, kept here only so its tag can be cleared.
     */
    @NonNull
    private final LinearLayout mboundView0;

    /**
     * All bits stay set until the constructor's invalidateAll replaces them with 0x10.
     */
    private long mDirtyFlags = -1L;

    public SettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }

    private SettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields, one per LiveData variable; header comes from slot 1 even though it
        // is thirteenth in the parameter list.
        super(bindingComponent, root, 3
            , (LinearLayout) bindings[2]
            , (TextView) bindings[3]
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[8]
            , (TextView) bindings[9]
            , (LinearLayout) bindings[10]
            , (TextView) bindings[11]
            , (TextView) bindings[12]
            , (TextView) bindings[13]
            , (ListItemBinding) bindings[1]
            , (TextView) bindings[14]
            , (LinearLayout) bindings[15]
            , (TextView) bindings[16]
            , (LinearLayout) bindings[17]
            , (LinearLayout) bindings[18]
            , (LinearLayout) bindings[19]
            , (LinearLayout) bindings[20]
            , (LinearLayout) bindings[21]
            , (TextView) bindings[22]
            , (TextView) bindings[23]
            , (LinearLayout) bindings[24]
            );
        // Makes header send its rebind requests through this binding, so both bind in one pass.
        setContainedBinding(this.header);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x10L;
        }
        // A full refresh also covers the included layout.
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the header counts as pending here.
        return header.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Unknown ids return false, and a value of the wrong class makes the cast throw
        // ClassCastException; for example, id 62 with a LiveData goes to setVisible.
        if (162 == variableId) {
            setThemeColors((LiveData<ThemeColors>) variable);
        }
        else if (60 == variableId) {
            setFlag((LiveData<Boolean>) variable);
        }
        else if (62 == variableId) {
            setVisible((LiveData<Boolean>) variable);
        }
        else if (176 == variableId) {
            setViewModel((SettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setThemeColors(@Nullable LiveData<ThemeColors> ThemeColors) {
        // Slot 0 matches bit 0x1; a later change of this LiveData arrives as onFieldChange(0,
        // ...).
        updateLiveDataRegistration(0, ThemeColors);
        this.mThemeColors = ThemeColors;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
    }

    @Override
    public void setFlag(@Nullable LiveData<Boolean> Flag) {
        // Slot 1 matches bit 0x2.
        updateLiveDataRegistration(1, Flag);
        this.mFlag = Flag;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
    }

    @Override
    public void setVisible(@Nullable LiveData<Boolean> Visible) {
        // Slot 2 matches bit 0x4.
        updateLiveDataRegistration(2, Visible);
        this.mVisible = Visible;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
    }

    @Override
    public void setViewModel(@Nullable SettingsViewModel ViewModel) {
        // The view model is not registered as a field, so only this setter marks 0x8.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The header gets the same owner so that its own LiveData values are observed.
        header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot number is the bit position: localFieldId 2 sets 1L << 2 = 0x4, the visible bit.
        // Anything outside 0 to 2, or a field id other than 0, returns false.
        if (localFieldId >= 0 && localFieldId <= 2 && fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The bits are cleared without being read, since no view of this layout uses the
            // variables.
            mDirtyFlags = 0;
        }
        // Runs the header's pending bindings now, in the same pass.
        executeBindingsOn(header);
    }
    /* flag mapping
        flag 0 (0x1L): themeColors
        flag 1 (0x2L): flag
        flag 2 (0x4L): visible
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
