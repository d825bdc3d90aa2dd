/*
 * Fills a result group's included header with the group title and, once a palette is set, the
 * palette's primary text colour. Each setter stores its value and flags one bit without observing
 * anything. executeBindings applies only the parts whose bits are set, then runs the header's own
 * pending bindings. invalidateAll and hasPendingBindings also reach into the header, so the two
 * behave as one binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.resources2.R;
import app.resources2.ResourceIdsPrimary;
import theme.ThemeColors;

/**
 * Binds a group of search results: the title goes to the header's title, in the theme's primary
 * text colour when theme colours are set.
 */
public class GlobalSearchResultBindingImpl extends GlobalSearchResultBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Index 0 is the root; its global_search_result_header include lands in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // The three arrays run in parallel, one entry per include: layout name, target slot and
        // layout id.
        sIncludes.setIncludes(0,
            new String[] {"global_search_result_header"},
            new int[] {2},
            new int[] {ResourceIdsPrimary.globalSearchResultHeader});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.resultsList, 1);
    }
    private long mDirtyFlags = -1L;

    public GlobalSearchResultBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private GlobalSearchResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: the title and the colours are plain values, not observed.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (GlobalSearchResultHeaderBinding) bindings[2]
            , (RecyclerView) bindings[1]
            );
        this.globalSearchResult.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // Invalidating the header too makes the next pass rebind both.
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The group still counts as pending while the header has work left.
        return header.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Always false, even for the title or the colours; callers must use setTitle and
        // setThemeColors.
        return false;
    }

    @Override
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public void setThemeColors(@Nullable ThemeColors ThemeColors) {
        this.mThemeColors = ThemeColors;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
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
        String title = mTitle;
        ThemeColors themeColors = mThemeColors;

        // For example, after only setTitle the flags are 0x1: 0x1 & 0x5 sets the text, while 0x1 &
        // 0x6 is 0, so the colour is left alone.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.header.headerTitle, title);
        }
        // Without theme colors the title keeps the colour it has.
        if ((dirtyFlags & 0x6L) != 0 && themeColors != null) {
            this.header.headerTitle.setTextColor(themeColors.getPrimaryTextColor());
        }
        // Runs the header's pending pass, if it has one, as part of this pass.
        executeBindingsOn(header);
    }
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): themeColors
        flag 2 (0x4L): null
    flag mapping end*/
}
