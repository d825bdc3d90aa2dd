/*
 * Maps nine child ids plus the root into the views of EnvironmentBindingBase and records five
 * variables. Each setter stores its value, sets its own dirty bit and requests a rebind.
 * executeBindings reads only themeColors. When bit 0x1 or the full-rebind bit 0x20 is set, it
 * copies the primary text colour onto the name and the secondary colour onto the login and
 * advanced-settings status texts. The other four variables set bits that no branch tests, so no
 * view reads them here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.resources2.R;

/**
 * Binds the item_environment layout: a row of the instance list. The theme colours the row's texts;
 * the adapter fills the views and sets their visibility itself.
 */
public class ItemEnvironmentBinding extends EnvironmentBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 9 of the array mapBindings fills, with the root in slot 0; the count 10 below
        // is one past the highest slot.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.headerView, 1);
        sViewsWithIds.put(R.id.environmentContainer, 2);
        sViewsWithIds.put(R.id.itemLayout, 3);
        sViewsWithIds.put(R.id.tvEnvironmentName, 4);
        sViewsWithIds.put(R.id.tvLoginStatus, 5);
        sViewsWithIds.put(R.id.tvAdvancedSettingsStatus, 6);
        sViewsWithIds.put(R.id.tvNotificationCount, 7);
        sViewsWithIds.put(R.id.progressNotificationCount, 8);
        sViewsWithIds.put(R.id.accessoryView, 9);
    }

    public ItemEnvironmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemEnvironmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow slot order, so a layout whose view at one of these ids has another type
        // throws ClassCastException during construction.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.view.View) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[4]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[5]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[6]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[7]
            , (android.widget.ProgressBar) bindings[8]
            , (android.widget.ImageView) bindings[9]
            );
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-rebind bit, which executeBindings tests together with 0x1 under
                // mask 0x21. The first bind therefore sets text colours even if setThemeColors was
                // never called, and with no theme they become 0.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No BR ids in this build: the adapter uses the typed setters.
        return false;
    }

    @Override
    public void setThemeColors(@Nullable theme.ThemeColors ThemeColors) {
        // 0x1 is the only setter bit executeBindings tests. Bits 0x2 to 0x10 from the other
        // setters still schedule a pass, but that pass changes no view.
        this.mThemeColors = ThemeColors;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }
    @Override
    public void setEnvironmentType(@Nullable com.zennetec.sdk.auth.environments.EnvironmentType EnvironmentType) {
        this.mEnvironmentType = EnvironmentType;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }
    @Override
    public void setBravoTecEnabled(@Nullable Boolean BravoTecEnabled) {
        this.mBravoTecEnabled = BravoTecEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        super.requestRebind();
    }
    @Override
    public void setIsLoggedIn(@Nullable Boolean IsLoggedIn) {
        this.mIsLoggedIn = IsLoggedIn;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        super.requestRebind();
    }
    @Override
    public void setIsActive(@Nullable Boolean IsActive) {
        this.mIsActive = IsActive;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared inside the lock, so a setter running during this pass sets
        // fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        theme.ThemeColors themeColors = mThemeColors;
        // These stay 0 when themeColors is null, and setTextColor(0) gives fully transparent text.
        // After setThemeColors(null), for example, the name and both status texts become
        // invisible.
        int themeColorsPrimaryTextColor = 0;
        int themeColorsSecondaryTextColor = 0;

        // Mask 0x21 is the themeColors bit 0x1 OR the full-rebind bit 0x20. For example, flags 0x4
        // after setBravoTecEnabled alone skip both blocks and leave the colours as they were.
        if ((dirtyFlags & 0x21L) != 0) {
                if (themeColors != null) {
                    themeColorsPrimaryTextColor = themeColors.getPrimaryTextColor();
                    themeColorsSecondaryTextColor = themeColors.getSecondaryTextColor();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x21L) != 0) {
            this.tvEnvironmentName.setTextColor(themeColorsPrimaryTextColor);
            // Both status texts share the secondary colour; the notification count, progress bar
            // and accessory view are never touched by this pass.
            this.tvLoginStatus.setTextColor(themeColorsSecondaryTextColor);
            this.tvAdvancedSettingsStatus.setTextColor(themeColorsSecondaryTextColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): themeColors
        flag 1 (0x2L): environmentType
        flag 2 (0x4L): bravoTecEnabled
        flag 3 (0x8L): isLoggedIn
        flag 4 (0x10L): isActive
        flag 5 (0x20L): null
    flag mapping end*/
}
