/*
 * Paints a line chart's background from a LiveData of ThemeColors. setData registers that LiveData
 * as observable field 0 and sets bit 0x1, and its later values reach onDataChanged, which sets the
 * same bit. A view model can also be set, but executeBindings never reads it. Each pass reads the
 * LiveData's current value and recolors the chart when bit 0x1 or the invalidate-all bit 0x4 is
 * set.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

import app.chart2.ChartViewModel;
import app.resources2.ViewIds;
import theme.ThemeColors;

public class ChartCardBinding extends ChartCardBaseBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Card and divider ids map to slots 2 and 3 of the four-slot array. Slot 1, the chart,
        // comes from its layout tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ViewIds.chart_card, 2);
        sViewsWithIds.put(ViewIds.chart_divider, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ChartCardBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ChartCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.github.mikephil.charting.charts.LineChart) bindings[1]
            , (android.view.View) bindings[3]
            , (com.google.android.material.card.MaterialCardView) bindings[2]
            );
        this.chart.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies in mask 0x5, so the first pass paints the chart even with no data set,
                // using color 0.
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
        boolean variableSet = true;
        // Id 162 takes a LiveData and id 176 takes the view model. Any other id returns false and
        // changes nothing.
        if (162 == variableId) {
            setData((LiveData<ThemeColors>) variable);
        }
        else if (176 == variableId) {
            setViewModel((ChartViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable LiveData<ThemeColors> Data) {
        // Swaps the observed LiveData for local field 0 before storing it, so values from a
        // previously set LiveData stop triggering rebinds.
        updateLiveDataRegistration(0, Data);
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(162);
        super.requestRebind();
    }
    public void setViewModel(@Nullable ChartViewModel ViewModel) {
        // Only the reference is stored. No dirty bit, notifyPropertyChanged or rebind follows,
        // since nothing in executeBindings depends on it.
        this.mViewModel = ViewModel;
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
        // fieldId 0 sets bit 0x1 and returns true to request a rebind. Other ids are ignored.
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
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ThemeColors dataGetValue = null;
        int dataBackgroundColor = 0;
        LiveData<ThemeColors> data = mData;

        // Example: dirtyFlags 0x1 & 0x5 is nonzero, so this block runs. If the LiveData has no
        // value yet, dataBackgroundColor stays 0 and the chart gets a transparent ColorDrawable.
        if ((dirtyFlags & 0x5L) != 0) {



                if (data != null) {
                    // read data.getValue()
                    dataGetValue = data.getValue();
                }


                if (dataGetValue != null) {
                    // read data.getValue().getBackgroundColor()
                    dataBackgroundColor = dataGetValue.getBackgroundColor();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.chart, androidx.databinding.adapters.Converters.convertColorToDrawable(dataBackgroundColor));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
