package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.lifecycle.LiveData;

import com.google.android.material.navigation.NavigationView;

import theme.ThemeColors;

/**
 * Binds the fragment_phone_number_options layout: the menu's background is the theme's primary
 * background, or its secondary one while loadingState holds true (the dark sheet, as
 * BaseBottomSheetFragment.applyTheme paints it), and its labels take the primary text color.
 */
public class FragmentPhoneNumberOptionsBinding extends PhoneOptionsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No views are found by id: the menu is the root, slot 0.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    public FragmentPhoneNumberOptionsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private FragmentPhoneNumberOptionsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observed fields: the loadingState LiveData, as local field 0.
        super(bindingComponent, root, 1
            , (NavigationView) bindings[0]
            );
        this.navigationView.setTag(null);
        setRootTag(root);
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

    @Override
    public void setPresenter(@Nullable ThemeColors Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    @Override
    public void setLoadingState(@Nullable LiveData<Boolean> LoadingState) {
        updateLiveDataRegistration(0, LoadingState);
        this.mLoadingState = LoadingState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 (loadingState) is observed; field id 0 means the whole value changed.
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
        ThemeColors presenter = mPresenter;
        LiveData<Boolean> loadingState = mLoadingState;
        Boolean loadingStateValue = null;

        if ((dirtyFlags & 0x7L) != 0) {

                if (loadingState != null) {
                    // read loadingState.getValue()
                    loadingStateValue = loadingState.getValue();
                }
        }
        // Without a presenter the menu keeps the colors of the layout.
        if ((dirtyFlags & 0x7L) != 0 && presenter != null) {

            this.navigationView.setBackgroundColor(Boolean.TRUE.equals(loadingStateValue) ? presenter.getBackgroundSecondary() : presenter.getBackgroundPrimary());
            this.navigationView.setItemTextColor(Converters.convertColorToColorStateList(presenter.getTextPrimary()));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loadingState
        flag 1 (0x2L): presenter
        flag 2 (0x4L): null
    flag mapping end*/
}
