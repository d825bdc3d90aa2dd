/*
 * Binds theme colors and a showAmount flag to a bar chart card. Each setter sets one dirty bit and
 * requests a rebind. executeBindings later takes the bits and clears them under the lock, then
 * updates only the views those bits affect. The card background uses the highlight color when
 * showAmount is true and the card color otherwise. The title text color and, on API 28 and above,
 * the card's spot shadow color come from the primary and shadow colors. A null view state gives
 * color 0 everywhere.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.resources2.ViewIds;
import com.github.mikephil.charting.charts.BarChart;
import com.google.android.material.card.MaterialCardView;
import com.zennetec.sdk.mam.ui.views.TextView;
import theme.ThemeColors;

public class ChartCardBinding2 extends BarChartBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The chart, legend list and footer (slots 2 to 4) are found by id; the card and title (slots
     * 0 and 1) are found through binding tags, which the constructor clears.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.barChart, 2);
        sViewsWithIds.put(ViewIds.chartLegendList, 3);
        sViewsWithIds.put(ViewIds.chartFooterText, 4);
    }
    // 0x1: view state, 0x2: showAmount, 0x4: full rebind, 0x8/0x10: amount hidden/shown
    private long mDirtyFlags = -1L;

    public ChartCardBinding2(DataBindingComponent bindingComponent, View root) {
        // Five slots: the root card, the title, the chart, the legend list and the footer.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ChartCardBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (BarChart) bindings[2]
            , (MaterialCardView) bindings[0]
            , (TextView) bindings[1]
            , (TextView) bindings[4]
            , (RecyclerView) bindings[3]
            );
        this.cardView.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-rebind bit; every mask in executeBindings (0x5, 0x7) includes
                // 0x4, so all views are refreshed.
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
    public boolean setVariable(int variableId, Object variable)  {
        // Unknown ids return false so the caller can tell that this layout has no such variable.
        boolean variableSet = true;
        // 162: viewState, 62: showAmount
        if (162 == variableId) {
            setViewState((ThemeColors) variable);
        }
        else if (62 == variableId) {
            setShowAmount((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewState(ThemeColors ViewState) {
        this.mViewState = ViewState;
        synchronized(this) {
            // Only the view-state bit is set; the background still updates because its mask 0x7
            // includes this bit.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(162);
        super.requestRebind();
    }
    @Override
    public void setShowAmount(Boolean ShowAmount) {
        this.mShowAmount = ShowAmount;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Taking and resetting the flags together under the lock means a setter called during
            // this pass marks a new rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ThemeColors viewState = mViewState;
        Boolean showAmount = mShowAmount;
        int cardBackgroundColor = 0;
        int primaryColor;
        int shadowColor;

        // Mask 0x5 means the view state changed or a full rebind is due.
        if ((dirtyFlags & 0x5L) != 0L && viewState != null) {
                primaryColor = viewState.getPrimaryColor();
                shadowColor = viewState.getShadowColor();
        } else {
            primaryColor = 0;
            shadowColor = 0;
        }
        boolean showAmountUnboxed;
        // Mask 0x7 covers all three inputs, because the background depends on both the flag and
        // the theme.
        if ((dirtyFlags & 0x7L) != 0L) {
                // safeUnbox turns a null Boolean into false, so an unset flag selects the card
                // color.
                showAmountUnboxed = ViewDataBinding.safeUnbox(showAmount);
            if((dirtyFlags & 0x7L) != 0) {
                if(showAmountUnboxed) {
                        // The extra bits 0x10 and 0x8 exist only in this local copy and record
                        // which color is needed. Example: dirty 0x4 with showAmount true becomes
                        // 0x14, so only highlightColor is read below and cardColor stays 0.
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        } else {
            showAmountUnboxed = false;
        }
        int highlightColor;
        int cardColor;
        if ((dirtyFlags & 0x18L) != 0L) {
            highlightColor = (dirtyFlags & 0x10L) != 0L && viewState != null ? viewState.getHighlightColor() : 0;
            cardColor = (dirtyFlags & 0x8L) != 0L && viewState != null ? viewState.getCardColor() : 0;
        } else {
            cardColor = 0;
            highlightColor = 0;
        }
        if ((dirtyFlags & 0x7L) != 0L) {
            // Example: with showAmount false and a non-null view state, the background is
            // viewState.getCardColor().
            cardBackgroundColor = showAmountUnboxed ? highlightColor : cardColor;
        }
        if ((dirtyFlags & 0x5L) != 0L) {
            // setOutlineSpotShadowColor exists only from API 28, so older devices skip the shadow
            // and still get the title color.
            if (ViewDataBinding.getBuildSdkInt() >= 28) {
                cardView.setOutlineSpotShadowColor(shadowColor);
            }
            titleText.setTextColor(primaryColor);
        }
        if ((dirtyFlags & 0x7L) != 0L) {
            cardView.setCardBackgroundColor(cardBackgroundColor);
        }
    }
}
