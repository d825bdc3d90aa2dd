/*
 * Holds the views of one calendar event card and two plain variables, the list item and the theme
 * colours. Each setter stores its value, sets a dirty bit, tells property callbacks which property
 * changed and requests a rebind. executeBindings then applies the theme's text colour to the debug
 * date and the restricted-access notice. Neither variable is observable, so a change inside the
 * ThemeColors object is seen only after setThemeColors is called again. The other views are
 * exposed for callers to fill and wire.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources2.R;
import com.daimajia.swipe.SwipeLayout;
import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.application.report.documents.templates.calendar2.Calendar2ListItem;
import theme.ThemeColors;

/**
 * Binds R.layout.row_calendar_v2_sgv_item: an event card of the calendar list, its leading and
 * trailing swipe buttons, the container of the event's view, the debug dates and the
 * restricted-access notice. Dirty bits are 0x1 item, 0x2 themeColors and 0x4 a full invalidation.
 */
public class RowCalendarV2SgvItemBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No binding tags: all thirteen child views are found by id into slots 1 to 13, with the
        // SwipeLayout root in slot 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.masterDetailsTemplateFrameLayout, 1);
        sViewsWithIds.put(R.id.tvFirstLeadingAction, 2);
        sViewsWithIds.put(R.id.tvSecondLeadingAction, 3);
        sViewsWithIds.put(R.id.tvThirdLeadingAction, 4);
        sViewsWithIds.put(R.id.masterDetailsTemplateTrailingButtonsFrameLayout, 5);
        sViewsWithIds.put(R.id.tvFirstTrailingAction, 6);
        sViewsWithIds.put(R.id.tvSecondTrailingAction, 7);
        sViewsWithIds.put(R.id.tvThirdTrailingAction, 8);
        sViewsWithIds.put(R.id.itemContainer, 9);
        sViewsWithIds.put(R.id.contentContainer, 10);
        sViewsWithIds.put(R.id.sgvContainer, 11);
        sViewsWithIds.put(R.id.tvDebugDateAsString, 12);
        sViewsWithIds.put(R.id.restrictedAccessControlView, 13);
    }

    @NonNull
    public final SwipeLayout swipeLayout;
    @NonNull
    public final FrameLayout masterDetailsTemplateFrameLayout;
    @NonNull
    public final TextView tvFirstLeadingAction;
    @NonNull
    public final TextView tvSecondLeadingAction;
    @NonNull
    public final TextView tvThirdLeadingAction;
    @NonNull
    public final FrameLayout masterDetailsTemplateTrailingButtonsFrameLayout;
    @NonNull
    public final TextView tvFirstTrailingAction;
    @NonNull
    public final TextView tvSecondTrailingAction;
    @NonNull
    public final TextView tvThirdTrailingAction;
    @NonNull
    public final FrameLayout itemContainer;
    @NonNull
    public final ConstraintLayout contentContainer;
    @NonNull
    public final FrameLayout sgvContainer;
    @NonNull
    public final TextView tvDebugDateAsString;
    /**
     * Typed as the platform TextView, unlike the other text views above.
     */
    @NonNull
    public final android.widget.TextView restrictedAccessControlView;

    /**
     * Returned by getItem; setItem announces each change to property callbacks.
     */
    @Nullable
    private Calendar2ListItem mItem;
    @Nullable
    private ThemeColors mThemeColors;

    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to the full-refresh
     * bit before any pass.
     */
    private long mDirtyFlags = -1L;

    public RowCalendarV2SgvItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen slots: the root plus the thirteen id lookups.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private RowCalendarV2SgvItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, since neither variable is observed; this is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0);
        this.swipeLayout = (SwipeLayout) bindings[0];
        this.masterDetailsTemplateFrameLayout = (FrameLayout) bindings[1];
        this.tvFirstLeadingAction = (TextView) bindings[2];
        this.tvSecondLeadingAction = (TextView) bindings[3];
        this.tvThirdLeadingAction = (TextView) bindings[4];
        this.masterDetailsTemplateTrailingButtonsFrameLayout = (FrameLayout) bindings[5];
        this.tvFirstTrailingAction = (TextView) bindings[6];
        this.tvSecondTrailingAction = (TextView) bindings[7];
        this.tvThirdTrailingAction = (TextView) bindings[8];
        this.itemContainer = (FrameLayout) bindings[9];
        this.contentContainer = (ConstraintLayout) bindings[10];
        this.sgvContainer = (FrameLayout) bindings[11];
        this.tvDebugDateAsString = (TextView) bindings[12];
        this.restrictedAccessControlView = (android.widget.TextView) bindings[13];
        // Clears the root's layout tag before setRootTag stores this binding on it.
        this.swipeLayout.setTag(null);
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // A recognised id goes to the matching setter, and a value of the wrong type throws
        // ClassCastException; any other id returns false so the caller knows it was not handled.
        if (87 == variableId) {
            setItem((Calendar2ListItem) variable);
        }
        else if (162 == variableId) {
            setThemeColors((ThemeColors) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable Calendar2ListItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies callbacks registered through addOnPropertyChangedCallback that the item
        // property changed.
        notifyPropertyChanged(87);
        super.requestRebind();
    }

    @Nullable
    public Calendar2ListItem getItem() {
        return mItem;
    }

    public void setThemeColors(@Nullable ThemeColors ThemeColors) {
        this.mThemeColors = ThemeColors;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Sends the same notification for the theme colours property before the rebind is
        // requested.
        notifyPropertyChanged(162);
        super.requestRebind();
    }

    @Nullable
    public ThemeColors getThemeColors() {
        return mThemeColors;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock keeps any bits set by a concurrent
            // setter for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ThemeColors themeColors = mThemeColors;
        // Mask 0x6 is themeColors (0x2) or a full refresh (0x4). Example: setItem alone leaves
        // 0x1, and 0x1 & 0x6 = 0, so no colours are touched; setThemeColors leaves 0x2, and both
        // texts are recoloured. A null theme skips the block and keeps the current colours.
        if ((dirtyFlags & 0x6L) != 0 && themeColors != null) {
            // read themeColors.getTextColor()
            this.tvDebugDateAsString.setTextColor(themeColors.getTextColor());
            this.restrictedAccessControlView.setTextColor(themeColors.getTextColor());
        }
    }

    @NonNull
    public static RowCalendarV2SgvItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates row_calendar_v2_sgv_item with the default component and casts the result to
        // this type.
        return ViewDataBinding.<RowCalendarV2SgvItemBinding>inflateInternal(inflater, R.layout.row_calendar_v2_sgv_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): themeColors
        flag 2 (0x4L): null
    flag mapping end*/
}
