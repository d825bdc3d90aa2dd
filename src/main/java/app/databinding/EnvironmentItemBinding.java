package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.zennetec.sdk.auth.environments.EnvironmentModel;
import com.zennetec.sdk.auth.environments.EnvironmentType;
import com.zennetec.sdk.mam.ui.views.TextView;

import app.resources2.ResourceIds;
import app.resources2.ViewIds;
import app.ui.BindingAdapters;
import theme.ThemeColors;

/**
 * Binds an environment row to a theme colours LiveData, a selected flag and an EnvironmentModel.
 */
public class EnvironmentItemBinding extends BaseEnvironmentItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 6 and 7 are mapped by id only. Nothing in executeBindings writes to them.
        sViewsWithIds.put(ViewIds.environmentContent, 6);
        sViewsWithIds.put(ViewIds.environmentDivider, 7);
    }

    private long dirtyFlags = -1L;
    // views
    private final CoordinatorLayout container;

    public EnvironmentItemBinding(DataBindingComponent bindingComponent, View view) {
        this(
                bindingComponent, view,
                mapBindings(bindingComponent, view, 8, sIncludes, sViewsWithIds));
    }

    private EnvironmentItemBinding(
            DataBindingComponent bindingComponent,
            View view,
            Object[] views) {
        // One local observable field, id 0, the item LiveData.
        super(bindingComponent, view, 1,
                (TextView) views[4],
                (View) views[7],
                (FrameLayout) views[6],
                (TextView) views[1],
                (TextView) views[2],
                (TextView) views[5],
                (TextView) views[3]);
        titleView.setTag(null);
        container = (CoordinatorLayout) views[0];
        container.setTag(null);
        nameView.setTag(null);
        subtitleView.setTag(null);
        primaryLabelView.setTag(null);
        secondaryLabelView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is in every mask used below (0x9, 0xa, 0xc), so it refreshes every view group.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Handles ids 162, 55 and 41, and returns false for any other. A null for id 55 cannot be
        // unboxed to boolean.
        if (162 == variableId) {
            setItem((LiveData<ThemeColors>) variable);
        } else if (55 == variableId) {
            setSelected((boolean) variable);
        } else if (41 == variableId) {
            setEnvironment((EnvironmentModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(LiveData<ThemeColors> item) {
        // Registers the LiveData under field 0 before storing it, replacing any earlier
        // registration.
        updateLiveDataRegistration(0, item);

        this.item = item;
        synchronized (this) {
            // This is the same bit onItemChanged sets. A new LiveData and a new value on the
            // current one refresh the same colours.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(162);
        super.requestRebind();
    }

    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    @Override
    public void setEnvironment(EnvironmentModel environment) {
        this.environment = environment;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onItemChanged((LiveData<ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onItemChanged(LiveData<ThemeColors> item, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        LiveData<ThemeColors> item = this.item;
        boolean selected = this.selected;
        EnvironmentModel environment = this.environment;
        String environmentLabel = null;
        EnvironmentType environmentType = null;
        int itemBackgroundColor;
        int itemTextPrimary;
        int itemTextTertiary;
        int itemTextSecondary;
        // Every path that does not reach break falls through to the zeros below. That covers a
        // clean mask, a null LiveData and a null value.
        colors: {
            if ((dirtyFlags & 0x9L) != 0L) {
                ThemeColors itemValue;
                if (item != null) {
                    itemValue = item.getValue();
                } else {
                    itemValue = null;
                }
                if (itemValue != null) {
                    itemBackgroundColor = itemValue.getBackgroundColor();
                    itemTextPrimary = itemValue.getPrimaryTextColor();
                    itemTextTertiary = itemValue.getTertiaryTextColor();
                    itemTextSecondary = itemValue.getSecondaryTextColor();
                    break colors;
                }
            }
            itemTextSecondary = 0;
            itemBackgroundColor = 0;
            itemTextPrimary = 0;
            itemTextTertiary = 0;
        }
        // 0xc is environment or all.
        long environmentFlags = dirtyFlags & 0xcL;
        int customVisibility;
        int nonPredefinedVisibility;
        if (environmentFlags != 0L) {
            String environmentName;
            // A null environment leaves both type and name null. A null type is not CUSTOM and not
            // PREDEFINED, so the primary label shows and the secondary label hides.
            if (environment != null) {
                environmentType = environment.getType();
                environmentName = environment.getName();
            } else {
                environmentName = null;
            }
            boolean custom = environmentType == EnvironmentType.CUSTOM;
            boolean nonPredefined = environmentType != EnvironmentType.PREDEFINED;
            // Takes the format text from nameView's resources. A null name is passed to
            // String.format as is.
            environmentLabel = String.format(nameView.getResources().getString(ResourceIds.environmentNameFormat), environmentName);
            if (environmentFlags != 0L) {
                dirtyFlags |= custom ? 0x80L : 0x40L;
            }
            if ((dirtyFlags & 0xcL) != 0L) {
                dirtyFlags |= nonPredefined ? 0x20L : 0x10L;
            }
            customVisibility = custom ? View.VISIBLE : View.GONE;
            nonPredefinedVisibility = nonPredefined ? View.VISIBLE : View.GONE;
        } else {
            // These zeros are never applied. Visibility is only written under the same 0xc mask
            // that computes the real values.
            customVisibility = 0;
            nonPredefinedVisibility = 0;
        }
        if ((dirtyFlags & 0x9L) != 0L) {
            // Title, subtitle and secondary label take the primary text colour. The name takes the
            // secondary colour and the primary label the tertiary colour.
            this.titleView.setTextColor(itemTextPrimary);
            ViewBindingAdapter.setBackground(this.container, Converters.convertColorToDrawable(itemBackgroundColor));
            this.nameView.setTextColor(itemTextSecondary);
            this.subtitleView.setTextColor(itemTextPrimary);
            this.primaryLabelView.setTextColor(itemTextTertiary);
            this.secondaryLabelView.setTextColor(itemTextPrimary);
        }
        if ((dirtyFlags & 0xaL) != 0L) {
            // 0xa is selected or all.
            BindingAdapters.setVisible(this.titleView, selected);
        }
        if ((dirtyFlags & 0xcL) != 0L) {
            TextViewBindingAdapter.setText(this.nameView, environmentLabel);
            this.primaryLabelView.setVisibility(nonPredefinedVisibility);
            this.secondaryLabelView.setVisibility(customVisibility);
        }
    }
}
