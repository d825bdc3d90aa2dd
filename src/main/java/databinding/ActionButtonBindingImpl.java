package databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionButtonModel;

/**
 * Binds R.layout.actions_sheet_button (one button of ActionsBottomSheetFragment): the button shows
 * its model's title in the screen style's text colour, on the sheet's background (the secondary one
 * while themeEnabled, dark mode, is set); the sheet sets its icon and click. Dirty bits 0x1 model, 0x2 screenStyle,
 * 0x4 themeEnabled, 0x8 a full invalidation.
 */
public class ActionButtonBindingImpl extends ActionButtonBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    public ActionButtonBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ActionButtonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[0]
            );
        this.button.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    public void setModel(@Nullable ActionButtonModel model) {
        this.mModel = model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public void setScreenStyle(@Nullable theme.ThemeColors screenStyle) {
        this.mScreenStyle = screenStyle;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    @Override
    public void setThemeEnabled(@Nullable androidx.lifecycle.LiveData<java.lang.Boolean> themeEnabled) {
        this.mThemeEnabled = themeEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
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
        ActionButtonModel model = mModel;
        if ((dirtyFlags & 0x9L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.button, model == null ? null : model.getTitle());
        }
        theme.ThemeColors screenStyle = mScreenStyle;
        if ((dirtyFlags & 0xEL) != 0 && screenStyle != null) {
            boolean dark = mThemeEnabled != null && Boolean.TRUE.equals(mThemeEnabled.getValue());
            this.button.setTextColor(screenStyle.getTextColor());
            // The theme's button tint would paint over the background colour.
            this.button.setBackgroundTintList(null);
            this.button.setBackgroundColor(dark ? screenStyle.getBackgroundSecondary() : screenStyle.getBackgroundPrimary());
            ui.binding.ViewBindingAdapters.setRippleForegroundTheme(this.button, screenStyle);
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): screenStyle
        flag 2 (0x4L): themeEnabled
        flag 3 (0x8L): null
    flag mapping end*/
}
