/*
 * Binds the offline status screen: it caches the views and included layouts found in the inflated
 * hierarchy, tracks which inputs changed in a bit mask, and on each binding pass pushes theme
 * colors, switch states, texts, alphas and visibility into those views. The setters and LiveData
 * callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later copies and
 * clears that mask under the object lock, reads the status colors, the online flag and the view
 * model's LiveData values, then writes only the view groups whose bits are set. Included divider,
 * status and toolbar bindings receive the status LiveData and are flushed at the end of each pass,
 * and invalidateAll, hasPendingBindings and setLifecycleOwner fan out to them as well.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.ui.BindingAdapters;
import livedata.ActivityViewModel;
import app.resources2.ResourceIdsPrimary;
import resources.StringIds;
import app.resources2.ViewIds;
import theme.ThemeColors;
import ui.binding.ViewBindingAdapters;

import com.zennetec.mobilesky.ui.offline.BannerMessageView;
import com.zennetec.mobilesky.ui.offline.OfflineViewModel;
import com.zennetec.sdk.mam.ui.views.TextView;

public class OfflineStatusBindingImpl extends OfflineStatusBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot table for mapBindings with 38 entries in total: slots 0–23 are plain views, 24–31
        // hold included layout bindings and 32–37 hold the views looked up by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(38);
        // The toolbar include sits under view slot 0 and is stored in slot 24; the layout id tells
        // mapBindings which layout the include uses.
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_simple"},
            new int[] {24},
            new int[] {ResourceIdsPrimary.toolbar_simple});
        // View slot 2 contains six divider includes, stored in slots 25 and 27–31; all use the
        // same divider layout, so they differ only by slot.
        sIncludes.setIncludes(2, 
            new String[] {"offline_divider", "offline_divider", "offline_divider", "offline_divider", "offline_divider", "offline_divider"},
            new int[] {25, 27, 28, 29, 30, 31},
            new int[] {ResourceIdsPrimary.offline_divider, ResourceIdsPrimary.offline_divider, ResourceIdsPrimary.offline_divider, ResourceIdsPrimary.offline_divider, ResourceIdsPrimary.offline_divider, ResourceIdsPrimary.offline_divider});
        // The seventh divider include sits under view slot 8 and fills slot 26, the gap left in
        // the previous list.
        sIncludes.setIncludes(8, 
            new String[] {"offline_divider"},
            new int[] {26},
            new int[] {ResourceIdsPrimary.offline_divider});
        // Views found by their id rather than by a binding tag are registered here so mapBindings
        // still stores them, in slots 32–37, for the base class fields.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.scroll_view, 32);
        sViewsWithIds.put(ViewIds.content_layout, 33);
        sViewsWithIds.put(ViewIds.section_layout, 34);
        sViewsWithIds.put(ViewIds.section_header, 35);
        sViewsWithIds.put(ViewIds.section_row, 36);
        sViewsWithIds.put(ViewIds.section_footer, 37);
    }
    /**
     * Banner at slot 1 that is held only in this class, not the base; executeBindings sets its
     * background and banner theme from the status colors.
     */
    @NonNull
    private final BannerMessageView mboundView1;

    public OfflineStatusBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and fills a 38-element array using the include and id tables
        // above, which the private constructor then unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }
    private OfflineStatusBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 16 is the number of local observable slots, matching the localFieldId values 0–15
        // handled in onFieldChange. The array elements are cast to the exact view or included
        // binding types the base fields expect, so the slot numbers here must stay in step with
        // the tables above.
        super(bindingComponent, root, 16
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.appcompat.widget.SwitchCompat) bindings[23]
            , (TextView) bindings[22]
            , (TextView) bindings[17]
            , (TextView) bindings[21]
            , (android.widget.LinearLayout) bindings[34]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[35]
            , (android.widget.LinearLayout) bindings[8]
            , (TextView) bindings[9]
            , (OfflineDividerBinding) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[37]
            , (androidx.appcompat.widget.SwitchCompat) bindings[19]
            , (TextView) bindings[18]
            , (android.widget.LinearLayout) bindings[2]
            , (OfflineDividerBinding) bindings[29]
            , (OfflineDividerBinding) bindings[28]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[7]
            , (androidx.appcompat.widget.SwitchCompat) bindings[11]
            , (TextView) bindings[10]
            , (TextView) bindings[15]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[33]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[36]
            , (TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.ImageView) bindings[16]
            , (TextView) bindings[14]
            , (TextView) bindings[13]
            , (android.widget.ProgressBar) bindings[6]
            , (android.widget.ScrollView) bindings[32]
            , (OfflineDividerBinding) bindings[26]
            , (OfflineDividerBinding) bindings[31]
            , (OfflineDividerBinding) bindings[30]
            , (OfflineDividerBinding) bindings[27]
            , (ToolbarSimpleBinding) bindings[24]
            );
        // Binding tags are cleared once the views are captured, so the tags used by mapBindings
        // don't stay on the views.
        this.container.setTag(null);
        this.toggle.setTag(null);
        this.primaryText.setTag(null);
        this.secondaryText.setTag(null);
        this.tertiaryText.setTag(null);
        this.enabledRow.setTag(null);
        this.footerRow.setTag(null);
        // setContainedBinding links each included binding to this one as its container.
        setContainedBinding(this.statusBinding);
        this.switchView.setTag(null);
        this.middleText.setTag(null);
        this.endRow.setTag(null);
        setContainedBinding(this.dividerBottom);
        setContainedBinding(this.dividerMiddle);
        this.mboundView1 = (BannerMessageView) bindings[1];
        this.mboundView1.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.counterText.setTag(null);
        this.pendingSwitch.setTag(null);
        this.pendingText.setTag(null);
        this.messageText.setTag(null);
        this.iconRow.setTag(null);
        this.statusText.setTag(null);
        this.actionButton.setTag(null);
        this.badgeText.setTag(null);
        this.detailText.setTag(null);
        this.detailLabel.setTag(null);
        this.progressBar.setTag(null);
        setContainedBinding(this.dividerLeft);
        setContainedBinding(this.dividerRight);
        setContainedBinding(this.dividerEnd);
        setContainedBinding(this.dividerStart);
        setContainedBinding(this.toolbarBinding);
        // setRootTag attaches this binding to root, and invalidateAll then schedules the first
        // full pass so every view gets its initial values.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20000 is the invalidate-all bit: every input mask tested in executeBindings
                // includes it, so the next pass recomputes every value regardless of which inputs
                // actually changed.
                mDirtyFlags = 0x20000L;
        }
        // Included bindings keep their own flags, so they are invalidated separately; they bind
        // when executeBindingsOn reaches them at the end of the pass.
        toolbarBinding.invalidateAll();
        statusBinding.invalidateAll();
        dividerLeft.invalidateAll();
        dividerStart.invalidateAll();
        dividerMiddle.invalidateAll();
        dividerBottom.invalidateAll();
        dividerEnd.invalidateAll();
        dividerRight.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own dirty bits are checked under the same lock the setters use; any non-zero value
            // means a pass is due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Otherwise the answer comes from the includes, checked in the same order they are
        // invalidated.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        if (statusBinding.hasPendingBindings()) {
            return true;
        }
        if (dividerLeft.hasPendingBindings()) {
            return true;
        }
        if (dividerStart.hasPendingBindings()) {
            return true;
        }
        if (dividerMiddle.hasPendingBindings()) {
            return true;
        }
        if (dividerBottom.hasPendingBindings()) {
            return true;
        }
        if (dividerEnd.hasPendingBindings()) {
            return true;
        }
        if (dividerRight.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // These ids are the same ones each setter passes to notifyPropertyChanged; an unknown id
        // leaves the binding untouched and returns false so the caller can tell the variable does
        // not belong to this layout.
        if (162 == variableId) {
            setStatus((androidx.lifecycle.LiveData<ThemeColors>) variable);
        }
        else if (62 == variableId) {
            setOnline((androidx.lifecycle.LiveData<java.lang.Boolean>) variable);
        }
        else if (176 == variableId) {
            setViewModel((OfflineViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStatus(@Nullable androidx.lifecycle.LiveData<ThemeColors> Status) {
        // Registering in slot 0 makes the binding observe this LiveData, so later value changes
        // arrive through onFieldChange as localFieldId 0 and set the same 0x1 bit as this setter.
        updateLiveDataRegistration(0, (androidx.lifecycle.LiveData<ThemeColors>) Status);
        this.mStatus = Status;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged tells listeners on this binding that the variable was replaced,
        // then requestRebind schedules executeBindings.
        notifyPropertyChanged(162);
        super.requestRebind();
    }
    @Override
    public void setOnline(@Nullable androidx.lifecycle.LiveData<java.lang.Boolean> Online) {
        // Observed in slot 2, so value changes come back through onOnlineChanged and set bit 0x4.
        updateLiveDataRegistration(2, (androidx.lifecycle.LiveData<java.lang.Boolean>) Online);
        this.mOnline = Online;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable OfflineViewModel ViewModel) {
        // Unlike the other two setters the view model itself is not observed; only the LiveData it
        // returns are registered during executeBindings, so bit 0x10000 just forces every
        // view-model-driven section to recompute.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10000L;
        }
        notifyPropertyChanged(176);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner owner) {
        // The owner is passed to every include so their LiveData observation follows the same
        // lifecycle as this binding.
        super.setLifecycleOwner(owner);
        toolbarBinding.setLifecycleOwner(owner);
        statusBinding.setLifecycleOwner(owner);
        dividerLeft.setLifecycleOwner(owner);
        dividerStart.setLifecycleOwner(owner);
        dividerMiddle.setLifecycleOwner(owner);
        dividerBottom.setLifecycleOwner(owner);
        dividerEnd.setLifecycleOwner(owner);
        dividerRight.setLifecycleOwner(owner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given when the object was registered; slots 0, 1, 2, 4, 6, 7,
        // 12 and 14 are the LiveData registered in this class, and the others are cast to included
        // binding types. Each handler returns true only when it set a bit.
        switch (localFieldId) {
            case 0 :
                return onStatusChanged((androidx.lifecycle.LiveData<ThemeColors>) object, fieldId);
            case 1 :
                return onEnabledChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onOnlineChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onDividerRightChanged((OfflineDividerBinding) object, fieldId);
            case 4 :
                return onSyncingChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onDividerLeftChanged((OfflineDividerBinding) object, fieldId);
            case 6 :
                return onColorChanged((ActivityViewModel) object, fieldId);
            case 7 :
                return onCountChanged((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 8 :
                return onDividerBottomChanged((OfflineDividerBinding) object, fieldId);
            case 9 :
                return onDividerEndChanged((OfflineDividerBinding) object, fieldId);
            case 10 :
                return onDividerTopChanged((OfflineDividerBinding) object, fieldId);
            case 11 :
                return onDividerStartChanged((OfflineDividerBinding) object, fieldId);
            case 12 :
                return onFlagChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 13 :
                return onToolbarChanged((ToolbarSimpleBinding) object, fieldId);
            case 14 :
                return onTitleChanged((ActivityViewModel) object, fieldId);
            case 15 :
                return onDividerMiddleChanged((OfflineDividerBinding) object, fieldId);
        }
        return false;
    }
    private boolean onStatusChanged(androidx.lifecycle.LiveData<ThemeColors> Status, int fieldId) {
        // Only a fieldId of 0 marks the status dirty; any other field id is ignored and reported
        // as unhandled.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onEnabledChanged(androidx.lifecycle.LiveData<java.lang.Boolean> Enabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onOnlineChanged(androidx.lifecycle.LiveData<java.lang.Boolean> Online, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onDividerRightChanged(OfflineDividerBinding DividerRight, int fieldId) {
        // Same pattern as above: each handler owns exactly one bit, and bits 0x1 through 0x8000
        // follow slot numbers 0 through 15, here slot 3 to 0x8.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onSyncingChanged(androidx.lifecycle.LiveData<java.lang.Boolean> Syncing, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onDividerLeftChanged(OfflineDividerBinding DividerLeft, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onColorChanged(ActivityViewModel Color, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onCountChanged(androidx.lifecycle.LiveData<java.lang.Integer> Count, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onDividerBottomChanged(OfflineDividerBinding DividerBottom, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onDividerEndChanged(OfflineDividerBinding DividerEnd, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onDividerTopChanged(OfflineDividerBinding DividerTop, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onDividerStartChanged(OfflineDividerBinding DividerStart, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onFlagChanged(androidx.lifecycle.LiveData<java.lang.Boolean> Flag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onToolbarChanged(ToolbarSimpleBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onTitleChanged(ActivityViewModel Title, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onDividerMiddleChanged(OfflineDividerBinding DividerMiddle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and cleared in one locked step, so a setter running during the pass
        // sets bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Variables are read into locals once so every section of this pass uses the same objects
        // even if a setter replaces them meanwhile.
        LiveData<ThemeColors> Status = mStatus;
        LiveData<Boolean> Online = mOnline;
        OfflineViewModel ViewModel = mViewModel;
        ThemeColors StatusColors = null;
        Boolean OnlineValue = null;
        int statusTextColor = 0;
        int bannerBackgroundColor = 0;
        int iconTintColor = 0;
        int secondaryTextColor = 0;
        int shadowColor = 0;
        int primaryTextColor = 0;
        int accentColor = 0;
        // 0x20005 covers the status, online and invalidate-all bits; both values feed the switch
        // theme below.
        if ((dirtyFlags & 0x20005L) != 0) {
            if (Status != null) {
                StatusColors = Status.getValue();
            }
            if (Online != null) {
                OnlineValue = Online.getValue();
            }
            // Colors are read only when the status or invalidate-all bit is set; if the LiveData
            // or its value is null every color stays 0 and is still applied below.
            if ((dirtyFlags & 0x20001L) != 0 && StatusColors != null) {
                statusTextColor = StatusColors.getStatusTextColor();
                bannerBackgroundColor = StatusColors.getBannerBackgroundColor();
                iconTintColor = StatusColors.getIconTintColor();
                secondaryTextColor = StatusColors.getSecondaryTextColor();
                primaryTextColor = StatusColors.getPrimaryTextColor();
                accentColor = StatusColors.getAccentColor();
                shadowColor = StatusColors.getShadowColor();
            }
        }
        // 0.25 is the dimmed alpha used wherever a state is off; 1.0 is full opacity.
        float disabledAlpha = 0.25F;
        Integer CountValue = null;
        float badgeAlpha = 0f;
        float flagAlpha = 0f;
        boolean notFlagged = false;
        Boolean EnabledValue = null;
        LiveData<Boolean> Enabled = null;
        boolean colorChecked = false;
        float containerAlpha = 0f;
        boolean titleChecked = false;
        boolean syncing = false;
        String detailString = null;
        String statusLabel = null;
        boolean enabled = false;
        boolean hasCount = false;
        float detailAlpha = 0f;
        // 0x350d2 is the union of the enabled, syncing, color, count, flag, title, view-model and
        // invalidate-all bits; if none is set the view-model sections are skipped and their locals
        // keep the defaults above.
        if ((dirtyFlags & 0x350d2L) != 0) {
            if ((dirtyFlags & 0x30002L) != 0) {
                if (ViewModel != null) {
                    // The LiveData is fetched from the view model on each run of this section and
                    // registered in slot 1, so its value changes come back through
                    // onEnabledChanged.
                    Enabled = ViewModel.getEnabled();
                }
                updateLiveDataRegistration(1, Enabled);
                if (Enabled != null) {
                    EnabledValue = Enabled.getValue();
                }
                // safeUnbox turns a null Boolean into false, so a missing view model or empty
                // LiveData reads as disabled.
                enabled = safeUnbox(EnabledValue);
                if ((dirtyFlags & 0x30002L) != 0) {
                    // Bits above 0x20000 record which side of a condition was taken so later steps
                    // of this pass can test it; they live only in the local copy, never in
                    // mDirtyFlags.
                    dirtyFlags |= enabled ? 0x80000000L : 0x40000000L;
                }
                if (enabled) {
                    statusLabel = this.statusText.getResources().getString(StringIds.status_enabled);
                } else {
                    statusLabel = this.statusText.getResources().getString(StringIds.status_disabled);
                }
            }
            if ((dirtyFlags & 0x30012L) != 0) {
                LiveData<Boolean> Syncing = null;
                if (ViewModel != null) {
                    Syncing = ViewModel.getSyncing();
                }
                updateLiveDataRegistration(4, Syncing);
                // A null Syncing LiveData or value reads as not syncing.
                syncing = safeUnbox(Syncing != null ? Syncing.getValue() : null);
                if ((dirtyFlags & 0x30012L) != 0) {
                    if (syncing) {
                        dirtyFlags |= 0x800000L;
                    } else {
                        // 0x400000 marks not syncing, which triggers the enabled re-read for the
                        // footer alpha further down.
                        dirtyFlags |= 0x400000L;
                    }
                }
            }
            if ((dirtyFlags & 0x30040L) != 0) {
                LiveData Color = null;
                if (ViewModel != null) {
                    Color = ViewModel.getColor();
                }
                updateLiveDataRegistration(6, Color);
                // The raw LiveData value is cast to Boolean; null reads as unchecked.
                colorChecked = safeUnbox(Color != null ? (Boolean) Color.getValue() : null);
            }
            if ((dirtyFlags & 0x30080L) != 0) {
                LiveData<Integer> Count = null;
                if (ViewModel != null) {
                    Count = ViewModel.getCount();
                }
                updateLiveDataRegistration(7, Count);
                if (Count != null) {
                    CountValue = Count.getValue();
                }
                // A null count unboxes to 0, so hasCount is true for any non-zero value, negative
                // included.
                hasCount = safeUnbox(CountValue) != 0;
                if ((dirtyFlags & 0x30080L) != 0) {
                    // Of these bits, 0x800000000, set when hasCount is true, is the one tested
                    // later, to decide whether the formatted message is built.
                    dirtyFlags |= hasCount ? 0x802280000L : 0x401140000L;
                }
                // Example: a count of 3 gives alpha 1.0 for badge and detail and the
                // pending_detail string; a count of 0 or null gives 0.25 and no_pending_detail.
                badgeAlpha = hasCount ? 1.0F : 0.25F;
                detailAlpha = hasCount ? 1.0F : 0.25F;
                detailString = this.detailText.getResources().getString(hasCount ? StringIds.pending_detail : StringIds.no_pending_detail);
            }
            if ((dirtyFlags & 0x31000L) != 0) {
                LiveData<Boolean> Flag = null;
                if (ViewModel != null) {
                    Flag = ViewModel.getFlag();
                }
                updateLiveDataRegistration(12, Flag);
                boolean flagged = safeUnbox(Flag != null ? Flag.getValue() : null);
                if ((dirtyFlags & 0x31000L) != 0) {
                    dirtyFlags |= flagged ? 0x200000000L : 0x100000000L;
                }
                // Flagged dims the status text to 0.25 and makes notFlagged false for the enabled
                // row's visibility; unflagged keeps 1.0 and passes true.
                flagAlpha = flagged ? 0.25F : 1.0F;
                notFlagged = safeUnbox(Boolean.valueOf(!flagged));
            }
            if ((dirtyFlags & 0x34000L) != 0) {
                LiveData Title = null;
                if (ViewModel != null) {
                    Title = ViewModel.getTitle();
                }
                updateLiveDataRegistration(14, Title);
                titleChecked = safeUnbox(Title != null ? (Boolean) Title.getValue() : null);
                if ((dirtyFlags & 0x34000L) != 0) {
                    dirtyFlags |= titleChecked ? 0x8000000L : 0x4000000L;
                }
                // The title value drives the container's clickable, enabled and alpha state and
                // the switch's checked state together.
                containerAlpha = titleChecked ? 1.0F : 0.25F;
            }
        }
        // when not syncing, the enabled state is read again to decide the footer alpha
        boolean dimFooter = false;
        if ((dirtyFlags & 0x400000L) != 0) {
            // When the enabled section above did not run, Enabled is still null here, so the
            // LiveData is fetched again from the view model and registered in slot 1.
            LiveData<Boolean> Enabled2 = ViewModel != null ? ViewModel.getEnabled() : Enabled;
            updateLiveDataRegistration(1, Enabled2);
            enabled = safeUnbox(Enabled2 != null ? Enabled2.getValue() : EnabledValue);
            dimFooter = !enabled;
        }
        String messageString = null;
        // The formatted message is built only for a non-zero count; for example a count of 3 is
        // passed to the pending_count_format string.
        if ((dirtyFlags & 0x800000000L) != 0) {
            messageString = String.format(this.messageText.getResources().getString(StringIds.pending_count_format), CountValue);
        }
        float footerAlpha = 0f;
        // Syncing forces the footer dim; otherwise it dims when enabled is false. Example: syncing
        // false with enabled true gives 1.0, syncing false with enabled false gives 0.25, and
        // syncing true gives 0.25 whatever enabled is.
        if ((dirtyFlags & 0x30012L) != 0) {
            if (syncing) {
                dimFooter = true;
            }
            if ((dirtyFlags & 0x30012L) != 0) {
                dirtyFlags |= dimFooter ? 0x20000000L : 0x10000000L;
            }
            footerAlpha = !dimFooter ? 1.0F : disabledAlpha;
        }
        // Taken after the branch bits were added, which doesn't change the test because those bits
        // lie outside 0x30080.
        long countFlags = dirtyFlags & 0x30080L;
        if (countFlags != 0) {
            // With no pending items the message falls back to the no_pending_message string
            // instead of staying null.
            if (!hasCount) {
                messageString = this.messageText.getResources().getString(StringIds.no_pending_message);
            }
        } else {
            // Outside the count section the message is never written to the view, so the null here
            // has no effect on the display.
            messageString = null;
        }
        // Each write block below uses the same mask as the section that computed its values, so a
        // view is touched only when one of its inputs changed or everything was invalidated.
        if ((dirtyFlags & 0x34000L) != 0) {
            this.container.setClickable(titleChecked);
            this.container.setEnabled(titleChecked);
            CompoundButtonBindingAdapter.setChecked(this.switchView, titleChecked);
            // setAlpha needs API 11, so older platforms skip the alpha change.
            if (getBuildSdkInt() >= 11) {
                    this.container.setAlpha(containerAlpha);
            }
        }
        if ((dirtyFlags & 0x30040L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.toggle, colorChecked);
        }
        if ((dirtyFlags & 0x20005L) != 0) {
            // All three switches are themed from the same colors and online value whenever either
            // input changes.
            ViewBindingAdapters.applySwitchTheme(this.toggle, StatusColors, OnlineValue);
            ViewBindingAdapters.applySwitchTheme(this.switchView, StatusColors, OnlineValue);
            ViewBindingAdapters.applySwitchTheme(this.pendingSwitch, StatusColors, OnlineValue);
        }
        if ((dirtyFlags & 0x20001L) != 0) {
            this.primaryText.setTextColor(primaryTextColor);
            this.secondaryText.setTextColor(primaryTextColor);
            this.tertiaryText.setTextColor(secondaryTextColor);
            this.footerRow.setTextColor(accentColor);
            // Includes receive the status LiveData itself rather than the extracted colors.
            this.statusBinding.setStatus(Status);
            this.middleText.setTextColor(secondaryTextColor);
            this.dividerBottom.setStatus(Status);
            this.dividerMiddle.setStatus(Status);
            ViewBindingAdapter.setBackground(this.mboundView1, Converters.convertColorToDrawable(bannerBackgroundColor));
            ViewBindingAdapters.applyBannerTheme(this.mboundView1, StatusColors);
            this.titleText.setTextColor(primaryTextColor);
            this.subtitleText.setTextColor(secondaryTextColor);
            this.counterText.setTextColor(accentColor);
            TextViewBindingAdapter.setShadowColor(this.pendingSwitch, shadowColor);
            this.pendingText.setTextColor(secondaryTextColor);
            this.messageText.setTextColor(primaryTextColor);
            this.statusText.setTextColor(statusTextColor);
            BindingAdapters.setImageTintColor(this.badgeText, iconTintColor);
            this.detailText.setTextColor(secondaryTextColor);
            this.detailLabel.setTextColor(secondaryTextColor);
            this.dividerLeft.setStatus(Status);
            this.dividerRight.setStatus(Status);
            this.dividerEnd.setStatus(Status);
            this.dividerStart.setStatus(Status);
            this.toolbarBinding.setStatus(Status);
            // setIndeterminateTintList exists from API 21; below that the progress bar keeps its
            // default tint.
            if (getBuildSdkInt() >= 21) {
                this.progressBar.setIndeterminateTintList(Converters.convertColorToColorStateList(accentColor));
            }
        }
        if ((dirtyFlags & 0x30002L) != 0) {
            ViewBindingAdapters.setEnabledState(this.enabledRow, enabled);
            TextViewBindingAdapter.setText(this.statusText, statusLabel);
        }
        if ((dirtyFlags & 0x31000L) != 0) {
            BindingAdapters.setVisible(this.enabledRow, notFlagged);
            if (getBuildSdkInt() >= 11) {

                    this.statusText.setAlpha(flagAlpha);
            }
        }
        // Same mask as the footerAlpha computation, so the footer's alpha is written only when it
        // was computed in this pass.
        if ((dirtyFlags & 0x30012L) != 0 && getBuildSdkInt() >= 11) {
            this.footerRow.setAlpha(footerAlpha);
        }
        if ((dirtyFlags & 0x30010L) != 0) {
            // 0x30010 leaves out the enabled bit: the pending switch reflects syncing alone, so an
            // enabled change by itself doesn't re-check it.
            CompoundButtonBindingAdapter.setChecked(this.pendingSwitch, syncing);
        }
        // All count-driven views update together from hasCount: message text and visibility,
        // action and detail enabled state, and the matching alphas.
        if (countFlags != 0) {
            TextViewBindingAdapter.setText(this.messageText, messageString);
            BindingAdapters.setVisible(this.messageText, hasCount);
            ViewBindingAdapters.setEnabledState(this.actionButton, hasCount);
            TextViewBindingAdapter.setText(this.detailText, detailString);
            ViewBindingAdapters.setEnabledState(this.detailLabel, hasCount);
            if (getBuildSdkInt() >= 11) {
                    this.badgeText.setAlpha(badgeAlpha);
                    this.detailText.setAlpha(detailAlpha);
                    this.detailLabel.setAlpha(detailAlpha);
            }
        }
        // Includes are flushed last, after their setStatus calls above, so they bind with the
        // status set in this same pass.
        executeBindingsOn(toolbarBinding);
        executeBindingsOn(statusBinding);
        executeBindingsOn(dividerLeft);
        executeBindingsOn(dividerStart);
        executeBindingsOn(dividerMiddle);
        executeBindingsOn(dividerBottom);
        executeBindingsOn(dividerEnd);
        executeBindingsOn(dividerRight);
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with 0x20000 before
     * the first pass. Bits 0x1–0x8000 are the per-slot observable changes, 0x10000 the view model
     * and 0x20000 invalidate-all.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
