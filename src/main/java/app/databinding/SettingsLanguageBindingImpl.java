/*
 * A data binding for a LinearLayout root with two included layouts at slots 1 and 2 and a list
 * found by id at slot 3. Its one variable is a LiveData registered as local field 0. A new value,
 * or a change inside the LiveData, marks bit 0x1, and the next pass hands the LiveData to the
 * toolbar's setStatus. Invalidation, pending checks and the lifecycle owner go to both included
 * bindings, and each pass runs their bindings after its own.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.resources2.R;
import theme.ThemeColors;

/**
 * Binds R.layout.settings_language (SettingsLanguageFragment): the toolbar (the included
 * toolbar_simple, slot 1) gets the screen's theme colours; the current language row (radio_option_item,
 * slot 2) and the list are filled by the fragment. Dirty bits are 0x1 themeColors and 0x2 a full
 * invalidation.
 */
public class SettingsLanguageBindingImpl extends SettingsLanguageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four slots: the root, the two includes and the list.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0
            , new String[] {"toolbar_simple", "radio_option_item"}
            , new int[] {1, 2}
            , new int[] {R.layout.toolbar_simple, R.layout.radio_option_item});
        sViewsWithIds = new SparseIntArray();
        // The list has no binding expression, so it is found by its id.
        sViewsWithIds.put(R.id.languageList, 3);
    }

    @NonNull
    private final LinearLayout mboundView0;

    private long mDirtyFlags = -1L;

    public SettingsLanguageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private SettingsLanguageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the LiveData registration for themeColors.
        super(bindingComponent, root, 1
            , (ToolbarSimpleBinding) bindings[1]
            , (RadioOptionBinding) bindings[2]
            , (RecyclerView) bindings[3]
            );
        // Both included bindings are marked as contained, so rebinds they request go through this
        // binding.
        setContainedBinding(this.toolbarLayout);
        setContainedBinding(this.currentLanguage);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        toolbarLayout.invalidateAll();
        currentLanguage.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Short-circuits, so the radio row is asked only when the toolbar has nothing pending.
        return toolbarLayout.hasPendingBindings() || currentLanguage.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // This is the same id that setThemeColors passes to notifyPropertyChanged. Any other id
        // returns false and changes nothing.
        if (162 == variableId) {
            setThemeColors((LiveData<ThemeColors>) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setThemeColors(@Nullable LiveData<ThemeColors> ThemeColors) {
        // With a lifecycle owner set, this registration lets LiveData changes reach onFieldChange.
        // Null removes the old registration.
        updateLiveDataRegistration(0, ThemeColors);
        this.themeColors = ThemeColors;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells property listeners of this binding that the value under id 162 has been replaced.
        notifyPropertyChanged(162);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarLayout.setLifecycleOwner(lifecycleOwner);
        currentLanguage.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists, and fieldId 0 signals a change of the LiveData's value.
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
        // Mask 0x3 covers a new themeColors and a full invalidation. For example, after
        // invalidateAll dirtyFlags is 0x2, so the toolbar is still given the current LiveData.
        if ((dirtyFlags & 0x3L) != 0) {
            // The toolbar receives the LiveData object itself, not its current value.
            toolbarLayout.setStatus(themeColors);
        }
        // The included bindings run after the toolbar's status has been set, so this same pass
        // binds the new value.
        executeBindingsOn(toolbarLayout);
        executeBindingsOn(currentLanguage);
    }
    /* flag mapping
        flag 0 (0x1L): themeColors
        flag 1 (0x2L): null
    flag mapping end*/
}
