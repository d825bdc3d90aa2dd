/*
 * Binds a notification row by passing its notification to the included content binding. It keeps
 * one dirty bitmask for itself and forwards invalidation, pending checks and the lifecycle owner
 * to the content binding. Each pass first sends the notification to the content when needed, then
 * runs the content's own bindings. No observable is registered here, so rebinds come only from the
 * setters and invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import app.document.model.CachedNotification;
import app.resources2.R;
import theme.ThemeColors;

/**
 * Binds notification_item: the row's notification goes on to its content.
 */
public class NotificationItemBindingImpl extends NotificationItemBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots: 0 the swipe frame (the root), 1 mark read, 2 delete, 3 the included content.
        sIncludes = new IncludedLayouts(4);
        // The include lies under the root (index 0) and fills slot 3 with the
        // row_push_notification_content binding.
        sIncludes.setIncludes(0,
            new String[] {"row_push_notification_content"},
            new int[] {3},
            new int[] {R.layout.row_push_notification_content});
        sViewsWithIds = new SparseIntArray();
        // The two buttons are found by their ids and placed in slots 1 and 2.
        sViewsWithIds.put(R.id.markReadButton, 1);
        sViewsWithIds.put(R.id.deleteButton, 2);
    }

    public NotificationItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private NotificationItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: 0 the included content.
        super(bindingComponent, root, 1
            , (com.daimajia.swipe.SwipeLayout) bindings[0]
            , (View) bindings[1]
            , (View) bindings[2]
            , (RowPushNotificationContentBinding) bindings[3]
            );
        // Links the content binding to this one, so a rebind requested by the content is routed
        // through this binding.
        setContainedBinding(this.content);
        this.swipeLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 marks a full rebind and falls inside mask 0x5, so the first pass always
                // hands the notification to the content.
                mDirtyFlags = 0x4L;
        }
        // The content binding keeps its own flags, so it has to be invalidated separately.
        content.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Bindings are pending if this binding or its content has unrun bits.
        return content.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No BR ids in this build: the holder uses the typed setters.
        return false;
    }

    public void setNotification(@Nullable CachedNotification Notification) {
        this.mNotification = Notification;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }
    public void setThemeColors(@Nullable LiveData<ThemeColors> ThemeColors) {
        this.mThemeColors = ThemeColors;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner on lets LiveData observers in the content binding follow the same
        // lifecycle.
        content.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CachedNotification notification = mNotification;

        // 0x5 covers a new notification or a full rebind; a null notification is passed on as
        // null.
        if ((dirtyFlags & 0x5L) != 0) {
            this.content.setNotification(notification);
        }
        // Runs the content's pending bindings in the same pass, after it has received the
        // notification.
        executeBindingsOn(content);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): notification
        flag 1 (0x2L): themeColors
        flag 2 (0x4L): null
    flag mapping end*/
}
