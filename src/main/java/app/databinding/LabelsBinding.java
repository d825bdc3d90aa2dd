/*
 * Holds the views of the label chips screen as final fields, each set once by the constructor: the
 * Retake Photo and Type Entry Instead texts, the labels container and the ChipGroup. It also holds
 * a bindable ThemeColors whose setter an implementing binding supplies. The two inflate methods
 * build it from R.layout.labels_fragment, and the shorter one passes the default binding component
 * to the longer one.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.ChipGroup;

import app.resources2.R;
import theme.ThemeColors;

/**
 * Base binding of a photo search's label chips (layout labels_fragment): the Retake Photo action,
 * the container of the label chips and the Type Entry Instead link, themed by themeColors.
 */
public abstract class LabelsBinding extends ViewDataBinding {
    @NonNull
    public final TextView retakePhotoTextView;

    @NonNull
    public final LinearLayout labelsContainer;

    @NonNull
    public final ChipGroup chipGroupLabels;

    @NonNull
    public final TextView typeEntryInsteadTextView;

    /**
     * A plain value, not a LiveData, so new colours are handed in by calling setThemeColors again
     * rather than observed.
     */
    @Bindable
    protected ThemeColors mThemeColors;

    protected LabelsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView retakePhotoTextView, LinearLayout labelsContainer, ChipGroup chipGroupLabels,
        TextView typeEntryInsteadTextView) {
        // super runs first, before any view field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.retakePhotoTextView = retakePhotoTextView;
        this.labelsContainer = labelsContainer;
        this.chipGroupLabels = chipGroupLabels;
        this.typeEntryInsteadTextView = typeEntryInsteadTextView;
    }

    public abstract void setThemeColors(@Nullable ThemeColors themeColors);

    @Nullable
    public ThemeColors getThemeColors() {
        // Null until a value has been set.
        return mThemeColors;
    }

    @NonNull
    public static LabelsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static LabelsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
      // inflateInternal inflates R.layout.labels_fragment and returns the binding created for it,
      // cast to this type; when attachToRoot is true the view is also added to root.
      return ViewDataBinding.<LabelsBinding>inflateInternal(inflater, R.layout.labels_fragment, root, attachToRoot, component);
    }
}
