/*
 * Binds a search screen to a theme color LiveData. It colors the root background, the check box
 * text and tint, and the button, and passes the LiveData to an included search toolbar. Observed
 * changes and setters set bits in mDirtyFlags. executeBindings snapshots and clears them, applies
 * the theme group when status changed or on full invalidation, and enables the button only on full
 * invalidation.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.paramlist.ParamsFilter;
import app.resources2.ResourceIdsPrimary;
import app.resources2.ViewIds;
import theme.ThemeColors;
import ui.binding.ViewBindingAdapters;

public class SearchBinding extends SearchBindingBase  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEW_IDS;
    static {
        // Seven slots: the root at 0, the check box at 1, the button at 2, the included
        // toolbar_search at 3, and three views found by id at 4 to 6.
        INCLUDES = new ViewDataBinding.IncludedLayouts(7);
        INCLUDES.setIncludes(0, 
            new String[] {"toolbar_search"},
            new int[] {3},
            new int[] {ResourceIdsPrimary.toolbar_search});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(ViewIds.header_container, 4);
        VIEW_IDS.put(ViewIds.item_list, 5);
        VIEW_IDS.put(ViewIds.header_label, 6);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * 0x1 toolbar change, 0x2 status, 0x4 filter change, 0x8 full invalidation.
     */
    private long mDirtyFlags = -1L;

    public SearchBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, INCLUDES, VIEW_IDS));
    }
    private SearchBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 observed local fields, matching the three cases in onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.LinearLayout) bindings[4]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.CheckBox) bindings[1]
            , (android.widget.Button) bindings[2]
            , (app.databinding.ToolbarSearchBinding) bindings[3]
        );
        // The root ConstraintLayout is kept in this class's own field, and its background is set
        // in executeBindings.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.checkBox.setTag(null);
        this.button.setTag(null);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 hits both masks used later: 0xa for the theme group and 0x8 for enabling the
                // button.
                mDirtyFlags = 0x8L;
        }
        this.toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 162 selects the status LiveData and 176 the filter. Any other id returns false.
        if (162 == variableId) {
            setStatus((LiveData<ThemeColors>) variable);
        }
        else if (176 == variableId) {
            setFilter((ParamsFilter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFilter(@Nullable ParamsFilter Filter) {
        this.filter = Filter;
    }
    @Override
    public void setStatus(@Nullable LiveData<ThemeColors> Status) {
        // Status is local field 1 here, so its changes arrive as case 1 in onFieldChange and set
        // 0x2.
        updateLiveDataRegistration(1, Status);
        this.status = Status;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(162);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the toolbar, 1 the status and 2 the filter. Only fieldId 0 marks the
        // binding dirty.
        switch (localFieldId) {
            case 0 :
                return onToolbarChanged((app.databinding.ToolbarSearchBinding) object, fieldId);
            case 1 :
                return onStatusChanged((LiveData<ThemeColors>) object, fieldId);
            case 2 :
                return onFilterChanged((ParamsFilter) object, fieldId);
        }
        return false;
    }

            private boolean onToolbarChanged(app.databinding.ToolbarSearchBinding Toolbar, int fieldId) {
                if (fieldId == 0) {
                    synchronized(this) {
                            this.mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            }
            private boolean onStatusChanged(LiveData<ThemeColors> Status, int fieldId) {
                if (fieldId == 0) {
                    synchronized(this) {
                            this.mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
            }
            private boolean onFilterChanged(ParamsFilter Filter, int fieldId) {
                if (fieldId == 0) {
                    synchronized(this) {
                            this.mDirtyFlags |= 0x4L;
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
        ThemeColors statusValue = null;
        LiveData<ThemeColors> Status = this.status;
        // backgroundColor starts at 0 and is replaced only when a value exists. labelTextColor and
        // tintColor also fall back to 0.
        int backgroundColor = 0;
        int labelTextColor;
        int tintColor;

        // 0xa means status changed (0x2) or full invalidation (0x8). For example, after setStatus
        // with a LiveData whose value is null, dirtyFlags is 0x2, the group runs, and every color
        // is 0.
        if ((dirtyFlags & 0xaL) != 0) {
                    if (Status != null) {
                    statusValue = Status.getValue();
                    }
                    if (statusValue != null) {
                        backgroundColor = statusValue.getBackgroundColor();
                        labelTextColor = statusValue.getLabelTextColor();
                        tintColor = statusValue.getTintColor();
                    }
                    else {
                        labelTextColor = 0;
                        tintColor = 0;
                    }
        }
        else {
            labelTextColor = 0;
            tintColor = 0;
        }
        if ((dirtyFlags & 0xaL) != 0) {
            ViewBindingAdapter.setBackground(this.rootLayout, Converters.convertColorToDrawable(backgroundColor));
            this.checkBox.setTextColor(labelTextColor);
            // The button theme adapter receives the raw value, which may be null.
            ViewBindingAdapters.applyButtonTheme(this.button, statusValue);
            this.toolbar.setStatus(Status);
            // setButtonTintList exists only from API 21, so earlier versions keep the check box's
            // existing tint.
            if(getBuildSdkInt() >= 21) {
                this.checkBox.setButtonTintList(Converters.convertColorToColorStateList(tintColor));
            }
        }
        // Runs only on full invalidation, so the button is enabled once per invalidateAll and not
        // on status changes.
        if ((dirtyFlags & 0x8L) != 0) {
            ViewBindingAdapters.setEnabledState(this.button, true);
        }
        // The toolbar's bindings run last, after it has received this pass's status.
        executeBindingsOn(this.toolbar);
    }
}
