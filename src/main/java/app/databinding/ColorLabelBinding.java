/*
 * Tints a suggestion row's two icons and its text with the primary color from a
 * LiveData<ThemeColors>. setThemeColors registers the LiveData as observed local field 0, so later
 * value changes come through onFieldChange, set the view-state bit and cause a rebind.
 * executeBindings reads the LiveData's current value and uses color 0 when either the LiveData or
 * its value is null. The LiveData itself is kept in the superclass field themeColors.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.lifecycle.LiveData;

import com.zennetec.sdk.mam.ui.views.TextView;
import theme.ThemeColors;

public class ColorLabelBinding extends SuggestionItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No views are looked up by id; all four slots come from binding tags in the layout.
     */
    private static final SparseIntArray sViewsWithIds = null;
    // 0x1: view state, 0x2: full rebind
    private long mDirtyFlags = -1L;

    public ColorLabelBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ColorLabelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed local field, used for the LiveData registered in
        // setThemeColors.
        super(bindingComponent, root, 1
            , (ConstraintLayout) bindings[0]
            , (AppCompatImageView) bindings[1]
            , (TextView) bindings[2]
            , (AppCompatImageView) bindings[3]
            );
        this.container.setTag(null);
        this.startIcon.setTag(null);
        this.suggestionText.setTag(null);
        this.arrowIcon.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 forces a full refresh; the 0x3 mask in executeBindings includes it.
                mDirtyFlags = 0x2L;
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
    @SuppressWarnings("unchecked")
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 162: viewState
        if (162 == variableId) {
            setThemeColors((LiveData<ThemeColors>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setThemeColors(LiveData<ThemeColors> ViewState) {
        // Registering before storing moves the observation from any earlier LiveData to this one,
        // so updates from the old source stop marking this binding dirty.
        updateLiveDataRegistration(0, ViewState);
        this.themeColors = ViewState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(162);
        super.requestRebind();
    }

    /**
     * Returning true tells the base class that the change matters, and the base class then
     * requests a rebind.
     */
    private boolean onViewStateChanged(LiveData<ThemeColors> ViewState, int fieldId) {
        // field id 0 means the whole observable changed
        if (fieldId == 0) {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    return true;
                }
        }
        return false;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is registered, so any other local field id is ignored.
        if (localFieldId != 0) {
            return false;
        }
        return onViewStateChanged((LiveData<ThemeColors>) object, fieldId);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        LiveData<ThemeColors> viewState = themeColors;
        int viewStatePrimaryColor;

        if ((dirtyFlags & 0x3L) != 0L) {
                ThemeColors viewStateValue;
                // The LiveData may be unset or may hold no value yet; both cases fall back to
                // color 0.
                if (viewState != null) {
                    viewStateValue = viewState.getValue();
                } else {
                    viewStateValue = null;
                }
                if (viewStateValue != null) {
                    viewStatePrimaryColor = viewStateValue.getPrimaryColor();
                } else {
                    viewStatePrimaryColor = 0;
                }
        } else {
            viewStatePrimaryColor = 0;
        }
        if ((dirtyFlags & 0x3L) != 0L) {
            // setImageTintList needs API 21; below that only the text color changes.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                startIcon.setImageTintList(Converters.convertColorToColorStateList(viewStatePrimaryColor));
                arrowIcon.setImageTintList(Converters.convertColorToColorStateList(viewStatePrimaryColor));
            }
            suggestionText.setTextColor(viewStatePrimaryColor);
        }
    }
}
