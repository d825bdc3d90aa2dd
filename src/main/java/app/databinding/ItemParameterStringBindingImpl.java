/*
 * Applies the text input's theme colours, label text, editable state and length limit to its
 * views, tracking each variable with its own dirty bit. Setters store the value, OR in their bit
 * and schedule a rebind; the setters for formListener, input, editable and themeColors also notify
 * property listeners. executeBindings takes and clears the mask under the lock, then runs only the
 * groups whose own bit or the full-rebind bit is set. formListener, shimmerHelper, offlineMode,
 * inline and loading are stored and marked dirty, but no view here reads them.
 */
package app.databinding;

import android.text.InputFilter;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input;

import app.form.parameter.ClientScriptAffectedInputViewHolder;
import app.injection.app.ParameterListener;
import app.resources2.R;
import theme.ThemeColors;

/**
 * Binds the item_parameter_string layout: the label shows the input's label in the theme's label
 * colour, the field takes the theme's text colour, is enabled only while the input is editable, and
 * holds at most maxLength characters. Bits in mDirtyFlags: 0x1 the theme LiveData's value, 0x2
 * formListener, 0x4 input, 0x8 shimmerHelper, 0x10 offlineMode, 0x20 inline, 0x40 editable,
 * 0x80 maxLength, 0x100 loading, 0x200 full rebind.
 */
public class ItemParameterStringBindingImpl extends ItemParameterStringBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only three views are found by id, in slots 4 to 6; slots 0 to 3 are found through their
     * binding tags.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.genAiIcon, 4);
        sViewsWithIds.put(R.id.iconView, 5);
        sViewsWithIds.put(R.id.deleteAllView, 6);
    }

    private long mDirtyFlags = -1L;

    public ItemParameterStringBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Seven slots, with the root at 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemParameterStringBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1: field 0 is the theme LiveData's observer slot.
        super(bindingComponent, root, 1
                , (com.zennetec.sdk.mam.ui.views.TextView) bindings[1]
                , (com.zennetec.sdk.mam.ui.views.EditText) bindings[2]
                , (View) bindings[6]
                , (View) bindings[4]
                , (com.zennetec.sdk.ui.views.IconView) bindings[5]
                , (View) bindings[3]
        );
        ((View) bindings[0]).setTag(null);
        this.tvParamLabel.setTag(null);
        this.valueEditText.setTag(null);
        this.shimmerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x200 falls inside every mask below (0x201, 0x204, 0x240 and 0x280), so one full
                // pass rebinds all four groups.
                mDirtyFlags = 0x200L;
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
        boolean variableSet = true;
        // Only formListener (1), input (52), themeColors (162) and editable (103) are reachable by
        // id; any other id returns false and changes nothing.
        if (1 == variableId) {
            setFormListener((ParameterListener) variable);
        }
        else if (52 == variableId) {
            setInput((Input) variable);
        }
        else if (162 == variableId) {
            setThemeColors((LiveData<ThemeColors>) variable);
        }
        else if (103 == variableId) {
            setEditable((Boolean) variable);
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
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setInput(Input Input) {
        this.input = Input;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }
    @Override
    public void setShimmerHelper(ClientScriptAffectedInputViewHolder ShimmerHelper) {
        this.shimmerHelper = ShimmerHelper;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // This setter and the offline, inline, maxLength and loading setters send no property
        // notification, so listeners on those properties are not told of changes.
        super.requestRebind();
    }
    @Override
    public void setOfflineMode(Boolean OfflineMode) {
        this.offlineMode = OfflineMode;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        super.requestRebind();
    }
    @Override
    public void setInline(Boolean Inline) {
        this.inline = Inline;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        super.requestRebind();
    }
    @Override
    public void setEditable(Boolean Editable) {
        this.editable = Editable;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(103);
        super.requestRebind();
    }
    @Override
    public void setMaxLength(Integer MaxLength) {
        this.maxLength = MaxLength;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        super.requestRebind();
    }
    @Override
    public void setLoading(Boolean Loading) {
        this.loading = Loading;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        super.requestRebind();
    }
    @Override
    public void setThemeColors(LiveData<ThemeColors> ThemeColors) {
        // Moves the observer to the new LiveData before storing it; null unregisters field 0.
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
        // Only field 0 exists; fieldId 0 marks a whole-value change, which sets 0x1 so the next
        // pass rereads the theme.
        switch (localFieldId) {
            case 0 :
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                break;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the mask in one locked step keeps a setter that runs during the
        // pass from losing its bit.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x201L) != 0) {
            LiveData<ThemeColors> themeColors = this.themeColors;
            // Registering again on each theme pass keeps field 0 tied to the LiveData that is
            // current now, including after a full rebind.
            updateLiveDataRegistration(0, themeColors);
            ThemeColors themeColorsGetValue = themeColors != null ? themeColors.getValue() : null;
            // Without theme colours the views keep the layout's own colours.
            if (themeColorsGetValue != null) {
                this.tvParamLabel.setTextColor(themeColorsGetValue.getLabelColor());
                this.valueEditText.setTextColor(themeColorsGetValue.getTextColor());
            }
        }
        if ((dirtyFlags & 0x204L) != 0) {
            Input input = this.input;
            // A null input sets the label to no text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvParamLabel, input != null ? input.getLabel() : null);
        }
        if ((dirtyFlags & 0x240L) != 0) {
            // Both null and false disable the field; only Boolean.TRUE enables it.
            this.valueEditText.setEnabled(Boolean.TRUE.equals(editable));
        }
        if ((dirtyFlags & 0x280L) != 0) {
            // Example: maxLength 40 installs one LengthFilter(40), and null installs an empty
            // array; either way the call replaces every filter the field had before, including any
            // from the layout.
            this.valueEditText.setFilters(maxLength != null ? new InputFilter[] {new InputFilter.LengthFilter(maxLength)} : new InputFilter[0]);
        }
    }
}
