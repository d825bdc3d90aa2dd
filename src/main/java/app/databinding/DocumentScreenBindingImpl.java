/*
 * Applies three of the form screen's six variables to its views using dirty bits, and keeps the
 * toolbar in step with a LiveData screen style. The three applied setters store their field, OR in
 * a bit under the lock and request a rebind. setScreenStyle also registers the LiveData in
 * observed slot 0, so a later value change comes back through onFieldChange, marks the same bit
 * and triggers another pass. executeBindings takes and clears the bits and rewrites only matching
 * views. Every mask includes the full-rebind bit, so the first pass applies all three.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.zennetec.nowviews.ThemedToolbar;

import app.document.fragment.FormScreenViewModel;
import app.resources2.R;
import theme.ThemeColors;

/**
 * Binds document_screen (DocumentFragment): the toolbar takes the screen style's header colours,
 * the segment tabs show while showTabs is set, the segmented control while showSegmentControl is.
 * The other variables are only stored (the fragment shows the sticky segment, the action header
 * and the empty view itself).
 */
public class DocumentScreenBindingImpl extends DocumentScreenBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 9 of the mapped bindings array come from these ids; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.action_header_container, 2);
        sViewsWithIds.put(R.id.action_header_divider, 3);
        sViewsWithIds.put(R.id.tab_layout, 4);
        sViewsWithIds.put(R.id.segment_recycler, 5);
        sViewsWithIds.put(R.id.sticky_segment_container, 6);
        sViewsWithIds.put(R.id.swipe_refresh, 7);
        sViewsWithIds.put(R.id.view_pager, 8);
        sViewsWithIds.put(R.id.empty_view, 9);
    }

    public DocumentScreenBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private DocumentScreenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observed slots, used only by the screen style LiveData.
        super(bindingComponent, root, 1
            , (FrameLayout) bindings[2]
            , (View) bindings[3]
            , (FrameLayout) bindings[9]
            , (RecyclerView) bindings[5]
            , (FrameLayout) bindings[6]
            , (SwipeRefreshLayout) bindings[7]
            , (TabLayout) bindings[4]
            , (ThemedToolbar) bindings[1]
            , (ViewPager) bindings[8]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No BR ids in this build: the fragment uses the typed setters.
        return false;
    }

    public void setViewModel(@Nullable FormScreenViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }
    public void setScreenStyle(@Nullable LiveData<ThemeColors> ScreenStyle) {
        // Registration comes before the field is stored. It moves the observation from any
        // previous LiveData to this one in slot 0. LiveData values are delivered only once the
        // binding has a lifecycle owner.
        updateLiveDataRegistration(0, ScreenStyle);
        this.mScreenStyle = ScreenStyle;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        super.requestRebind();
    }
    public void setShowTabs(@Nullable Boolean ShowTabs) {
        this.mShowTabs = ShowTabs;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }
    public void setShowSegmentControl(@Nullable Boolean ShowSegmentControl) {
        this.mShowSegmentControl = ShowSegmentControl;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }
    public void setHasStickySegment(@Nullable Boolean HasStickySegment) {
        this.mHasStickySegment = HasStickySegment;
    }
    public void setIsModifiedOffline(@Nullable Boolean IsModifiedOffline) {
        this.mIsModifiedOffline = IsModifiedOffline;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A change reported for slot 0 means the screen style's value moved. Returning true lets
        // the library schedule the rebind.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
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
        // Example: setShowTabs(true) alone leaves 0x1. Since 0x1 & 0x41 is not 0, the tab layout's
        // visibility is rewritten; since 0x1 & 0x42 and 0x1 & 0x44 are 0, nothing else changes.
        if ((dirtyFlags & 0x41L) != 0) {
            // Boolean.TRUE.equals treats a null flag as false, so an unset showTabs hides the
            // tabs.
            this.tabLayout.setVisibility(Boolean.TRUE.equals(mShowTabs) ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            this.segmentRecycler.setVisibility(Boolean.TRUE.equals(mShowSegmentControl) ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            // The bar takes the screen header's colours, as its up arrow and menu icons do.
            ThemeColors screenStyle = mScreenStyle != null ? mScreenStyle.getValue() : null;
            // When there is no LiveData or no value yet, the toolbar is left untouched and keeps
            // whatever colours it had.
            if (screenStyle != null) {
                this.toolbar.setBackgroundColor(screenStyle.getScreenHeaderBackground());
                this.toolbar.setTitleTextColor(screenStyle.getScreenHeaderTextColor());
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): showTabs
        flag 1 (0x2L): showSegmentControl
        flag 2 (0x4L): screenStyle
        flag 6 (0x40L): null
    flag mapping end*/
}
