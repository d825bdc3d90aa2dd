/*
 * Holds the thirteen views of a swipeable SGV list row and keeps the restricted-access notice in
 * step with two inputs: whether the row is restricted, and the theme colours. Four setters each
 * store a value, set their dirty bit under the instance lock and request a rebind. executeBindings
 * takes and clears the bits at once and touches only the notice, showing or hiding it and
 * colouring its text. Construction maps the views into slots and ends with a full invalidation, so
 * the first pass applies the current values. Only the theme colours can also be set through
 * setVariable.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources2.R;
import com.daimajia.swipe.SwipeLayout;
import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.application.report.documents.templates.SGVItem;
import theme.ThemeColors;

/**
 * Binds R.layout.row_sgv_item: a row of an SGV list, its leading and trailing swipe buttons, the
 * container of the item's view and the restricted-access notice shown over it. Dirty bits are
 * 0x1 position, 0x2 sgvItem, 0x4 themeColors, 0x8 isRestricted and 0x10 a full invalidation.
 */
public class RowSgvItemBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 12 are found by id. Slot 0, the swipe layout at the root, comes from its
        // binding tag, giving the 13 slots passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.masterDetailsTemplateFrameLayout, 1);
        sViewsWithIds.put(R.id.tvFirstLeadingAction, 2);
        sViewsWithIds.put(R.id.tvSecondLeadingAction, 3);
        sViewsWithIds.put(R.id.tvThirdLeadingAction, 4);
        sViewsWithIds.put(R.id.masterDetailsTemplateTrailingButtonsFrameLayout, 5);
        sViewsWithIds.put(R.id.tvFirstTrailingAction, 6);
        sViewsWithIds.put(R.id.tvSecondTrailingAction, 7);
        sViewsWithIds.put(R.id.tvThirdTrailingAction, 8);
        sViewsWithIds.put(R.id.contentContainer, 9);
        sViewsWithIds.put(R.id.sgvContainer, 10);
        sViewsWithIds.put(R.id.contentOverlay, 11);
        sViewsWithIds.put(R.id.restrictedAccessControlView, 12);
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
    public final FrameLayout contentContainer;
    @NonNull
    public final FrameLayout sgvContainer;
    @NonNull
    public final View contentOverlay;
    @NonNull
    public final android.widget.TextView restrictedAccessControlView;

    /**
     * Backing values for the setters below. Each is read by its getter, and isRestricted and
     * themeColors are also read by executeBindings.
     */
    private int mPosition;
    @Nullable
    private SGVItem mSgvItem;
    @Nullable
    private ThemeColors mThemeColors;
    private boolean mIsRestricted;

    /**
     * All bits are set at first, so the binding reports pending work until invalidateAll narrows
     * them to 0x10.
     */
    private long mDirtyFlags = -1L;

    public RowSgvItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private RowSgvItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
        this.contentContainer = (FrameLayout) bindings[9];
        this.sgvContainer = (FrameLayout) bindings[10];
        this.contentOverlay = (View) bindings[11];
        this.restrictedAccessControlView = (android.widget.TextView) bindings[12];
        // Only the root was found by a binding tag, so only its tag is cleared; the id-mapped
        // views are left as they are.
        this.swipeLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x10 alone re-applies both view updates, since both masks in executeBindings include
            // it.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock that the setters and executeBindings use, so a bit set on
            // another thread is seen.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 162 is recognised, the id that setThemeColors announces. Position,
        // sgvItem and isRestricted have no id here and must be set through their typed setters.
        if (162 == variableId) {
            setThemeColors((ThemeColors) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    public int getPosition() {
        return mPosition;
    }

    public void setSgvItem(@Nullable SGVItem SgvItem) {
        this.mSgvItem = SgvItem;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    @Nullable
    public SGVItem getSgvItem() {
        return mSgvItem;
    }

    public void setThemeColors(@Nullable ThemeColors ThemeColors) {
        this.mThemeColors = ThemeColors;
        synchronized(this) {
            // Unlike the other setters, this one also calls notifyPropertyChanged, so callbacks
            // registered for id 162 learn of the new colours.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(162);
        super.requestRebind();
    }

    @Nullable
    public ThemeColors getThemeColors() {
        return mThemeColors;
    }

    public void setIsRestricted(boolean IsRestricted) {
        this.mIsRestricted = IsRestricted;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        super.requestRebind();
    }

    public boolean getIsRestricted() {
        return mIsRestricted;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits in one locked step means a setter that runs during this
            // pass gets its own later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isRestricted = mIsRestricted;
        ThemeColors themeColors = mThemeColors;
        // Mask 0x18 is isRestricted (0x8) or a full invalidation (0x10). Example:
        // setIsRestricted(true) leaves 0x8, 0x8 & 0x18 is non-zero, so the notice becomes VISIBLE;
        // false makes it GONE.
        if ((dirtyFlags & 0x18L) != 0) {
            // read isRestricted ? View.VISIBLE : View.GONE
            this.restrictedAccessControlView.setVisibility(isRestricted ? View.VISIBLE : View.GONE);
        }
        // Mask 0x14 is themeColors (0x4) or a full invalidation. When the colours are null, the
        // notice keeps its current text colour. Example: setSgvItem alone leaves 0x2, which
        // matches neither mask here, so neither update runs.
        if ((dirtyFlags & 0x14L) != 0 && themeColors != null) {
            // read themeColors.getTextColor()
            this.restrictedAccessControlView.setTextColor(themeColors.getTextColor());
        }
    }

    @NonNull
    public static RowSgvItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates row_sgv_item with the default binding component. The constructor has already
        // invalidated the binding, so its first pass applies the stored values.
        return ViewDataBinding.<RowSgvItemBinding>inflateInternal(inflater, R.layout.row_sgv_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /* flag mapping
        flag 0 (0x1L): position
        flag 1 (0x2L): sgvItem
        flag 2 (0x4L): themeColors
        flag 3 (0x8L): isRestricted
        flag 4 (0x10L): null
    flag mapping end*/
}
