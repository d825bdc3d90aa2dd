/*
 * Keeps a bit mask of dirty variables under the object's lock. Each setter stores its value, sets
 * its bit and asks for a rebind. executeBindings takes and clears the mask in one locked step
 * before it touches the views. Only the theme colours change the views; the view model is stored
 * and marks a bit, but executeBindings never reads it.
 */
package app.databinding;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.globalsearch.TermSearchItem;
import theme.ThemeColors;

/**
 * Binds a search suggestion row (row_global_search_auto_complete_term): the term's colour and the delete button's
 * tint from the theme colours; the row's adapter sets the term's text itself.
 */
public class ItemTermBindingImpl extends ItemTermBinding {

    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x4.
     */
    private long mDirtyFlags = -1L;

    public ItemTermBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots, found by their binding tags: the root at 0, the term text at 1 and the
        // delete button at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }
    private ItemTermBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (ImageButton) bindings[2]
            );
        ((View) bindings[0]).setTag(null);
        // The binding tags are only needed by mapBindings, so each one is cleared once its view
        // has been found.
        this.termText.setTag(null);
        this.deleteButton.setTag(null);
        // Ties this binding to the root view, so DataBindingUtil.getBinding(root) returns it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 stands for no variable; it forces a first bind, so the colour check runs
                // even before any setter is called.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the 0x4 from invalidateAll, means executeBindings still has
            // work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Always false: no variable is accepted by id, so both variables must come through
        // setViewModel and setResult.
        return false;
    }

    @Override
    public void setViewModel(@Nullable TermSearchItem ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public void setResult(@Nullable LiveData<ThemeColors> Result) {
        this.mResult = Result;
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
        ThemeColors themeColors = mResult != null ? mResult.getValue() : null;

        // 0x6 covers a new result or a full invalidate. Example: after a first bind, setViewModel
        // alone gives flags 0x1, and 0x1 & 0x6 is 0, so nothing changes. When the LiveData is null
        // or holds no value yet, the views keep their last colours.
        if ((dirtyFlags & 0x6L) != 0 && themeColors != null) {
            this.termText.setTextColor(themeColors.getPrimaryTextColor());
            // The delete icon takes the same primary text colour as the term, as a single-colour
            // tint list for every state.
            this.deleteButton.setImageTintList(ColorStateList.valueOf(themeColors.getPrimaryTextColor()));
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): result
        flag 2 (0x4L): null
    flag mapping end*/
}
