/*
 * Binds a parameter input row to four variables: a LiveData of theme colors, the Input model, a
 * view holder exposing a shimmering LiveData, and a ParameterListener. Two LiveData slots are
 * observed: slot 0 for the theme colors, registered by setItemLiveData, and slot 1 for the
 * shimmering state, re-registered in executeBindings from the current view holder. Changes in
 * either slot set dirty bits through onFieldChange. executeBindings then colors the views, fills
 * the label, hint, icon and description from the Input, and enables the click target only while
 * not shimmering. onItemClick, the ClickHandler callback, may call the listener's showInput with
 * the current Input.
 */
package app.databinding;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.zennetec.mobilesky.parameter.view.ParameterInputDescriptionView;
import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Attributes;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.RenderType;

import app.form.parameter.ClientScriptAffectedInputViewHolder;
import app.injection.app.ParameterListener;
import app.resources2.DrawableIds;
import app.resources2.ResourceIds;
import app.resources2.ViewIds;
import app.ui.BindingAdapters;
import app.ui.common.StringRes;
import listeners.ClickListener;
import theme.ThemeColors;
import ui.binding.ViewBindingAdapters;

/**
 * Binds a parameter input row to theme colors held in a LiveData, the Input model, a
 * ClientScriptAffectedInputViewHolder and a ParameterListener. Flags: 0x1 item value, 0x2 shimmering
 * value, 0x4 input, 0x8 view model, 0x10 handler, 0x20 full rebind.
 */
public class ParameterInputBinding4 extends ParameterInputBindingBase implements ClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // parameter_card has no binding expression; it only takes slot 8 so the base class
        // receives it.
        sViewsWithIds.put(ViewIds.parameter_card, 8);
    }
    @NonNull
    private final ConstraintLayout mboundView0;
    private final View.OnClickListener mCallback0;
    // System Flags
    private long mDirtyFlags = -1L;

    public ParameterInputBinding4(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ParameterInputBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields, one for each observed LiveData slot.
        super(bindingComponent, root, 2
            , (ConstraintLayout) bindings[2]
            , (View) bindings[7]
            , (AppCompatImageView) bindings[6]
            , (ParameterInputDescriptionView) bindings[4]
            , (AppCompatImageView) bindings[1]
            , (TextView) bindings[5]
            , (CardView) bindings[8]
            , (TextView) bindings[3]
            );
        this.barViewClickTarget.setTag(null);
        this.barViewForeground.setTag(null);
        this.barViewIcon.setTag(null);
        this.description.setTag(null);
        this.imageFavorite.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.source.setTag(null);
        this.sourceLabel.setTag(null);
        setRootTag(root);
        // Built after the views are tagged, with this binding as the ClickHandler and id 1. The
        // listener is attached to the click target in executeBindings.
        mCallback0 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is in every mask tested in executeBindings, so a full rebind rewrites all
                // views and re-registers the shimmering observer.
                mDirtyFlags = 0x20L;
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
    @SuppressWarnings("unchecked")
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids: 162 item LiveData, 52 input, 7 view holder, 1 handler; any other id returns false.
        // The LiveData cast is unchecked, so a LiveData holding another type fails only later,
        // where its value is used as ThemeColors.
        if (162 == variableId) {
            setItemLiveData((LiveData<ThemeColors>) variable);
        }
        else if (52 == variableId) {
            setInput((Input) variable);
        }
        else if (7 == variableId) {
            setViewModel((ClientScriptAffectedInputViewHolder) variable);
        }
        else if (1 == variableId) {
            setHandler((ParameterListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the holder and sets 0x8. The observer on its shimmering LiveData is swapped in
     * executeBindings, not here.
     */
    @Override
    public void setViewModel(@Nullable ClientScriptAffectedInputViewHolder ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    /**
     * The handler is read only at click time, so 0x10 is not part of any mask in executeBindings.
     */
    @Override
    public void setHandler(@Nullable ParameterListener Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setItemLiveData(@Nullable LiveData<ThemeColors> ItemLiveData) {
        // Registering in slot 0 makes a later value change come back through onFieldChange with
        // local id 0; passing null drops the previous observer.
        updateLiveDataRegistration(0, ItemLiveData);
        this.mItemLiveData = ItemLiveData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(162);
        super.requestRebind();
    }
    @Override
    public void setInput(@Nullable Input Input) {
        this.mInput = Input;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }

    @Override
    @SuppressWarnings("unchecked")
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the registrations: 0 is the theme LiveData and 1 the shimmering
        // LiveData. Returning true records a dirty bit that the next executeBindings picks up.
        switch (localFieldId) {
            case 0 :
                return onItemChanged((LiveData<ThemeColors>) object, fieldId);
            case 1 :
                return onEnabledChanged((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onItemChanged(LiveData<ThemeColors> ItemLiveData, int fieldId) {
        // Only field id 0 marks the item bit 0x1; other ids return false and change nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onEnabledChanged(LiveData<Boolean> EnabledLiveData, int fieldId) {
        // Same rule for slot 1, which sets the shimmering bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final LiveData<ThemeColors> ItemLiveData = mItemLiveData;
        final Input input = mInput;
        final ClientScriptAffectedInputViewHolder viewModel = mViewModel;
        int itemPrimaryColor;
        int itemTitleColor;
        int itemDividerColor;
        int itemIconColor;
        int itemTextColor;
        ThemeColors item = null;
        // The theme value is fetched only for the item or full-rebind bit; a null LiveData or a
        // null value leaves all five colors at 0.
        if ((dirtyFlags & 0x21L) != 0 && ItemLiveData != null) {
            item = ItemLiveData.getValue();
        }
        if (item != null) {
            itemPrimaryColor = item.getPrimaryColor();
            itemTitleColor = item.getTitleColor();
            itemDividerColor = item.getDividerColor();
            itemIconColor = item.getIconColor();
            itemTextColor = item.getTextColor();
        } else {
            itemTextColor = 0;
            itemPrimaryColor = 0;
            itemTitleColor = 0;
            itemDividerColor = 0;
            itemIconColor = 0;
        }
        long inputFlags = dirtyFlags & 0x24L;
        Drawable iconDrawable;
        String iconDescription;
        String descriptionRenderType;
        String inputDescription;
        String placeholder;
        String label;
        boolean mandatory;
        float alpha;
        // Mask 0x24 covers input or full rebind. A null Input falls back to no label, no
        // placeholder, not read-only and not mandatory.
        if (inputFlags != 0) {
            Attributes attributes;
            Attributes attributes1;
            boolean readOnly;
            if (input != null) {
                attributes = input.getAttributes();
                attributes1 = input.getAttributes();
                inputDescription = input.getDescription();
                readOnly = input.getReadOnly();
                placeholder = input.getPlaceholder();
                label = input.getLabel();
                mandatory = input.getMandatory();
            } else {
                mandatory = false;
                attributes = null;
                attributes1 = null;
                inputDescription = null;
                readOnly = false;
                placeholder = null;
                label = null;
            }
            if (inputFlags != 0) {
                // These derived bits record the read-only and mandatory branches; 0x2000
                // (mandatory) is what later selects the formatted label.
                dirtyFlags |= readOnly ? 512L : 256L;
            }
            if ((dirtyFlags & 0x24L) != 0) {
                if (mandatory) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            RenderType renderType = attributes != null ? attributes.getRenderType() : null;
            descriptionRenderType = attributes1 != null ? attributes1.getDescriptionRenderType() : null;
            // read-only inputs are drawn dimmed
            alpha = readOnly ? 0.8F : 1.0F;
            // Any render type other than DATE, including a null Attributes or a null type, gets
            // the select icon and the select_value description.
            boolean isDate = renderType == RenderType.DATE;
            if ((dirtyFlags & 0x24L) != 0) {
                dirtyFlags |= isDate ? 2176L : 1088L;
            }
            iconDrawable = AppCompatResources.getDrawable(this.barViewIcon.getContext(), isDate ? DrawableIds.ic_date : DrawableIds.ic_select);
            Resources resources;
            int descriptionId;
            if (isDate) {
                resources = this.barViewIcon.getResources();
                descriptionId = ResourceIds.select_date;
            } else {
                resources = this.barViewIcon.getResources();
                descriptionId = ResourceIds.select_value;
            }
            iconDescription = resources.getString(descriptionId);
        } else {
            alpha = 0.0F;
            mandatory = false;
            iconDescription = null;
            iconDrawable = null;
            descriptionRenderType = null;
            label = null;
            inputDescription = null;
            placeholder = null;
        }
        long shimmeringFlags = dirtyFlags & 0x2aL;
        boolean clickEnabled;
        // Mask 0x2a covers the shimmering value, the view holder and full rebind. The current
        // holder's LiveData is registered in slot 1 each time, so replacing the holder moves the
        // observer. Example: a value of true gives clickEnabled false, while a null value, null
        // LiveData or null holder gives true.
        if (shimmeringFlags != 0) {
            LiveData<Boolean> shimmeringLiveData;
            if (viewModel != null) {
                shimmeringLiveData = viewModel.getShimmeringLiveData();
            } else {
                shimmeringLiveData = null;
            }
            updateLiveDataRegistration(1, shimmeringLiveData);
            Boolean shimmering;
            if (shimmeringLiveData != null) {
                shimmering = shimmeringLiveData.getValue();
            } else {
                shimmering = null;
            }
            clickEnabled = !(shimmering != null ? shimmering.booleanValue() : false);
        } else {
            clickEnabled = false;
        }
        // Example: a mandatory input with label "Name" fills the MANDATORY_LABEL format with
        // "Name", while a non-mandatory one gives "Name" as is. Outside mask 0x24 the value stays
        // null and is not applied.
        String labelDescription = (dirtyFlags & 0x2000L) != 0
                ? String.format(this.sourceLabel.getResources().getString(StringRes.MANDATORY_LABEL), label) : null;
        long labelFlags = dirtyFlags & 0x24L;
        if (labelFlags != 0) {
            if (!mandatory) {
                labelDescription = label;
            }
        } else {
            labelDescription = null;
        }

        if (shimmeringFlags != 0) {
            // The enabled state and the listener are set together whenever the shimmering state or
            // the holder changes.
            ViewBindingAdapters.bindOnClick(this.barViewClickTarget, this.mCallback0, clickEnabled);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            // The divider color fills the bar foreground, the primary color goes to the source
            // text and its label, and the title color goes to the hint.
            ViewBindingAdapter.setBackground(this.barViewForeground, Converters.convertColorToDrawable(itemDividerColor));
            this.source.setTextColor(itemPrimaryColor);
            this.source.setHintTextColor(itemTitleColor);
            this.sourceLabel.setTextColor(itemPrimaryColor);
            // Image tint lists exist from API 21.
            if(ViewDataBinding.getBuildSdkInt() >= 21) {
                this.barViewIcon.setImageTintList(Converters.convertColorToColorStateList(itemTextColor));
                this.imageFavorite.setImageTintList(Converters.convertColorToColorStateList(itemIconColor));
            }
        }
        if (labelFlags != 0) {
            // setAlpha exists from API 11 and setContentDescription from API 4, hence the guards;
            // the alpha dims both the icon and the whole row.
            if(ViewDataBinding.getBuildSdkInt() >= 11) {
                this.barViewIcon.setAlpha(alpha);
                this.mboundView0.setAlpha(alpha);
            }
            if(ViewDataBinding.getBuildSdkInt() >= 4) {
                this.barViewIcon.setContentDescription(iconDescription);
                this.sourceLabel.setContentDescription(labelDescription);
            }
            ImageViewBindingAdapter.setImageDrawable(this.barViewIcon, iconDrawable);
            this.description.setInputDescContent(inputDescription);
            this.description.setInputDescStyle(descriptionRenderType);
            // The favorite image's visibility follows mandatory, so a null Input passes false.
            BindingAdapters.setVisible(this.imageFavorite, mandatory);
            this.source.setHint(placeholder);
            TextViewBindingAdapter.setText(this.sourceLabel, label);
        }
    }

    /**
     * Reads the current fields at click time rather than values from the last pass. showInput is
     * called only when a holder and its shimmering LiveData exist, the value is null or false, and
     * a handler is set.
     */
    @Override
    public final void onItemClick(int position, View v)  {
        final Input input = mInput;
        final ClientScriptAffectedInputViewHolder viewModel = mViewModel;
        final ParameterListener handler = mHandler;
        if(viewModel!=null) {
            final LiveData<Boolean> shimmeringLiveData = viewModel.getShimmeringLiveData();
            if(shimmeringLiveData!=null) {
                // A null value counts as not shimmering, as in the binding.
                final Boolean value = shimmeringLiveData.getValue();
                // the input opens only while it is not shimmering
                if ((value == null || !value) && handler != null) {
                    handler.showInput(input);
                }
            }
        }
    }

}
