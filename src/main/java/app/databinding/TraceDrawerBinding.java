/*
 * Binds a title, body, footer and LiveData<ThemeColors> to the trace section of a debug drawer,
 * which contains an included labelled-value layout. Each setter stores its value, sets one dirty
 * bit and requests a rebind; the LiveData is observed as local field 0, so its changes also set
 * the view-state bit. executeBindings sets the title and body text, applies the primary and
 * secondary text colors, and gives the footer and theme value to the included binding. It then
 * runs the included binding's pending work. invalidateAll, hasPendingBindings and
 * setLifecycleOwner each forward to the included binding so the two stay in step.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.resources2.ResourceIds;
import app.resources2.ResourceIdsPrimary;
import com.zennetec.sdk.mam.ui.views.TextView;
import theme.ThemeColors;

public class TraceDrawerBinding extends TraceBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five binding slots; the include sits inside the root in slot 0 and its binding goes to
        // slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0
            , new String[] {"debug_drawer_trace_title_label_value_layout"}
            , new int[] {4}
            , new int[] {ResourceIdsPrimary.debugDrawerTraceTitleLabelValueLayout});
        // No views are looked up by id; each slot comes from a binding tag or from the include.
        sViewsWithIds = null;
    }
    // 0x1: view state, 0x2: included layout, 0x4: footer, 0x8: title, 0x10: body, 0x20: full rebind
    private long mDirtyFlags = -1L;
    /**
     * The root and the header text are held here because the superclass constructor has no
     * parameters for them.
     */
    private final LinearLayout rootLayout;
    private final TextView titleView;

    public TraceDrawerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private TraceDrawerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves two observed local fields, matching the two cases handled in onFieldChange.
        super(bindingComponent, root, 2
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (DebugDrawerTraceTitleLabelValueLayoutBinding) bindings[4]
            );
        this.traceTitleText.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        this.traceBodyText.setTag(null);
        // Links the included binding to this one, so rebind requests from the included binding go
        // through this binding.
        setContainedBinding(traceValueLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 is part of every mask in executeBindings (0x21, 0x28, 0x20, 0x30,
                // 0x24), so all views are refreshed.
                mDirtyFlags = 0x20L;
        }
        // The included layout is invalidated as well so that its views are also fully rebound.
        traceValueLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout counts here too, because this binding's
        // executeBindings is what runs it.
        if (traceValueLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 172: footer, 24: title, 37: body, 162: viewState
        if (172 == variableId) {
            setFooter((String) variable);
        }
        else if (24 == variableId) {
            setTitle((String) variable);
        }
        else if (37 == variableId) {
            setBody((String) variable);
        }
        else if (162 == variableId) {
            setViewState((LiveData<ThemeColors>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    @Override
    public void setBody(String Body) {
        this.mBody = Body;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    @Override
    public void setViewState(LiveData<ThemeColors> ViewState) {
        // Moves the observation to the new LiveData before storing it, so only the current source
        // can mark the view state dirty.
        updateLiveDataRegistration(0, ViewState);
        this.mViewState = ViewState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(162);
        super.requestRebind();
    }
    @Override
    public void setFooter(String Footer) {
        this.mFooter = Footer;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(172);
        super.requestRebind();
    }

    private boolean onViewStateChanged(LiveData<ThemeColors> ViewState, int fieldId) {
        // field id 0 means the whole observable changed
        if (fieldId == 0) {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    return true;
                }
        }
        return false;
    }
    /**
     * Setting bit 0x2 and returning true makes the base class request a rebind, and
     * executeBindings always ends by running the included binding.
     */
    private boolean onTraceValueLayoutChanged(DebugDrawerTraceTitleLabelValueLayoutBinding TraceValueLayout, int fieldId) {
        if (fieldId == 0) {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                    return true;
                }
        }
        return false;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewStateChanged((LiveData<ThemeColors>) object, fieldId);
            case 1 :
                return onTraceValueLayoutChanged((DebugDrawerTraceTitleLabelValueLayoutBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that the included binding observes its LiveData with the same owner as this
        // one.
        traceValueLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Taking and resetting the flags under the lock keeps changes made during this pass
            // for the next rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        LiveData<ThemeColors> viewState = mViewState;
        String footer = mFooter;
        String title = mTitle;
        String body = mBody;
        int viewStatePrimaryColor = 0;
        // Declared outside the branch because it is also passed to the included layout; it stays
        // null when neither 0x1 nor 0x20 is set, and then it is not used.
        ThemeColors viewStateValue = null;
        int viewStateSecondaryTextColor;

        // Mask 0x21 means the theme changed or a full rebind is due. A null LiveData or value
        // leaves both colors at 0 and passes null on.
        if ((dirtyFlags & 0x21L) != 0L) {
                if (viewState != null) {
                    viewStateValue = viewState.getValue();
                }
                if (viewStateValue != null) {
                    viewStateSecondaryTextColor = viewStateValue.getSecondaryTextColor();
                    viewStatePrimaryColor = viewStateValue.getPrimaryColor();
                } else {
                    viewStateSecondaryTextColor = 0;
                }
        } else {
            viewStateSecondaryTextColor = 0;
        }
        if ((dirtyFlags & 0x28L) != 0L) {
            TextViewBindingAdapter.setText(this.traceTitleText, title);
        }
        if ((dirtyFlags & 0x20L) != 0L) {
            // The header and value label come from resources and are set only on a full rebind,
            // since no variable changes them.
            TextViewBindingAdapter.setText(this.titleView, this.titleView.getResources().getString(ResourceIds.traceHeader));
            traceValueLayout.setLabel(getRoot().getResources().getString(ResourceIds.traceValueLabel));
        }
        if ((dirtyFlags & 0x21L) != 0L) {
            this.titleView.setTextColor(viewStatePrimaryColor);
            traceBodyText.setTextColor(viewStateSecondaryTextColor);
            traceValueLayout.setViewState(viewStateValue);
        }
        if ((dirtyFlags & 0x30L) != 0L) {
            TextViewBindingAdapter.setText(this.traceBodyText, body);
        }
        // Example: after only setFooter, the flags are 0x4, so this is the only block that runs
        // before the included binding is executed.
        if ((dirtyFlags & 0x24L) != 0L) {
            traceValueLayout.setValue(footer);
        }
        // Runs the included binding's pending work now, on every pass, so values set on it above
        // reach its views in the same frame.
        ViewDataBinding.executeBindingsOn(this.traceValueLayout);
    }
}
