/*
 * Keeps the scan QR views in step with ScanQrViewModel through a dirty-flag bitmask. Setting a
 * variable, or a change in an observed LiveData, sets a bit and requests a rebind. executeBindings
 * then takes and clears the mask and updates only the views whose inputs changed. User edits to
 * the key field flow back through an InverseBindingListener into the same LiveData that fills it.
 */
package rb;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.resources2.R;

import qb.ScanQrViewModel;

import theme.ThemeColors;

/**
 * Binds R.layout.activity_scan_qr: the trust key field both ways to viewModel.trustKey, and the
 * progress view's visibility to viewModel.loading. The theme colors LiveData (local slot 0) is
 * only held and observed; the activity colors the toolbar itself.
 */
public class ActivityScanQrBindingImpl extends ActivityScanQrBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views with ids but no binding expressions, mapped to their slots in the bindings array.
     * Slots 0 to 2 hold the root, the key field and the progress bar, which are found by their
     * binding tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.retryButton, 4);
    }

    /**
     * Copies the field's text into viewModel.trustKey unchanged, spaces included. That set comes
     * back through slot 2 to setText, which skips text that hasn't changed, so the round trip does
     * not loop.
     */
    private InverseBindingListener trustKeyValueEditTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(trustKeyValueEditText);
            ScanQrViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> trustKey = viewModel.getTrustKey();
                if (trustKey != null) {
                    trustKey.setValue(callbackArg_0);
                }
            }
        }
    };

    /**
     * Pending work bits: 0x1 theme colors, 0x2 loading, 0x4 trust key, 0x8 view model variable,
     * 0x10 full rebind. The field starts at all ones, and the constructor's invalidateAll resets
     * it to 0x10.
     */
    private long mDirtyFlags = -1L;

    public ActivityScanQrBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fills a five-slot bindings array, finding tagged views by their binding tags and the
        // toolbar and retry button through sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ActivityScanQrBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of LiveData slots used by onFieldChange and
        // updateLiveDataRegistration: theme colors, loading and trust key.
        super(bindingComponent, root, 3
            , (Toolbar) bindings[3]
            , (EditText) bindings[1]
            , (Button) bindings[4]
            , (ProgressBar) bindings[2]
            );
        ((View) bindings[0]).setTag(null);
        // The lookup tags are cleared once the views have been found.
        this.trustKeyValueEditText.setTag(null);
        this.loadingView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs. 0x10 alone already forces every view update in
            // executeBindings, because both of its masks include that bit.
            mDirtyFlags = 0x10L;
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
        // These are the layout's variable ids for themeColors and viewModel. Any other id is
        // reported back as not set.
        if (162 == variableId) {
            setThemeColors((LiveData<ThemeColors>) variable);
        }
        else if (176 == variableId) {
            setViewModel((ScanQrViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setThemeColors(@Nullable LiveData<ThemeColors> ThemeColors) {
        // Registers the LiveData in slot 0 so its changes reach onFieldChange. The 0x1 bit set
        // here drives no view update in executeBindings.
        updateLiveDataRegistration(0, ThemeColors);
        this.mThemeColors = ThemeColors;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(162);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable ScanQrViewModel ViewModel) {
        // Registers no LiveData itself. Bit 0x8 makes the next executeBindings register slots 1
        // and 2 against the new view model's loading and trustKey.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(176);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                break;
            case 1 :
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
                break;
            case 2 :
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x4L;
                    }
                    return true;
                }
                break;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change that arrives during
            // this pass marks a new rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ScanQrViewModel viewModel = mViewModel;
        String viewModelTrustKeyValue = null;
        int viewModelLoadingViewVisibility = 0;

        // Example: a loading change sets 0x2, which matches 0x1a but not 0x1c. Only the visibility
        // is recomputed, and the key field is not rewritten, so a key being typed is left alone.
        if ((dirtyFlags & 0x1eL) != 0) {
            if ((dirtyFlags & 0x1aL) != 0) {
                MutableLiveData<Boolean> viewModelLoading = viewModel != null ? viewModel.getLoading() : null;
                // Registering null when there is no view model drops the old registration, so a
                // previous view model's loading no longer triggers rebinds.
                updateLiveDataRegistration(1, viewModelLoading);
                Boolean loading = viewModelLoading != null ? viewModelLoading.getValue() : null;
                // Shown only while the registration call runs.
                viewModelLoadingViewVisibility = Boolean.TRUE.equals(loading) ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                MutableLiveData<String> viewModelTrustKey = viewModel != null ? viewModel.getTrustKey() : null;
                updateLiveDataRegistration(2, viewModelTrustKey);
                if (viewModelTrustKey != null) {
                    viewModelTrustKeyValue = viewModelTrustKey.getValue();
                }
            }
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            this.loadingView.setVisibility(viewModelLoadingViewVisibility);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            TextViewBindingAdapter.setText(this.trustKeyValueEditText, viewModelTrustKeyValue);
        }
        // Only a full invalidation attaches the watcher, so it is installed once rather than on
        // every rebind.
        if ((dirtyFlags & 0x10L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.trustKeyValueEditText, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, trustKeyValueEditTextandroidTextAttrChanged);
        }
    }
}
