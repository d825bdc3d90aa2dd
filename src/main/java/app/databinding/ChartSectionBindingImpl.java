/*
 * Each setter stores its value, sets its own dirty bit under the object's lock and requests a
 * rebind. executeBindings takes and clears the bits and updates only the title view. Only the
 * section, model and invalidation bits reach the title, so the two theme variables change nothing
 * here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.resources2.R;

/**
 * Binds the homepage's chart section: its section's title above the charts (none when the section hides its header or has
 * no title); the holders fill and style its list.
 */
public class ChartSectionBindingImpl extends ChartSectionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout carries no binding tags, so every view is found by its id, the root in slot 0.
        sViewsWithIds = new SparseIntArray();
        // Slot numbers become the indexes into the bindings array handed to the private
        // constructor.
        sViewsWithIds.put(R.id.container, 0);
        sViewsWithIds.put(R.id.recyclerView, 1);
        sViewsWithIds.put(R.id.titleTextView, 2);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final com.zennetec.sdk.mam.ui.views.TextView mboundView2;

    public ChartSectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ChartSectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView2 = (com.zennetec.sdk.mam.ui.views.TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs, so only the invalidation bit 0x10 is left; it alone is
                // enough to pass the 0x1a test in executeBindings.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings clears the flags, and again
            // after any setter.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return false;
    }

    @Override
    public void setTheme(@Nullable theme.ThemeColors Theme) {
        this.mTheme = Theme;
        synchronized(this) {
            // Bit 0x1 is outside the 0x1a mask, so a theme change alone schedules a pass that
            // leaves the title as it is.
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public void setSection(@Nullable com.zennetec.sdk.rest.models.clp.sections.AlpChartSectionModel Section) {
        this.mSection = Section;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    @Override
    public void setThemeColors(@Nullable theme.ThemeColors ThemeColors) {
        this.mThemeColors = ThemeColors;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        super.requestRebind();
    }

    @Override
    public void setModel(@Nullable com.zennetec.sdk.rest.models.clp.sections.AlpVisualizationSectionModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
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
            // Taking and clearing the bits under the lock means a setter called during this pass
            // marks a new bit and triggers another pass rather than being lost.
            mDirtyFlags = 0;
        }
        theme.ThemeColors theme = mTheme;
        com.zennetec.sdk.rest.models.clp.sections.AlpChartSectionModel section = mSection;
        theme.ThemeColors themeColors = mThemeColors;
        com.zennetec.sdk.rest.models.clp.sections.AlpVisualizationSectionModel model = mModel;
        // The chart holders hand it their section, the visualization holders their section as the model.
        if ((dirtyFlags & 0x1aL) != 0) {
            // A set section wins over the model; whichever is chosen is used as an AlpSectionModel
            // for the title and the header flag.
            com.zennetec.sdk.rest.models.clp.sections.AlpSectionModel shown = section != null ? section : model;
            String title = shown != null ? shown.getTitle() : null;
            this.mboundView2.setText(title);
            // Hidden with GONE, taking no space, when there is no section or model, the header is
            // hidden, or the title is null or empty.
            this.mboundView2.setVisibility(shown == null || shown.getHideHeader() || android.text.TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): theme
        flag 1 (0x2L): section
        flag 2 (0x4L): themeColors
        flag 3 (0x8L): model
        flag 4 (0x10L): null
    flag mapping end*/
}
