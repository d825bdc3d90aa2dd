/*
 * The row's root, icon, title and divider come from a single mapBindings pass and are cast into
 * the base fields. Setting a reportItem stores it, ORs in its bit and requests a rebind. Setting a
 * themeModel only stores it. executeBindings copies and clears the bits under the lock, then sets
 * the title text and the icon's visibility from the current item.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.document.model.ReferenceListItem;
import app.parametermap.ParameterCustomMapFloorSwitcherItem;
import app.resources2.R;
import com.zennetec.sdk.mam.ui.views.TextView;
import theme.ThemeColors;

/**
 * A floor row of the custom map's floor switcher (abstract_image_text): the floor's display value goes
 * on the title. themeModel binds no view. Dirty bits 0x1 reportItem, 0x2 all.
 */
public class AbstractImageTextBindingImpl extends AbstractImageTextBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icon, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.divider, 3);
    }
    private long mDirtyFlags = -1L;

    public AbstractImageTextBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the row (found by its tag) at 0, then the icon, title and divider by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AbstractImageTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, so onFieldChange never runs for this
        // row.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (View) bindings[3]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[2]
            );
        // Removes the layout's binding tag from the row; setRootTag then tags the root with this
        // binding.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Makes the first pass set the title and icon even before any item is set; with a
                // null item, the title becomes null and the icon INVISIBLE.
                mDirtyFlags = 0x2L;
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
        // Rejects every id, so only the typed setters can supply variables.
        return false;
    }

    @Override
    public void setThemeModel(@Nullable ThemeColors ThemeModel) {
        // Stores the value only: no dirty bit and no rebind, since no view reads it.
        this.mThemeModel = ThemeModel;
    }

    @Override
    public void setReportItem(@Nullable ParameterCustomMapFloorSwitcherItem ReportItem) {
        this.mReportItem = ReportItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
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
            // Copied and cleared together, so a setter that runs during the pass sets a fresh bit
            // and schedules its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ReferenceListItem referenceListItem = mReportItem != null ? mReportItem.getReferenceListItem() : null;
        // 0x3 covers both the reportItem bit and the full-rebind bit.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.title,
                referenceListItem != null ? referenceListItem.getItem().getDisplayValue() : null);
            // Example: a selected item shows the icon. An unselected item or a null item makes it
            // INVISIBLE, which keeps its space in the layout.
            this.icon.setVisibility(mReportItem != null && mReportItem.isSelected() ? View.VISIBLE : View.INVISIBLE);
        }
    }
}
