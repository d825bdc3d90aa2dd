/*
 * Colors a card from a LiveData of ThemeColors. setThemeColors registers that LiveData as local
 * field 0 and sets bit 0x1. Later values arrive through onDataChanged, which sets the same bit.
 * executeBindings reads the current value and applies its card background color whenever bit 0x1
 * or the invalidate-all bit 0x2 is set.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

import app.resources2.ViewIds;
import theme.ThemeColors;

public class CardGroupBinding extends CardGroupBaseBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four ids map to slots 2 through 5 of the six-slot array. Slots 0 and 1 are filled from
        // layout tags, matching the casts in the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ViewIds.card_group_header, 2);
        sViewsWithIds.put(ViewIds.card_group_card, 3);
        sViewsWithIds.put(ViewIds.card_group_content, 4);
        sViewsWithIds.put(ViewIds.card_group_footer, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public CardGroupBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private CardGroupBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 declares one observable local field: the LiveData registered in setThemeColors.
        super(bindingComponent, root, 1
            , (androidx.cardview.widget.CardView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.view.View) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[5]
            );
        this.cardView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 lies in mask 0x3, so the first pass paints the card even before any LiveData
                // is set, using color 0.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (162 == variableId) {
            setThemeColors((LiveData<ThemeColors>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setThemeColors(@Nullable LiveData<ThemeColors> Data) {
        // Registering before storing swaps the observer, so the previous LiveData in field 0 no
        // longer triggers rebinds. The new one is observed once a lifecycle owner is set.
        updateLiveDataRegistration(0, Data);
        this.themeColors = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(162);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onDataChanged((LiveData<ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onDataChanged(LiveData<ThemeColors> Data, int fieldId) {
        switch (fieldId) {
            // A change notification sets 0x1 and returns true, which asks for another
            // executeBindings pass. Other ids return false.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the bits under the lock means a change made during this pass
            // schedules a new pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<ThemeColors> data = themeColors;
        ThemeColors dataGetValue = null;
        int dataCardBackgroundColor = 0;

        // Example: a value whose card background is 0xFF336699 gives dataCardBackgroundColor
        // 0xFF336699. A null LiveData or one without a value leaves it at 0, which is transparent.
        if ((dirtyFlags & 0x3L) != 0) {



                if (data != null) {
                    // read data.getValue()
                    dataGetValue = data.getValue();
                }


                if (dataGetValue != null) {
                    // read data.getValue().getCardBackgroundColor()
                    dataCardBackgroundColor = dataGetValue.getCardBackgroundColor();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // convertColorToDrawable wraps the int in a ColorDrawable, which setBackground then
            // applies.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.cardView, androidx.databinding.adapters.Converters.convertColorToDrawable(dataCardBackgroundColor));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
