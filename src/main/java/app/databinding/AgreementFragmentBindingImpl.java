/*
 * Connects the legal screen's theme colours to its included toolbar. setThemeColors and a value
 * change of the observed LiveData both set bit 0x1 and request a rebind; executeBindings then
 * passes the LiveData to the toolbar binding and runs its pending bindings. invalidateAll,
 * hasPendingBindings and setLifecycleOwner each reach the toolbar as well, so it stays in step
 * with this binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.resources2.R;
import theme.ThemeColors;

/**
 * Binds R.layout.agreement_fragment (LegalFragment): the toolbar (the included toolbar_simple, slot 1)
 * gets the screen's theme colours; the fragment sets the buttons' listeners. Dirty bits are 0x1
 * themeColors and 0x2 a full invalidation.
 */
public class AgreementFragmentBindingImpl extends AgreementFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 5 slots: the root container, the toolbar binding and three buttons.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // The toolbar_simple include sits under the root (index 0) and fills slot 1 of the
        // bindings array.
        sIncludes.setIncludes(0
            , new String[] {"toolbar_simple"}
            , new int[] {1}
            , new int[] {R.layout.toolbar_simple});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.openSourceButton, 2);
        sViewsWithIds.put(R.id.termsOfServiceButton, 3);
        sViewsWithIds.put(R.id.privacyPolicyButton, 4);
    }

    private long mDirtyFlags = -1L;

    public AgreementFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private AgreementFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observer slot (0) is reserved for themeColors; the root container is binding index
        // 0.
        super(bindingComponent, root, 1
            , (LinearLayout) bindings[0]
            , (ToolbarSimpleBinding) bindings[1]
            , (Button) bindings[2]
            , (Button) bindings[3]
            , (Button) bindings[4]
            );
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 lies within the 0x3 mask, so a full invalidation hands themeColors to the
            // toolbar again.
            mDirtyFlags = 0x2L;
        }
        // The child is invalidated too, so that its views are rewritten in the same refresh.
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
        // Pending work in the toolbar also counts as pending here.
        return toolbarLayout.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 162 is the id routed to setThemeColors; any other id returns false.
        if (162 == variableId) {
            setThemeColors((LiveData<ThemeColors>) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setThemeColors(@Nullable LiveData<ThemeColors> ThemeColors) {
        // Slot 0 observes the new LiveData in place of the old one, before the field changes.
        updateLiveDataRegistration(0, ThemeColors);
        this.themeColors = ThemeColors;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(162);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar needs the same owner for any LiveData it observes.
        toolbarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // fieldId 0 is the catch-all change id; slot 0 holds the themeColors LiveData.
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
        LiveData<ThemeColors> themeColors = this.themeColors;
        if ((dirtyFlags & 0x3L) != 0) {
            // The LiveData itself, not its current value, is handed on; a value change therefore
            // passes the same LiveData again, and the toolbar reads the value itself.
            toolbarLayout.setStatus(themeColors);
        }
        // Runs the toolbar's bindings now, so that the status just set is applied in this pass.
        executeBindingsOn(toolbarLayout);
    }
    /* flag mapping
        flag 0 (0x1L): themeColors
        flag 1 (0x2L): null
    flag mapping end*/
}
