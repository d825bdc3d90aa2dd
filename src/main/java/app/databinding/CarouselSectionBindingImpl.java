/*
 * Writes the carousel section's title into the title view; the other eight views go to the base
 * class for the holder to fill. setCarouselSection and setViewState each store a value, set a
 * dirty bit and request a rebind. executeBindings takes and clears the bits under the instance
 * lock. Only the section bit or a full invalidation reaches a view; a new view state is just
 * stored.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.resources2.R;

/**
 * Binds the homepage's carousel section: the section's title and subtitle; the holder fills the
 * list, the page indicator and the empty state.
 */
public class CarouselSectionBindingImpl extends CarouselSectionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout carries no binding tags, so every view is found by its id, the root in slot 0.
        sViewsWithIds = new SparseIntArray();
        // There are nine slots: 0 is the LinearLayout root, and 1 to 8 are passed to the base
        // constructor in this order.
        sViewsWithIds.put(R.id.container, 0);
        sViewsWithIds.put(R.id.titleView, 1);
        sViewsWithIds.put(R.id.interceptLayout, 2);
        sViewsWithIds.put(R.id.pageIndicatorFL, 3);
        sViewsWithIds.put(R.id.pageIndicatorView, 4);
        sViewsWithIds.put(R.id.pageNumberTextView, 5);
        sViewsWithIds.put(R.id.subtitleView, 6);
        sViewsWithIds.put(R.id.recyclerView, 7);
        sViewsWithIds.put(R.id.emptyStateView, 8);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public CarouselSectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the nine slots by id from the map above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private CarouselSectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[1]
            , (com.zennetec.mobilesky.utils.InterceptFrameLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            , (com.rd.PageIndicatorView) bindings[4]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[5]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.view.View) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        setRootTag(root);
        // Sets the full-invalidation bit 0x4, so the first rebind writes the title even before any
        // setter is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // No id is recognised, so callers must use the typed setters.
        return false;
    }

    @Override
    public void setCarouselSection(@Nullable com.zennetec.sdk.rest.models.clp.sections.AlpCarouselSectionModel CarouselSection) {
        this.mCarouselSection = CarouselSection;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public void setViewState(@Nullable theme.ThemeColors ViewState) {
        this.mViewState = ViewState;
        synchronized(this) {
            // 0x2 is outside the 0x5 mask in executeBindings, so setting the view state changes no
            // view.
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
        // The bits are copied and cleared under the setters' lock, so a bit set during the rebind
        // waits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zennetec.sdk.rest.models.clp.sections.AlpCarouselSectionModel carouselSection = mCarouselSection;
        String carouselSectionTitle = null;

        if ((dirtyFlags & 0x5L) != 0) {
            // A null section leaves the title null, which blanks the view.
            if (carouselSection != null) {
                carouselSectionTitle = carouselSection.getTitle();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {
            // The library adapter leaves the view alone when the new text equals the one already
            // shown.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, carouselSectionTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): carouselSection
        flag 1 (0x2L): viewState
        flag 2 (0x4L): null
    flag mapping end*/
}
