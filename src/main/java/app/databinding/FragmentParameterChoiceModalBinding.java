/*
 * Keeps a choice input's full-screen list in step with its variables. Each setter stores its
 * value, sets a dirty bit and asks for a rebind. executeBindings later takes and clears the bits
 * under the lock, updates only the views whose bits are set, then runs the included toolbar and
 * button bindings. The theme arrives as a LiveData registered as local field 0, so a new value
 * inside it comes back through onFieldChange and marks the same bit a new LiveData would.
 * setMultiSelect drives the button row's visibility, and setShowAll together with the theme picks
 * the "all" button's colours.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input;

import app.resources2.R;
import app.resources2.ResourceIdsPrimary;
import theme.ThemeColors;

/**
 * Binds a choice input's full-screen list (fragment_parameter_choice_modal): the theme's
 * background and header colours, the "all" and "selected" buttons shown only for a multi-select
 * input, and the "all" button's colours, which follow showAll as ChoiceSelectionFragment colours
 * the "selected" button: outlined while its list shows, filled otherwise.
 */
public class FragmentParameterChoiceModalBinding extends ChoiceSelectionBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The root includes the toolbar at slot 2; the button row (slot 1) includes both buttons.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // Slot 0 is the root layout; its include fills slot 2, so bindings[2] is the toolbar
        // binding handed to the superclass.
        sIncludes.setIncludes(0,
            new String[] {"toolbar_parameter_modal"},
            new int[] {2},
            new int[] {R.layout.toolbar_parameter_modal});
        // Slot 1 is the button row; both includes use the same footer_button layout, landing in
        // slots 3 and 4 as the all and selected buttons.
        sIncludes.setIncludes(1,
            new String[] {"footer_button", "footer_button"},
            new int[] {3, 4},
            new int[] {ResourceIdsPrimary.footer_button, ResourceIdsPrimary.footer_button});
        // Views found by id take slots 5 to 7, after the root, row and includes, making the 8
        // slots passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.allChoicesList, 5);
        sViewsWithIds.put(R.id.selectedChoicesList, 6);
        sViewsWithIds.put(R.id.imageChoicesList, 7);
    }

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;

    // One bit per variable (and observed LiveData) whose bindings still have to run
    private long mDirtyFlags = -1L;

    public FragmentParameterChoiceModalBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated root once and returns an 8-element array indexed by the
        // slot numbers set up in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private FragmentParameterChoiceModalBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local fields: 0 is the theme LiveData, 1-3 the included toolbar and buttons.
        super(bindingComponent, root, 4
                , (ToolbarParameterModalBinding) bindings[2]
                , (FooterButtonBinding) bindings[3]
                , (FooterButtonBinding) bindings[4]
                , (androidx.recyclerview.widget.RecyclerView) bindings[5]
                , (androidx.recyclerview.widget.RecyclerView) bindings[6]
                , (androidx.recyclerview.widget.RecyclerView) bindings[7]
        );
        // Each included binding is marked as contained by this one, which is why invalidateAll,
        // hasPendingBindings and executeBindings below also walk all three.
        setContainedBinding(this.toolbarLayout);
        setContainedBinding(this.allButton);
        setContainedBinding(this.selectedButton);
        // The root and the button row are held as plain views because this class binds them
        // directly: the root for the background colour, the row for multi-select visibility.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // invalidateAll replaces the all-ones start value with 0x100, so the first pass applies
        // every value, even those still null.
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The owner is passed to each included binding too, so any LiveData they observe follows
        // the same lifecycle.
        toolbarLayout.setLifecycleOwner(lifecycleOwner);
        allButton.setLifecycleOwner(lifecycleOwner);
        selectedButton.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 is in every mask tested in executeBindings (0x141, 0x120 and 0x101), so
                // the next pass reapplies every view; the assignment also drops any bits set
                // earlier.
                mDirtyFlags = 0x100L;
        }
        // Included bindings are invalidated separately, because their dirty bits live in their own
        // instances.
        toolbarLayout.invalidateAll();
        allButton.invalidateAll();
        selectedButton.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work is any set bit here, or pending work in any of the three included
            // bindings, checked in that order.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        if (allButton.hasPendingBindings()) {
            return true;
        }
        if (selectedButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // multiSelect, showAll and selectedCount have no BR id in this build: the fragment uses
        // the typed setters.
        boolean variableSet = true;
        // 52 and 162 are the ids that setInput and setThemeColors pass to notifyPropertyChanged;
        // any other id returns false, so the caller knows the variable is not bound here.
        if (52 == variableId) {
            setInput((Input) variable);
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
    public void setInput(@Nullable Input Input) {
        this.mInput = Input;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        // Only setInput and setThemeColors notify listeners; the three typed setters below just
        // set their bits and request a rebind.
        notifyPropertyChanged(52);
        super.requestRebind();
    }

    @Override
    public void setMultiSelect(@Nullable Boolean MultiSelect) {
        this.mMultiSelect = MultiSelect;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        super.requestRebind();
    }

    @Override
    public void setShowAll(@Nullable Boolean ShowAll) {
        // showAll is only read together with the theme value; see the 0x141 check in
        // executeBindings.
        this.mShowAll = ShowAll;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        super.requestRebind();
    }

    @Override
    public void setSelectedCount(@Nullable Integer SelectedCount) {
        this.mSelectedCount = SelectedCount;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        super.requestRebind();
    }

    @Override
    public void setThemeColors(@Nullable LiveData<ThemeColors> ThemeColors) {
        // Registering the LiveData as local field 0 makes the binding observe it; passing a
        // different LiveData moves the observation over, and null ends it.
        updateLiveDataRegistration(0, ThemeColors);
        this.mThemeColors = ThemeColors;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(162);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 : {
                // fieldId 0 means the observed LiveData reported a change; it is marked like a new
                // theme, so the colour blocks rerun with getValue().
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits under the lock means a setter called during this pass
            // sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<ThemeColors> themeColors = mThemeColors;
        ThemeColors themeColorsGetValue = null;
        boolean multiSelect = false;
        boolean showAll = false;

        // The theme value is read when the theme changed (0x1), showAll changed (0x40) or
        // everything was invalidated (0x100), because both colour blocks below need it.
        if ((dirtyFlags & 0x141L) != 0) {
                if (themeColors != null) {
                    // read themeColors.getValue()
                    themeColorsGetValue = themeColors.getValue();
                }
        }
        if ((dirtyFlags & 0x120L) != 0) {
                // read safeUnbox(multiSelect)
                multiSelect = ViewDataBinding.safeUnbox(mMultiSelect);
                // A null multiSelect unboxes to false, so the button row stays GONE until a true
                // value arrives.
                this.mboundView1.setVisibility(multiSelect ? View.VISIBLE : View.GONE);
        }
        // A null LiveData, or one with no value yet, leaves the last colours in place.
        if ((dirtyFlags & 0x101L) != 0 && themeColorsGetValue != null) {
            this.mboundView0.setBackgroundColor(themeColorsGetValue.getBackgroundColor());
            this.toolbarLayout.toolbar.setBackgroundColor(themeColorsGetValue.getScreenHeaderBackground());
            this.toolbarLayout.titleText.setTextColor(themeColorsGetValue.getScreenHeaderTextColor());
            this.toolbarLayout.navigationButton.setColorFilter(themeColorsGetValue.getScreenHeaderTextColor());
        }
        // A showAll change while the theme has no value leaves the all button as it was until a
        // theme value arrives. Example: showAll true gives primary text on the background colour
        // (outlined); false or null gives onPrimary text on a primary background (filled).
        if ((dirtyFlags & 0x141L) != 0 && themeColorsGetValue != null) {
                // read safeUnbox(showAll)
                showAll = ViewDataBinding.safeUnbox(mShowAll);
                this.allButton.setBorderColor(themeColorsGetValue.getPrimaryColor());
                this.allButton.setTextColor(showAll ? themeColorsGetValue.getPrimaryColor() : themeColorsGetValue.getOnPrimaryColor());
                this.allButton.setBackgroundColor(showAll ? themeColorsGetValue.getBackgroundColor() : themeColorsGetValue.getPrimaryColor());
        }
        // executeBindingsOn runs each included binding's pending work now, as part of this pass.
        executeBindingsOn(toolbarLayout);
        executeBindingsOn(allButton);
        executeBindingsOn(selectedButton);
    }
    /* flag mapping
        flag 0 (0x1L): themeColors
        flag 1 (0x2L): toolbarLayout
        flag 2 (0x4L): allButton
        flag 3 (0x8L): selectedButton
        flag 4 (0x10L): input
        flag 5 (0x20L): multiSelect
        flag 6 (0x40L): showAll
        flag 7 (0x80L): selectedCount
        flag 8 (0x100L): null
    flag mapping end*/
}
