/*
 * Keeps the string input screen in step with three variables: the theme LiveData, the input and a
 * maximum length. Setters store the value, set a dirty bit, notify the id and request a rebind.
 * executeBindings takes and clears the bits, then applies the theme to the included toolbar, the
 * input's label to the toolbar title and the limit to the text field. Each of these runs only when
 * its own bit or the full-invalidation bit 0x10 is set, and the toolbar's own binding runs after
 * them. The theme LiveData is observed as local field 0, so a new value in it reruns the theme
 * step.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.resources2.R;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input;

/**
 * Binds fragment_parameter_string_modal: the theme colours go to the included toolbar, the input's
 * label is its title, and maxLines caps the length of the field's text.
 */
public class FragmentParameterStringModalBinding extends ParameterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four slots: 0 root, 1 the included toolbar, 2 and 3 the views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // Slot 0 is the root LinearLayout; it includes toolbar_simple at slot 1, which becomes
        // toolbarLayout.
        sIncludes.setIncludes(0,
            new String[] {"toolbar_simple"},
            new int[] {1},
            new int[] {R.layout.toolbar_simple});
        // The input field and the delete-all button, found by id, take slots 2 and 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.inputField, 2);
        sViewsWithIds.put(R.id.deleteAllButton, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentParameterStringModalBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns the 4-slot array that the private constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentParameterStringModalBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2: field 0 is the theme colours LiveData and field 1 the toolbar binding.
        super(bindingComponent, root, 2
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.EditText) bindings[2]
            , (app.databinding.ToolbarSimpleBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The toolbar is marked as contained, so invalidation, pending checks and binding passes
        // below also reach it.
        setContainedBinding(this.toolbarLayout);
        setRootTag(root);
        // The field initializer has already set mDirtyFlags to all ones, because it runs before
        // this body; invalidateAll replaces that with 0x10.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is in each of the three masks, so the next pass reapplies the theme, the
                // title and the length limit.
                mDirtyFlags = 0x10L;
        }
        toolbarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Own bits are checked first, then the toolbar's pending work.
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 162, 70 and 111 are the ids the three setters notify; for 111 the value is cast to int,
        // so it must be a non-null Integer.
        if (162 == variableId) {
            setThemeColors((androidx.lifecycle.LiveData<theme.ThemeColors>) variable);
        }
        else if (70 == variableId) {
            setInput((Input) variable);
        }
        else if (111 == variableId) {
            setMaxLines((int) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setThemeColors(@Nullable androidx.lifecycle.LiveData<theme.ThemeColors> ThemeColors) {
        // Registering as local field 0 makes the binding observe this LiveData; a new one replaces
        // the old observation and null ends it.
        updateLiveDataRegistration(0, ThemeColors);
        this.mThemeColors = ThemeColors;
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
        notifyPropertyChanged(70);
        super.requestRebind();
    }

    @Override
    public void setMaxLines(int MaxLines) {
        // The int is passed straight to setMaxLength on the next pass; no range check happens
        // here.
        this.mMaxLines = MaxLines;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(111);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the theme LiveData and local field 1 the toolbar binding; any other id
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onThemeColorsChanged((androidx.lifecycle.LiveData<theme.ThemeColors>) object, fieldId);
            case 1 :
                return onToolbarLayoutChanged((app.databinding.ToolbarSimpleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onThemeColorsChanged(androidx.lifecycle.LiveData<theme.ThemeColors> ThemeColors, int fieldId) {
        // Only fieldId 0 is handled; it marks bit 0x1, so the next pass hands the same LiveData to
        // the toolbar again.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onToolbarLayoutChanged(app.databinding.ToolbarSimpleBinding ToolbarLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar gets the same owner, so any LiveData it observes follows this screen's
        // lifecycle.
        this.toolbarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Bits are swapped out under the lock, so a setter running during this pass marks
            // fresh bits for the next one.
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<theme.ThemeColors> ThemeColors = mThemeColors;
        Input Input = mInput;
        int MaxLines = mMaxLines;

        // 0x11 is themeColors (0x1) or invalidateAll (0x10).
        if ((dirtyFlags & 0x11L) != 0) {
            // The toolbar receives the LiveData itself, not its current value, so a null LiveData
            // is passed on as null.
            this.toolbarLayout.setStatus(ThemeColors);
        }
        // 0x14 is input (0x4) or invalidateAll (0x10).
        if ((dirtyFlags & 0x14L) != 0) {
            // With no input, the title is set to null.
            this.toolbarLayout.toolbarTitle.setText(Input != null ? Input.getLabel() : null);
        }
        // 0x18 is maxLines (0x8) or invalidateAll (0x10).
        if ((dirtyFlags & 0x18L) != 0) {
            // maxLines is applied as a character limit: for example, 20 lets the field hold at
            // most 20 characters, however many lines they span.
            TextViewBindingAdapter.setMaxLength(this.inputField, MaxLines);
        }
        // The toolbar's own pending bindings run last, inside this pass.
        executeBindingsOn(toolbarLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): themeColors
        flag 1 (0x2L): toolbarLayout
        flag 2 (0x4L): input
        flag 3 (0x8L): maxLines
        flag 4 (0x10L): invalidateAll
    flag mapping end*/
}
