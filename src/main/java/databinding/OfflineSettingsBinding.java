/*
 * Drives the offline settings screen from an OfflineViewModel and a theme LiveData. setThemeColors
 * registers its LiveData in observer slot 0. Each pass that sees viewModel or a full invalidation
 * re-reads the model's four Boolean LiveData and registers them in slots 1 to 4, so a later change
 * to any of them comes back through onFieldChange as its own dirty bit. executeBindings then
 * writes only the parts whose bits are set, hands the theme to the included toolbar and runs the
 * toolbar's own pass. invalidateAll, hasPendingBindings and setLifecycleOwner are passed on to the
 * toolbar as well.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.lifecycle.LiveData;

import app.databinding.ToolbarSimpleBinding;
import app.resources2.R;
import com.zennetec.mobilesky.databinding.FragmentOfflineSettingsBinding;
import com.zennetec.mobilesky.ui.offline.OfflineViewModel;
import theme.ThemeColors;

/**
 * Binds R.layout.fragment_offline_settings: the toolbar (the included toolbar_simple, slot 1) gets
 * the screen's theme colours; the offline mode switch shows whether the app is offline
 * (viewModel.networkStatusLive), the cache toggle's switch whether background downloading is on
 * (viewModel.autoDownloadSubject) and the offline switch whether it is limited to Wi-Fi
 * (viewModel.backgroundSubject); the clear cache button shows while viewModel.enabledLive is false
 * (online, with internet and nothing pending). isDark is kept for the screen; nothing in the layout reads it.
 * Dirty bits are 0x1 themeColors, 0x2 viewModel.networkStatusLive, 0x4 viewModel.autoDownloadSubject,
 * 0x8 viewModel.backgroundSubject, 0x10 viewModel.enabledLive, 0x20 viewModel, 0x40 isDark and 0x80 a full invalidation.
 */
public class OfflineSettingsBinding extends FragmentOfflineSettingsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Fifteen slots: the root at slot 0 includes toolbar_simple in slot 1, and the id map
        // fills slots 2 to 14.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0
            , new String[] {"toolbar_simple"}
            , new int[] {1}
            , new int[] {R.layout.toolbar_simple});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.offlineStatusText, 2);
        sViewsWithIds.put(R.id.cacheDownloadOrUpdate, 3);
        sViewsWithIds.put(R.id.cancelDownload, 4);
        sViewsWithIds.put(R.id.clearCache, 5);
        sViewsWithIds.put(R.id.offlineTextView, 6);
        sViewsWithIds.put(R.id.offlineModeRow, 7);
        sViewsWithIds.put(R.id.offlineModeTextView, 8);
        sViewsWithIds.put(R.id.offlineModeSwitch, 9);
        sViewsWithIds.put(R.id.outboxRow, 10);
        sViewsWithIds.put(R.id.cacheToggle, 11);
        sViewsWithIds.put(R.id.cacheSwitch, 12);
        sViewsWithIds.put(R.id.offlineSwitchRow, 13);
        sViewsWithIds.put(R.id.offlineSwitch, 14);
    }

    @NonNull
    private final LinearLayout mboundView0;

    /**
     * Starts as all ones; the constructor's invalidateAll narrows it to the full-invalidation bit.
     */
    private long mDirtyFlags = -1L;

    public OfflineSettingsBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private OfflineSettingsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of LiveData observer slots: themeColors plus the view model's four
        // states.
        super(bindingComponent, root, 5
            , (ToolbarSimpleBinding) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (LinearLayout) bindings[7]
            , (TextView) bindings[8]
            , (SwitchCompat) bindings[9]
            , (LinearLayout) bindings[10]
            , (LinearLayout) bindings[11]
            , (SwitchCompat) bindings[12]
            , (LinearLayout) bindings[13]
            , (SwitchCompat) bindings[14]
            );
        // Makes this binding the toolbar's containing binding, so the toolbar is bound as part of
        // this binding's passes.
        setContainedBinding(this.toolbarLayout);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x80L;
        }
        // The included toolbar gets its own full invalidation, so it is rewritten in the same pass
        // as this screen.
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
        // Pending work in the toolbar counts as pending here.
        return toolbarLayout.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only themeColors and viewModel can be set by id; isDark has no id and is set only
        // through setIsDark.
        if (162 == variableId) {
            setThemeColors((LiveData<ThemeColors>) variable);
        }
        else if (176 == variableId) {
            setViewModel((OfflineViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setThemeColors(@Nullable LiveData<ThemeColors> ThemeColors) {
        // Moves the observer in slot 0 to the new LiveData, or drops it on null, so changes to the
        // old LiveData stop reaching onFieldChange.
        updateLiveDataRegistration(0, ThemeColors);
        this.mThemeColors = ThemeColors;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(162);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable OfflineViewModel ViewModel) {
        // The model's LiveData are not registered here; the 0x20 bit makes the next pass fetch and
        // register them.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(176);
        super.requestRebind();
    }

    @Override
    public void setIsDark(@Nullable LiveData<Boolean> IsDark) {
        // Only stored and flagged: isDark is not observed, announces no property change, and no
        // mask in executeBindings includes 0x40.
        this.mIsDark = IsDark;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar needs the same owner, because LiveData registrations deliver updates only
        // once a lifecycle owner is set.
        toolbarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each LiveData slot marks its own bit: 0 themeColors, 1 to 4 the view model's states.
        if (fieldId != 0 || localFieldId < 0 || localFieldId > 4) {
            return false;
        }
        synchronized(this) {
            // For example, a change in slot 3, backgroundSubject, ORs in 1 << 3 = 0x8, which the
            // 0xa8 mask below picks up.
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<ThemeColors> themeColors = mThemeColors;
        OfflineViewModel viewModel = mViewModel;
        // These stay null unless the 0xbe branch runs; each later mask that reads them (0xa2,
        // 0xa4, 0xa8, 0xb0) is a subset of 0xbe, so whenever a switch or the clear button is
        // written, these have just been fetched.
        LiveData<Boolean> networkStatusLive = null;
        LiveData<Boolean> autoDownloadSubject = null;
        LiveData<Boolean> backgroundSubject = null;
        LiveData<Boolean> enabledLive = null;

        // 0xbe covers any of the four model states, the model itself or a full invalidation;
        // re-registering on each keeps the slots pointing at the current model's LiveData.
        if ((dirtyFlags & 0xbeL) != 0) {
            if (viewModel != null) {
                // read viewModel.getNetworkStatusLive(), getAutoDownloadSubject(), getBackgroundSubject(), getEnabledLive()
                networkStatusLive = viewModel.getNetworkStatusLive();
                autoDownloadSubject = viewModel.getAutoDownloadSubject();
                backgroundSubject = viewModel.getBackgroundSubject();
                enabledLive = viewModel.getEnabledLive();
            }
            // A null model registers null in every slot, which drops the old observers.
            updateLiveDataRegistration(1, networkStatusLive);
            updateLiveDataRegistration(2, autoDownloadSubject);
            updateLiveDataRegistration(3, backgroundSubject);
            updateLiveDataRegistration(4, enabledLive);
        }
        // 0x81 means the theme LiveData changed or a full invalidation is pending; the toolbar
        // receives the LiveData itself, not its value.
        if ((dirtyFlags & 0x81L) != 0) {
            toolbarLayout.setStatus(themeColors);
        }
        if ((dirtyFlags & 0xa2L) != 0) {
            // Checked only for a value of TRUE; a missing model, LiveData or value leaves the
            // switch off.
            CompoundButtonBindingAdapter.setChecked(this.offlineModeSwitch,
                    networkStatusLive != null && Boolean.TRUE.equals(networkStatusLive.getValue()));
        }
        // 0xa4 covers autoDownloadSubject's slot, the model or a full invalidation; as above, only
        // TRUE checks the switch.
        if ((dirtyFlags & 0xa4L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.cacheSwitch,
                    autoDownloadSubject != null && Boolean.TRUE.equals(autoDownloadSubject.getValue()));
        }
        if ((dirtyFlags & 0xa8L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.offlineSwitch,
                    backgroundSubject != null && Boolean.TRUE.equals(backgroundSubject.getValue()));
        }
        if ((dirtyFlags & 0xb0L) != 0) {
            // Visible only for a value of exactly FALSE; TRUE or no value yet hides the button.
            this.clearCache.setVisibility(enabledLive != null && Boolean.FALSE.equals(enabledLive.getValue()) ? View.VISIBLE : View.GONE);
        }
        // Runs the toolbar's pending pass now, after its status was set above, so it is drawn with
        // the new theme in the same pass.
        executeBindingsOn(toolbarLayout);
    }
    /* flag mapping
        flag 0 (0x1L): themeColors
        flag 1 (0x2L): viewModel.networkStatusLive
        flag 2 (0x4L): viewModel.autoDownloadSubject
        flag 3 (0x8L): viewModel.backgroundSubject
        flag 4 (0x10L): viewModel.enabledLive
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): isDark
        flag 7 (0x80L): null
    flag mapping end*/
}
