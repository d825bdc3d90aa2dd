/*
 * Binds an activity-stream note row to a LiveData of ThemeColors and a note model. setViewState
 * registers the LiveData in local field slot 0, so each value change comes back through
 * onFieldChange and onChangeData, sets bit 0x1 and schedules a rebind. executeBindings copies and
 * clears the bits under the lock, and recolours the text only when the theme bit or the
 * full-refresh bit is set. setActivity stores the model and marks 0x2, a bit that executeBindings
 * does not test.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity.NoteActivityModel;

import app.resources2.R;
import theme.ThemeColors;

/**
 * Binds a note of the activity stream (row_activity_stream_activity_note): the note's text takes
 * the theme's text colour; the adapter sets the text and the participant header. Dirty bits are
 * 0x1 live data, 0x2 activity and 0x4 full refresh.
 */
public class NoteActivityBinding extends NoteActivityBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;

    /**
     * Starts all-ones. The constructor's invalidateAll replaces it with 0x4 before any binding
     * runs.
     */
    private long mDirtyFlags = -1L;

    public NoteActivityBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private NoteActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 reserves slot 0 for the theme LiveData registered in
        // setViewState.
        super(bindingComponent, root, 1, (ConstraintLayout) bindings[0], (FrameLayout) bindings[1], (TextView) bindings[2]);
        // Clearing the root's tag removes the marker mapBindings used to find it.
        this.contentRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * fieldId 0 is the id the LiveData observer passes when the value itself changes. Returning
     * true tells the base class to request a rebind; any other id is ignored.
     */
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
        LiveData<ThemeColors> data = mViewState;
        ThemeColors onForeground_dataValue = null;

        // Mask 5 is 0x1 | 0x4, meaning a new theme value or a full refresh. A lone 0x2 from
        // setActivity skips this block.
        if ((dirtyFlags & 5) != 0) {
            if (data != null) {
                // read data.value
                onForeground_dataValue = data.getValue();
            }
            // Without colours the text keeps the layout's own colour.
            if (onForeground_dataValue != null) {
                this.textView.setTextColor(onForeground_dataValue.getTextColor());
            }
        }
    }

    static {
        // Maps the participant and textView ids to slots 1 and 2 of the binding array, matching
        // the casts in the constructor. Slot 0, the root, is found by its tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.participant, 1);
        sViewsWithIds.put(R.id.textView, 2);
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 162 selects the theme LiveData and 2 the note model. Any other id returns false.
        if (162 == variableId) {
            setViewState((LiveData<ThemeColors>) variable);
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
    public void setViewState(LiveData<ThemeColors> liveData) {
        // Moves the slot-0 observer to the new LiveData before storing it, so a replaced LiveData
        // no longer triggers rebinds. With a null argument, nothing stays observed.
        updateLiveDataRegistration(0, liveData);
        this.mViewState = liveData;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(162);
        super.requestRebind();
    }
}
