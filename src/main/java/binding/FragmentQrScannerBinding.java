/*
 * Binds the QR scanner layout's views and pushes two inputs onto them: the view model's scanning
 * state and the theme colors LiveData. Dirty bits record what changed: 0x1 for a new value of the
 * state LiveData, 0x2 for the theme colors (set or a new value), 0x4 for a new view model and 0x8
 * for a full invalidation. executeBindings reads the state only when 0x1, 0x4 or 0x8 is set (mask
 * 0xd), and the colors only under 0x2 or 0x8 (mask 0xa). So a color change alone leaves the
 * success and error marks untouched.
 */
package binding;

import android.content.res.ColorStateList;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.zennetec.barcode.QrScannerFragmentViewModel;
import com.zennetec.barcode.VisibilityBindingAdapters;

import app.resources2.R;
import databinding.ScannerBinding;
import theme.ThemeColors;

/**
 * Binds R.layout.fragment_qr_scanner: the success and error marks follow the view model's scanning
 * state (isSuccessVisible / isErrorVisible), and the scan and toggle buttons take the accent color.
 * The state LiveData is observed in local slot 0, the theme colors in slot 1.
 */
public class FragmentQrScannerBinding extends ScannerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 7 follow the order in which the constructor casts them into the base class.
        // Slot 0 is the root, making eight slots in all.
        sViewsWithIds.put(R.id.previewView, 1);
        sViewsWithIds.put(R.id.successView, 2);
        sViewsWithIds.put(R.id.errorView, 3);
        sViewsWithIds.put(R.id.scanButton, 4);
        sViewsWithIds.put(R.id.scanButtonOutline, 5);
        sViewsWithIds.put(R.id.toggleCameraButton, 6);
        sViewsWithIds.put(R.id.toggleCameraOutline, 7);
    }

    /**
     * All bits are set until the constructor's invalidateAll sets the field to 0x8.
     */
    private long mDirtyFlags = -1L;

    public FragmentQrScannerBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private FragmentQrScannerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local field slots: slot 0 for the view model's state LiveData, slot 1 for the theme
        // colors.
        super(bindingComponent, root, 2
            , (PreviewView) bindings[1]
            , (ImageView) bindings[2]
            , (ImageView) bindings[3]
            , (ImageView) bindings[4]
            , (View) bindings[5]
            , (ImageView) bindings[6]
            , (View) bindings[7]
            );
        ((View) bindings[0]).setTag(null);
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
        // Id 176 goes to the view model and id 162 to the theme colors; any other id returns
        // false.
        if (176 == variableId) {
            setViewModel((QrScannerFragmentViewModel) variable);
        }
        else if (162 == variableId) {
            setThemeColors((LiveData<ThemeColors>) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable QrScannerFragmentViewModel ViewModel) {
        // The state LiveData is not registered here. executeBindings registers it once it sees bit
        // 0x4, so a rebind must run before changes to the state are observed.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(176);
        super.requestRebind();
    }

    @Override
    public void setThemeColors(@Nullable LiveData<ThemeColors> ThemeColors) {
        // The slot 1 registration means a later colors value reaches onFieldChange as local id 1.
        updateLiveDataRegistration(1, ThemeColors);
        this.mThemeColors = ThemeColors;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(162);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelViewState(fieldId);
            case 1 :
                return onChangeThemeColors(fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelViewState(int fieldId) {
        // Field id 0 is a change to the LiveData's value; returning true schedules a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeThemeColors(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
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
        QrScannerFragmentViewModel viewModel = mViewModel;
        LiveData<ThemeColors> themeColors = mThemeColors;
        QrScannerFragmentViewModel.QrScanningState viewModelViewStateValue = null;
        ThemeColors themeColorsValue = null;

        // Worked case: after setViewModel, only bit 0x4 is set, and 0x4 & 0xd is nonzero. So the
        // new model's state LiveData is fetched and put in slot 0 in place of the previous
        // model's. A null view model leaves slot 0 with nothing to observe.
        if ((dirtyFlags & 0xdL) != 0) {
            LiveData<QrScannerFragmentViewModel.QrScanningState> viewModelViewState = null;
            if (viewModel != null) {
                viewModelViewState = viewModel.getViewState();
            }
            updateLiveDataRegistration(0, viewModelViewState);
            if (viewModelViewState != null) {
                viewModelViewStateValue = viewModelViewState.getValue();
            }
        }
        if ((dirtyFlags & 0xaL) != 0) {
            if (themeColors != null) {
                themeColorsValue = themeColors.getValue();
            }
        }
        // Until the state has a value, or while there is no view model, the marks keep whatever
        // visibility they had.
        if ((dirtyFlags & 0xdL) != 0 && viewModelViewStateValue != null) {
            VisibilityBindingAdapters.setSuccessVisible(this.successView, viewModelViewStateValue);
            VisibilityBindingAdapters.setErrorVisible(this.errorView, viewModelViewStateValue);
        }
        // Without colors yet, the buttons keep the layout's own tint.
        if ((dirtyFlags & 0xaL) != 0 && themeColorsValue != null) {
            // One tint built from the accent color serves both buttons; the two outline views are
            // not tinted here.
            ColorStateList accent = ColorStateList.valueOf(themeColorsValue.getAccentColor());
            this.scanButton.setImageTintList(accent);
            this.toggleCameraButton.setImageTintList(accent);
        }
    }
}
