/*
 * Binds an outbox entry card (a date, a label, an error icon and message, and two included footer
 * buttons), all colored from a LiveData of ThemeColors. Setters and LiveData callbacks set bits in
 * mDirtyFlags and request a rebind. executeBindings takes the bits, recomputes only the values
 * they mark, pushes theme colors into the two child button bindings and then executes those
 * children too. invalidateAll, hasPendingBindings and setLifecycleOwner all pass through to both
 * children, so the card and its buttons refresh and observe together.
 */
package app.databinding;

import android.view.View;

public class FooterCardBinding extends AbstractFooterCardBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    private long mDirtyFlags = -1;

    static {
        // Eight binding slots; the LinearLayout in slot 5 includes the footer_button layout twice,
        // and those two child bindings land in slots 6 and 7.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(5
            , new String[] {"footer_button", "footer_button"}
            , new int[] {6, 7}
            , new int[] {app.resources2.ResourceIdsPrimary.footer_button,
            app.resources2.ResourceIdsPrimary.footer_button});
        sViewsWithIds = null;
    }

    public FooterCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FooterCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local field slots: 0 for the theme LiveData, and 1 and 2 for the primary and
        // secondary button bindings, matching the cases in onFieldChange.
        super(bindingComponent, root, 3
            , (FooterButtonBinding) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[1]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[3]
            , (FooterButtonBinding) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[2]
            );
        // setContainedBinding makes the included button binding a child of this one, so a rebind
        // the child requests is forwarded to this binding.
        setContainedBinding(this.footerPrimary);
        this.footerContainer.setTag(null);
        this.container.setTag(null);
        this.date.setTag(null);
        this.label.setTag(null);
        setContainedBinding(this.footerSecondary);
        this.errorIcon.setTag(null);
        this.errorMessage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the invalidate-all bit. The theme mask 0x11 and the outbox mask 0x18
                // both include it, so a full pass recomputes theme and outbox values.
                mDirtyFlags = 0x10L;
        }
        this.footerPrimary.invalidateAll();
        this.footerSecondary.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The card counts as pending while either button binding still has work, even when its own
        // flags are clear.
        if (footerPrimary.hasPendingBindings()) {
            return true;
        }
        if (footerSecondary.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (162 == variableId) {
            // Variable id 162 carries the theme LiveData and 115 the outbox entry; any other id
            // returns false.
            setThemeData((androidx.lifecycle.LiveData<theme.ThemeColors>) variable);
        }
        else if (115 == variableId) {
            setOutboxItem((com.zennetec.sdk.offline.OutboxItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setThemeData(androidx.lifecycle.LiveData<theme.ThemeColors> ThemeData) {
        // Registering in slot 0 first drops the observer of any earlier LiveData, so only the
        // current theme source marks bit 0x1 through onThemeChanged.
        updateLiveDataRegistration(0, ThemeData);
        this.mThemeData = ThemeData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(162);
        super.requestRebind();
    }

    @Override
    public void setOutboxItem(com.zennetec.sdk.offline.OutboxItem OutboxItem) {
        this.mOutboxItem = OutboxItem;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(115);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The children get the same owner, without which their own LiveData observers would not be
        // active.
        super.setLifecycleOwner(lifecycleOwner);
        this.footerPrimary.setLifecycleOwner(lifecycleOwner);
        this.footerSecondary.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onThemeChanged((androidx.lifecycle.LiveData<theme.ThemeColors>) object, fieldId);
            case 1 :
                return onFooterPrimaryChanged((FooterButtonBinding) object, fieldId);
            case 2 :
                return onFooterSecondaryChanged((FooterButtonBinding) object, fieldId);
        }
        return false;
    }
    private boolean onThemeChanged(androidx.lifecycle.LiveData<theme.ThemeColors> ThemeData, int fieldId) {
        // Only fieldId 0, the whole value changing, marks the theme dirty. Other ids return false,
        // so no rebind is requested for them.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Follows the same rule as onThemeChanged, recording a change of the primary button as bit
     * 0x2; onFooterSecondaryChanged records 0x4 for the secondary.
     */
    private boolean onFooterPrimaryChanged(FooterButtonBinding footer_button, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onFooterSecondaryChanged(FooterButtonBinding footer_button, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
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
        androidx.lifecycle.LiveData<theme.ThemeColors> themeData = mThemeData;
        int themeDataBackgroundColor = 0;
        int themeDataButtonColor = 0;
        int themeDataPrimaryTextColor = 0;
        int themeDataButtonTextColor = 0;
        int themeDataSecondaryTextColor = 0;
        int themeDataAccentColor = 0;
        theme.ThemeColors themeDataValue = null;
        com.zennetec.sdk.offline.OutboxItem outboxItem = mOutboxItem;
        java.lang.String outboxItemCreatedDate = null;
        java.lang.String outboxItemErrorMessage = null;
        boolean outboxItemErrorMessageEmpty = false;
        boolean outboxItemStateEqualsSyncError = false;
        app.offline2.OutboxItemState outboxItemState = null;

        // Theme values are read when bit 0x1 or 0x10 is set; a null LiveData or a null current
        // value leaves every color at 0.
        if ((dirtyFlags & 0x11L) != 0) {
                if (themeData != null) {
                    // read themeData.getValue()
                    themeDataValue = themeData.getValue();
                }


                if (themeDataValue != null) {
                    // read themeData.getValue().getBackgroundColor()
                    themeDataBackgroundColor = themeDataValue.getBackgroundColor();
                    // read themeData.getValue().getButtonColor()
                    themeDataButtonColor = themeDataValue.getButtonColor();
                    // read themeData.getValue().getPrimaryTextColor()
                    themeDataPrimaryTextColor = themeDataValue.getPrimaryTextColor();
                    // read themeData.getValue().getButtonTextColor()
                    themeDataButtonTextColor = themeDataValue.getButtonTextColor();
                    // read themeData.getValue().getSecondaryTextColor()
                    themeDataSecondaryTextColor = themeDataValue.getSecondaryTextColor();
                    // read themeData.getValue().getAccentColor()
                    themeDataAccentColor = themeDataValue.getAccentColor();
                }
        }
        // Outbox values are read on bit 0x8 or 0x10. A null outbox item leaves the date, message
        // and state null, so the message counts as empty and the state cannot equal SYNC_ERROR.
        if ((dirtyFlags & 0x18L) != 0) {



                if (outboxItem != null) {
                    // read outboxItem.getCreatedDate()
                    // the date as the outbox list shows it (short date and time)
                    outboxItemCreatedDate = java.text.DateFormat.getDateTimeInstance(java.text.DateFormat.SHORT, java.text.DateFormat.SHORT).format(outboxItem.getCreatedDate());
                    // read outboxItem.getErrorMessage()
                    outboxItemErrorMessage = outboxItem.getErrorMessage();
                    // read outboxItem.getState()
                    outboxItemState = outboxItem.getState();
                }


                // read TextUtils.isEmpty(outboxItem.getErrorMessage())
                outboxItemErrorMessageEmpty = android.text.TextUtils.isEmpty(outboxItemErrorMessage);
                // read outboxItem.getState() == OutboxItemState.SYNC_ERROR
                outboxItemStateEqualsSyncError = (outboxItemState)==(app.offline2.OutboxItemState.SYNC_ERROR);
            // The emptiness result picks one of two local bits: 0x20 for a message with text and
            // 0x40 for an empty or null one. The HTML parse below therefore runs only when there
            // is text to parse.
            if((dirtyFlags & 0x18L) != 0) {
                if(outboxItemErrorMessageEmpty) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }

        java.lang.CharSequence outboxItemErrorMessageOutboxItemErrorMessageHtmlFromHtml0 = null;
        if ((dirtyFlags & 0x20L) != 0) {

            // Example: an error message "<b>Timeout</b>" becomes styled text reading Timeout, with
            // HtmlCompat interpreting the markup in legacy mode.
            outboxItemErrorMessageOutboxItemErrorMessageHtmlFromHtml0 = androidx.core.text.HtmlCompat.fromHtml(outboxItemErrorMessage, androidx.core.text.HtmlCompat.FROM_HTML_MODE_LEGACY);
        }
        java.lang.CharSequence outboxItemErrorMessageText = null;
        if ((dirtyFlags & 0x18L) != 0) {
            // an empty error message is replaced by a fixed string resource
            outboxItemErrorMessageText = outboxItemErrorMessageEmpty ? this.errorMessage.getResources().getString(app.resources2.ResourceIds.label_sync_completed) : outboxItemErrorMessageOutboxItemErrorMessageHtmlFromHtml0;
        }
        if ((dirtyFlags & 0x11L) != 0) {

            // The primary button takes the card background with accent-colored border and text.
            // The secondary button is filled and bordered in the button color and uses the button
            // text color.
            this.footerPrimary.setBackgroundColor(themeDataBackgroundColor);
            this.footerPrimary.setBorderColor(themeDataAccentColor);
            this.footerPrimary.setTextColor(themeDataAccentColor);
            this.date.setTextColor(themeDataPrimaryTextColor);
            this.label.setTextColor(themeDataSecondaryTextColor);
            this.footerSecondary.setBackgroundColor(themeDataButtonColor);
            this.footerSecondary.setBorderColor(themeDataButtonColor);
            this.footerSecondary.setTextColor(themeDataButtonTextColor);
            app.ui.BindingAdapters.setImageTintColor(this.errorIcon, themeDataAccentColor);
            this.errorMessage.setTextColor(themeDataAccentColor);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.date, outboxItemCreatedDate);
            // Icon and message are visible only when the state is SYNC_ERROR, yet the message text
            // is still set in every other state.
            app.ui.BindingAdapters.setVisible(this.errorIcon, outboxItemStateEqualsSyncError);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.errorMessage, outboxItemErrorMessageText);
            app.ui.BindingAdapters.setVisible(this.errorMessage, outboxItemStateEqualsSyncError);
        }
        // Runs the children's pending bindings in this same pass, after the theme colors above
        // have been pushed into them.
        executeBindingsOn(footerPrimary);
        executeBindingsOn(footerSecondary);
    }
    /* flag mapping
        flag 0 (0x1L): themeData
        flag 1 (0x2L): footerPrimary
        flag 2 (0x4L): footerSecondary
        flag 3 (0x8L): outboxItem
        flag 4 (0x10L): null
        flag 5 (0x20L): outboxItem error message is not empty
        flag 6 (0x40L): outboxItem error message is empty
    flag mapping end*/
}
