/*
 * Runs the same dirty-mask cycle as the other bindings. Each setter stores its value in the base
 * class field, ORs in its bit and requests a rebind. executeBindings swaps the mask for zero under
 * the lock, then sets the title from the SectionHeaderItem and the colour from the theme
 * LiveData's current value.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.globalsearch.SectionHeaderItem;
import theme.ThemeColors;

/**
 * Binds a section header of the search suggestions (item_text): the section's title, in the theme's primary text
 * colour when the theme colours hold a value.
 */
public class ItemTextBindingImpl extends ItemTextBinding {

    private long mDirtyFlags = -1L;

    public ItemTextBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot, the root, which is the title text view itself.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }
    private ItemTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[0]
            );
        // The title view is the root, so this clears the only binding tag the layout has.
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 makes both branches of executeBindings run on the first pass, since the
                // masks 0x5 and 0x6 each include it.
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
        // Returns false for every id, so variables only arrive through the typed setters.
        return false;
    }

    @Override
    public void setViewModel(@Nullable SectionHeaderItem ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public void setResult(@Nullable LiveData<ThemeColors> Result) {
        this.result = Result;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are read into locals once, so both branches see the same values during this
        // pass.
        SectionHeaderItem viewModel = this.viewModel;
        ThemeColors themeColors = result != null ? result.getValue() : null;

        if ((dirtyFlags & 0x5L) != 0) {
            // Example: setViewModel alone gives flags 0x1. 0x1 & 0x5 is non-zero, so the title is
            // set, while 0x1 & 0x6 is zero, so the colour is left alone. A null view model passes
            // a null text.
            TextViewBindingAdapter.setText(this.titleText, viewModel != null ? viewModel.getTitle() : null);
        }
        // No colour is applied while result is null or holds no value, so the view keeps its
        // earlier colour.
        if ((dirtyFlags & 0x6L) != 0 && themeColors != null) {
            this.titleText.setTextColor(themeColors.getPrimaryTextColor());
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): result
        flag 2 (0x4L): null
    flag mapping end*/
}
