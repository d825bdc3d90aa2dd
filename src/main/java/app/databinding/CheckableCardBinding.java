/*
 * Binds a checkable card layout to a ThemeColors value: the card's background takes the background
 * colour, and the check box's button tint takes the tint colour. Setters record a dirty bit and
 * request a rebind. executeBindings later copies and clears the bits under the lock, and applies
 * the colours only when the theme bit 0x1 or the full-refresh bit 0x2 is set. Nothing is observed,
 * so a changed ThemeColors object reaches the views only through another setThemeColors call or
 * invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import app.resources2.ViewIds;
import theme.ThemeColors;

public class CheckableCardBinding extends CarouselItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps view ids to slots of the binding array that mapBindings fills. Slots 0 and 1, the card
     * and the check box, are found by their binding tags instead.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.card_content, 2);
        sViewsWithIds.put(ViewIds.card_frame, 3);
    }

    /**
     * Bit 0x1 marks a new theme and 0x2 a full refresh. The value starts all-ones until the
     * constructor's invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;


    public CheckableCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private CheckableCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable field is registered, which is why
        // onFieldChange has nothing to report.
        super(bindingComponent, root, 0, (CardView) bindings[0], (ConstraintLayout) bindings[2], (AppCompatCheckBox) bindings[1], (FrameLayout) bindings[3]);
        // Clearing the tags removes the markers mapBindings used to find these views.
        this.card.setTag(null);
        this.checkBox.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 162 is the generated id of the theme variable. Any other id returns false, so the caller
        // can tell the variable was not accepted.
        if (162 == variableId) {
            setThemeColors((ThemeColors) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Setter for Item.
     *
     * @param item The ThemeColors item
     */
    @Override
    public void setThemeColors(ThemeColors item) {
        this.themeColors = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(162);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:

                break;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int itemBackgroundColor = 0;
        int itemTintColor = 0;
        ThemeColors item = themeColors;


        if ((dirtyFlags & 0x3L) != 0) {

            // With no theme, both colours stay 0, so the card gets a transparent background and
            // the check box a tint of colour 0.
            if (item != null) {
                // read item.backgroundColor
                itemBackgroundColor = item.getBackgroundColor();
                // read item.tintColor
                itemTintColor = item.getTintColor();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindingAdapter.setBackground(this.card, Converters.convertColorToDrawable(itemBackgroundColor));
            // setButtonTintList exists from API 21, so older builds keep the check box's default
            // tint.
            if (getBuildSdkInt() >= 21) {
                this.checkBox.setButtonTintList(Converters.convertColorToColorStateList(itemTintColor));
            }
        }
    }
}
