/*
 * Binds a bottom sheet's colored views to a theme-colors item, and dims its card container when
 * the multi-scan view model's state reports all inputs as read-only. Setters and the state-flow
 * observer only record bits in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits under the lock and updates just the views tied to them. The view model's state
 * flow is registered as observed field 0 during executeBindings, and its emissions come back
 * through onFieldChange and onStateChanged.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import app.barcode.multiscan.BarcodeMultiScanViewModel;
import app.barcode.multiscan.MultiScanViewState;
import app.resources2.ViewIds;
import theme.ThemeColors;
import app.ui.BindingAdapters;
import kotlinx.coroutines.flow.StateFlow;

public class CardListBinding extends BottomSheetBinding {

    private static final ViewDataBinding.IncludedLayouts EMPTY_INCLUDES = null;

    /**
     * Maps eight view ids to slots 11–18 of the 19-slot array that mapBindings fills; the
     * constructor casts each slot to the type the parent expects.
     */
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();


    static {
        VIEW_IDS.put(ViewIds.headerContainer, 11);
        VIEW_IDS.put(ViewIds.secondTab, 12);
        VIEW_IDS.put(ViewIds.firstTab, 13);
        VIEW_IDS.put(ViewIds.tabsContainer, 14);
        VIEW_IDS.put(ViewIds.secondList, 15);
        VIEW_IDS.put(ViewIds.firstList, 16);
        VIEW_IDS.put(ViewIds.footerContainer, 17);
        VIEW_IDS.put(ViewIds.footerIcon, 18);
    }

    /**
     * Bits: 0x1 the state flow emitted, 0x2 item set, 0x4 view model set, 0x8 full invalidation;
     * 0x10 and 0x20 only appear on the local copy in executeBindings. The -1 start is replaced by
     * invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1;
    public CardListBinding(DataBindingComponent bindings, @NonNull View root) {
        this(bindings, root, ViewDataBinding.mapBindings(bindings, root, 19, EMPTY_INCLUDES, VIEW_IDS));
    }

    private CardListBinding(DataBindingComponent bindings, @NonNull View root, Object[] bindingComponents) {
        // The 1 is the observed-field count: only the state flow, at local id 0.
        super(bindings, root, 1
                , (android.view.View) bindingComponents[5]
                , (androidx.appcompat.widget.AppCompatImageView) bindingComponents[4]
                , (androidx.cardview.widget.CardView) bindingComponents[0]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindingComponents[11]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindingComponents[1]
                , (androidx.appcompat.widget.AppCompatImageView) bindingComponents[2]
                , (android.view.View) bindingComponents[9]
                , (com.zennetec.sdk.mam.ui.views.TextView) bindingComponents[10]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindingComponents[17]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindingComponents[14]
                , (com.zennetec.sdk.mam.ui.views.TextView) bindingComponents[6]
                , (androidx.appcompat.widget.AppCompatImageView) bindingComponents[8]
                , (com.zennetec.sdk.mam.ui.views.TextView) bindingComponents[7]
                , (androidx.appcompat.widget.AppCompatImageView) bindingComponents[18]
                , (com.zennetec.mobilesky.ui.core.views.NestedRecyclerView) bindingComponents[16]
                , (com.google.android.material.tabs.TabItem) bindingComponents[13]
                , (com.zennetec.mobilesky.ui.core.views.NestedRecyclerView) bindingComponents[15]
                , (com.google.android.material.tabs.TabItem) bindingComponents[12]
                , (com.google.android.material.tabs.TabLayout) bindingComponents[3]
        );
        this.topBackground.setTag(null);
        this.topIcon.setTag(null);
        this.cardView.setTag(null);
        this.cardContainer.setTag(null);
        this.statusIcon.setTag(null);
        this.statusBackground.setTag(null);
        this.titleView.setTag(null);
        this.valueView.setTag(null);
        this.trailingIcon.setTag(null);
        this.subtitleView.setTag(null);
        this.tabLayout.setTag(null);
        setRootTag(root);
        // Leaves bit 0x8 pending so the first pass applies colors and alpha before any setter
        // runs.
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
            // Assigns rather than ORs; 0x8 is enough because every block's mask includes it.
            mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onStateChanged((StateFlow<MultiScanViewState>) object, fieldId);
        }
        return false;
    }
    private boolean onStateChanged(StateFlow<MultiScanViewState> ref, int fieldId) {
        // Field id 0 is what the flow observer reports for a new value; it sets bit 0x1, and
        // returning true tells the base class to schedule a rebind.
        switch (fieldId) {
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
    public void setItem(@androidx.annotation.Nullable ThemeColors Item) {
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(162);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@androidx.annotation.Nullable BarcodeMultiScanViewModel ViewModel) {
        // Storing a new view model does not observe its flow yet; the next executeBindings moves
        // the field-0 registration to the new flow.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(176);
        super.requestRebind();
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        // Any id other than 162 or 176 returns false and changes nothing; a value of the wrong
        // type for either id fails at the cast.
        boolean variableSet = true;
        if (162 == variableId) {
            setItem((ThemeColors) variable);
        }
        else if (176 == variableId) {
            setViewModel((BarcodeMultiScanViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step, so a setter running during the pass sets
        // fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int primaryColor = 0;
        int topIconColor = 0;
        boolean allInputsAreReadOnly = false;
        int trailingIconColor = 0;
        StateFlow<MultiScanViewState> viewModelGetState = null;
        MultiScanViewState stateValue = null;
        ThemeColors item = this.item;
        int textColor = 0;
        java.lang.Boolean stateAllInputsAreReadOnly = null;
        int backgroundColor = 0;
        int secondaryColor = 0;
        float f19 = 0;
        BarcodeMultiScanViewModel viewModel = this.viewModel;
        int statusIconTint = 0;

        // Mask 0xd means the state flow, the view model or everything changed, and any of these
        // can alter the read-only flag.
        if ((dirtyFlags & 0xdL) != 0) {


                // read viewModel.getState()
                if (viewModel != null) {
                    viewModelGetState = viewModel.getState();
                }
                // Registers the current flow, or none when the view model is null, as observed
                // field 0.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelGetState);

                // read viewModel.getState().getValue()
                if (viewModelGetState != null) {
                    stateValue = viewModelGetState.getValue();
                }


                // read MultiScanViewState.getAllInputsAreReadOnly()
                if (stateValue != null) {
                    stateAllInputsAreReadOnly = stateValue.getAllInputsAreReadOnly();
                }

                // A missing view model, flow, state or flag unboxes to false, which leaves the
                // card fully opaque.
                allInputsAreReadOnly = ViewDataBinding.safeUnbox(stateAllInputsAreReadOnly);
            // Example: read-only true yields an alpha of 0.25f for the card container, and false
            // yields 1.0f.
            if((dirtyFlags & 0xdL) != 0) {
                if(allInputsAreReadOnly) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read allInputsAreReadOnly ? 0.25f : 1.0f
                f19 = ((allInputsAreReadOnly) ? (0.25f) : (1.0f));
        }
        // Mask 0xa means the item or everything changed; with a null item all seven colors stay 0
        // and are still applied.
        if ((dirtyFlags & 0xaL) != 0) {



                if (item != null) {
                    backgroundColor = item.getBackgroundColor();
                    statusIconTint = item.getStatusIconTint();
                    primaryColor = item.getPrimaryColor();
                    secondaryColor = item.getSecondaryColor();
                    topIconColor = item.getTopIconColor();
                    textColor = item.getTextColor();
                    trailingIconColor = item.getTrailingIconColor();
                }
        }
        // secondaryColor fills both the card container and the tab layout, and primaryColor is
        // both the top background and the title's text color.
        if ((dirtyFlags & 0xaL) != 0) {
            // read item.primaryColor
            ViewBindingAdapter.setBackground(this.topBackground, Converters.convertColorToDrawable(primaryColor));
            // read item.secondaryColor
            ViewBindingAdapter.setBackground(this.cardContainer, Converters.convertColorToDrawable(secondaryColor));

            BindingAdapters.setImageTintColor(this.statusIcon, statusIconTint);
            // read item.backgroundColor
            ViewBindingAdapter.setBackground(this.statusBackground, Converters.convertColorToDrawable(backgroundColor));

            this.titleView.setTextColor(primaryColor);
            this.valueView.setTextColor(textColor);

            this.subtitleView.setTextColor(textColor);
            // read item.secondaryColor
            ViewBindingAdapter.setBackground(this.tabLayout, Converters.convertColorToDrawable(secondaryColor));
        // setImageTintList exists only from API 21, so below that both icons keep their original
        // tint.
        if(getBuildSdkInt() >= 21) {

            topIcon.setImageTintList(Converters.convertColorToColorStateList(topIconColor));
            trailingIcon.setImageTintList(Converters.convertColorToColorStateList(trailingIconColor));
        }
        }
        if ((dirtyFlags & 0xdL) != 0) {
        // setAlpha needs API 11.
        if(getBuildSdkInt() >= 11) {

            cardContainer.setAlpha(f19);
        }
        }
    }
}
