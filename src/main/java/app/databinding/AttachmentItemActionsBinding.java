package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources2.R;

/**
 * Base of the attachment_item_actions layout's binding (the edit and delete buttons of an attachment in an attachment cell): deleteButton, editButton.
 */
public abstract class AttachmentItemActionsBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageButton deleteButton;

    @NonNull
    public final android.widget.ImageButton editButton;

    protected AttachmentItemActionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.ImageButton deleteButton,
        android.widget.ImageButton editButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.deleteButton = deleteButton;
        this.editButton = editButton;
    }

    @NonNull
    public static AttachmentItemActionsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AttachmentItemActionsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<AttachmentItemActionsBinding>inflateInternal(inflater, R.layout.attachment_item_actions, root, attachToRoot, component);
    }
}
