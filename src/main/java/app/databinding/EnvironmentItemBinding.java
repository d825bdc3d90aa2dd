/*
 * Themes the sheet's container and its four buttons from a colour LiveData, and shows the edit and
 * remove buttons only for an editable instance. Setters store a value, OR a bit into the dirty
 * mask under the object lock and request a rebind. The theme LiveData is observed through local
 * field 0, and its changes set the same bit. executeBindings takes and clears the mask, then
 * refreshes colours for bits 0x1 or 0x8 and visibility for 0x2 or 0x8. No branch reads bit 0x4,
 * the one setEnvironment sets.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.zennetec.sdk.auth.environments.EnvironmentModel;

import app.resources2.R;
import app.ui.BindingAdapters;
import theme.ThemeColors;

/**
 * Binds an instance's actions sheet (fragment_environment_action_bottomsheet) to a theme colours LiveData,
 * the can-edit flag (edit and remove show only when set) and an EnvironmentModel.
 */
public class EnvironmentItemBinding extends BaseEnvironmentItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only slots 3 and 4 come from this table. Slot 0 is the root, and slots 1 and 2 are found
     * through their layout tags, which the constructor then clears.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The primary action and select buttons are mapped by id only (slots 3 and 4).
        sViewsWithIds.put(R.id.primaryActionButton, 3);
        sViewsWithIds.put(R.id.selectButton, 4);
    }

    /**
     * All bits stay set until invalidateAll in the constructor replaces them with 0x8.
     */
    private long dirtyFlags = -1L;
    // views
    private final LinearLayout container;

    public EnvironmentItemBinding(DataBindingComponent bindingComponent, View view) {
        this(
                bindingComponent, view,
                mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    private EnvironmentItemBinding(
            DataBindingComponent bindingComponent,
            View view,
            Object[] views) {
        // The arguments are not in slot order: slot 3 goes first and slot 4 last, so the id table
        // and these casts must change together. The 1 reserves local field 0 for the theme
        // LiveData.
        super(bindingComponent, view, 1,
                (Button) views[3],
                (Button) views[1],
                (Button) views[2],
                (Button) views[4]);
        container = (LinearLayout) views[0];
        container.setTag(null);
        editButton.setTag(null);
        removeButton.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs. 0x8 falls in both executeBindings masks (0x9 and 0xa),
            // so every view refreshes.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Handles ids 162, 55 and 41, and returns false for any other.
        if (162 == variableId) {
            setThemeColors((LiveData<ThemeColors>) variable);
        } else if (55 == variableId) {
            setCanEdit((Boolean) variable);
        } else if (41 == variableId) {
            setEnvironment((EnvironmentModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setThemeColors(LiveData<ThemeColors> themeColors) {
        // Registering first moves local field 0 off the old LiveData and onto the new one, or onto
        // none when it is null.
        updateLiveDataRegistration(0, themeColors);

        this.mThemeColors = themeColors;
        synchronized (this) {
            // This is the same bit onThemeColorsChanged sets. A new LiveData and a new value on the
            // current one refresh the same colours.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(162);
        super.requestRebind();
    }

    @Override
    public void setCanEdit(Boolean canEdit) {
        this.mCanEdit = canEdit;
        synchronized (this) {
            // Bit 0x2 reaches only the visibility branch, so colours are not recomputed.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    @Override
    public void setEnvironment(EnvironmentModel environment) {
        this.mEnvironment = environment;
        synchronized (this) {
            // No executeBindings mask includes 0x4, so this schedules a pass that writes no view.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only observed slot; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onThemeColorsChanged((LiveData<ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onThemeColorsChanged(LiveData<ThemeColors> themeColors, int fieldId) {
        // Any field id other than 0 is reported as unhandled and leaves the mask unchanged.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Taking and clearing under the lock keeps a change made during the pass for the next
            // pass.
            this.dirtyFlags = 0L;
        }
        LiveData<ThemeColors> themeColors = this.mThemeColors;
        // A null flag counts as not editable.
        boolean canEdit = Boolean.TRUE.equals(this.mCanEdit);
        int backgroundColor = 0;
        int textPrimary = 0;
        // 0x9 is theme colours or all; a null LiveData or value leaves the zeros.
        if ((dirtyFlags & 0x9L) != 0L) {
            ThemeColors themeColorsValue = themeColors != null ? themeColors.getValue() : null;
            if (themeColorsValue != null) {
                backgroundColor = themeColorsValue.getBackgroundColor();
                textPrimary = themeColorsValue.getPrimaryTextColor();
            }
        }
        // Example: a new theme value gives mask 0x1. Since 0x1 & 0x9 is nonzero and 0x1 & 0xa is
        // zero, the colours refresh and visibility stays as it was.
        if ((dirtyFlags & 0x9L) != 0L) {
            // convertColorToDrawable wraps the int in a ColorDrawable, so a zero colour gives a
            // fully transparent background.
            ViewBindingAdapter.setBackground(this.container, Converters.convertColorToDrawable(backgroundColor));
            this.primaryActionButton.setTextColor(textPrimary);
            this.editButton.setTextColor(textPrimary);
            this.removeButton.setTextColor(textPrimary);
            this.selectButton.setTextColor(textPrimary);
        }
        if ((dirtyFlags & 0xaL) != 0L) {
            // 0xa is can-edit or all: edit and remove show only for an editable instance.
            BindingAdapters.setVisible(this.editButton, canEdit);
            BindingAdapters.setVisible(this.removeButton, canEdit);
        }
    }
}
