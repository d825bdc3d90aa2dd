/*
 * Keeps the participant header's text and colours in step with its variables. Each setter stores
 * its value, sets one dirty bit, notifies the property id and requests a rebind, and the theme
 * LiveData also marks its bit from onFieldChange when it emits. executeBindings snapshots and
 * clears the bits under the lock, then runs each block whose mask includes its variable's bit or
 * the full-rebind bit.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.resources2.R;
import com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.ParticipantModel;
import theme.ThemeColors;

/**
 * Binds the participant header of an activity (layout_participant): its title and activity type, the title in the primary and
 * the others in the secondary text colour. Bits: 0x1 theme LiveData, 0x2 title, 0x4 activity type,
 * 0x8 participant, 0x10 full rebind.
 */
public class DefaultParticipantDataBindingImpl extends DefaultParticipantDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The root is not listed here; it fills slot 0 and becomes rootLayout, while the four
        // child views are found by id in slots 1 to 4.
        sViewsWithIds.put(R.id.activityStreamTitleDot, 1);
        sViewsWithIds.put(R.id.titleTextView, 2);
        sViewsWithIds.put(R.id.activityTypeTextView, 3);
        sViewsWithIds.put(R.id.dateTextView, 4);
    }

    // One bit per variable or observed LiveData whose bindings still have to run
    private long mDirtyFlags = -1L;
    public DefaultParticipantDataBindingImpl(DataBindingComponent bindingComponent,
            View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DefaultParticipantDataBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Only slot 0, the theme LiveData, is observed; title, activity type and participant are
        // plain values that rebind only through their setters.
        super(bindingComponent, root, 1
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (com.zennetec.sdk.ui.views.NowImageView) bindings[1]
                , (com.zennetec.sdk.mam.ui.views.TextView) bindings[2]
                , (com.zennetec.sdk.mam.ui.views.TextView) bindings[3]
                , (com.zennetec.sdk.mam.ui.views.TextView) bindings[4]
        );
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Starting with the full-rebind bit makes the first pass set colours and both texts from
        // whatever values are already stored.
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // The ids route to the typed setters; an unknown id changes nothing and returns false, so
        // a caller can tell the variable is not part of this layout.
        if (162 == variableId) {
            setThemeColors((LiveData<ThemeColors>) variable);
        }
        else if (165 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (3 == variableId) {
            setActivityType((java.lang.String) variable);
        }
        else if (124 == variableId) {
            setParticipant((ParticipantModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setThemeColors(LiveData<ThemeColors> ThemeColors) {
        // Registering slot 0 moves observation to the new LiveData; a later change of its value
        // comes back through onFieldChange as bit 0x1.
        updateLiveDataRegistration(0, ThemeColors);
        this.mThemeColors = ThemeColors;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(162);
        super.requestRebind();
    }
    @Override
    public void setTitle(java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(165);
        super.requestRebind();
    }
    @Override
    public void setActivityType(java.lang.String ActivityType) {
        this.mActivityType = ActivityType;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setParticipant(ParticipantModel Participant) {
        this.mParticipant = Participant;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(124);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is observed, and fieldId 0 marks a change of the whole value; anything else
        // returns false and leaves the flags alone.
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
            // Copying then zeroing under the lock means a setter that runs during this pass marks
            // a bit for the next pass rather than being cleared.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<ThemeColors> Value = mThemeColors;
        ThemeColors colorsIfNotNull = null;
        if ((dirtyFlags & 0x11L) != 0) {
            if (Value != null) {
                // getValue is null until the LiveData holds a value, so colours are skipped then,
                // as well as when no LiveData is set.
                colorsIfNotNull = Value.getValue();
            }
            // Missing colours leave the layout's own.
            if (colorsIfNotNull != null) {
                this.titleTextView.setTextColor(colorsIfNotNull.getPrimaryTextColor());
                this.activityTypeTextView.setTextColor(colorsIfNotNull.getSecondaryTextColor());
                this.dateTextView.setTextColor(colorsIfNotNull.getSecondaryTextColor());
            }
        }
        // Example: setTitle("A") alone leaves the flags at 0x2; 0x2 & 0x11 is zero, so colours are
        // skipped, while 0x2 & 0x12 is non-zero, so only the title text is set.
        if ((dirtyFlags & 0x12L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTextView, mTitle);
        }
        // After invalidateAll the flags are 0x10, which every mask here includes, so all three
        // blocks run.
        if ((dirtyFlags & 0x14L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.activityTypeTextView, mActivityType);
        }
    }
}
