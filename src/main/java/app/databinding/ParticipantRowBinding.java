/*
 * Fills a participant row from four inputs: a theme LiveData, a title text, a subtitle and a
 * participant model. Each setter stores its value, sets its own dirty bit and requests a rebind:
 * 0x1 theme, 0x2 text, 0x4 subtitle, 0x8 participant. Theme value changes reach onLiveDataChanged
 * through observer slot 0. executeBindings copies and clears the bits under the lock, then tests
 * masks that combine each bit with the full-rebind bit 0x10, so only views that depend on a
 * changed input are rewritten. The avatar depends on both the participant and the theme.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources2.ResourceIds;
import app.resources2.ViewIds;

public class ParticipantRowBinding extends ParticipantRowBaseBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The actions layout, container and icon have ids but no bound expressions, so they land
        // in slots 5 to 7.
        sViewsWithIds.put(ViewIds.actionsLayout, 5);
        sViewsWithIds.put(ViewIds.containerLayout, 6);
        sViewsWithIds.put(ViewIds.iconImage, 7);
    }

    private long mDirtyFlags = -1L;

    public ParticipantRowBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots, indexes 0 to 7, matching the casts in the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ParticipantRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves observer slot 0, used for the theme LiveData.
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
        // initialize components
        this.subtitleText.setTag(null);
        this.avatarImage.setTag(null);
        this.detailText.setTag(null);
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x10 is the full-rebind bit and is part of every mask in executeBindings, so
            // invalidation rewrites all bound views.
            mDirtyFlags = 0x10L;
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
        // Dispatches by variable id to the matching setter; unlisted ids return false, and a value
        // of the wrong type throws at the cast.
        if (162 == variableId) {
            setLiveData((androidx.lifecycle.LiveData<app.theme.ThemeColors>) variable);
        }
        else if (105 == variableId) {
            setText((java.lang.String) variable);
        }
        else if (3 == variableId) {
            setSubtitle((java.lang.String) variable);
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
    public void setSubtitle(@Nullable java.lang.String Subtitle) {
        this.subtitle = Subtitle;
        synchronized(this) {
            // Bit 0x4 is tested only by the 0x14 mask, which reformats and sets the subtitle text.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setText(@Nullable java.lang.String Text) {
        this.text = Text;
        synchronized(this) {
            // Bit 0x2 reaches only the 0x12 mask, so a new title text touches nothing but the
            // title view.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(105);
        super.requestRebind();
    }
    @Override
    public void setParticipant(@Nullable com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.ParticipantModel Participant) {
        this.participant = Participant;
        synchronized(this) {
            // Bit 0x8 is part of the 0x19 mask, which rebinds the avatar.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(124);
        super.requestRebind();
    }
    @Override
    public void setLiveData(@Nullable androidx.lifecycle.LiveData<app.theme.ThemeColors> LiveData) {
        // Moves observer slot 0 to the new holder so later value changes in it mark the theme
        // dirty; a null holder removes the observer.
        updateLiveDataRegistration(0, LiveData);
        this.liveData = LiveData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(162);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is registered, so every other slot reports no change.
        switch (localFieldId) {
        case 0 :
            return onLiveDataChanged((androidx.lifecycle.LiveData<app.theme.ThemeColors>) object, fieldId);
        }
        return false;
    }

    private boolean onLiveDataChanged(androidx.lifecycle.LiveData<app.theme.ThemeColors> LiveData, int fieldId) {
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
            // Copying and clearing under the lock keeps bits set by setters during binding for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<app.theme.ThemeColors> liveData = this.liveData;
        java.lang.String text = this.text;
        java.lang.String stringFormatStringResIdValueStringFormatJ = null;
        java.lang.String subtitle = this.subtitle;
        com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.ParticipantModel participant = this.participant;
        int liveDataGetValueSecondaryTextColor = 0;
        int liveDataGetValueBackgroundColor = 0;
        int liveDataGetValuePrimaryTextColor = 0;
        app.theme.ThemeColors liveDataGetValue = null;

        // 0x19 is theme, participant or full rebind: the avatar needs the current theme value even
        // when only the participant changed, so the value is read for that case too.
        if ((dirtyFlags & 0x19L) != 0) {
                if (liveData != null) {
                    // read liveData.getValue()
                    liveDataGetValue = liveData.getValue();
                }


                // Colours are read only when the theme or a full rebind is dirty. For example,
                // flags 0x8 after setParticipant give 0x8 & 0x11 = 0, so the colours stay 0 and
                // the 0x11 block below is skipped as well.
                if ((dirtyFlags & 0x11L) != 0 && liveDataGetValue != null) {
                    // read liveData.getValue().getSecondaryTextColor()
                    liveDataGetValueSecondaryTextColor = liveDataGetValue.getSecondaryTextColor();
                    // read liveData.getValue().getSurfaceColor()
                    liveDataGetValueBackgroundColor = liveDataGetValue.getSurfaceColor();
                    // read liveData.getValue().getPrimaryTextColor()
                    liveDataGetValuePrimaryTextColor = liveDataGetValue.getPrimaryTextColor();
                }
        }
        // Runs only when the subtitle or a full rebind is dirty; the format pattern is looked up
        // through the subtitle view's resources.
        if ((dirtyFlags & 0x14L) != 0) {

                // format the subtitle into its string resource
                stringFormatStringResIdValueStringFormatJ = java.lang.String.format(this.subtitleText.getResources().getString(ResourceIds.subtitleFormat), subtitle);
        }
        // Secondary colour goes to subtitle and detail text, surface colour to the row background
        // and primary colour to the title; with no theme value all are 0, which is fully
        // transparent.
        if ((dirtyFlags & 0x11L) != 0) {
            this.subtitleText.setTextColor(liveDataGetValueSecondaryTextColor);
            this.detailText.setTextColor(liveDataGetValueSecondaryTextColor);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.rootLayout, androidx.databinding.adapters.Converters.convertColorToDrawable(liveDataGetValueBackgroundColor));
            this.titleText.setTextColor(liveDataGetValuePrimaryTextColor);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, stringFormatStringResIdValueStringFormatJ);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // The participant and the theme value go to the avatar adapter together, either of
            // them null when unset.
            ui.binding.ViewBindingAdapters.bindParticipantAvatar(this.avatarImage, participant, liveDataGetValue);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // Bit 0x2 or the full-rebind bit sets the title text; a null text is passed through to
            // the adapter as is.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, text);
        }
    }
    /* flag mapping
        flag 0 (0x1L): liveData
        flag 1 (0x2L): text
        flag 2 (0x4L): subtitle
        flag 3 (0x8L): participant
        flag 4 (0x10L): null
    flag mapping end*/
}
