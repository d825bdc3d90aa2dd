/*
 * Wires the geolocation settings screen to its theme colours and to three text LiveData values
 * from a location view model. Setters and LiveData changes set bits in mDirtyFlags and request a
 * rebind. executeBindings snapshots and clears those bits, re-registers the view model's texts
 * when needed, passes the theme LiveData on to the toolbar binding and writes each text whose bit
 * is set. The toolbar binding is invalidated, given the lifecycle owner and executed with this
 * one. This class declares its own view fields and extends ViewDataBinding directly.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.resources2.R;
import com.zennetec.mobilesky.ui.location.LocationViewModel;
import theme.ThemeColors;

/**
 * Binds R.layout.activity_geolocation_settings: the toolbar (the included toolbar_simple, slot 1)
 * gets the screen's theme colours; the view model's texts fill the summaries: the rationale under
 * the tracking switch, the last tracking under the action-based row and the remaining time under
 * the manual row. isEnabled is kept for the screen; nothing in the layout reads it. Dirty bits are
 * 0x1 uiState, 0x2 isEnabled, 0x4 viewModel.remainingTimeText,
 * 0x8 viewModel.lastTrackingText, 0x10 viewModel.locationRationale, 0x20 viewModel and 0x40 a
 * full invalidation.
 */
public class ActivityGeolocationSettingsBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eleven slots: the root at 0, the included toolbar_simple at 1, and nine views found by
        // id at 2 to 10.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        // The include's parent is the root at slot 0.
        sIncludes.setIncludes(0
            , new String[] {"toolbar_simple"}
            , new int[] {1}
            , new int[] {R.layout.toolbar_simple});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.locationRow, 2);
        sViewsWithIds.put(R.id.locationSummary, 3);
        sViewsWithIds.put(R.id.locationSwitch, 4);
        sViewsWithIds.put(R.id.actionBasedRow, 5);
        sViewsWithIds.put(R.id.actionBasedRadio, 6);
        sViewsWithIds.put(R.id.actionBasedSummary, 7);
        sViewsWithIds.put(R.id.manualRow, 8);
        sViewsWithIds.put(R.id.manualRadio, 9);
        sViewsWithIds.put(R.id.remainingTimeView, 10);
    }

    @NonNull
    public final ToolbarSimpleBinding toolbarLayout;
    @NonNull
    public final LinearLayout locationRow;
    @NonNull
    public final TextView locationSummary;
    @NonNull
    public final SwitchCompat locationSwitch;
    @NonNull
    public final LinearLayout actionBasedRow;
    @NonNull
    public final RadioButton actionBasedRadio;
    @NonNull
    public final TextView actionBasedSummary;
    @NonNull
    public final LinearLayout manualRow;
    @NonNull
    public final RadioButton manualRadio;
    @NonNull
    public final TextView remainingTimeView;
    @NonNull
    private final LinearLayout mboundView0;

    @Nullable
    private LiveData<ThemeColors> mUiState;
    @Nullable
    private LiveData<Boolean> mIsEnabled;
    @Nullable
    private LocationViewModel mViewModel;

    /**
     * All bits are set, so the binding counts as pending until the constructor's invalidateAll
     * narrows them to 0x40.
     */
    private long mDirtyFlags = -1L;

    public ActivityGeolocationSettingsBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ActivityGeolocationSettingsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five LiveData slots; only slot 0 and slots 2 to 4 are registered in this class.
        super(bindingComponent, root, 5);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.toolbarLayout = (ToolbarSimpleBinding) bindings[1];
        // Registers the toolbar as a child binding of this one.
        setContainedBinding(this.toolbarLayout);
        this.locationRow = (LinearLayout) bindings[2];
        this.locationSummary = (TextView) bindings[3];
        this.locationSwitch = (SwitchCompat) bindings[4];
        this.actionBasedRow = (LinearLayout) bindings[5];
        this.actionBasedRadio = (RadioButton) bindings[6];
        this.actionBasedSummary = (TextView) bindings[7];
        this.manualRow = (LinearLayout) bindings[8];
        this.manualRadio = (RadioButton) bindings[9];
        this.remainingTimeView = (TextView) bindings[10];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x40L;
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
        return toolbarLayout.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 162 sets uiState and id 176 sets the view model; isEnabled has no id here, so it can
        // only be set through setIsEnabled.
        if (162 == variableId) {
            setUiState((LiveData<ThemeColors>) variable);
        }
        else if (176 == variableId) {
            setViewModel((LocationViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setUiState(@Nullable LiveData<ThemeColors> UiState) {
        // Observing slot 0 makes a new theme value arrive as onFieldChange local id 0, which sets
        // bit 0x1.
        updateLiveDataRegistration(0, UiState);
        this.mUiState = UiState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(162);
        super.requestRebind();
    }

    @Nullable
    public LiveData<ThemeColors> getUiState() {
        return mUiState;
    }

    public void setIsEnabled(@Nullable LiveData<Boolean> IsEnabled) {
        // The LiveData is not registered, so later changes to it set no bit. Bit 0x2 also appears
        // in no mask of executeBindings.
        this.mIsEnabled = IsEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    @Nullable
    public LiveData<Boolean> getIsEnabled() {
        return mIsEnabled;
    }

    public void setViewModel(@Nullable LocationViewModel ViewModel) {
        // The view model itself is not observed; its three texts are registered in
        // executeBindings.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(176);
        super.requestRebind();
    }

    @Nullable
    public LocationViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar binding gets the same owner, so any LiveData it observes follows this
        // screen's lifecycle.
        toolbarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each LiveData slot marks its own bit: 0 uiState, 2 to 4 the view model's texts.
        if (fieldId != 0 || localFieldId < 0 || localFieldId > 4) {
            return false;
        }
        synchronized(this) {
            // For example, a new remaining time arrives on slot 2 and sets 1L << 2 = 0x4. That bit
            // matches only masks 0x7c and 0x64, so just remainingTimeView is rewritten.
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshotting and clearing under the lock lets a change during this pass set a fresh bit
        // for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<ThemeColors> uiState = mUiState;
        LocationViewModel viewModel = mViewModel;
        LiveData<String> remainingTimeText = null;
        LiveData<String> lastTrackingText = null;
        LiveData<String> locationRationale = null;

        // 0x7c is 0x4 | 0x8 | 0x10 | 0x20 | 0x40, so any text change, a new view model or a full
        // refresh re-fetches all three LiveData and re-registers slots 2 to 4. With a null view
        // model all three are null, which removes their observers. Since 0x20 is in every text
        // mask, each summary then gets null.
        if ((dirtyFlags & 0x7cL) != 0) {
            if (viewModel != null) {
                // read viewModel.getRemainingTimeText(), getLastTrackingText(), getLocationRationale()
                remainingTimeText = viewModel.getRemainingTimeText();
                lastTrackingText = viewModel.getLastTrackingText();
                locationRationale = viewModel.getLocationRationale();
            }
            updateLiveDataRegistration(2, remainingTimeText);
            updateLiveDataRegistration(3, lastTrackingText);
            updateLiveDataRegistration(4, locationRationale);
        }
        // The toolbar receives the LiveData, not its value. The LiveData is passed again only on a
        // uiState change (0x1) or a full refresh (0x40).
        if ((dirtyFlags & 0x41L) != 0) {
            toolbarLayout.setStatus(uiState);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            // Both a null LiveData and an unset value pass null as the text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.remainingTimeView,
                    remainingTimeText != null ? remainingTimeText.getValue() : null);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionBasedSummary,
                    lastTrackingText != null ? lastTrackingText.getValue() : null);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.locationSummary,
                    locationRationale != null ? locationRationale.getValue() : null);
        }
        // Runs the toolbar binding after setStatus, so it binds the LiveData just handed over.
        executeBindingsOn(toolbarLayout);
    }
    /* flag mapping
        flag 0 (0x1L): uiState
        flag 1 (0x2L): isEnabled
        flag 2 (0x4L): viewModel.remainingTimeText
        flag 3 (0x8L): viewModel.lastTrackingText
        flag 4 (0x10L): viewModel.locationRationale
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
