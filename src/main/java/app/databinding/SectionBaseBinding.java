/*
 * An abstract data binding for the section layout. It holds the list, the label text view and the
 * linear container from that layout, plus two bindable values: a Section and a LiveData of theme
 * colors. A subclass implements both setters, and the getters here return the fields as that
 * subclass leaves them. The static inflate methods inflate the layout id from ResourceIdsPrimary
 * and return the binding typed as SectionBinding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Section;

import app.resources2.ResourceIdsPrimary;
import theme.ThemeColors;

/**
 * Base for the section layout: its label above the section's list. SectionBinding supplies the
 * setters and the bindings.
 */
public abstract class SectionBaseBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView labelView;

    @NonNull
    public final LinearLayout container;

    @Bindable
    protected Section section;

    @Bindable
    protected LiveData<ThemeColors> labelColorData;

    protected SectionBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView recyclerView, TextView labelView, LinearLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.labelView = labelView;
        this.container = container;
    }

    public abstract void setSection(@Nullable Section section);

    @Nullable
    public Section getSection() {
        // Null unless a subclass implementation has assigned the field.
        return section;
    }

    public abstract void setLabelColorData(@Nullable LiveData<ThemeColors> labelColorData);

    @Nullable
    public LiveData<ThemeColors> getLabelColorData() {
        return labelColorData;
    }

    @NonNull
    public static SectionBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent, which is null when none has been
        // registered.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SectionBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and creates its binding. The result is cast to
        // SectionBinding, so the layout must map to that class.
        return ViewDataBinding.<SectionBinding>inflateInternal(inflater, ResourceIdsPrimary.section, root, attachToRoot, component);
    }
}
