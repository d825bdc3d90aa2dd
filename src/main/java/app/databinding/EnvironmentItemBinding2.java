/*
 * Data binding for an environment list item that keeps two variables, a theme color set and an
 * environment model, in step with a swipeable row of views. Each setter stores its variable, sets
 * its bit in mDirtyFlags and requests a rebind. executeBindings later takes and clears the flags
 * under the lock, reads only the values whose bits are set, and pushes colors or text onto the
 * views. Bit 0x1 covers the theme, 0x2 the environment and 0x4 a full refresh, so invalidateAll
 * refreshes both groups. Neither variable is observed, so changes made inside them appear only
 * after the setter is called again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources2.ViewIds;

public class EnvironmentItemBinding2 extends ItemBaseBinding2  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Only one view is mapped by resource ID; the rest are located by mapBindings without an ID
     * entry.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Puts the anchor view in slot 11 of the bindings array, which the constructor passes on
        // as its third view argument.
        sViewsWithIds.put(ViewIds.environmentAnchor, 11);
    }

    /**
     * Starts with every bit set (-1); the constructor's invalidateAll then narrows it to 0x4. Any
     * nonzero value means a rebind is pending.
     */
    private long mDirtyFlags = -1L;

    public EnvironmentItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the size of the bindings array, one slot for each index from 0 to 11 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private EnvironmentItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no LiveData or observable is registered, which is why
        // onFieldChange returns false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (com.daimajia.swipe.SwipeLayout) bindings[0]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[2]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[3]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[8]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[9]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[4]
            );
        // Clears the view tags that mapBindings used to find the views.
        this.contentLayout.setTag(null);
        this.topDivider.setTag(null);
        this.bottomDivider.setTag(null);
        this.actionsLayout.setTag(null);
        this.iconView.setTag(null);
        this.swipeLayout.setTag(null);
        this.primaryActionView.setTag(null);
        this.secondaryActionView.setTag(null);
        this.nameView.setTag(null);
        this.urlView.setTag(null);
        this.tertiaryActionView.setTag(null);
        // Stores this binding on the root view so it can be retrieved from that view later.
        setRootTag(root);
        // Schedules the first full bind, so the views receive their defaults even if no variable
        // is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is part of both group masks, 0x5 and 0x6, so the color section and the text
                // section both run.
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
        // 162 and 41 are the generated IDs for status and environment; any other ID returns false
        // and changes nothing.
        if (162 == variableId) {
            setStatus((theme.ThemeColors) variable);
        }
        else if (41 == variableId) {
            setEnvironment((com.zennetec.sdk.auth.environments.EnvironmentModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStatus(@Nullable theme.ThemeColors Status) {
        this.status = Status;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Uses the same ID that setVariable maps to this variable, so property listeners can tell
        // which variable changed.
        notifyPropertyChanged(162);
        super.requestRebind();
    }
    @Override
    public void setEnvironment(@Nullable com.zennetec.sdk.auth.environments.EnvironmentModel Environment) {
        this.environment = Environment;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and resetting in one locked step means a setter that runs during this pass adds
        // its bit to the fresh flags and triggers another pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        theme.ThemeColors status = this.status;
        com.zennetec.sdk.auth.environments.EnvironmentModel environment = this.environment;
        // These defaults, 0 for colors and null for text, are what the views receive when the
        // corresponding model is null; a color of 0 is fully transparent.
        int statusDividerColor = 0;
        int statusSecondaryActionColor = 0;
        java.lang.String environmentName = null;
        int statusPrimaryTextColor = 0;
        int statusBackgroundColor = 0;
        int statusActionTextColor = 0;
        int statusSecondaryTextColor = 0;
        int statusActionColor = 0;
        java.lang.String environmentUrl = null;

        // 0x5 is the status bit 0x1 plus the full-refresh bit 0x4. For example, after only
        // setStatus the flags are 0x1: 0x1 & 0x5 is nonzero, so colors are read, while 0x1 & 0x6
        // is zero, so the text is left alone.
        if ((dirtyFlags & 0x5L) != 0) {


                if (status != null) {
                    statusDividerColor = status.getDividerColor();
                    statusSecondaryActionColor = status.getSecondaryActionColor();
                    statusBackgroundColor = status.getBackgroundColor();
                    statusPrimaryTextColor = status.getPrimaryTextColor();
                    statusActionTextColor = status.getActionTextColor();
                    statusSecondaryTextColor = status.getSecondaryTextColor();
                    statusActionColor = status.getActionColor();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {


                if (environment != null) {
                    // read environment.name
                    environmentName = environment.getName();
                    // read environment.url
                    environmentUrl = environment.getUrl();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.contentLayout, androidx.databinding.adapters.Converters.convertColorToDrawable(statusBackgroundColor));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.topDivider, androidx.databinding.adapters.Converters.convertColorToDrawable(statusDividerColor));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.bottomDivider, androidx.databinding.adapters.Converters.convertColorToDrawable(statusDividerColor));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.actionsLayout, androidx.databinding.adapters.Converters.convertColorToDrawable(statusBackgroundColor));
            // Unlike the color setters, these helpers receive the status object itself, which is
            // null when no theme has been set.
            ui.binding.ViewBindingAdapters.applyImageTheme(this.iconView, status);
            this.primaryActionView.setTextColor(statusActionTextColor);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.primaryActionView, androidx.databinding.adapters.Converters.convertColorToDrawable(statusActionColor));
            ui.binding.ViewBindingAdapters.setRippleForegroundTheme(this.primaryActionView, status);
            this.secondaryActionView.setTextColor(statusActionTextColor);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.secondaryActionView, androidx.databinding.adapters.Converters.convertColorToDrawable(statusSecondaryActionColor));
            ui.binding.ViewBindingAdapters.setRippleForegroundTheme(this.secondaryActionView, status);
            this.nameView.setTextColor(statusPrimaryTextColor);
            this.urlView.setTextColor(statusSecondaryTextColor);
            this.tertiaryActionView.setTextColor(statusActionTextColor);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tertiaryActionView, androidx.databinding.adapters.Converters.convertColorToDrawable(statusActionColor));
            ui.binding.ViewBindingAdapters.setRippleForegroundTheme(this.tertiaryActionView, status);
        }
        // Text is written only when the environment bit or the full-refresh bit is set; a null
        // environment sets both text views to null.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, environmentName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.urlView, environmentUrl);
        }
    }
}
