/*
 * Binds a collaboration chat card: the root and divider take their background colours from a
 * LiveData of ThemeColors, and an included open-discussion row is bound as a child. onFieldChange
 * maps local slot 0 to the theme LiveData and slot 1 to the included row, so a new theme value or
 * a change in the row marks this binding dirty. executeBindings reapplies the two colours when the
 * theme bit 0x1 or the full-rebind bit 0x8 is set, and then runs the row's own bindings.
 * invalidateAll, hasPendingBindings and setLifecycleOwner each pass through to the row as well.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.resources2.ResourceIdsPrimary;
import app.resources2.ViewIds;
import theme.ThemeColors;

public class CollabChatCardBinding extends CollabChatCardDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Describes one layout included under the root (slot 0), which mapBindings puts into slot
        // 2. The size 4 matches the slot count passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"row_open_discussion_collab_card"},
            new int[] {2},
            new int[] {ResourceIdsPrimary.row_open_discussion_collab_card});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.collabCardContainer, 3);
    }

    // One bit per variable, observed LiveData or included binding that still has to run
    private long mDirtyFlags = -1L;
    public CollabChatCardBinding(DataBindingComponent bindingComponent,
            View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CollabChatCardBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 2
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (OpenDiscussionRowBinding) bindings[2]
                , (android.widget.FrameLayout) bindings[3]
                , (android.view.View) bindings[1]
        );
        this.rootLayout.setTag(null);
        // Makes the included row's rebind requests go through this binding.
        setContainedBinding(this.openDiscussionRow);
        this.divider.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The card counts as pending while the included row still has work, even when its own bits
        // are clear.
        if (openDiscussionRow.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // The row is invalidated too, so the next pass rebinds it fully rather than only what it
        // already had pending.
        openDiscussionRow.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (25 == variableId) {
            setDiscussion((com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity.CollabChatDiscussionModel) variable);
        }
        else if (162 == variableId) {
            setValue((androidx.lifecycle.LiveData<theme.ThemeColors>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDiscussion(com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity.CollabChatDiscussionModel Discussion) {
        // Only stores the model. No dirty bit is set, no rebind is requested, and executeBindings
        // never reads it.
        this.discussion = Discussion;
    }
    @Override
    public void setValue(androidx.lifecycle.LiveData<theme.ThemeColors> Value) {
        // Moves the observation in slot 0 from any previous LiveData to this one before storing
        // it. A null argument simply ends the observation.
        updateLiveDataRegistration(0, Value);
        this.value = Value;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(162);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included row observes LiveData on its own, so it is given the same owner in order to
        // receive updates.
        openDiscussionRow.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onValueChanged((androidx.lifecycle.LiveData<theme.ThemeColors>) object, fieldId);
            case 1 :
                return onContainedChanged((OpenDiscussionRowBinding) object, fieldId);
        }
        return false;
    }
    private boolean onValueChanged(androidx.lifecycle.LiveData<theme.ThemeColors> ValueLiveData, int fieldId) {
        switch (fieldId) {
            // Only field id 0, the LiveData's value change, sets the theme bit. Returning true
            // makes the framework request a rebind, while any other id returns false and changes
            // nothing.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onContainedChanged(OpenDiscussionRowBinding Contained, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // executeBindings does not test 0x2 itself; the row is brought up to date
                        // by the executeBindingsOn call at the end of every pass.
                        mDirtyFlags |= 0x2L;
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
        LiveData<ThemeColors> Value = value;
        int dividerColor = 0;
        int backgroundColor = 0;
        ThemeColors colorsIfNotNull = null;

        // Mask 0x9 is the theme bit plus the full-rebind bit. An unset LiveData, or one holding
        // null, leaves both colours at 0.
        if ((dirtyFlags & 0x9L) != 0) {
                if (Value != null) {
                    colorsIfNotNull = Value.getValue();
                }
                if (colorsIfNotNull != null) {
                    dividerColor = colorsIfNotNull.getDividerColor();
                    backgroundColor = colorsIfNotNull.getBackgroundColor();
                }
        }
        if ((dirtyFlags & 0x9L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.rootLayout, androidx.databinding.adapters.Converters.convertColorToDrawable(backgroundColor));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.divider, androidx.databinding.adapters.Converters.convertColorToDrawable(dividerColor));
        }
        // Runs after this card's own views, so the row is bound in the same pass whatever bits
        // were set here.
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.openDiscussionRow);
    }
}
