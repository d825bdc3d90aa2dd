package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.resources2.ResourceIds;
import app.resources2.ViewIds;
import com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.ParticipantModel;
import theme.ThemeColors;

/**
 * Binds a participant row. Bits: 0x1 theme LiveData, 0x2 name, 0x4 role, 0x8 participant, 0x10
 * full rebind.
 */
public class ParticipantBinding extends ParticipantDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.participantInfoLayout, 5);
        sViewsWithIds.put(ViewIds.participantAvatarLayout, 6);
        sViewsWithIds.put(ViewIds.participantStatusImage, 7);
    }

    // One bit per variable or observed LiveData whose bindings still have to run
    private long mDirtyFlags = -1L;
    public ParticipantBinding(DataBindingComponent bindingComponent,
            View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ParticipantBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Only slot 0, the theme LiveData, is observed; name, role and participant are plain
        // values that rebind only through their setters.
        super(bindingComponent, root, 1
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
                , (com.zennetec.sdk.ui.views.NowImageView) bindings[7]
                , (com.zennetec.sdk.mam.ui.views.TextView) bindings[3]
                , (com.zennetec.sdk.ui.views.NowImageView) bindings[1]
                , (com.zennetec.sdk.mam.ui.views.TextView) bindings[4]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (com.zennetec.sdk.mam.ui.views.TextView) bindings[2]
                , (android.widget.LinearLayout) bindings[5]
        );
        this.nameText.setTag(null);
        this.avatarImage.setTag(null);
        this.detailText.setTag(null);
        this.rootLayout.setTag(null);
        this.roleText.setTag(null);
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
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of every mask in executeBindings, so every view gets bound.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (162 == variableId) {
            setValue((androidx.lifecycle.LiveData<theme.ThemeColors>) variable);
        }
        else if (3 == variableId) {
            setName((java.lang.String) variable);
        }
        else if (105 == variableId) {
            setRole((java.lang.String) variable);
        }
        else if (124 == variableId) {
            setParticipant((com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.ParticipantModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setValue(androidx.lifecycle.LiveData<theme.ThemeColors> Value) {
        updateLiveDataRegistration(0, Value);
        this.value = Value;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(162);
        super.requestRebind();
    }
    @Override
    public void setName(java.lang.String Name) {
        this.name = Name;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setRole(java.lang.String Role) {
        this.role = Role;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(105);
        super.requestRebind();
    }
    @Override
    public void setParticipant(com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.ParticipantModel Participant) {
        this.participant = Participant;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(124);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // LiveData changes arrive with field id 0 and set the same bit as setValue.
                return onValueChanged((androidx.lifecycle.LiveData<theme.ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onValueChanged(androidx.lifecycle.LiveData<theme.ThemeColors> ValueLiveData, int fieldId) {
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
            // Takes and clears the flags under the lock; changes arriving mid-pass start another
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<ThemeColors> Value = value;
        java.lang.String Name = name;
        java.lang.String Role = role;
        ParticipantModel Participant = participant;
        java.lang.String formattedName = null;
        int secondaryTextColor = 0;
        int backgroundColor = 0;
        int primaryTextColor = 0;
        ThemeColors colorsIfNotNull = null;

        // The avatar needs both participant and colours, so the colours are read when either
        // changes (mask 0x19).
        if ((dirtyFlags & 0x19L) != 0) {
                if (Value != null) {
                    colorsIfNotNull = Value.getValue();
                }
                // The colour ints are read only when the theme changed or on a full rebind; a
                // participant-only change leaves them unread. Missing colours stay 0, i.e.
                // transparent.
                if ((dirtyFlags & 0x11L) != 0 && colorsIfNotNull != null) {
                    secondaryTextColor = colorsIfNotNull.getSecondaryTextColor();
                    backgroundColor = colorsIfNotNull.getBackgroundColor();
                    primaryTextColor = colorsIfNotNull.getPrimaryTextColor();
                }
        }
        if ((dirtyFlags & 0x12L) != 0) {
                // A null name is formatted as the text "null".
                formattedName = java.lang.String.format(
                        nameText.getResources().getString(ResourceIds.participantNameFormat), Name);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            this.nameText.setTextColor(secondaryTextColor);
            this.detailText.setTextColor(secondaryTextColor);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.rootLayout, androidx.databinding.adapters.Converters.convertColorToDrawable(backgroundColor));
            this.roleText.setTextColor(primaryTextColor);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, formattedName);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // Called with null colours when the LiveData or its value is null.
            ui.binding.ViewBindingAdapters.bindParticipantAvatar(this.avatarImage, Participant, colorsIfNotNull);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.roleText, Role);
        }
    }
}
