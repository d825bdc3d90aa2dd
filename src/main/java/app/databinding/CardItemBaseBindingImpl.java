/*
 * Keeps the carousel card's background in step with a LiveData of theme colours. setThemeColors
 * sets bit 0x1 and requests a rebind, and so does an emission of the observed LiveData.
 * executeBindings takes and clears the bits under the lock on this, re-registers slot 0 on the
 * current LiveData and applies its value. Only the card view's colour is written.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import app.resources2.R;
import theme.ThemeColors;

/**
 * Binds R.layout.item_indoor_map_carousel_reservation (ReservationPoiAdapter's cards): the card takes the theme's
 * primary background; PoiViewBinder tints the background frame and fills the mobile view container itself. Dirty bits
 * 0x1 themeColors, 0x2 a full invalidation.
 */
public class CardItemBaseBindingImpl extends CardItemBaseBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0, the root background frame, is not in the id map, so mapBindings finds it by its
        // binding tag; the ids fill slots 1 to 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.card_view, 1);
        sViewsWithIds.put(R.id.card_content, 2);
        sViewsWithIds.put(R.id.card_frame, 3);
    }

    public CardItemBaseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private CardItemBaseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field for the themeColors LiveData; the root frame in slot 0 becomes
        // flCardBackground, and slot 3 becomes the mobile view container.
        super(bindingComponent, root, 1
            , (CardView) bindings[1]
            , (ConstraintLayout) bindings[2]
            , (FrameLayout) bindings[0]
            , (FrameLayout) bindings[3]
            );
        // flCardBackground is the root, so this clears the root's binding tag once it is mapped.
        this.flCardBackground.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 162 maps to themeColors; other ids return false, so the caller knows
        // nothing was set.
        if (162 == variableId) {
            setThemeColors((LiveData<ThemeColors>) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setThemeColors(@Nullable LiveData<ThemeColors> themeColors) {
        // Swaps the observer onto the new LiveData first, so the old one stops triggering rebinds;
        // null just removes it.
        updateLiveDataRegistration(0, themeColors);
        this.themeColors = themeColors;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(162);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // An emission from the LiveData in slot 0 marks themeColors dirty; true makes the runtime
        // schedule a rebind.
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
        LiveData<ThemeColors> themeColors = this.themeColors;
        ThemeColors themeColorsGetValue = null;
        if ((dirtyFlags & 0x3L) != 0) {
            updateLiveDataRegistration(0, themeColors);
            if (themeColors != null) {
                // read themeColors.getValue()
                themeColorsGetValue = themeColors.getValue();
            }
            // Until the LiveData holds a value, the card keeps its current background.
            if (themeColorsGetValue != null) {
                this.cardView.setCardBackgroundColor(themeColorsGetValue.getBackgroundPrimary());
            }
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): themeColors
        flag 1 (0x2L): null
    flag mapping end*/
}
