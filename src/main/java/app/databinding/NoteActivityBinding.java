package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.zennetec.mobilesky.ui.core.views.CornerOfflineCloudView;
import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity.ActivityModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity.NoteActivityModel;

import app.resources2.DrawableIds;
import app.resources2.ViewIds;
import theme.ThemeColors;
import app.ui.BindingAdapters;

/**
 * Draws a note activity card whose colours come from a ThemeColors LiveData. The card also shows
 * an offline marker and foreground when the activity was modified offline.
 */
public class NoteActivityBinding extends NoteActivityBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;

    /**
     * Dirty bits are 0x1 live data, 0x2 activity and 0x4 full refresh. The mask 5 means data or
     * refresh, and 6 means activity or refresh.
     */
    private long mDirtyFlags = -1L;

    public NoteActivityBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private NoteActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 reserves slot 0 for the theme LiveData registered in
        // setLiveData.
        super(bindingComponent, root, 1, (CornerOfflineCloudView) bindings[2], (ConstraintLayout) bindings[0],
                (ConstraintLayout) bindings[1], (FrameLayout) bindings[5], (View) bindings[3], (TextView) bindings[4]);
        this.mboundView2.setTag(null);
        this.container.setTag(null);
        this.card.setTag(null);
        this.indicator.setTag(null);
        this.label.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    private boolean onChangeData(LiveData<ThemeColors> Data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setActivity(NoteActivityModel Activity) {
        this.mActivity = Activity;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // Id 2 must match the branch in setVariable that leads to setActivity.
        notifyPropertyChanged(2);
        super.requestRebind();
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
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeData((LiveData<ThemeColors>) object, fieldId);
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
        boolean activityModifiedOffline = false;
        int dataAccentColor = 0;
        int dataBackgroundColor = 0;
        // The colours come from mLiveData, which only setLiveData assigns.
        LiveData<ThemeColors> data = mLiveData;
        int dataTextColor = 0;
        ActivityModel activity = mActivity;
        ThemeColors onForeground_dataValue = null;
        Drawable activityFlagModifiedOffline = null;


        long lDataDirty001 = dirtyFlags & 5;
        if (lDataDirty001  != 0) {
            if (data != null) {
            
                // read data.value
                onForeground_dataValue = data.getValue();
            }
            if (onForeground_dataValue != null) {
                // read data.value.accentColor
                dataAccentColor = onForeground_dataValue.getAccentColor();
                // read data.value.backgroundColor
                dataBackgroundColor = onForeground_dataValue.getBackgroundColor();
                // read data.value.textColor
                dataTextColor = onForeground_dataValue.getTextColor();
            }
        }

        long lFlagDirty001 = dirtyFlags & 6;
        if (lFlagDirty001 != 0) {
            // A null activity counts as not modified offline.
            if (activity != null) {
                // read activity.modifiedOffline
                activityModifiedOffline = activity.isModifiedOffline();
            }

            if ((dirtyFlags & 0x6L) != 0) {

                    if (activityModifiedOffline) {
                         dirtyFlags |= 0x10L;
                    }
                    else {
                         dirtyFlags |= 0x8L;
                    }
            }

            // When the activity is not modified offline, the drawable stays null, which clears any
            // foreground left from an earlier bind.
            if (activityModifiedOffline) {
                activityFlagModifiedOffline = AppCompatResources.getDrawable(this.card.getContext(), DrawableIds.offline_foreground);
            }
        }

        if ((dirtyFlags & 6) != 0) {
            BindingAdapters.setVisible(this.mboundView2, activityModifiedOffline);

            // The foreground is set only from API 23. Older devices never show the offline
            // foreground.
            if(ViewDataBinding.getBuildSdkInt() >= 23) {
                this.card.setForeground(activityFlagModifiedOffline);
            }
        }
        if ((dirtyFlags & 5) != 0) {
            ViewBindingAdapter.setBackground(this.card, Converters.convertColorToDrawable(dataBackgroundColor));
            ViewBindingAdapter.setBackground(this.indicator, Converters.convertColorToDrawable(dataAccentColor));
            this.label.setTextColor(dataTextColor);
        }
    }

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // note_frame carries no binding expression, so it is found by id and placed in slot 5.
        sViewsWithIds.put(ViewIds.note_frame, 5);
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (162 == variableId) {
            // The unchecked cast accepts any LiveData. A wrong value type only fails when getValue
            // is used as ThemeColors.
            setLiveData((LiveData<ThemeColors>) variable);
        }
        else if (2 == variableId) {
            setActivity((NoteActivityModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLiveData(LiveData<ThemeColors> liveData) {
        // Slot 0 now observes the new LiveData, and a replaced one no longer triggers rebinds.
        updateLiveDataRegistration(0, liveData);
        this.mLiveData = liveData;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(162);
        super.requestRebind();
    }
}
