/*
 * Binds one parameter input row. Colors come from a LiveData of theme colors, and the label,
 * description, mandatory marker and read-only dimming come from an Input. A click on the row
 * passes the current Input to a ParameterListener. Each setter records a dirty bit and requests a
 * rebind, and executeBindings snapshots those bits and reruns only the matching blocks. The theme
 * LiveData is observed as field 0, so a new color value sets bit 0x1 through onDataChanged without
 * the setter being called again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.injection.app.ParameterListener;
import theme.ThemeColors;
import app.ui.BindingAdapters;
import app.ui.common.StringRes;
import com.zennetec.mobilesky.parameter.view.ParameterInputDescriptionView;
import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Attributes;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input;
import listeners.ClickListener;

public class ParameterInputBinding6 extends ParameterInputBindingBase implements ClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts EMPTY_INCLUDES = null;

    private static final SparseIntArray EMPTY_VIEW_IDS = null;

    /**
     * Bits: 0x1 data source, 0x2 input, 0x4 handler, 0x8 full invalidation; 0x10 to 0x80 record
     * read-only and mandatory results on the local copy during a pass.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Built once in the constructor around this binding as its ClickHandler, with an id of 1 that
     * onItemClick ignores, and attached to clickView on the full invalidation that the constructor
     * triggers.
     */
    @NonNull
    private final View.OnClickListener clickListener;

    public ParameterInputBinding6(DataBindingComponent bindings, @NonNull View root) {
        this(bindings, root, ViewDataBinding.mapBindings(bindings, root, 8, EMPTY_INCLUDES, EMPTY_VIEW_IDS));
    }

    private ParameterInputBinding6(DataBindingComponent bindings, @NonNull View root, Object[] bindingComponents) {
        // The 1 is the observed-field count: the data source LiveData at local id 0.
        super(bindings, root, 1
                , (View) bindingComponents[7]
                , (AppCompatImageView) bindingComponents[6]
                , (ParameterInputDescriptionView) bindingComponents[4]
                , (ImageView) bindingComponents[1]
                , (TextView) bindingComponents[3]
                , (TextView) bindingComponents[5]
                , (ConstraintLayout) bindingComponents[2]
        );
        this.container.setTag(null);
        this.iconView.setTag(null);
        this.descriptionView.setTag(null);
        this.statusIcon.setTag(null);
        // The root constraint layout comes from slot 0 and is kept here; it receives the read-only
        // alpha.
        this.rootLayout = (ConstraintLayout) bindingComponents[0];
        this.rootLayout.setTag(null);
        this.labelView.setTag(null);
        this.valueView.setTag(null);
        this.clickView.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener = new ClickListener(this, 1);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onDataChanged((LiveData<ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onDataChanged(LiveData<ThemeColors> ref, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setDataSource(@androidx.annotation.Nullable LiveData<ThemeColors> DataSource) {
        // Moves the LiveData observation at field 0 to the new source, or drops it for null, so
        // later value changes reach onDataChanged.
        updateLiveDataRegistration(0, DataSource);
        this.dataSource = DataSource;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(162);
        super.requestRebind();
    }

    @Override
    public void setInput(@androidx.annotation.Nullable Input Input) {
        this.input = Input;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }

    @Override
    public void setHandler(@androidx.annotation.Nullable ParameterListener Handler) {
        // Only bit 0x4 is set, and no block tests it: the handler is read when a click happens,
        // not during binding.
        this.handler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        // Ids 162, 52 and 1 go to their setters; any other id returns false and changes nothing.
        boolean variableSet = true;
        if (162 == variableId) {
            setDataSource((LiveData<ThemeColors>) variable);
        }
        else if (52 == variableId) {
            setInput((Input) variable);
        }
        else if (1 == variableId) {
            setHandler((ParameterListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, so bits set during this pass schedule
            // another one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String inputLabel = null;
        ThemeColors themeColors = null;
        boolean inputReadOnly = false;
        boolean inputMandatory = false;
        int textColor = 0;
        int valueColor = 0;
        java.lang.String inputDescription = null;
        int backgroundColor = 0;
        int statusIconColor = 0;
        java.lang.String attributesDescriptionRenderType = null;
        int iconColor = 0;
        Attributes inputAttributes = null;
        float readOnlyFloat1 = 0;
        java.lang.String labelContentDescription = null;
        LiveData<ThemeColors> dataSource = this.dataSource;
        Input input = this.input;

        // Mask 0x9 means the data source was set, its LiveData emitted, or everything is
        // invalidated; a null source or value leaves all five colors at 0.
        if ((dirtyFlags & 0x9L) != 0) {


                if (dataSource != null) {
                    // read dataSource.getValue()
                    themeColors = dataSource.getValue();
                }


                if (themeColors != null) {
                    backgroundColor = themeColors.getBackgroundColor();
                    statusIconColor = themeColors.getStatusIconColor();
                    iconColor = themeColors.getIconColor();
                    textColor = themeColors.getTextColor();
                    valueColor = themeColors.getValueColor();
                }
        }
        if ((dirtyFlags & 0xaL) != 0) {



                // With a null input every read is skipped, so label, attributes and description
                // stay null and both flags false; a read-only input then gives an alpha of 0.8f,
                // and any other gives 1.0f.
                if (input != null) {
                    // read input.getLabel()
                    inputLabel = input.getLabel();
                    // read input.getAttributes()
                    inputAttributes = input.getAttributes();
                    // read input.getDescription()
                    inputDescription = input.getDescription();
                    // read input.getReadOnly()
                    inputReadOnly = input.getReadOnly();
                    // read input.getMandatory()
                    inputMandatory = input.getMandatory();
                }


                // read readOnly ? 0.8f : 1.0f
                readOnlyFloat1 = ((inputReadOnly) ? (0.8f) : (1.0f));


            if((dirtyFlags & 0xaL) != 0) {
                if(inputReadOnly) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                // 0x80 marks a mandatory input and 0x40 an optional one; only 0x80 is tested
                // below, to choose the label's content description.
                if((dirtyFlags & 0xaL) != 0) {
                    if(inputMandatory) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                // read inputAttributes.descriptionRenderType
                if(inputAttributes != null) {
                    attributesDescriptionRenderType = inputAttributes.getDescriptionRenderType();
                }
        }

        // a mandatory input announces its label through the mandatory label format
        if ((dirtyFlags & 0x80L) != 0) {
            // Example: for a mandatory input labelled "Name", the mandatory_label string is the
            // format and "Name" is its argument.
            labelContentDescription = String.format(labelView.getResources().getString(StringRes.mandatory_label), inputLabel);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // An optional input announces its plain label.
            if (!inputMandatory) {
                labelContentDescription = inputLabel;
            }
        }
        else {
            labelContentDescription = null;
        }

        // The status icon takes statusIconColor through its own adapter, while iconView's tint is
        // applied only on API 21 and above, where setImageTintList exists.
        if ((dirtyFlags & 0x9L) != 0) {
            ViewBindingAdapter.setBackground(this.container, Converters.convertColorToDrawable(backgroundColor));
            BindingAdapters.setImageTintColor(this.statusIcon, statusIconColor);
            this.labelView.setTextColor(textColor);
            this.valueView.setTextColor(valueColor);
        if(getBuildSdkInt() >= 21) {

            iconView.setImageTintList(Converters.convertColorToColorStateList(iconColor));
        }
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // The description view receives the raw description text and the render type, which is
            // null when the input has no attributes.
            descriptionView.setInputDescContent(inputDescription);
            descriptionView.setInputDescStyle(attributesDescriptionRenderType);
            // The status icon's visibility follows the mandatory flag.
            BindingAdapters.setVisible(this.statusIcon, inputMandatory);
            TextViewBindingAdapter.setText(this.labelView, inputLabel);
        // setAlpha needs API 11.
        if(getBuildSdkInt() >= 11) {

            rootLayout.setAlpha(readOnlyFloat1);
        }
        if (getBuildSdkInt() >= 4) {
            this.labelView.setContentDescription(labelContentDescription);
        }
        }
        // Only a full invalidation installs the listener, and the constructor triggers one.
        if ((dirtyFlags & 0x8L) != 0) {
            this.clickView.setOnClickListener(clickListener);
        }
    }
    // Listener Stub Implementations
    // callbacks
    @Override
    public final void onItemClick(int position, android.view.View view) {
        // localize variables for thread safety
        Input input = this.input;
        // Input and handler are read when the click happens, so the latest values are used even
        // before a rebind; with no handler the click does nothing, and a null input is passed on
        // as is.
        boolean handlerJavaLangObjectNull = false;
        ParameterListener handler = this.handler;



        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {
            handler.showInput(input);
        }
    }

}
