package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.zennetec.mobilesky.ui.documents.templates.activitystream.ActivityStreamViewModel;
import com.zennetec.nowviews.ProgressView;
import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.general.UserModel;
import com.zennetec.sdk.ui.views.NowImageView;

import app.resources2.ViewIds;
import app.ui.BindingAdapters;
import livedata.ActivityViewModel;
import theme.ThemeColors;
import ui.binding.ViewBindingAdapters;

/**
 * Binds one activity stream row to four variables (status colours, user, selected flag, view
 * model) and to five observables reached through them. Each change is recorded as a bit in
 * dirtyFlags, and only views whose mask bits are set get rewritten.
 */
public class ActivityStreamItemBinding extends BaseActivityStreamItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 17 and 18 hold views that are mapped by id only. No expression in executeBindings
        // writes to them.
        sViewsWithIds.put(ViewIds.activityStreamContent, 17);
        sViewsWithIds.put(ViewIds.activityStreamList, 18);
    }

    /**
     * Starts with every bit set. The constructor's invalidateAll then narrows it to the 0x100 bit.
     */
    private long dirtyFlags = -1L;

    /**
     * 19 slots cover indexes 0 to 18, the highest index cast in the private constructor.
     */
    public ActivityStreamItemBinding(DataBindingComponent bindingComponent, View view) {
        this(
                bindingComponent, view,
                mapBindings(bindingComponent, view, 19, sIncludes, sViewsWithIds));
    }

    private ActivityStreamItemBinding(
            DataBindingComponent bindingComponent,
            View view,
            Object[] views) {
        // The 5 is the count of local observable fields, ids 0 to 4, dispatched in onFieldChange.
        // The casts must follow the layout's slot numbering, or views land in the wrong fields.
        super(bindingComponent, view, 5,
                (ConstraintLayout) views[2],
                (View) views[13],
                (TextView) views[4],
                (View) views[1],
                (NowImageView) views[3],
                (NowImageView) views[10],
                (View) views[9],
                (ConstraintLayout) views[0],
                (NowImageView) views[6],
                (View) views[5],
                (NowImageView) views[8],
                (View) views[7],
                (LinearLayout) views[18],
                (NowImageView) views[12],
                (View) views[11],
                (ProgressView) views[15],
                (ConstraintLayout) views[17],
                (RecyclerView) views[14],
                (TextView) views[16]);
        // Clears the tag read while mapping views, so bound views keep no leftover marker.
        headerLayout.setTag(null);
        avatarFrame.setTag(null);
        titleText.setTag(null);
        subtitleFrame.setTag(null);
        userAvatar.setTag(null);
        checkIcon.setTag(null);
        detailFrame.setTag(null);
        spacer.setTag(null);
        chevronIcon.setTag(null);
        actionFrame.setTag(null);
        arrowIcon.setTag(null);
        dividerView.setTag(null);
        statusIcon.setTag(null);
        statusFrame.setTag(null);
        progressView.setTag(null);
        footerFrame.setTag(null);
        nameText.setTag(null);
        setRootTag(view);
        // Runs last, so the first rebind sees every field assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x100 is part of every base mask in executeBindings (0x122, 0x102, 0x1fd, 0x1e5,
            // 0x185 and so on). This one bit therefore forces every block to run.
            dirtyFlags = 0x100L;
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
        // Handles ids 162, 29, 59 and 176. Any other id returns false so the caller knows it was
        // not taken. A null for id 59 cannot be unboxed to boolean and throws
        // NullPointerException.
        boolean variableSet = true;
        if (162 == variableId) {
            setStatusSource((LiveData<ThemeColors>) variable);
        } else if (29 == variableId) {
            setUser((UserModel) variable);
        } else if (59 == variableId) {
            setSelected((boolean) variable);
        } else if (176 == variableId) {
            setViewModel((ActivityStreamViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setStatusSource(LiveData<ThemeColors> statusSource) {
        // Registers the new source under local field 1 before storing it, replacing whatever was
        // registered there.
        updateLiveDataRegistration(1, statusSource);

        this.statusSource = statusSource;
        synchronized (this) {
            // This is the same bit onStatusChanged sets. A new source and a new value on the
            // current source refresh the same views.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(162);
        super.requestRebind();
    }

    @Override
    public void setUser(UserModel user) {
        this.user = user;
        synchronized (this) {
            // 0x20 is in the avatar mask 0x122 and in the visibility masks 0x1e4 and 0x1e5. A new
            // user therefore updates both the avatar and the action and status visibility.
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
        synchronized (this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Override
    public void setViewModel(ActivityStreamViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x80 appears in every mask except 0x122 and 0x102. A new view model re-reads and
            // re-registers all four of its observables.
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(176);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field ids match the registrations in executeBindings: 0 enabled, 1 status source, 2
        // loading, 3 getNotify(), 4 switchEnabled. An unknown id returns false, so no rebind is
        // requested.
        switch (localFieldId) {
            case 0 :
                return onEnabledChanged((LiveData<Boolean>) object, fieldId);
            case 1 :
                return onStatusChanged((LiveData<ThemeColors>) object, fieldId);
            case 2 :
                return onLoadingChanged((LiveData<Boolean>) object, fieldId);
            case 3 :
                return onViewModelChanged((ActivityViewModel) object, fieldId);
            case 4 :
                return onSwitchChanged((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onEnabledChanged(LiveData<Boolean> enabled, int fieldId) {
        // Only fieldId 0, a change of the whole value, marks the binding dirty. Any other id
        // returns false.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onStatusChanged(LiveData<ThemeColors> statusSource, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onLoadingChanged(LiveData<Boolean> loading, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onViewModelChanged(ActivityViewModel viewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onSwitchChanged(ObservableBoolean switchEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock. A change that arrives while views are being
        // written sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        LiveData<ThemeColors> statusSource = this.statusSource;
        UserModel user = this.user;
        boolean selected = this.selected;
        ActivityStreamViewModel viewModel = this.viewModel;
        ThemeColors statusSourceValue;
        int accentColor;
        int surfaceColor;
        int iconTint;
        int backgroundColor;
        int titleTextColor;
        int nameTextColor;
        // 0x122 is status, user or all. The avatar needs the status value even when only the user
        // changed.
        if ((dirtyFlags & 0x122L) != 0L) {
            if (statusSource != null) {
                statusSourceValue = statusSource.getValue();
            } else {
                statusSourceValue = null;
            }
            // A null value, or a pass where only the user changed, leaves every colour at 0. Those
            // zeros are written only when 0x102 is set.
            if ((dirtyFlags & 0x102L) != 0L && statusSourceValue != null) {
                accentColor = statusSourceValue.getAccentColor();
                backgroundColor = statusSourceValue.getBackgroundColor();
                titleTextColor = statusSourceValue.getTitleColor();
                nameTextColor = statusSourceValue.getSecondaryTextColor();
                surfaceColor = statusSourceValue.getSurfaceColor();
                iconTint = statusSourceValue.getPrimaryTextColor();
            } else {
                titleTextColor = 0;
                nameTextColor = 0;
                accentColor = 0;
                backgroundColor = 0;
                surfaceColor = 0;
                iconTint = 0;
            }
        } else {
            titleTextColor = 0;
            nameTextColor = 0;
            accentColor = 0;
            backgroundColor = 0;
            surfaceColor = 0;
            iconTint = 0;
            statusSourceValue = null;
        }
        boolean viewModelEnabledB;
        LiveData<Boolean> viewModelLoading;
        Boolean viewModelLoadingValue;
        boolean viewModelLoadingB;
        LiveData viewModelNotify;
        Boolean viewModelNotifyValue;
        boolean switchDisabled;
        boolean viewModelNotifyB;
        if ((dirtyFlags & 0x1fdL) != 0L) {
            // 0x1e5 covers enabled, loading, user, selected, view model and all. Status changes
            // alone never re-read enabled.
            long enabledFlags = dirtyFlags & 0x1e5L;
            if (enabledFlags != 0L) {
                LiveData<Boolean> viewModelEnabled;
                if (viewModel != null) {
                    viewModelEnabled = viewModel.getEnabled();
                } else {
                    viewModelEnabled = null;
                }
                updateLiveDataRegistration(0, viewModelEnabled);
                // safeUnbox maps a null value to false, so an unset LiveData counts as disabled.
                viewModelEnabledB = ViewDataBinding.safeUnbox(viewModelEnabled != null ? viewModelEnabled.getValue() : null);
                if (enabledFlags != 0L) {
                    if (viewModelEnabledB) {
                        // 0x1000 and 0x800 are bits derived within this pass. 0x1000 (enabled)
                        // later gates hideActions and the loading read in the 0x3000 block.
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x800L;
                    }
                }
                if ((dirtyFlags & 0x185L) != 0L) {
                    // 0x4000 and 0x2000 record the enabled branch for headerVisible. 0x2000 also
                    // lets the 0x3000 block run when enabled is false.
                    dirtyFlags |= viewModelEnabledB ? 0x4000L : 0x2000L;
                }
            } else {
                viewModelEnabledB = false;
            }
            if ((dirtyFlags & 0x1e4L) != 0L) {
                if (viewModel != null) {
                    viewModelLoading = viewModel.getLoading();
                } else {
                    viewModelLoading = null;
                }
                updateLiveDataRegistration(2, viewModelLoading);
                if (viewModelLoading != null) {
                    viewModelLoadingValue = viewModelLoading.getValue();
                } else {
                    viewModelLoadingValue = null;
                }
                // A null loading value counts as false.
                viewModelLoadingB = ViewDataBinding.safeUnbox(viewModelLoadingValue);
                if ((dirtyFlags & 0x11e4L) != 0L) {
                    if (viewModelLoadingB) {
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }
            } else {
                viewModelLoading = null;
                viewModelLoadingValue = null;
                viewModelLoadingB = false;
            }
            if ((dirtyFlags & 0x188L) != 0L) {
                if (viewModel != null) {
                    viewModelNotify = viewModel.getNotify();
                } else {
                    viewModelNotify = null;
                }
                updateLiveDataRegistration(3, viewModelNotify);
                if (viewModelNotify != null) {
                    viewModelNotifyValue = (Boolean) viewModelNotify.getValue();
                } else {
                    viewModelNotifyValue = null;
                }
                viewModelNotifyB = ViewDataBinding.safeUnbox(viewModelNotifyValue);
            } else {
                viewModelNotifyValue = null;
                viewModelNotifyB = false;
                viewModelNotify = null;
            }
            long switchFlags = dirtyFlags & 0x198L;
            if (switchFlags != 0L) {
                ObservableBoolean viewModelSwitch;
                if (viewModel != null) {
                    viewModelSwitch = viewModel.switchEnabled;
                } else {
                    viewModelSwitch = null;
                }
                updateRegistration(4, viewModelSwitch);
                // A missing view model or switch counts as switched off, which makes
                // switchDisabled true.
                switchDisabled = !(viewModelSwitch != null ? viewModelSwitch.get() : false);
                if (switchFlags != 0L) {
                    if (switchDisabled) {
                        // 0x40000 marks the switch as off and is the only gate for the notify read
                        // below.
                        dirtyFlags |= 0x40000L;
                    } else {
                        dirtyFlags |= 0x20000L;
                    }
                }
            } else {
                switchDisabled = false;
            }
        } else {
            switchDisabled = false;
            viewModelNotifyB = false;
            viewModelEnabledB = false;
            viewModelNotify = null;
            viewModelLoading = null;
            viewModelLoadingValue = null;
            viewModelLoadingB = false;
            viewModelNotifyValue = null;
        }
        // the loading value is also needed when the enabled branch above was taken
        if ((dirtyFlags & 0x3000L) != 0L) {
            if (viewModel != null) {
                viewModelLoading = viewModel.getLoading();
            }
            updateLiveDataRegistration(2, viewModelLoading);
            // With no view model, both the LiveData and the earlier value are null, and the result
            // is false.
            viewModelLoadingB = ViewDataBinding.safeUnbox(viewModelLoading != null ? viewModelLoading.getValue() : viewModelLoadingValue);
            if ((dirtyFlags & 0x11e4L) != 0L) {
                if (viewModelLoadingB) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
        }
        boolean footerVisible;
        // the notify value is only read when the switch is off
        if ((dirtyFlags & 0x40000L) != 0L) {
            if (viewModel != null) {
                viewModelNotify = viewModel.getNotify();
            }
            updateLiveDataRegistration(3, viewModelNotify);
            viewModelNotifyB = ViewDataBinding.safeUnbox(viewModelNotify != null ? (Boolean) viewModelNotify.getValue() : viewModelNotifyValue);
            // The footer shows only when the switch is off and notify is false. For example,
            // switch off with notify unset gives a visible footer.
            footerVisible = !viewModelNotifyB;
        } else {
            footerVisible = false;
        }
        // headerVisible is enabled OR loading. For example, enabled false and loading true gives
        // true. It is only applied when the 0x185 mask is set.
        boolean headerVisible = (dirtyFlags & 0x185L) != 0L ? viewModelEnabledB ? true : viewModelLoadingB : false;
        // Hides the footer whenever the switch block did not run or the switch is on.
        if ((dirtyFlags & 0x198L) == 0L || !switchDisabled) {
            footerVisible = false;
        }
        long userFlags = dirtyFlags & 0x400L;
        boolean internalUser;
        if (userFlags != 0L) {
            // A null user counts as not external, so internalUser is true.
            internalUser = !(user != null ? user.isUserExt() : false);
            if (userFlags != 0L) {
                dirtyFlags |= internalUser ? 0x400000L : 0x200000L;
            }
        } else {
            internalUser = false;
        }
        // When loading is true, an internal user forces selected on. When the loading bit is
        // absent, selected is cleared.
        if ((dirtyFlags & 0x400L) != 0L) {
            if (internalUser) {
                selected = true;
            }
        } else {
            selected = false;
        }
        int statusVisibility = View.GONE;
        boolean hideActions;
        int actionsVisibility;
        if ((dirtyFlags & 0x11e4L) != 0L) {
            // Combined with the step above: selected is true only when loading is true and either
            // the selected variable is set or the user is internal.
            if (!viewModelLoadingB) {
                selected = false;
            }
            if ((dirtyFlags & 0x1e4L) != 0L) {
                dirtyFlags |= selected ? 0x100000L : 0x80000L;
            }
            if ((dirtyFlags & 0x1000L) != 0L) {
                hideActions = !selected;
            } else {
                hideActions = false;
            }
            // Action views go GONE when that rule gives false. For example, loading true, an
            // external user and selected false gives GONE.
            if ((dirtyFlags & 0x1e4L) != 0L && !selected) {
                actionsVisibility = View.GONE;
            } else {
                actionsVisibility = View.VISIBLE;
            }
        } else {
            hideActions = false;
            actionsVisibility = View.VISIBLE;
        }
        long statusFlags = dirtyFlags & 0x1e5L;
        if (statusFlags != 0L) {
            // hideActions ends true only when enabled is true and selected is false. Only then are
            // the status icon and frame VISIBLE; otherwise they are GONE.
            if (!viewModelEnabledB) {
                hideActions = false;
            }
            if (statusFlags != 0L) {
                dirtyFlags |= hideActions ? 0x10000L : 0x8000L;
            }
            if (hideActions) {
                statusVisibility = View.VISIBLE;
            }
        } else {
            statusVisibility = View.VISIBLE;
        }
        if ((dirtyFlags & 0x102L) != 0L) {
            this.headerLayout.setBackgroundColor(backgroundColor);
            ViewBindingAdapter.setBackground(this.avatarFrame, Converters.convertColorToDrawable(accentColor));
            this.titleText.setTextColor(titleTextColor);
            ViewBindingAdapter.setBackground(this.subtitleFrame, Converters.convertColorToDrawable(accentColor));
            ViewBindingAdapter.setBackground(this.detailFrame, Converters.convertColorToDrawable(surfaceColor));
            ViewBindingAdapter.setBackground(this.actionFrame, Converters.convertColorToDrawable(surfaceColor));
            ViewBindingAdapter.setBackground(this.dividerView, Converters.convertColorToDrawable(surfaceColor));
            ViewBindingAdapter.setBackground(this.statusFrame, Converters.convertColorToDrawable(surfaceColor));
            // Receives the whole ThemeColors value, which is null when no colours are available.
            ProgressView.setColor(this.progressView, statusSourceValue);
            ViewBindingAdapter.setBackground(this.footerFrame, Converters.convertColorToDrawable(accentColor));
            this.nameText.setTextColor(nameTextColor);
            // setImageTintList exists only from API 21. Below that level, the four icons keep
            // their own tint.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.checkIcon.setImageTintList(Converters.convertColorToColorStateList(iconTint));
                this.chevronIcon.setImageTintList(Converters.convertColorToColorStateList(iconTint));
                this.arrowIcon.setImageTintList(Converters.convertColorToColorStateList(iconTint));
                this.statusIcon.setImageTintList(Converters.convertColorToColorStateList(iconTint));
            }
        }
        if ((dirtyFlags & 0x185L) != 0L) {
            BindingAdapters.setVisible(this.headerLayout, headerVisible);
        }
        if ((dirtyFlags & 0x181L) != 0L) {
            BindingAdapters.setVisible(this.titleText, viewModelEnabledB);
        }
        if ((dirtyFlags & 0x122L) != 0L) {
            // Runs on a user or status change, since the avatar takes both.
            ViewBindingAdapters.setUserAvatar(this.userAvatar, user, statusSourceValue);
        }
        if ((dirtyFlags & 0x1e4L) != 0L) {
            this.checkIcon.setVisibility(actionsVisibility);
            this.detailFrame.setVisibility(actionsVisibility);
            this.chevronIcon.setVisibility(actionsVisibility);
            this.actionFrame.setVisibility(actionsVisibility);
            this.arrowIcon.setVisibility(actionsVisibility);
            this.dividerView.setVisibility(actionsVisibility);
        }
        if ((dirtyFlags & 0x1e5L) != 0L) {
            this.statusIcon.setVisibility(statusVisibility);
            this.statusFrame.setVisibility(statusVisibility);
        }
        if ((dirtyFlags & 0x198L) != 0L) {
            BindingAdapters.setVisible(this.footerFrame, footerVisible);
        }
        if ((dirtyFlags & 0x188L) != 0L) {
            BindingAdapters.setVisible(this.nameText, viewModelNotifyB);
        }
    }
}
