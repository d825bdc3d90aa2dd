/*
 * Binds the list filter screen. The constructor maps five slots, passes four to the base and marks
 * all bindings pending. Each setter stores its variable, sets a dirty bit and requests a rebind,
 * and changes of the observed colour LiveData come back through onFieldChange to set the same bit.
 * executeBindings takes and clears the bits under the lock and recolours the toolbar only for the
 * colours or a full invalidation, then runs the included toolbar binding.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.paramlist.OutboxViewModel;
import resources.R;

/**
 * Binds param_list: the theme colours go to the toolbar, and its title takes their header text
 * colour.
 */
public class ParamListBindingImpl extends ParamListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five slots: 0 root, 1 the included toolbar, 2 to 4 the views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0,
            new String[] {"toolbar_search"},
            new int[] {1},
            new int[] {R.layout.toolbar_search});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.selectAllCheckBox, 2);
        sViewsWithIds.put(R.id.recyclerView, 3);
        sViewsWithIds.put(R.id.applyButton, 4);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ParamListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills a five-slot array using the tables above: slot 0 is the
        // root LinearLayout and slot 1 is the binding of the toolbar_search include.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ParamListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2: field 0 is the theme colours LiveData and field 1 the toolbar binding.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.CheckBox) bindings[2]
            , (app.databinding.ToolbarSearchBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.toolbarLayout);
        setRootTag(root);
        // Starts every binding as pending, so the first executeBindings applies the colours even
        // if no setter has run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR: any pending single bits are dropped because
                // 0x8 already makes executeBindings redo everything.
                mDirtyFlags = 0x8L;
        }
        toolbarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (162 == variableId) {
            setResultData((androidx.lifecycle.LiveData<theme.ThemeColors>) variable);
        }
        else if (197 == variableId) {
            setViewModel((OutboxViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setResultData(@Nullable androidx.lifecycle.LiveData<theme.ThemeColors> ResultData) {
        // Stops observing any previous LiveData in local field 0 and observes this one instead;
        // null just removes the observer. LiveData only delivers changes while a lifecycle owner
        // is set.
        updateLiveDataRegistration(0, ResultData);
        this.mResultData = ResultData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(162);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable OutboxViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(197);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Field 0 is the colour LiveData registered in setResultData and field 1 is the
                // toolbar binding; any other id reports no change.
                return onResultDataChanged((androidx.lifecycle.LiveData<theme.ThemeColors>) object, fieldId);
            case 1 :
                return onToolbarLayoutChanged((app.databinding.ToolbarSearchBinding) object, fieldId);
        }
        return false;
    }
    private boolean onResultDataChanged(androidx.lifecycle.LiveData<theme.ThemeColors> ResultData, int fieldId) {
        // LiveData changes arrive with field id 0; any other id returns false, so no rebind is
        // requested.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onToolbarLayoutChanged(app.databinding.ToolbarSearchBinding ToolbarLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are read and reset together under the lock, so a setter that runs meanwhile
            // sets its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<theme.ThemeColors> ResultData = mResultData;
        theme.ThemeColors ResultDataGetValue = null;

        // 0x9 is resultData (0x1) or invalidateAll (0x8).
        if ((dirtyFlags & 0x9L) != 0) {
            // With only setResultData pending, 0x1 & 0x9 = 0x1 and this branch runs; a null
            // LiveData leaves the value null.
            if (ResultData != null) {
                ResultDataGetValue = ResultData.getValue();
            }
            // The toolbar gets the LiveData itself, even when it is null, rather than its current
            // value.
            this.toolbarLayout.toolbar.setThemeColors(ResultData);
            // A null current value leaves the title's text colour as it was.
            if (ResultDataGetValue != null) {
                this.toolbarLayout.titleView.setTextColor(ResultDataGetValue.getScreenHeaderTextColor());
            }
        }
        // Runs the toolbar binding's pending bindings on every pass, whatever bits were set here.
        executeBindingsOn(toolbarLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): resultData
        flag 1 (0x2L): toolbarLayout
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): invalidateAll
    flag mapping end*/
}
