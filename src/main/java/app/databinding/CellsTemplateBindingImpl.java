package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import app.resources2.R;
import com.zennetec.sdk.rest.models.application.report.documents.templates.TemplateModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.cells.CellsTemplateModel;

/**
 * Binds the cells_template layout: the no-data text hides once the view model's template holds cells;
 * CellsTemplateFragment fills the list, the no-data text and the footer itself.
 */
public class CellsTemplateBindingImpl extends CellsTemplateBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The root (rootLayout) is slot 0, found by its tag; the other views by their ids.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 1);
        sViewsWithIds.put(R.id.noDataText, 2);
        sViewsWithIds.put(R.id.footerContainer, 3);
    }

    public CellsTemplateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CellsTemplateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: 0 the view model's template LiveData.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            );
        this.rootLayout.setTag(null);
        setRootTag(root);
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
        // No BR ids in this build: the fragment uses the typed setters.
        return false;
    }

    @Override
    public void setViewModel(@Nullable app.cells.TemplateViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public void setScreenStyleData(@Nullable theme.ThemeColorsLiveData ScreenStyleData) {
        this.mScreenStyleData = ScreenStyleData;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0 && fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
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
        app.cells.TemplateViewModel viewModel = mViewModel;
        // The fragment fills the list and themes it.
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.lifecycle.LiveData<TemplateModel> template = viewModel != null ? viewModel.getTemplateLiveData() : null;
            updateLiveDataRegistration(0, template);
            TemplateModel templateValue = template != null ? template.getValue() : null;
            boolean hasCells = templateValue instanceof CellsTemplateModel
                && !((CellsTemplateModel) templateValue).getVisibleCells().isEmpty();
            this.noDataText.setVisibility(hasCells ? View.GONE : View.VISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): screenStyleData
        flag 2 (0x4L): null
        flag 3 (0x8L): viewModel.templateLiveData
    flag mapping end*/
}
