package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.resources2.R;
import theme.ThemeColors;

/**
 * Binds the date filter's picker dialog: the confirm button shows only while a choice can be
 * confirmed (showActions), the texts and buttons take the theme's colours. isRange (whether days
 * are picked) is kept; no view of the layout reads it.
 */
public class MaterialDatePickerBinding extends DatePickerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout carries no binding tags, so every view is found by its id, the root in slot 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.calendar_view, 1);
        sViewsWithIds.put(R.id.cancel_button, 2);
        sViewsWithIds.put(R.id.confirm_button, 3);
        sViewsWithIds.put(R.id.date_text, 4);
        sViewsWithIds.put(R.id.summary_text, 5);
        sViewsWithIds.put(R.id.title_text, 6);
        sViewsWithIds.put(R.id.today_button, 7);
    }

    public MaterialDatePickerBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private MaterialDatePickerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.prolificinteractive.materialcalendarview.MaterialCalendarView) bindings[1]
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[3]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[4]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[5]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[6]
            , (android.widget.Button) bindings[7]
            );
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return false;
    }

    @Override
    public void setIsRange(@Nullable Boolean IsRange) {
        this.mIsRange = IsRange;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public void setShowActions(@Nullable Boolean ShowActions) {
        this.mShowActions = ShowActions;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    @Override
    public void setThemeColors(@Nullable ThemeColors ThemeColors) {
        this.mThemeColors = ThemeColors;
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
        Boolean showActions = mShowActions;
        ThemeColors themeColors = mThemeColors;
        if ((dirtyFlags & 0xaL) != 0) {
            this.confirmButton.setVisibility(Boolean.TRUE.equals(showActions) ? View.VISIBLE : View.INVISIBLE);
        }
        // Without theme colors the views keep the colors they have.
        if ((dirtyFlags & 0xcL) != 0 && themeColors != null) {
            this.getRoot().setBackgroundColor(themeColors.getBackgroundPrimary());
            this.titleText.setTextColor(themeColors.getTextSecondary());
            this.dateText.setTextColor(themeColors.getTextSecondary());
            this.summaryText.setTextColor(themeColors.getTextPrimary());
            this.todayButton.setTextColor(themeColors.getSelectionColor());
            this.cancelButton.setTextColor(themeColors.getSelectionColor());
            this.confirmButton.setTextColor(themeColors.getSelectionColor());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isRange
        flag 1 (0x2L): showActions
        flag 2 (0x4L): themeColors
        flag 3 (0x8L): null
    flag mapping end*/
}
