/*
 * Drives the reference list screen's visibility from four of its nine variables. Each setter
 * stores the value, sets its own dirty bit, notifies its id and requests a rebind. executeBindings
 * applies the blocks whose bit, or the full-invalidation bit, is set. The binding observes no
 * LiveData of its own (zero local fields), so onFieldChange never marks anything, and the theme
 * LiveData is only handed to the empty-state binding when the reference changes. Four included
 * bindings are contained here; invalidation, pending checks, the lifecycle owner and binding
 * passes are all forwarded to them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.resources2.R;
import com.zennetec.mobilesky.ui.offline.BannerMessageView;
import com.zennetec.mobilesky.ui.params.input.list.ParamsSearchView;
import com.zennetec.nowviews.ProgressView;
import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input;
import theme.ThemeColors;

/**
 * Binds R.layout.fragment_parameter_reference_list_modal (ListScreenBinding): liveData goes to the
 * empty state (slot 7), shown while isEmpty is true; visibleFlag false swaps the records (slot 4) for
 * the footer's selected records (slot 3); enabledFlag (a multi-select input) shows the "select all"
 * bar (slot 6) and the footer with its "selected" bar (slots 1 and 8). The other variables are kept
 * for the screen; nothing in the layout reads them. Dirty bits are 0x1 liveData, 0x2 isEmpty,
 * 0x4 visibleFlag, 0x8 enabledFlag, 0x10 isLoading, 0x20 input, 0x40 footerVisible, 0x80 columnCount,
 * 0x100 isSearching and 0x200 a full invalidation.
 */
public class FragmentParameterReferenceListModalBinding extends ListScreenBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        // The root (slot 0) includes the toolbar and a footer button bar, at slots 5 and 6.
        sIncludes.setIncludes(0
            , new String[] {"toolbar_reference_list", "footer_button_parameter"}
            , new int[] {5, 6}
            , new int[] {R.layout.toolbar_reference_list, R.layout.footer_button_parameter});
        // The footer layout (slot 1) holds its own footer button bar at slot 8.
        sIncludes.setIncludes(1
            , new String[] {"footer_button_parameter"}
            , new int[] {8}
            , new int[] {R.layout.footer_button_parameter});
        // Slot 4 includes the empty search result layout at slot 7, so the empty state sits inside
        // that container.
        sIncludes.setIncludes(4
            , new String[] {"empty_search_result"}
            , new int[] {7}
            , new int[] {R.layout.empty_search_result});
        // Plain views found by id take slots 9 to 17, completing the 18-slot array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bannerView, 9);
        sViewsWithIds.put(R.id.title, 10);
        sViewsWithIds.put(R.id.spacer, 11);
        sViewsWithIds.put(R.id.searchView, 12);
        sViewsWithIds.put(R.id.divider, 13);
        sViewsWithIds.put(R.id.progressView, 14);
        sViewsWithIds.put(R.id.fadeView, 15);
        sViewsWithIds.put(R.id.shadow, 16);
        sViewsWithIds.put(R.id.footerTitle, 17);
    }

    private long mDirtyFlags = -1L;

    public FragmentParameterReferenceListModalBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private FragmentParameterReferenceListModalBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // With 0 local fields nothing here is observed, which is why onFieldChange returns false.
        super(bindingComponent, root, 0
            , (DividerBinding) bindings[6]
            , (RecyclerView) bindings[2]
            , (View) bindings[13]
            , (TextView) bindings[10]
            , (View) bindings[16]
            , (BannerMessageView) bindings[9]
            , (ProgressView) bindings[14]
            , (ListItemBinding) bindings[5]
            , (View) bindings[11]
            , (ParamsSearchView) bindings[12]
            , (ConstraintLayout) bindings[0]
            , (DividerBinding) bindings[8]
            , (EmptyStateBinding) bindings[7]
            , (RecyclerView) bindings[3]
            , (View) bindings[15]
            , (ConstraintLayout) bindings[4]
            , (LinearLayout) bindings[1]
            , (TextView) bindings[17]
            );
        this.contentContainer.setTag(null);
        this.contentRoot.setTag(null);
        // These four contained bindings are the same four that invalidateAll, hasPendingBindings,
        // setLifecycleOwner and executeBindings forward to.
        setContainedBinding(this.emptyState);
        this.footerLayout.setTag(null);
        this.footerList.setTag(null);
        setContainedBinding(this.headerBar);
        this.resultsList.setTag(null);
        setContainedBinding(this.searchBar);
        setContainedBinding(this.toolbarContainer);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x200 appears in every mask executeBindings tests, so the next pass reapplies all
            // four blocks.
            mDirtyFlags = 0x200L;
        }
        searchBar.invalidateAll();
        headerBar.invalidateAll();
        emptyState.invalidateAll();
        toolbarContainer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Short-circuits at the first source of pending work: own bits first, then each included
        // binding in turn.
        return searchBar.hasPendingBindings() || headerBar.hasPendingBindings()
            || emptyState.hasPendingBindings() || toolbarContainer.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Each id is the one its setter passes to notifyPropertyChanged; an unknown id returns
        // false and the value is not stored.
        if (162 == variableId) {
            setLiveData((LiveData<ThemeColors>) variable);
        }
        else if (33 == variableId) {
            setEmpty((Boolean) variable);
        }
        else if (178 == variableId) {
            setVisibleFlag((Boolean) variable);
        }
        else if (34 == variableId) {
            setEnabledFlag((Boolean) variable);
        }
        else if (96 == variableId) {
            setLoading((Boolean) variable);
        }
        else if (52 == variableId) {
            setInput((Input) variable);
        }
        else if (44 == variableId) {
            setFooterVisible((Boolean) variable);
        }
        else if (21 == variableId) {
            setColumnCount((Integer) variable);
        }
        else if (143 == variableId) {
            setSearching((Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLiveData(@Nullable LiveData<ThemeColors> LiveData) {
        // Only the reference is stored; this binding does not observe the LiveData, so a new value
        // inside it starts no pass here.
        this.liveData = LiveData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(162);
        super.requestRebind();
    }

    @Override
    public void setEmpty(@Nullable Boolean IsEmpty) {
        this.isEmpty = IsEmpty;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    public void setVisibleFlag(@Nullable Boolean VisibleFlag) {
        this.visibleFlag = VisibleFlag;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(178);
        super.requestRebind();
    }

    @Override
    public void setEnabledFlag(@Nullable Boolean EnabledFlag) {
        this.enabledFlag = EnabledFlag;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    public void setLoading(@Nullable Boolean IsLoading) {
        this.isLoading = IsLoading;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(96);
        super.requestRebind();
    }

    @Override
    public void setInput(@Nullable Input Input) {
        this.input = Input;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }

    @Override
    public void setFooterVisible(@Nullable Boolean FooterVisible) {
        this.footerVisible = FooterVisible;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    public void setColumnCount(@Nullable Integer ColumnCount) {
        this.columnCount = ColumnCount;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    public void setSearching(@Nullable Boolean IsSearching) {
        this.isSearching = IsSearching;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(143);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Each included binding gets the same owner, so anything they observe follows this
        // screen's lifecycle.
        searchBar.setLifecycleOwner(lifecycleOwner);
        headerBar.setLifecycleOwner(lifecycleOwner);
        emptyState.setLifecycleOwner(lifecycleOwner);
        toolbarContainer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no change notification can mark bits here.
        return false;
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
        LiveData<ThemeColors> liveData = this.liveData;
        // A null isEmpty unboxes to false, keeping the empty state hidden.
        boolean empty = ViewDataBinding.safeUnbox(isEmpty);
        // Only a false flag (the SELECTED scope) hides the records; null counts as showing them.
        boolean selectedShown = Boolean.FALSE.equals(visibleFlag);
        Boolean enabledFlag = this.enabledFlag;
        // A null enabledFlag counts as single-select: safeUnbox gives false, and the header bar
        // and footer are hidden.
        boolean multiSelect = ViewDataBinding.safeUnbox(enabledFlag);
        // The LiveData reference is handed on when it changes or on a full rebind; the flags above
        // are read on every pass but applied only under their own bits.
        if ((dirtyFlags & 0x201L) != 0) {
            emptyState.setThemeColors(liveData);
        }
        if ((dirtyFlags & 0x202L) != 0) {
            emptyState.getRoot().setVisibility(empty ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x204L) != 0) {
            // Example: visibleFlag false gives selectedShown true, so the main container goes GONE
            // and the footer list shows; true or null reverses both.
            this.contentContainer.setVisibility(selectedShown ? View.GONE : View.VISIBLE);
            this.footerList.setVisibility(selectedShown ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x208L) != 0) {
            // headerBar is a binding, so its visibility goes through its own setVisible variable,
            // while the footer layout is a plain view set directly.
            headerBar.setVisible(multiSelect);
            this.footerLayout.setVisibility(multiSelect ? View.VISIBLE : View.GONE);
        }
        // The included bindings run their pending work last, within this pass.
        executeBindingsOn(searchBar);
        executeBindingsOn(headerBar);
        executeBindingsOn(emptyState);
        executeBindingsOn(toolbarContainer);
    }
    /* flag mapping
        flag 0 (0x1L): liveData
        flag 1 (0x2L): isEmpty
        flag 2 (0x4L): visibleFlag
        flag 3 (0x8L): enabledFlag
        flag 4 (0x10L): isLoading
        flag 5 (0x20L): input
        flag 6 (0x40L): footerVisible
        flag 7 (0x80L): columnCount
        flag 8 (0x100L): isSearching
        flag 9 (0x200L): null
    flag mapping end*/
}
