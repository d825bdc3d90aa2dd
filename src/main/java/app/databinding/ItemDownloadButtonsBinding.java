/*
 * Binds a card with next and previous image buttons to one LiveData of theme colors, and colors
 * both buttons' backgrounds and icon tints from it. setResult, or setVariable with id 162,
 * registers the LiveData as observed local field 0, sets dirty bit 0x1 and requests a rebind.
 * Later value changes reach onFieldChange, which sets the same bit. executeBindings snapshots and
 * clears the flags under the lock, reads the current theme value once and applies it to both
 * buttons. Bit 0x2 is the invalidate-all bit.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import theme.ThemeColors;
import app.ui.BindingAdapters;

public class ItemDownloadButtonsBinding extends ActionBarBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;


    /**
     * Bit 0x1 marks a change to the result variable, and bit 0x2 marks invalidateAll. The starting
     * value -1 marks every bit dirty before the first bind.
     */
    private long mDirtyFlags = -1;

    public ItemDownloadButtonsBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots are mapped: the card and the two buttons, passed to the superclass in that
        // slot order.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemDownloadButtonsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (androidx.cardview.widget.CardView) bindings[0]
                , (android.widget.ImageButton) bindings[1]
                , (android.widget.ImageButton) bindings[2]
        );
        this.cardView.setTag(null);
        this.nextButton.setTag(null);
        this.previousButton.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only the full-rebind bit. executeBindings tests mask 0x3, so either bit causes
            // a full re-read.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other id returns false, which tells the caller that this binding does not hold that
        // variable.
        if (162 == variableId) {
            setResult((androidx.lifecycle.LiveData<theme.ThemeColors>) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onResultChanged((androidx.lifecycle.LiveData<theme.ThemeColors>) object, fieldId);
        }
        return false;
    }

    private boolean onResultChanged(LiveData<ThemeColors> LiveData, int fieldId) {
        // Only field id 0 counts as a change of the LiveData's value. Other ids are ignored and
        // return false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setResult(LiveData<ThemeColors> Result) {
        // Runs before the field is replaced, so local field 0 stops observing the old LiveData and
        // observes the new one.
        updateLiveDataRegistration(0, Result);
        this.result = Result;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(162);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock means a change that arrives during this
        // pass sets fresh bits and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<theme.ThemeColors> result = this.result;
        // If the LiveData or its value is null, both colors stay 0. The buttons then get a
        // transparent color drawable and a tint of color 0.
        theme.ThemeColors resultValue = null;
        int resultControlBg = 0;
        int resultControlHighlight = 0;


        if ((dirtyFlags & 0x3L) != 0) {


            if (result != null) {
                // read result.getValue()
                resultValue = result.getValue();
            }


            if (resultValue != null) {
                resultControlBg = resultValue.getControlBackgroundColor();
                resultControlHighlight = resultValue.getControlColor();
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {

            // Both buttons receive the same background and the same tint, so they always match.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.nextButton, androidx.databinding.adapters.Converters.convertColorToDrawable(resultControlBg));
            BindingAdapters.setImageTintColor(this.nextButton, resultControlHighlight);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.previousButton, androidx.databinding.adapters.Converters.convertColorToDrawable(resultControlBg));
            BindingAdapters.setImageTintColor(this.previousButton, resultControlHighlight);
        }
    }
}
