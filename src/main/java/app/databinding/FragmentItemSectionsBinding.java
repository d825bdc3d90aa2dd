/*
 * Holds the typed views of the item sections layout and inflates R.layout.fragment_item_sections
 * through the data binding library, which returns the concrete binding; the view model field is
 * filled only by that binding's setViewModel and read back by getViewModel.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.document.sections.ItemSectionsViewModel;
import app.resources2.R;
import com.zennetec.sdk.mam.ui.views.TextView;

/**
 * Base for the item sections layout: its info text, sections list and footer container. The
 * implementing class supplies setViewModel.
 */
public abstract class FragmentItemSectionsBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout footer;

    @NonNull
    public final TextView infoText;

    @NonNull
    public final RecyclerView sections;

    /**
     * Stays null until setViewModel is called on the concrete binding.
     */
    @Bindable
    protected ItemSectionsViewModel mViewModel;

    protected FragmentItemSectionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FrameLayout footer, TextView infoText, RecyclerView sections) {
        super(_bindingComponent, _root, _localFieldCount);
        this.footer = footer;
        this.infoText = infoText;
        this.sections = sections;
    }

    public abstract void setViewModel(@Nullable ItemSectionsViewModel viewModel);

    @Nullable
    public ItemSectionsViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentItemSectionsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component, which is null unless the app registered one with
        // DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentItemSectionsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout params and the inflated view is not
        // added to it.
        return ViewDataBinding.<FragmentItemSectionsBinding>inflateInternal(inflater, R.layout.fragment_item_sections, root, attachToRoot, component);
    }
}
