/*
 * Keeps a PinView in step with an AuthPinViewModel. Setting the view model marks it dirty and
 * requests a rebind; executeBindings then reads the PIN length and the current PIN text. The PIN
 * text is a LiveData registered as local field 0, so each new value arrives through onFieldChange,
 * sets its own flag and refreshes only the selected count. The other views are found by id and
 * left untouched by the bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import com.zennetec.mobilesky.ui.pin.fragment.AuthPinViewModel;
import com.zennetec.mobilesky.ui.pin.view.PinKeyboardView;
import com.zennetec.mobilesky.ui.pin.view.PinView;
import com.zennetec.sdk.mam.ui.views.TextView;
import app.resources2.R;
import theme.ThemeColors;

/**
 * Binds activity_auth_pin: the indicator shows the view model's PIN length and the digits entered.
 */
public class AuthenticatedWebViewProviderImpl extends AuthenticatedWebViewProvider {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The indicator is not listed: it fills slot 1 from its binding tag, since executeBindings
        // writes to it.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.attemptsText, 2);
        sViewsWithIds.put(R.id.cancelButton, 3);
        sViewsWithIds.put(R.id.keypad, 4);
        sViewsWithIds.put(R.id.messageText, 5);
        sViewsWithIds.put(R.id.signInButton, 6);
    }

    public AuthenticatedWebViewProviderImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root in 0, the indicator in 1 and the five id-mapped views in 2 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private AuthenticatedWebViewProviderImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observed value, the PIN text LiveData in local field 0.
        super(bindingComponent, root, 1
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (PinView) bindings[1]
            , (PinKeyboardView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            );
        ((View) bindings[0]).setTag(null);
        // Clears the binding tag that mapBindings used to find the indicator.
        this.indicator.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 belongs to no variable but lies inside both masks of executeBindings, so the
                // first pass sets both the PIN length and the selected count.
                mDirtyFlags = 0x8L;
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
        return false;
    }

    public void setViewModel(@Nullable AuthPinViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 lies in both masks, so a new view model refreshes the length and re-registers
            // the PIN text LiveData.
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }
    public void setThemeData(@Nullable LiveData<ThemeColors> ThemeData) {
        this.mThemeData = ThemeData;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the PIN text LiveData. Its flag 0x1 is inside 0xb but not 0xa, so a
        // typed digit updates the selected count without touching the PIN length.
        if (localFieldId == 0) {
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
        AuthPinViewModel viewModel = mViewModel;
        int viewModelPinLength = 0;
        int pinTextLength = 0;

        if ((dirtyFlags & 0xbL) != 0) {
            // With only 0x1 dirty, viewModelPinLength stays 0 but is never written to the view,
            // because the write below needs 0xa.
            if ((dirtyFlags & 0xaL) != 0 && viewModel != null) {
                viewModelPinLength = viewModel.getPinLength();
            }
            LiveData<String> viewModelPinText = viewModel != null ? viewModel.getPinText() : null;
            // Registering on each pass moves the observer onto the current view model's LiveData
            // and drops the old one. A lifecycle owner must be set on the binding for LiveData
            // changes to reach onFieldChange.
            updateLiveDataRegistration(0, viewModelPinText);
            String pinText = viewModelPinText != null ? viewModelPinText.getValue() : null;
            // For example, PIN text "1234" gives 4, while a null view model, LiveData or value
            // gives 0.
            pinTextLength = pinText != null ? pinText.length() : 0;
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.indicator.setPinLength(viewModelPinLength);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // Passes the number of entered digits to the indicator.
            this.indicator.setSelected(pinTextLength);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.pinText
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): themeData
        flag 3 (0x8L): null
    flag mapping end*/
}
