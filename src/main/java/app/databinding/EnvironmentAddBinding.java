package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.zennetec.mobilesky.ui.environments.EnvironmentFormViewModel;

import app.resources2.R;
import theme.ThemeColors;

/** EnvironmentFormBinding's implementation for fragment_environment_add; it binds no expressions. */
public class EnvironmentAddBinding extends EnvironmentFormBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.urlInput, 2);
        sViewsWithIds.put(R.id.scanButton, 3);
        sViewsWithIds.put(R.id.saveButton, 4);
    }

    // One bit per variable whose bindings still have to run
    private long mDirtyFlags = -1L;

    public EnvironmentAddBinding(@Nullable DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private EnvironmentAddBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[0]
                , (bindings[1] != null) ? EnvironmentFormToolbarBinding.bind((View) bindings[1]) : null
                , (com.zennetec.mobilesky.ui.environments.SuffixEditText) bindings[2]
                , (android.widget.Button) bindings[3]
                , (android.widget.Button) bindings[4]
        );
        this.formContainer.setTag(null);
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
        boolean variableSet = true;
        if (162 == variableId) {
            setThemeColors((LiveData<ThemeColors>) variable);
        }
        else if (176 == variableId) {
            setViewModel((EnvironmentFormViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setThemeColors(@Nullable LiveData<ThemeColors> ThemeColors) {
        this.mThemeColors = ThemeColors;
    }
    @Override
    public void setViewModel(@Nullable EnvironmentFormViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): themeColors
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
