/*
 * Shows one of two buttons, chosen by a LiveData status held by the view model. The constructor
 * maps the root and both buttons, then invalidateAll schedules a full bind. setViewModel marks the
 * view model dirty, and executeBindings re-reads its status LiveData, observes it in slot 1 and
 * flips the buttons' visibility. A later status change reaches onFieldChange, which sets the
 * status bit so the next bind flips them again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

import app.impersonate.ImpersonationViewModel;
import app.resources2.R;
import theme.ThemeColors;

/**
 * Binds R.layout.impersonate_menu (ImpersonationDialogFragment). The sheet sets its buttons'
 * listeners itself; the view model's impersonation status picks the row shown: the button that
 * opens the users' list while not impersonating, the one that ends the impersonation while
 * impersonating. Dirty bits are 0x1 themeColors, 0x2 viewModel, 0x4 viewModel.impersonationStatus
 * and 0x8 a full invalidation.
 */
public class ImpersonationBindingImpl extends ImpersonationBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.enableButton, 1);
        sViewsWithIds.put(R.id.retryButton, 2);
    }

    @NonNull
    private final LinearLayout mboundView0;

    private long mDirtyFlags = -1L;

    public ImpersonationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ImpersonationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observer slots: slot 0 for the theme colors LiveData, slot 1 for the view model's
        // status LiveData.
        super(bindingComponent, root, 2
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 162 routes to setThemeColors and 176 to setViewModel; any other id returns false to
        // say it is not a variable of this layout.
        if (162 == variableId) {
            setThemeColors((LiveData<ThemeColors>) variable);
        }
        else if (176 == variableId) {
            setViewModel((ImpersonationViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setThemeColors(@Nullable LiveData<ThemeColors> ThemeColors) {
        // Replaces whatever LiveData slot 0 watched before; a null argument just stops watching.
        updateLiveDataRegistration(0, ThemeColors);
        this.mThemeColors = ThemeColors;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
    }

    @Override
    public void setViewModel(@Nullable ImpersonationViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A change in slot 0 marks the theme bit and one in slot 1 the status bit; any other
        // change returns false, so no rebind is scheduled for it.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        if (localFieldId == 1 && fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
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
        ImpersonationViewModel viewModel = mViewModel;
        LiveData<Boolean> viewModelImpersonationStatus = null;
        Boolean viewModelImpersonationStatusGetValue = null;

        // 0xe covers viewModel (0x2), its status (0x4) and a full invalidation (0x8); a change of
        // the theme LiveData alone (0x1) skips this block.
        if ((dirtyFlags & 0xeL) != 0) {
            if (viewModel != null) {
                // read viewModel.getImpersonationStatus()
                viewModelImpersonationStatus = viewModel.getImpersonationStatus();
            }
            // Registration runs on every pass, so a new view model swaps which LiveData slot 1
            // observes, and a null status unregisters it.
            updateLiveDataRegistration(1, viewModelImpersonationStatus);
            if (viewModelImpersonationStatus != null) {
                viewModelImpersonationStatusGetValue = viewModelImpersonationStatus.getValue();
            }
            // No status yet reads as not impersonating.
            boolean impersonating = androidx.databinding.ViewDataBinding.safeUnbox(viewModelImpersonationStatusGetValue);
            // Example: a status of true hides enableButton and shows retryButton; false or null
            // does the reverse, so exactly one of the two is visible.
            this.enableButton.setVisibility(impersonating ? View.GONE : View.VISIBLE);
            this.retryButton.setVisibility(impersonating ? View.VISIBLE : View.GONE);
        }
    }
    /* flag mapping
        flag 0 (0x1L): themeColors
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): viewModel.impersonationStatus
        flag 3 (0x8L): null
    flag mapping end*/
}
