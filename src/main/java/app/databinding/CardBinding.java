package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources2.R;

/**
 * Base for a card of an applet launcher card section (alp_card): the container the card's view goes in and the overlay shown while the card is unavailable offline. CardBindingImpl supplies the bindings.
 */
public abstract class CardBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.FrameLayout cardContainer;

    @NonNull
    public final View unavailableOverlay;

    protected CardBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.FrameLayout cardContainer, View unavailableOverlay) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardContainer = cardContainer;
        this.unavailableOverlay = unavailableOverlay;
    }

    @NonNull
    public static CardBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CardBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<CardBinding>inflateInternal(inflater, R.layout.alp_card, root, attachToRoot, component);
    }
}
