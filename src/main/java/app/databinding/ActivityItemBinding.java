package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.resources2.ViewIds;

public class ActivityItemBinding extends ActivityItemBaseBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // These id'd containers have no bindings and take slots 5 and 6, after the five bound
        // views in 0 to 4.
        sViewsWithIds.put(ViewIds.icon_container, 5);
        sViewsWithIds.put(ViewIds.text_container, 6);
    }

    public ActivityItemBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observer slot 0 for the data LiveData, matching case 0
        // in onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[6]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[3]
            , (com.zennetec.mobilesky.ui.core.views.CornerOfflineCloudView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[5]
            , (android.view.View) bindings[2]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[4]
            );
        this.badgeView.setTag(null);
        this.iconBackground.setTag(null);
        this.offlineCloud.setTag(null);
        this.subtitleText.setTag(null);
        this.titleText.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (162 == variableId) {
            setData((androidx.lifecycle.LiveData<theme.ThemeColors>) variable);
        }
        else if (26 == variableId) {
            setActivity((com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity.ActivityModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable androidx.lifecycle.LiveData<theme.ThemeColors> Data) {
        // Registers the new LiveData in slot 0 before storing it, so its later value changes mark
        // data dirty through onDataChanged.
        updateLiveDataRegistration(0, (androidx.lifecycle.LiveData<theme.ThemeColors>) Data);
        this.data = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(162);
        super.requestRebind();
    }
    @Override
    public void setActivity(@Nullable com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity.ActivityModel Activity) {
        this.activity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onDataChanged((androidx.lifecycle.LiveData<theme.ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onDataChanged(androidx.lifecycle.LiveData<theme.ThemeColors> Data, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // This is the same bit the setter sets, so a new value and a new LiveData
                        // both lead to a full color rebind.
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
        androidx.lifecycle.LiveData<theme.ThemeColors> data = this.data;
        int dataBadgeColor = 0;
        theme.ThemeColors dataGetValue = null;
        int dataBackgroundColor = 0;
        int dataTextColor = 0;
        com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity.ActivityModel activity = this.activity;
        boolean activityIsModifiedOffline = false;

        // 0x5 means data (0x1) or full rebind (0x4). A null LiveData or null value leaves every
        // color 0, which is transparent.
        if ((dirtyFlags & 0x5L) != 0) {

                if (data != null) {
                    // read data.getValue()
                    dataGetValue = data.getValue();
                }

                if (dataGetValue != null) {
                    // read data.getValue().getBadgeColor()
                    dataBadgeColor = dataGetValue.getBadgeColor();
                    // read data.getValue().getBackgroundColor()
                    dataBackgroundColor = dataGetValue.getBackgroundColor();
                    // read data.getValue().getTextColor()
                    dataTextColor = dataGetValue.getTextColor();
                }
        }
        // 0x6 means activity (0x2) or full rebind (0x4). With no activity, the flag stays false.
        if ((dirtyFlags & 0x6L) != 0) {

                if (activity != null) {
                    // read activity.isModifiedOffline
                    activityIsModifiedOffline = activity.isModifiedOffline();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.badgeView, androidx.databinding.adapters.Converters.convertColorToDrawable(dataBadgeColor));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.iconBackground, androidx.databinding.adapters.Converters.convertColorToDrawable(dataBackgroundColor));
            this.subtitleText.setTextColor(dataTextColor);
            // The title and subtitle always share the theme's text color.
            this.titleText.setTextColor(dataTextColor);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The offline cloud shows only for activities modified offline and is hidden when
            // there is no activity.
            app.ui.BindingAdapters.setVisible(this.offlineCloud, activityIsModifiedOffline);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): activity
        flag 2 (0x4L): null
    flag mapping end*/
}
