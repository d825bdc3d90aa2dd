/*
 * Implements the reference-list binding: the constructor maps the inflated views and three
 * included bindings into the base fields, and each setter stores its value, ORs a dirty bit into
 * mDirtyFlags and requests a rebind. On that pass executeBindings takes and clears the bits under
 * the lock, updates only the views whose bits are set, then runs the pending bindings of the three
 * includes. The includes are registered as contained bindings, so their own changes also schedule
 * this binding's pass, and invalidateAll and hasPendingBindings reach into them as well.
 */
package databinding;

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
import referencelist.ReferenceListActionHandler;
import theme.ThemeColors;

/**
 * Binds R.layout.item_parameter_inline_reference_list (a reference input alone on its page,
 * ReferenceListViewHolder): a multi-select input shows the "select all" and "selected" labels, a
 * single-select one the summary of its selection; "select all" is activated while checked, and the
 * search bar shows while search is enabled. The holder fills the lists and the labels' text itself.
 * The includes sit in slots 1 (summary), 2 ("selected") and 3 ("select all"). Dirty bits 0x1
 * multiSelect, 0x2 selectAllChecked, 0x4 searchEnabled, 0x8 the other variables, 0x10 a full
 * invalidation.
 */
public class ReferenceListBindingImpl extends ReferenceListBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Built once per class: it tells mapBindings which children of the root (index 0) are
        // included layouts and which of the 10 bindings slots their bindings go into; both label
        // includes use one layout but get separate slots.
        sIncludes = new IncludedLayouts(10);
        sIncludes.setIncludes(0
            , new String[] {"reference_list_summary", "reference_list_label", "reference_list_label"}
            , new int[] {1, 2, 3}
            , new int[] {R.layout.reference_list_summary, R.layout.reference_list_label, R.layout.reference_list_label});
        // Views found by id rather than by tag, each mapped to the slot from 4 to 9 that the
        // private constructor casts it from.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.searchView, 4);
        sViewsWithIds.put(R.id.selectedReferenceListRecycler, 5);
        sViewsWithIds.put(R.id.allReferenceListRecycler, 6);
        sViewsWithIds.put(R.id.gradient, 7);
        sViewsWithIds.put(R.id.shimmerView, 8);
        sViewsWithIds.put(R.id.progressView, 9);
    }

    public ReferenceListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count 10 must cover the highest index read in the private constructor, which is
        // 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ReferenceListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed field slots, matching onFieldChange, which never reports a change.
        super(bindingComponent, root, 0
            , (com.zennetec.mobilesky.ui.params.input.list.ParamsSearchView) bindings[4]
            , (ReferenceListLabelBinding) bindings[3]
            , (ReferenceListLabelBinding) bindings[2]
            , (ReferenceListSummaryBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (View) bindings[7]
            , (View) bindings[8]
            , (android.widget.ProgressBar) bindings[9]
            );
        ((View) bindings[0]).setTag(null);
        // Each include's rebind requests now go to this binding, so the includes update within
        // this binding's pass.
        setContainedBinding(this.selectionSummary);
        setContainedBinding(this.selectedLayout);
        setContainedBinding(this.selectAllLayout);
        // Records this binding on the root view so DataBindingUtil can later find it from that
        // view.
        setRootTag(root);
        // Replaces the field's all-ones start value with 0x10, so the first pass writes every
        // bound view once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x10 is part of every mask that executeBindings tests (0x11, 0x12 and 0x14), so each
            // branch runs on the next pass.
            mDirtyFlags = 0x10L;
        }
        // The includes are invalidated too, so that when executeBindingsOn reaches them their own
        // bindings rewrite all their views.
        selectionSummary.invalidateAll();
        selectedLayout.invalidateAll();
        selectAllLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own bits are checked first; when they are clear, one include with pending work is
            // enough to return true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return selectionSummary.hasPendingBindings() || selectedLayout.hasPendingBindings()
            || selectAllLayout.hasPendingBindings();
    }

    /**
     * Only ids 52 and 1 are handled here; any other id returns false and changes nothing, so the
     * other variables are set only through their typed setters.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (52 == variableId) {
            setInput((Input) variable);
        }
        else if (1 == variableId) {
            setActionHandler((ReferenceListActionHandler) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setInput(@Nullable Input input) {
        this.mInput = input;
        // Bit 0x8 is shared with eleven other variables, so executeBindings cannot tell which of
        // them changed.
        changed(0x8L);
    }

    @Override
    public void setParameterListener(@Nullable ParameterListener parameterListener) {
        this.mParameterListener = parameterListener;
        changed(0x8L);
    }

    @Override
    public void setActionHandler(@Nullable ReferenceListActionHandler actionHandler) {
        this.mActionHandler = actionHandler;
        changed(0x8L);
    }

    @Override
    public void setShimmerAdapter(@Nullable ClientScriptAffectedInputViewHolder shimmerAdapter) {
        this.mShimmerAdapter = shimmerAdapter;
        changed(0x8L);
    }

    @Override
    public void setThemeColorsLiveData(@Nullable LiveData<ThemeColors> themeColorsLiveData) {
        // The LiveData is only stored, with no observer registered, because this binding has no
        // observed field slots.
        this.mThemeColorsLiveData = themeColorsLiveData;
        changed(0x8L);
    }

    @Override
    public void setAvailable(@Nullable Boolean available) {
        this.mAvailable = available;
        changed(0x8L);
    }

    @Override
    public void setMultiSelect(boolean multiSelect) {
        this.mMultiSelect = multiSelect;
        // Bit 0x1 reaches only the visibility branch, whose mask is 0x11.
        changed(0x1L);
    }

    @Override
    public void setSelectAllChecked(boolean selectAllChecked) {
        this.mSelectAllChecked = selectAllChecked;
        changed(0x2L);
    }

    @Override
    public void setSearchActive(boolean searchActive) {
        this.mSearchActive = searchActive;
        changed(0x8L);
    }

    @Override
    public void setSearchEnabled(boolean searchEnabled) {
        this.mSearchEnabled = searchEnabled;
        // Bit 0x4 reaches only the search view's visibility, whose mask is 0x14.
        changed(0x4L);
    }

    @Override
    public void setLoading(boolean loading) {
        this.mLoading = loading;
        changed(0x8L);
    }

    @Override
    public void setEmptyState(boolean emptyState) {
        this.mEmptyState = emptyState;
        changed(0x8L);
    }

    @Override
    public void setError(boolean error) {
        this.mError = error;
        changed(0x8L);
    }

    @Override
    public void setEnabledState(boolean enabledState) {
        this.mEnabledState = enabledState;
        changed(0x8L);
    }

    @Override
    public void setSelectedCount(int selectedCount) {
        this.mSelectedCount = selectedCount;
        changed(0x8L);
    }

    /**
     * The OR runs under the same lock executeBindings uses to take and clear the flags, so a bit
     * set during a pass is kept for the next pass instead of being wiped.
     */
    private void changed(long flag) {
        synchronized(this) {
            mDirtyFlags |= flag;
        }
        // requestRebind only schedules a pass; the views change later, when executeBindings runs.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after setMultiSelect(true) the flags are 0x1, and 0x1 & 0x11 is nonzero, so
        // both labels turn VISIBLE and the summary GONE; after setSelectAllChecked alone, 0x2 &
        // 0x11 is 0 and visibilities stay as they were.
        if ((dirtyFlags & 0x11L) != 0) {
            // Both labels always share one visibility and the summary takes the opposite one, so
            // exactly one of the two modes is shown.
            int multiVisibility = mMultiSelect ? View.VISIBLE : View.GONE;
            this.selectAllLayout.getRoot().setVisibility(multiVisibility);
            this.selectedLayout.getRoot().setVisibility(multiVisibility);
            this.selectionSummary.getRoot().setVisibility(mMultiSelect ? View.GONE : View.VISIBLE);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // Only the select-all label's activated state is set here.
            this.selectAllLayout.label.setActivated(mSelectAllChecked);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            this.searchView.setVisibility(mSearchEnabled ? View.VISIBLE : View.GONE);
        }
        // Runs after this binding's own writes, so the includes apply whatever this pass or their
        // own setters left pending.
        executeBindingsOn(selectionSummary);
        executeBindingsOn(selectedLayout);
        executeBindingsOn(selectAllLayout);
    }

    /**
     * All ones only until the constructor's invalidateAll; after that, only the bits in the map
     * below are set.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): multiSelect
        flag 1 (0x2L): selectAllChecked
        flag 2 (0x4L): searchEnabled
        flag 3 (0x8L): input, parameterListener, actionHandler, shimmerAdapter, themeColorsLiveData,
                       available, searchActive, loading, emptyState, error, enabledState, selectedCount
        flag 4 (0x10L): null
    flag mapping end*/
}
