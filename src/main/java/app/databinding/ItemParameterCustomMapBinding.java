/*
 * Connects the eleven views of the custom map input to the base binding and binds two values: the
 * theme colours from an observed LiveData and the selected-count text from the view model. The
 * theme LiveData is registered as local field 0 when it is set. The count LiveData is registered
 * as field 1 during executeBindings, whenever the view model or that text is dirty. A new value in
 * either LiveData reaches onFieldChange, which sets that field's bit so the next pass rereads only
 * that value.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.resources2.R;
import oj.CustomMapViewModel;
import theme.ThemeColors;

/**
 * Binds the inline custom map input (item_parameter_custom_map): the theme's background and text
 * colours, and the count of picked spaces on the secondary button.
 */
public class ItemParameterCustomMapBinding extends IndoorMapBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids map to slots 1 to 10; the root ConstraintLayout takes slot 0 through its binding tag.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mapView, 1);
        sViewsWithIds.put(R.id.listView, 2);
        sViewsWithIds.put(R.id.imageView, 3);
        sViewsWithIds.put(R.id.anchorView, 4);
        sViewsWithIds.put(R.id.secondaryList, 5);
        sViewsWithIds.put(R.id.thirdList, 6);
        sViewsWithIds.put(R.id.primaryButton, 7);
        sViewsWithIds.put(R.id.secondaryButton, 8);
        sViewsWithIds.put(R.id.titleView, 9);
        sViewsWithIds.put(R.id.footerView, 10);
    }

    // One bit per variable (and observed LiveData) whose bindings still have to run
    private long mDirtyFlags = -1L;

    public ItemParameterCustomMapBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots, one for each view the base constructor takes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ItemParameterCustomMapBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: 0 is the theme LiveData, 1 the view model's selected count text.
        super(bindingComponent, root, 2
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (com.mappedin.sdk.MPIMapView) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
                , (android.widget.ImageView) bindings[3]
                , (android.view.View) bindings[4]
                , (androidx.recyclerview.widget.RecyclerView) bindings[5]
                , (androidx.recyclerview.widget.RecyclerView) bindings[6]
                , (androidx.appcompat.widget.AppCompatButton) bindings[7]
                , (androidx.appcompat.widget.AppCompatButton) bindings[8]
                , (android.widget.TextView) bindings[9]
                , (android.view.View) bindings[10]
        );
        this.layout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 lies in both masks, 0x11 and 0x16, so a full pass rereads the theme and the
                // count text.
                mDirtyFlags = 0x10L;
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
        boolean variableSet = true;
        if (176 == variableId) {
            setViewModel((CustomMapViewModel) variable);
        }
        else if (162 == variableId) {
            // Id 162 takes a LiveData here; a plain ThemeColors would fail this cast with a
            // ClassCastException.
            setThemeColors((LiveData<ThemeColors>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CustomMapViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(176);
        super.requestRebind();
    }

    @Override
    public void setThemeColors(@Nullable LiveData<ThemeColors> ThemeColors) {
        // Registering before storing moves the observer from the old LiveData to the new one;
        // passing null removes it.
        updateLiveDataRegistration(0, ThemeColors);
        this.themeColors = ThemeColors;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(162);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Fields 0 and 1 share one path. fieldId 0 is the library's id for a whole-value change,
        // so a new value in either LiveData sets its bit: field 0 sets 0x1 and field 1 sets 0x2.
        switch (localFieldId) {
            case 0 :
            case 1 : {
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= (localFieldId == 0 ? 0x1L : 0x2L);
                    }
                    return true;
                }
            }
        }
        // Any other field or fieldId is ignored and returns false, so no rebind follows.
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
        CustomMapViewModel viewModel = this.viewModel;
        ThemeColors themeColorsGetValue = null;
        LiveData<String> viewModelSelectedCountText = null;
        String viewModelSelectedCountTextGetValue = null;

        // The theme is reread when its own bit or the full-rebind bit is set.
        if ((dirtyFlags & 0x11L) != 0) {
                if (themeColors != null) {
                    // read themeColors.getValue()
                    themeColorsGetValue = themeColors.getValue();
                }
        }
        // Mask 0x16 matches a new count value (0x2), a replaced view model (0x4) or a full rebind
        // (0x10).
        if ((dirtyFlags & 0x16L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getSelectedCountText()
                    viewModelSelectedCountText = viewModel.getSelectedCountText();
                }
                // Re-registers field 1 on each such pass, so after a view model swap the old count
                // LiveData is no longer observed; a null view model unregisters it.
                updateLiveDataRegistration(1, viewModelSelectedCountText);
                if (viewModelSelectedCountText != null) {
                    viewModelSelectedCountTextGetValue = viewModelSelectedCountText.getValue();
                }
        }
        // Example: a count change alone gives 0x2, and 0x2 & 0x11 is 0, so the colours are not
        // rewritten.
        if ((dirtyFlags & 0x11L) != 0 && themeColorsGetValue != null) {
            this.layout.setBackgroundColor(themeColorsGetValue.getBackgroundColor());
            this.titleView.setTextColor(themeColorsGetValue.getTextColor());
        }
        if ((dirtyFlags & 0x16L) != 0) {
            // Runs even when the value is null, so with no view model or an unset LiveData the
            // button shows no text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondaryButton, viewModelSelectedCountTextGetValue);
        }
    }
    /* flag mapping
        flag 0 (0x1L): themeColors
        flag 1 (0x2L): viewModel.getSelectedCountText()
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): unused
        flag 4 (0x10L): null
    flag mapping end*/
}
