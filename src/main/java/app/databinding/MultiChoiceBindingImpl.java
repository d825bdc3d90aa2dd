/*
 * Binds one multi-choice row: the input's label, the theme's label and text colours, and a shimmer
 * overlay that also disables the value row. Each setter stores its value, sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings then takes and clears the bits under the lock
 * and reruns only the steps whose mask has a set bit. The theme LiveData and the controller's
 * shimmering LiveData are observed in slots 0 and 1, so their changes come back through
 * onFieldChange as the same bits. A tap on the value row goes through mCallback1 to onItemClick,
 * which hands the input to the form listener.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input;

import app.form.parameter.ClientScriptAffectedInputViewHolder;
import app.injection.app.ParameterListener;
import listeners.ClickListener;
import theme.ThemeColors;

/**
 * Binds the multi_choice layout. Bits in mDirtyFlags: 0x1 the theme LiveData's value, 0x2 the
 * shimmer controller's shimmering LiveData, 0x4 formListener, 0x8 input, 0x10 shimmerController,
 * 0x20 full rebind.
 */
public class MultiChoiceBindingImpl extends MultiChoiceBinding implements ClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Created once in the constructor with id 1 and attached to valueLayout only on a full rebind,
     * so every tap on the row reaches onItemClick.
     */
    private final View.OnClickListener mCallback1;
    // One bit per variable or observed LiveData whose bindings still have to run
    private long mDirtyFlags = -1L;

    public MultiChoiceBindingImpl(DataBindingComponent bindingComponent, View root) {
        // With no includes and no id map, all four views (root in slot 0) are located through the
        // binding tags in the layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private MultiChoiceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observable slots: 0 the theme LiveData, 1 the shimmering LiveData.
        super(bindingComponent, root, 2
                , (com.zennetec.sdk.mam.ui.views.TextView) bindings[1]
                , (android.view.View) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (com.zennetec.sdk.mam.ui.views.TextView) bindings[3]
        );
        // The binding tags are only needed while mapping, so they are cleared once each view is
        // held in its field.
        this.labelView.setTag(null);
        this.shimmerView.setTag(null);
        this.valueLayout.setTag(null);
        this.valueText.setTag(null);
        setRootTag(root);
        mCallback1 = new ClickListener(this, 1);
        // The first executeBindings after this runs every step, because bit 0x20 is part of every
        // mask that executeBindings tests.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than OR-ed, since 0x20 alone already selects all the steps.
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
    public boolean setVariable(int variableId, Object variable)  {
        // Ids are the generated BR ids; an unknown id returns false and leaves everything
        // unchanged, and a value of the wrong type fails with a ClassCastException at the cast.
        boolean variableSet = true;
        if (1 == variableId) {
            setFormListener((ParameterListener) variable);
        }
        else if (52 == variableId) {
            setInput((Input) variable);
        }
        else if (7 == variableId) {
            setShimmerController((ClientScriptAffectedInputViewHolder) variable);
        }
        else if (162 == variableId) {
            setThemeColors((LiveData<ThemeColors>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFormListener(ParameterListener FormListener) {
        this.formListener = FormListener;
        synchronized(this) {
            // No step of executeBindings tests 0x4; the listener is read only when a tap arrives,
            // in onItemClick.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setInput(Input Input) {
        this.input = Input;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }
    @Override
    public void setShimmerController(ClientScriptAffectedInputViewHolder ShimmerController) {
        this.shimmerController = ShimmerController;
        synchronized(this) {
            // Bit 0x10 falls inside mask 0x32, so the next pass fetches the new controller's
            // shimmering LiveData and moves the slot 1 registration onto it.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setThemeColors(LiveData<ThemeColors> ThemeColors) {
        // Registering before storing moves the slot 0 observer from the old LiveData to the new
        // one; a null argument simply drops the observer.
        updateLiveDataRegistration(0, ThemeColors);
        this.themeColors = ThemeColors;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(162);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot used at registration; returning true tells the framework that a
        // rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeThemeColors((LiveData<ThemeColors>) object, fieldId);
            case 1 :
                return onChangeShimmerControllerShimmering((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeThemeColors(LiveData<ThemeColors> ThemeColors, int fieldId) {
        // LiveData changes are reported with fieldId 0; any other id leaves the flags as they are
        // and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShimmerControllerShimmering(LiveData<Boolean> Shimmering, int fieldId) {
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
            // Taking and clearing the bits in one locked step means that a setter which runs
            // during the pass sets a fresh bit for the next pass, and that change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are copied to locals so the whole pass works from a single snapshot, even if
        // setters run while it is in progress.
        LiveData<ThemeColors> themeColors = this.themeColors;
        Input input = this.input;
        ClientScriptAffectedInputViewHolder shimmerController = this.shimmerController;
        ThemeColors themeColorsGetValue = null;
        // If there is no theme value these stay 0, so setTextColor(0) later gives both texts a
        // fully transparent colour.
        int themeColorsLabelColor = 0;
        int themeColorsTextColor = 0;
        String inputLabel = null;
        LiveData<Boolean> shimmerControllerShimmering = null;
        Boolean shimmerControllerShimmeringGetValue = null;
        boolean shimmering = false;

        // 0x21 covers a theme change or a full rebind.
        if ((dirtyFlags & 0x21L) != 0) {
                // The LiveData is re-registered on every such pass; registering the same instance
                // again keeps the existing observer.
                updateLiveDataRegistration(0, themeColors);
                if (themeColors != null) {
                    // read themeColors.getValue()
                    themeColorsGetValue = themeColors.getValue();
                }
                if (themeColorsGetValue != null) {
                    themeColorsLabelColor = themeColorsGetValue.getLabelColor();
                    themeColorsTextColor = themeColorsGetValue.getTextColor();
                }
        }
        // 0x28 covers a new input or a full rebind; a null input leaves inputLabel null, and the
        // label view is then cleared.
        if ((dirtyFlags & 0x28L) != 0) {
                if (input != null) {
                    // read input.getLabel()
                    inputLabel = input.getLabel();
                }
        }
        // 0x32 covers a change of the shimmering value, a new controller or a full rebind.
        if ((dirtyFlags & 0x32L) != 0) {
                if (shimmerController != null) {
                    // read shimmerController.getShimmeringLiveData()
                    shimmerControllerShimmering = shimmerController.getShimmeringLiveData();
                }
                // Without a controller, null is registered here, which removes the observer on
                // slot 1.
                updateLiveDataRegistration(1, shimmerControllerShimmering);
                if (shimmerControllerShimmering != null) {
                    shimmerControllerShimmeringGetValue = shimmerControllerShimmering.getValue();
                }
                // safeUnbox turns null into false; for example, with no controller, shimmering is
                // false, so the row stays enabled and the shimmer view is GONE.
                shimmering = ViewDataBinding.safeUnbox(shimmerControllerShimmeringGetValue);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // mCallback1 never changes, so only the full rebind has to attach it.
            this.valueLayout.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelView, inputLabel);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // While a client script changes the input, the row takes no taps.
            this.valueLayout.setEnabled(!shimmering);
            this.shimmerView.setVisibility(shimmering ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            this.labelView.setTextColor(themeColorsLabelColor);
            this.valueText.setTextColor(themeColorsTextColor);
        }
    }

    /**
     * A tap opens the input through the form listener; nothing happens without one.
     */
    @Override
    public final void onItemClick(int position, View view) {
        // The fields are read at tap time; the input may still be null and is passed on unchanged.
        ParameterListener formListener = this.formListener;
        Input input = this.input;
        if (formListener != null) {
            formListener.showInput(input);
        }
    }
    /* flag mapping
        flag 0 (0x1L): themeColors
        flag 1 (0x2L): shimmerController.getShimmeringLiveData()
        flag 2 (0x4L): formListener
        flag 3 (0x8L): input
        flag 4 (0x10L): shimmerController
        flag 5 (0x20L): null
    flag mapping end*/
}
