/*
 * Binds a parameter section row. The section's label, description and description render type fill
 * the title views, a theme LiveData colours the images, a background and two texts, and a
 * hasDescription flag shows or hides mboundView8. Each setter sets its own dirty bit.
 * executeBindings copies and clears the bits under the lock, then updates only the groups whose
 * bits, or the full-refresh bit 0x10, are set. A click on mboundView1 goes through a listener
 * built once in the constructor to onItemClick, which hands the section's inputs, maximum entries
 * and label to the presenter.
 */
package app.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.zennetec.mobilesky.parameter.view.ParameterInputDescriptionView;
import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Attributes;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Section;

import java.util.List;

import listeners.ClickListener;
import app.injection.app.ParameterListener;
import theme.ThemeColors;
import app.ui.BindingAdapters;

public class SectionParameterBinding extends ParameterSectionBindingBase implements ClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * With no id map, mapBindings locates every bound view through its binding tag.
     */
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Created once, with this binding as handler and 1 as its id. It is attached only on a full
     * refresh, because it never changes.
     */
    private final View.OnClickListener mCallback210;

    /**
     * Bits: 0x1 theme, 0x2 section, 0x4 hasDescription, 0x8 presenter, 0x10 full refresh.
     */
    private long mDirtyFlags = -1L;

    public SectionParameterBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private SectionParameterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves slot 0 for the theme LiveData registered in setData.
        super(bindingComponent, root, 1, (ConstraintLayout) bindings[0], (AppCompatImageView) bindings[5],
                (View) bindings[6], (AppCompatImageView) bindings[1], (TextView) bindings[2],
                (ParameterInputDescriptionView) bindings[3], (TextView) bindings[4]);
        this.mboundView1.setTag(null);
        this.mboundView6.setTag(null);
        this.mboundView7.setTag(null);
        this.mboundView8.setTag(null);
        this.title.setTag(null);
        this.titleStyle.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback210 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 141 is the section, 162 the theme LiveData, 73 the description flag and 1 the presenter.
        // Any other id returns false.
        if (141 == variableId) {
            setSection((Section) variable);
        }
        else if (162 == variableId) {
            setData((LiveData<ThemeColors>) variable);
        }
        else if (73 == variableId) {
            setHasDescription((Boolean) variable);
        }
        else if (1 == variableId) {
            setPresenter((ParameterListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSection(Section Section) {
        this.mSection = Section;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(141);
        super.requestRebind();
    }

    @Override
    public void setData(LiveData<ThemeColors> Data) {
        // Moves the slot-0 observer to the new LiveData, so its value changes come back through
        // onFieldChange. A replaced LiveData stops triggering rebinds.
        updateLiveDataRegistration(0, Data);
        this.mData = Data;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(162);
        super.requestRebind();
    }

    @Override
    public void setHasDescription(Boolean HasDescription) {
        this.mHasDescription = HasDescription;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }

    @Override
    public void setPresenter(ParameterListener Presenter) {
        this.mPresenter = Presenter;
        synchronized (this) {
            // Bit 0x8 is in none of the masks in executeBindings; the presenter is read only when
            // onItemClick runs.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeData((LiveData<ThemeColors>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeData(LiveData<ThemeColors> Data, int fieldId) {
        // fieldId 0 is the value-changed notification. Any other id leaves the bits untouched and
        // returns false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Attributes sectionAttributes = null;
        Section section = mSection;
        String titleTextLabel = null;
        String sectionAttributesDtyRndrType = null;
        String sectionDescription = null;
        LiveData<ThemeColors> data = mData;
        Boolean hasDescription = mHasDescription;

        int dataAccentColor = 0;
        ThemeColors dataValue = null;
        int dataIconColor = 0;
        int dataTextColor = 0;

        boolean sectionHasDescription = false;
        int dataTintColor = 0;
        int dataTitleColor = 0;
        boolean hasDescriptionBoolean = false;

        // 0x12 is the section bit or a full refresh. A missing section leaves the label,
        // description and render type null, and missing attributes leave the render type null.
        if ((dirtyFlags & 0x12) != 0) {
            if (section != null) {
                // read section.attributes
                sectionAttributes = section.getAttributes();
                // read section.label
                titleTextLabel = section.getLabel();
                // read section.description
                sectionDescription = section.getDescription();
            }

            sectionAttributesDtyRndrType = sectionAttributes != null ? sectionAttributes.getDescriptionRenderType() : null;

            // TextUtils.isEmpty is true for both null and "". For example, a description of ""
            // hides the description view below, while " " keeps it visible.
            sectionHasDescription = !TextUtils.isEmpty(sectionDescription);
        }
        // 0x11 is the theme bit or a full refresh. Without a LiveData, or without a value in it,
        // all five colours stay 0.
        if ((dirtyFlags & 0x11) != 0) {

            if (data != null) {
                // read data.value
                dataValue = data.getValue();
            }


            if (dataValue != null) {
                // read data.value.accentColor
                dataAccentColor = dataValue.getAccentColor();
                // read data.value.iconColor
                dataIconColor = dataValue.getIconColor();
                // read data.value.textColor
                dataTextColor = dataValue.getTextColor();
                // read data.value.tintColor
                dataTintColor = dataValue.getTintColor();
                // read data.value.titleColor
                dataTitleColor = dataValue.getTitleColor();
            }
        }

        // safeUnbox turns a null flag into false, so an unset hasDescription hides mboundView8.
        if ((dirtyFlags & 0x14) != 0) {
                // read safeUnbox(hasDescription)
                hasDescriptionBoolean = ViewDataBinding.safeUnbox(hasDescription);
        }
        // Only a full refresh attaches the click listener, since the same listener object serves
        // the binding's whole life.
        if ((dirtyFlags & 0x10) != 0) {
            this.mboundView1.setOnClickListener(mCallback210);
        }
        if ((dirtyFlags & 0x11) != 0) {
            // Image tint lists exist from API 21; older builds leave both images without the theme
            // tint.
            if (getBuildSdkInt() >= 21) {
                this.mboundView6.setImageTintList(Converters.convertColorToColorStateList(dataTintColor));
                this.mboundView8.setImageTintList(Converters.convertColorToColorStateList(dataIconColor));
            }

            ViewBindingAdapter.setBackground(this.mboundView7, Converters.convertColorToDrawable(dataAccentColor));
            this.title.setTextColor(dataTitleColor);
            this.titleText.setTextColor(dataTextColor);
        }
        // The visibility of mboundView8 follows the hasDescription variable, not the section's own
        // description; the two are set independently.
        if ((dirtyFlags & 0x14) != 0) {
            BindingAdapters.setVisible(this.mboundView8, hasDescriptionBoolean);
        }
        if ((dirtyFlags & 0x12) != 0) {
            TextViewBindingAdapter.setText(this.title, titleTextLabel);
            // The content and render type are passed even when null; visibility alone decides
            // whether the view shows.
            this.titleStyle.setInputDescContent(sectionDescription);
            this.titleStyle.setInputDescStyle(sectionAttributesDtyRndrType);
            BindingAdapters.setVisible(this.titleStyle, sectionHasDescription);
        }
    }

    @Override
    public final void onItemClick(int position, View callbackArg_0) {
        // localize variables for thread safety
        Section section = mSection;
        // Copies the fields into locals, so a setter running on another thread cannot swap them
        // between the null checks and the call.
        ParameterListener presenter = mPresenter;

        if (presenter != null && section != null) {
            // section.inputs
            List<Input> sectionInputs = section.getInputs();
            // section.attributes
            Attributes sectionAttributes = section.getAttributes();
            // The presenter is called only when the presenter, the section and the section's
            // attributes are all present; otherwise the click does nothing.
            if (sectionAttributes != null) {
                presenter.setInputs(sectionInputs, sectionAttributes.getMaxEntries(), section.getLabel());
            }
        }
    }
}
