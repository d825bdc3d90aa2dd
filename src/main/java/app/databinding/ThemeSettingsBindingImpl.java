/*
 * Connects the theme colours LiveData to the included toolbar and keeps that child binding in step
 * with this one. Each setter stores a value, sets a dirty bit and schedules a rebind. The two
 * LiveData setters also move an observer onto the new LiveData: slot 0 for themeColors, slot 1 for
 * isDark. onFieldChange turns a value posted by either into the same dirty bit. executeBindings
 * hands the themeColors LiveData to the toolbar when bit 0x1 or the full-invalidation bit 0x8 is
 * set, then runs the toolbar's pending bindings in the same pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.resources2.R;
import com.zennetec.sdk.mam.ui.views.TextView;
import favorites.SettingsViewModel;
import theme.ThemeColors;

/**
 * Binds R.layout.theme_settings (SettingsPreferencesFragment): the toolbar (the included
 * toolbar_simple, slot 1) gets the screen's theme colours; the fragment fills and colours the rows
 * itself, so isDark and viewModel are kept for the screen and nothing in the layout reads them.
 * Dirty bits are 0x1 themeColors, 0x2 isDark, 0x4 viewModel and 0x8 a full invalidation.
 */
public class ThemeSettingsBindingImpl extends ThemeSettingsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 26 slots: the root LinearLayout at 0, the included toolbar at 1, and the views with ids
        // at 2 to 25.
        sIncludes = new ViewDataBinding.IncludedLayouts(26);
        // Declares toolbar_simple as included in the root at slot 0. mapBindings therefore builds
        // its binding and stores that binding, not a view, in slot 1.
        sIncludes.setIncludes(0
            , new String[] {"toolbar_simple"}
            , new int[] {1}
            , new int[] {R.layout.toolbar_simple});
        // Each id maps to the slot the constructor casts from, so a changed number here must match
        // the cast order below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.composeView, 2);
        sViewsWithIds.put(R.id.themeContainer, 3);
        sViewsWithIds.put(R.id.themeName, 4);
        sViewsWithIds.put(R.id.themeStatus, 5);
        sViewsWithIds.put(R.id.selectedThemeName, 6);
        sViewsWithIds.put(R.id.languageContainer, 7);
        sViewsWithIds.put(R.id.languageValue, 8);
        sViewsWithIds.put(R.id.galnoTroContainer, 9);
        sViewsWithIds.put(R.id.notificationsContainer, 10);
        sViewsWithIds.put(R.id.notificationsValue, 11);
        sViewsWithIds.put(R.id.securityContainer, 12);
        sViewsWithIds.put(R.id.securityValue, 13);
        sViewsWithIds.put(R.id.analyticsContainer, 14);
        sViewsWithIds.put(R.id.analyticsValue, 15);
        sViewsWithIds.put(R.id.officeMapPreferencesContainer, 16);
        sViewsWithIds.put(R.id.officeMapValue, 17);
        sViewsWithIds.put(R.id.navigationMenuConstraintLayoutTemporaryBanner, 18);
        sViewsWithIds.put(R.id.temporaryBannerTitle, 19);
        sViewsWithIds.put(R.id.temporaryBannerDuration, 20);
        sViewsWithIds.put(R.id.temporaryBannerValue, 21);
        sViewsWithIds.put(R.id.chartAccessibility, 22);
        sViewsWithIds.put(R.id.chartAccessibilityValue, 23);
        sViewsWithIds.put(R.id.swipeFromEdgeContainer, 24);
        sViewsWithIds.put(R.id.swipeFromEdgeValue, 25);
    }

    @NonNull
    private final LinearLayout mboundView0;

    /**
     * Starts with every bit set. The constructor's invalidateAll then sets it to 0x8.
     */
    private long mDirtyFlags = -1L;

    public ThemeSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }

    private ThemeSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observer slots, matching the registrations at 0 and 1 in setThemeColors and
        // setIsDark.
        super(bindingComponent, root, 2
            , (ToolbarSimpleBinding) bindings[1]
            , (ComposeView) bindings[2]
            , (ConstraintLayout) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (ConstraintLayout) bindings[7]
            , (TextView) bindings[8]
            , (ConstraintLayout) bindings[9]
            , (ConstraintLayout) bindings[10]
            , (TextView) bindings[11]
            , (ConstraintLayout) bindings[12]
            , (TextView) bindings[13]
            , (ConstraintLayout) bindings[14]
            , (TextView) bindings[15]
            , (ConstraintLayout) bindings[16]
            , (TextView) bindings[17]
            , (ConstraintLayout) bindings[18]
            , (TextView) bindings[19]
            , (TextView) bindings[20]
            , (TextView) bindings[21]
            , (ConstraintLayout) bindings[22]
            , (TextView) bindings[23]
            , (ConstraintLayout) bindings[24]
            , (TextView) bindings[25]
            );
        // Makes the toolbar a child of this binding. Its rebind requests go through this binding,
        // and it is run from executeBindingsOn below.
        setContainedBinding(this.settingsPreferencesToolbar);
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
        // The toolbar is invalidated too, so a full refresh also rewrites its views.
        settingsPreferencesToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts as pending work for this binding.
        return settingsPreferencesToolbar.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only themeColors (162) and viewModel (176) are reachable by id. isDark must be set
        // through setIsDark.
        if (162 == variableId) {
            setThemeColors((LiveData<ThemeColors>) variable);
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
        // Removes the observer from the previous LiveData. If a lifecycle owner is set, it starts
        // observing the new one in slot 0; null just removes the observer.
        updateLiveDataRegistration(0, ThemeColors);
        this.themeColors = ThemeColors;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(162);
        super.requestRebind();
    }

    @Override
    public void setIsDark(@Nullable LiveData<Boolean> IsDark) {
        // The same registration, in slot 1. onFieldChange maps a new value there to bit 0x2.
        updateLiveDataRegistration(1, IsDark);
        this.isDark = IsDark;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable SettingsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(176);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar gets the same owner, so the LiveData it binds is observed along with this
        // screen's lifecycle.
        settingsPreferencesToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // fieldId 0 is how a LiveData change is reported. Slot 0 marks 0x1, and returning true
        // makes data binding schedule a rebind.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        if (localFieldId == 1 && fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // Any other slot or field id is ignored and causes no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The LiveData object itself is passed on, not its current value.
        LiveData<ThemeColors> themeColors = this.themeColors;
        // For example, a new colours value posted to themeColors sets 0x1. Since 0x1 & 0x9 is
        // nonzero, setStatus runs again with the same LiveData. A viewModel change alone (0x4)
        // skips this step.
        if ((dirtyFlags & 0x9L) != 0) {
            settingsPreferencesToolbar.setStatus(themeColors);
        }
        // Runs the toolbar's pending bindings now, so its views update in the same pass as this
        // binding.
        executeBindingsOn(settingsPreferencesToolbar);
    }
    /* flag mapping
        flag 0 (0x1L): themeColors
        flag 1 (0x2L): isDark
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
