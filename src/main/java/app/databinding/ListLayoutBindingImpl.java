/*
 * Keeps a bit mask of pending work. Each setter stores its value, sets its bit and asks for a
 * rebind. executeBindings later takes and clears the mask, updates only the views whose bits are
 * set, and then runs the two included button bindings. invalidateAll and hasPendingBindings also
 * reach those included bindings, so the page counts as bound only once they are too.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import app.form.parameter.ClientScriptAffectedInputViewHolder;
import app.injection.app.ParameterListener;
import app.resources2.R;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input;
import report.choice.ChoiceCollector;
import theme.ThemeColors;

/**
 * Binds R.layout.list_layout (a choice input alone on its page, ChoiceParameterViewHolder): the
 * label shows the input's label; the holder fills the lists, the buttons and their colours itself.
 * The two footer_button includes sit in slots 2 (under the root) and 3 (under the bottom bar, slot
 * 1). Dirty bits 0x1 input, 0x2 the other variables, 0x4 a full invalidation.
 */
public class ListLayoutBindingImpl extends ListLayoutBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eleven slots: 0 is the root, 1 the bottom bar, 2 and 3 the two includes, and 4 to 10 the
        // views found by id. Include index 0 is the root's group and index 1 the bottom bar's, so
        // each footer_button gets its own parent.
        sIncludes = new IncludedLayouts(11);
        sIncludes.setIncludes(0
            , new String[] {"footer_button"}
            , new int[] {2}
            , new int[] {R.layout.footer_button});
        sIncludes.setIncludes(1
            , new String[] {"footer_button"}
            , new int[] {3}
            , new int[] {R.layout.footer_button});
        // These views bind no expression but are still mapped by id so the base class can hold
        // them, and each id's value is its slot.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.itemList, 4);
        sViewsWithIds.put(R.id.secondList, 5);
        sViewsWithIds.put(R.id.thirdList, 6);
        sViewsWithIds.put(R.id.emptyContainer, 7);
        sViewsWithIds.put(R.id.shimmerView, 8);
        sViewsWithIds.put(R.id.divider, 9);
        sViewsWithIds.put(R.id.label, 10);
    }

    public ListLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ListLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means nothing is observed, so only the setters and invalidateAll
        // start a rebind.
        super(bindingComponent, root, 0
            , (FooterButtonBinding) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (FooterButtonBinding) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (View) bindings[9]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[10]
            , (View) bindings[8]
            );
        this.rootLayout.setTag(null);
        this.bottomBar.setTag(null);
        // Registering the includes as contained bindings routes their rebind requests through this
        // binding.
        setContainedBinding(this.toolbarBinding);
        setContainedBinding(this.footerBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This assigns rather than ORs because 0x4 alone matches both masks in executeBindings
            // (0x5 and 0x6), so every view update runs.
            mDirtyFlags = 0x4L;
        }
        toolbarBinding.invalidateAll();
        footerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included button also counts, because both are bound inside this
        // binding's pass.
        return toolbarBinding.hasPendingBindings() || footerBinding.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only ids 52 (input) and 126 (position) are accepted; the other variables can be set only
        // through their typed setters.
        if (52 == variableId) {
            setInput((Input) variable);
        }
        else if (126 == variableId) {
            setPosition((Integer) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItemModel(@Nullable ParameterListener itemModel) {
        this.mItemModel = itemModel;
        changed(0x2L);
    }

    @Override
    public void setItemSource(@Nullable ChoiceCollector itemSource) {
        this.mItemSource = itemSource;
        changed(0x2L);
    }

    @Override
    public void setStatusData(@Nullable LiveData<ThemeColors> statusData) {
        this.mStatusData = statusData;
        changed(0x2L);
    }

    @Override
    public void setInput(@Nullable Input input) {
        this.mInput = input;
        changed(0x1L);
    }

    @Override
    public void setExpanded(@Nullable Boolean expanded) {
        this.mExpanded = expanded;
        changed(0x2L);
    }

    @Override
    public void setSelected(@Nullable Boolean selected) {
        this.mSelected = selected;
        changed(0x2L);
    }

    @Override
    public void setPosition(@Nullable Integer position) {
        this.mPosition = position;
        changed(0x2L);
    }

    @Override
    public void setListener(@Nullable ClientScriptAffectedInputViewHolder listener) {
        this.mListener = listener;
        changed(0x2L);
    }

    /**
     * Every setter uses this, with 0x1 for input and 0x2 for the rest. The OR happens under the
     * lock, so a bit set while executeBindings takes the mask is kept for the next pass.
     */
    private void changed(long flag) {
        synchronized(this) {
            mDirtyFlags |= flag;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and cleared under the lock. A setter running while views update sets
        // a fresh bit and schedules another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after setInput alone the mask is 0x1. The label is set, but 0x1 & 0x6 is 0, so
        // the colours are skipped. A null input clears the label.
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, mInput != null ? mInput.getLabel() : null);
        }
        // The LiveData's current value is read at bind time. With no LiveData or no value yet, the
        // colour step is skipped and the button keeps its old colours.
        ThemeColors status = mStatusData != null ? mStatusData.getValue() : null;
        if ((dirtyFlags & 0x6L) != 0 && status != null) {
            // "Select all" is an outlined button: primary text and border on the page's background.
            toolbarBinding.setBackgroundColor(status.getBackgroundPrimary());
            toolbarBinding.setBorderColor(status.getPrimaryColor());
            toolbarBinding.setTextColor(status.getPrimaryColor());
        }
        // The includes bind after receiving the colours, so they show them in this same pass.
        executeBindingsOn(toolbarBinding);
        executeBindingsOn(footerBinding);
    }

    /**
     * All bits are set until the constructor's invalidateAll replaces them with 0x4.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): input
        flag 1 (0x2L): itemModel, itemSource, statusData, expanded, selected, position, listener
        flag 2 (0x4L): null
    flag mapping end*/
}
