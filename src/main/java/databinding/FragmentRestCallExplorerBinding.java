/*
 * Maps the views of an already inflated root into fields, observes two LiveData inputs and paints
 * the toolbar background from the colors. setThemeColors and setIsDark register their LiveData in
 * observer slots 0 and 1. A change, whether from a setter or from an emission reaching
 * onFieldChange, sets a dirty bit and requests a rebind. executeBindings then takes and clears the
 * bits under the lock and applies what they ask for.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.resources2.R;
import theme.ThemeColors;

/**
 * Binds R.layout.fragment_rest_call_explorer (NetworkMetricsFragment): toolbar, search field and its buttons, the
 * template filter and the recorded calls; variables themeColors and isDark. Dirty bits 0x1 themeColors, 0x2 isDark,
 * 0x4 all.
 */
public class FragmentRestCallExplorerBinding extends ViewDataBinding {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is the root, which needs no
        // entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.searchEditText, 2);
        sViewsWithIds.put(R.id.clearSearchButton, 3);
        sViewsWithIds.put(R.id.refreshButton, 4);
        sViewsWithIds.put(R.id.templateFilterComposeView, 5);
        sViewsWithIds.put(R.id.restCallList, 6);
    }

    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final EditText searchEditText;
    @NonNull
    public final ImageButton clearSearchButton;
    @NonNull
    public final ImageButton refreshButton;
    @NonNull
    public final ComposeView templateFilterComposeView;
    @NonNull
    public final RecyclerView restCallList;
    @NonNull
    private final LinearLayout mboundView0;

    @Nullable
    private LiveData<ThemeColors> mThemeColors;
    @Nullable
    private LiveData<Boolean> mIsDark;

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 0x4.
     */
    private long mDirtyFlags = -1L;

    public FragmentRestCallExplorerBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the bindings array size: the root plus the six id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private FragmentRestCallExplorerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of LiveData slots, matching the indexes 0 and 1 used by
        // updateLiveDataRegistration in the setters.
        super(bindingComponent, root, 2);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.toolbar = (Toolbar) bindings[1];
        this.searchEditText = (EditText) bindings[2];
        this.clearSearchButton = (ImageButton) bindings[3];
        this.refreshButton = (ImageButton) bindings[4];
        this.templateFilterComposeView = (ComposeView) bindings[5];
        this.restCallList = (RecyclerView) bindings[6];
        // The root's layout tag is cleared before setRootTag links the root view to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Forces a first full bind, so the toolbar color is applied as soon as the colors LiveData
        // holds a value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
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
        // Any id other than 162 or 80 returns false, telling the caller this binding has no such
        // variable.
        if (162 == variableId) {
            setThemeColors((LiveData<ThemeColors>) variable);
        } else if (80 == variableId) {
            setIsDark((LiveData<Boolean>) variable);
        } else {
            return false;
        }
        return true;
    }

    public void setThemeColors(@Nullable LiveData<ThemeColors> ThemeColors) {
        // Registering in slot 0 replaces any earlier LiveData there, so only the latest holder is
        // observed; a null argument just drops the old registration.
        updateLiveDataRegistration(0, ThemeColors);
        this.mThemeColors = ThemeColors;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    public void setIsDark(@Nullable LiveData<Boolean> IsDark) {
        updateLiveDataRegistration(1, IsDark);
        this.mIsDark = IsDark;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // fieldId 0 is the whole-object change a LiveData emission reports. The slot number
        // doubles as the bit index, so slot 1 sets 1L << 1 = 0x2.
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
        // Copying and zeroing the flags under the lock means changes arriving during this pass
        // schedule a fresh one instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The current value is read on every pass; a null holder or a null value skips the color.
        ThemeColors themeColors = mThemeColors != null ? mThemeColors.getValue() : null;
        // 0x5 covers themeColors and a full invalidation. A pass caused by isDark alone carries
        // only 0x2, which this mask leaves out, so that pass changes nothing.
        if ((dirtyFlags & 0x5L) != 0 && themeColors != null) {
            this.toolbar.setBackgroundColor(themeColors.getToolbarColor());
        }
    }
    /* flag mapping
        flag 0 (0x1L): themeColors
        flag 1 (0x2L): isDark
        flag 2 (0x4L): null
    flag mapping end*/
}
