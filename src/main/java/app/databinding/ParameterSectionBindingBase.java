/*
 * Declares the views and bindable variables of one section row, leaving each setter to a subclass
 * that binds them. The constructor only stores the views it is handed, and the getters read back
 * the protected fields that the subclass setters fill. The static inflate methods inflate the row
 * layout through ViewDataBinding and return it typed as this base.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.zennetec.mobilesky.parameter.view.ParameterInputDescriptionView;
import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Section;

import app.injection.app.ParameterListener;
import app.resources2.R;
import theme.ThemeColors;

/**
 * Base binding of a barcode section shown as one row among other sections (layout
 * item_parameter_barcode_group_modal_opener): the tappable row, the section's label (title), its
 * description, the count text (titleText, set by SectionViewHolder) and the icons. A tap hands the
 * section's inputs to the presenter. SectionParameterBinding supplies the setters and the bindings.
 */
public abstract class ParameterSectionBindingBase extends ViewDataBinding {
    /**
     * Each view field is assigned once in the constructor from what the subclass passes in, and is
     * never reassigned.
     */
    @NonNull
    public final ConstraintLayout mboundView1;

    @NonNull
    public final AppCompatImageView mboundView6;

    @NonNull
    public final View mboundView7;

    @NonNull
    public final AppCompatImageView mboundView8;

    @NonNull
    public final TextView title;

    @NonNull
    public final ParameterInputDescriptionView titleStyle;

    @NonNull
    public final TextView titleText;

    /**
     * The four protected variables start as null and change only through the subclass setters. The
     * matching getters return them as they are.
     */
    @Bindable
    protected Section mSection;

    @Bindable
    protected LiveData<ThemeColors> mData;

    @Bindable
    protected Boolean mHasDescription;

    @Bindable
    protected ParameterListener mPresenter;

    /**
     * _localFieldCount tells ViewDataBinding how many observable slots the subclass will register,
     * such as one for the theme LiveData.
     */
    protected ParameterSectionBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout mboundView1, AppCompatImageView mboundView6, View mboundView7,
        AppCompatImageView mboundView8, TextView title, ParameterInputDescriptionView titleStyle,
        TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mboundView1 = mboundView1;
        this.mboundView6 = mboundView6;
        this.mboundView7 = mboundView7;
        this.mboundView8 = mboundView8;
        this.title = title;
        this.titleStyle = titleStyle;
        this.titleText = titleText;
    }

    /**
     * The subclass must store the value in mSection, or getSection keeps returning the previous
     * value or null.
     */
    public abstract void setSection(@Nullable Section section);

    @Nullable
    public Section getSection() {
        return mSection;
    }

    public abstract void setData(@Nullable LiveData<ThemeColors> data);

    @Nullable
    public LiveData<ThemeColors> getData() {
        return mData;
    }

    public abstract void setHasDescription(@Nullable Boolean hasDescription);

    @Nullable
    public Boolean getHasDescription() {
        return mHasDescription;
    }

    public abstract void setPresenter(@Nullable ParameterListener presenter);

    @Nullable
    public ParameterListener getPresenter() {
        return mPresenter;
    }

    @NonNull
    public static ParameterSectionBindingBase inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
      // Same as the four-argument form, with the default binding component taken from
      // DataBindingUtil.
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static ParameterSectionBindingBase inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
      // inflateInternal inflates the row layout into root (attached only when attachToRoot is
      // true) and returns the binding created for it, cast to this base type.
      return ViewDataBinding.<ParameterSectionBindingBase>inflateInternal(inflater, R.layout.item_parameter_barcode_group_modal_opener, root, attachToRoot, component);
    }
}
