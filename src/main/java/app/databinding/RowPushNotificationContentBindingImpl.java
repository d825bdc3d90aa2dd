/*
 * Puts a cached notification's message text into the row's message view; the other views are only
 * exposed as fields. Setting the notification records dirty bit 0x1 and requests a rebind.
 * executeBindings clears the bits under the lock and rewrites the message whenever that bit or the
 * full-invalidation bit 0x2 is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.document.model.CachedNotification;
import app.resources2.R;

/**
 * Binds row_push_notification_content: the message shows the push's message; the row's holder
 * sets the time and the divider itself.
 */
public class RowPushNotificationContentBindingImpl extends RowPushNotificationContentBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots: 0 the card (the root), 1 the divider, 2 the message, 3 the time.
        sViewsWithIds = new SparseIntArray();
        // The card and message views are not in this map. mapBindings finds them by their binding
        // tags, which is why the constructor clears the tags of just those two.
        sViewsWithIds.put(R.id.divider, 1);
        sViewsWithIds.put(R.id.timestamp, 3);
    }

    public RowPushNotificationContentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private RowPushNotificationContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (View) bindings[0]
            , (View) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.card.setTag(null);
        this.message.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, leaving only the full-invalidation bit, which both 0x3
                // masks in executeBindings accept.
                mDirtyFlags = 0x2L;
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
        // No BR ids in this build: the including row uses the typed setter.
        return false;
    }

    public void setNotification(@Nullable CachedNotification Notification) {
        this.mNotification = Notification;
        synchronized(this) {
            // The bit is set under the same lock that executeBindings uses to take and clear the
            // bits, so a change made while a pass runs is kept for the next pass.
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits together means a setter running after this point gets
            // its own later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CachedNotification notification = mNotification;
        // Stays null when no notification is set, so a cleared row shows no message rather than
        // the previous row's text.
        String notificationWrapperDataMessage = null;

        // Example: setNotification(n) sets 0x1. 0x1 & 0x3 is non-zero, so the message is read
        // through the notification's wrapper and data and written below.
        if ((dirtyFlags & 0x3L) != 0) {
                if (notification != null) {
                    notificationWrapperDataMessage = notification.getWrapper().getData().getMessage();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Goes through the data-binding text adapter rather than calling setText on the view
            // directly.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.message, notificationWrapperDataMessage);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): notification
        flag 1 (0x2L): null
    flag mapping end*/
}
