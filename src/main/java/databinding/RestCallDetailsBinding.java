/*
 * Binds a REST call's details screen in one concrete class: the constructor maps sixteen slots
 * into view fields and three included bindings, and each setter stores a value, ORs its own dirty
 * bit and requests a rebind. Both LiveData variables are registered as observed fields, so a new
 * value in either sets its bit through onFieldChange. executeBindings takes and clears the bits
 * under the lock, writes only the texts and include values whose bits are set, then runs the
 * includes' own bindings. setLifecycleOwner passes the owner on to the includes so that their
 * LiveData observation works too.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.databinding.DebugDrawerTraceTitleLabelValueLayoutBinding;
import app.databinding.ToolbarSimpleBinding;
import app.resources2.R;
import theme.ThemeColors;

/**
 * Binds R.layout.fragment_rest_call_details (RestCallDetailsFragment): the toolbar (toolbar_simple, slot 1), the URL
 * and status rows (slots 3 and 4), the call's texts and its bodies' frames. Dirty bits 0x1 themeColors, 0x2 isDark,
 * 0x4 startTime, 0x8 url, 0x10 requestMethod, 0x20 requestHeaders, 0x40 responseCode, 0x80 responseHeaders,
 * 0x100 responseV1, 0x200 all.
 */
public class RestCallDetailsBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Includes sit under two parents: the toolbar under the root (index 0) in slot 1, and the
        // two rows, which share one layout, under the view in slot 2, in slots 3 and 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(0
            , new String[] {"toolbar_simple"}
            , new int[] {1}
            , new int[] {R.layout.toolbar_simple});
        sIncludes.setIncludes(2
            , new String[] {"debug_drawer_trace_title_label_value_layout", "debug_drawer_trace_title_label_value_layout"}
            , new int[] {3, 4}
            , new int[] {R.layout.debug_drawer_trace_title_label_value_layout, R.layout.debug_drawer_trace_title_label_value_layout});
        // The remaining views are found by id and stored in slots 5 to 15.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.startTimeText, 5);
        sViewsWithIds.put(R.id.requestMethodText, 6);
        sViewsWithIds.put(R.id.requestHeadersText, 7);
        sViewsWithIds.put(R.id.frameRequest, 8);
        sViewsWithIds.put(R.id.responseHeadersLayout, 9);
        sViewsWithIds.put(R.id.responseHeadersText, 10);
        sViewsWithIds.put(R.id.frameResponse, 11);
        sViewsWithIds.put(R.id.convertButton, 12);
        sViewsWithIds.put(R.id.progressBar, 13);
        sViewsWithIds.put(R.id.labelResponseV1, 14);
        sViewsWithIds.put(R.id.frameResponseV1, 15);
    }

    @NonNull
    public final ToolbarSimpleBinding toolbarLayout;
    @NonNull
    public final DebugDrawerTraceTitleLabelValueLayoutBinding urlRow;
    @NonNull
    public final DebugDrawerTraceTitleLabelValueLayoutBinding statusCodeRow;
    @NonNull
    public final TextView startTimeText;
    @NonNull
    public final TextView requestMethodText;
    @NonNull
    public final TextView requestHeadersText;
    @NonNull
    public final FrameLayout frameRequest;
    @NonNull
    public final LinearLayout responseHeadersLayout;
    @NonNull
    public final TextView responseHeadersText;
    @NonNull
    public final FrameLayout frameResponse;
    @NonNull
    public final Button convertButton;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView labelResponseV1;
    @NonNull
    public final FrameLayout frameResponseV1;

    /**
     * Private and reachable only through the setters or setVariable; getUrl is the only getter.
     */
    @Nullable
    private LiveData<ThemeColors> mThemeColors;
    @Nullable
    private LiveData<Boolean> mIsDark;
    @Nullable
    private String mStartTime;
    @Nullable
    private String mUrl;
    @Nullable
    private String mRequestMethod;
    @Nullable
    private String mRequestHeaders;
    @Nullable
    private String mResponseCode;
    @Nullable
    private String mResponseHeaders;
    @Nullable
    private String mResponseV1;

    /**
     * -1 has every bit set; the constructor's invalidateAll replaces it with 0x200.
     */
    private long mDirtyFlags = -1L;

    public RestCallDetailsBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 must cover the highest slot read below, which is 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private RestCallDetailsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed field slots: 0 for themeColors and 1 for isDark, the indices used by
        // updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 2);
        this.toolbarLayout = (ToolbarSimpleBinding) bindings[1];
        // Contained bindings hand their rebind requests to this binding, so they update inside
        // this binding's pass.
        setContainedBinding(this.toolbarLayout);
        this.urlRow = (DebugDrawerTraceTitleLabelValueLayoutBinding) bindings[3];
        setContainedBinding(this.urlRow);
        this.statusCodeRow = (DebugDrawerTraceTitleLabelValueLayoutBinding) bindings[4];
        setContainedBinding(this.statusCodeRow);
        // Each slot index matches the id map in the static block; if the view type at a slot
        // differed, the cast would throw at construction.
        this.startTimeText = (TextView) bindings[5];
        this.requestMethodText = (TextView) bindings[6];
        this.requestHeadersText = (TextView) bindings[7];
        this.frameRequest = (FrameLayout) bindings[8];
        this.responseHeadersLayout = (LinearLayout) bindings[9];
        this.responseHeadersText = (TextView) bindings[10];
        this.frameResponse = (FrameLayout) bindings[11];
        this.convertButton = (Button) bindings[12];
        this.progressBar = (ProgressBar) bindings[13];
        this.labelResponseV1 = (TextView) bindings[14];
        this.frameResponseV1 = (FrameLayout) bindings[15];
        ((View) bindings[0]).setTag(null);
        ((View) bindings[2]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x200 is part of every mask in executeBindings, so the next pass rewrites every
            // bound value.
            mDirtyFlags = 0x200L;
        }
        toolbarLayout.invalidateAll();
        urlRow.invalidateAll();
        statusCodeRow.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // True as soon as this binding or any of its includes has pending work.
        return toolbarLayout.hasPendingBindings() || urlRow.hasPendingBindings() || statusCodeRow.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Each id maps to one typed setter. The casts are unchecked, so a wrong type throws here,
        // or, for a LiveData with the wrong value type, only later when its value is read.
        if (162 == variableId) {
            setThemeColors((LiveData<ThemeColors>) variable);
        } else if (80 == variableId) {
            setIsDark((LiveData<Boolean>) variable);
        } else if (150 == variableId) {
            setStartTime((String) variable);
        } else if (170 == variableId) {
            setUrl((String) variable);
        } else if (126 == variableId) {
            setRequestMethod((String) variable);
        } else if (124 == variableId) {
            setRequestHeaders((String) variable);
        } else if (130 == variableId) {
            setResponseCode((String) variable);
        } else if (132 == variableId) {
            setResponseHeaders((String) variable);
        } else if (134 == variableId) {
            setResponseV1((String) variable);
        } else {
            // Unknown ids change nothing and return false.
            return false;
        }
        return true;
    }

    public void setThemeColors(@Nullable LiveData<ThemeColors> ThemeColors) {
        // Moves the slot-0 observer from the previous LiveData to this one before the field is
        // replaced.
        updateLiveDataRegistration(0, ThemeColors);
        this.mThemeColors = ThemeColors;
        dirty(0x1L);
    }

    public void setIsDark(@Nullable LiveData<Boolean> IsDark) {
        // Same as for themeColors, but in slot 1.
        updateLiveDataRegistration(1, IsDark);
        this.mIsDark = IsDark;
        dirty(0x2L);
    }

    public void setStartTime(@Nullable String StartTime) {
        this.mStartTime = StartTime;
        dirty(0x4L);
    }

    public void setUrl(@Nullable String Url) {
        this.mUrl = Url;
        dirty(0x8L);
    }

    @Nullable
    public String getUrl() {
        return mUrl;
    }

    public void setRequestMethod(@Nullable String RequestMethod) {
        this.mRequestMethod = RequestMethod;
        dirty(0x10L);
    }

    public void setRequestHeaders(@Nullable String RequestHeaders) {
        this.mRequestHeaders = RequestHeaders;
        dirty(0x20L);
    }

    public void setResponseCode(@Nullable String ResponseCode) {
        this.mResponseCode = ResponseCode;
        dirty(0x40L);
    }

    public void setResponseHeaders(@Nullable String ResponseHeaders) {
        this.mResponseHeaders = ResponseHeaders;
        dirty(0x80L);
    }

    public void setResponseV1(@Nullable String ResponseV1) {
        this.mResponseV1 = ResponseV1;
        dirty(0x100L);
    }

    /**
     * Shared by every setter and by onFieldChange: the OR runs under the lock executeBindings
     * uses, so bits set during a pass carry over to the next; requestRebind only schedules that
     * pass.
     */
    private void dirty(long flag) {
        synchronized(this) {
            mDirtyFlags |= flag;
        }
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The includes get the same owner, since each binding observes its own LiveData only when
        // it has an owner.
        super.setLifecycleOwner(lifecycleOwner);
        toolbarLayout.setLifecycleOwner(lifecycleOwner);
        urlRow.setLifecycleOwner(lifecycleOwner);
        statusCodeRow.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field id 0 marks a value change; 1L << localFieldId turns slot 0 into 0x1 and slot 1
        // into 0x2, the same bits the setters use. Any other id is ignored.
        if (fieldId == 0 && (localFieldId == 0 || localFieldId == 1)) {
            dirty(1L << localFieldId);
            // Returning true also lets the base request a rebind, in addition to the one dirty
            // already asked for.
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
        // Unwrapped on every pass, whatever bits are set; null when the LiveData is unset or holds
        // no value yet.
        ThemeColors themeColors = mThemeColors != null ? mThemeColors.getValue() : null;
        // The toolbar receives the LiveData itself, while the two rows receive its current value,
        // which may be null.
        if ((dirtyFlags & 0x201L) != 0) {
            toolbarLayout.setStatus(mThemeColors);
            urlRow.setViewState(themeColors);
            statusCodeRow.setViewState(themeColors);
        }
        if ((dirtyFlags & 0x204L) != 0) {
            // Example: setStartTime alone leaves 0x4; 0x4 & 0x204 is nonzero but 0x4 & 0x208 is 0,
            // so only startTimeText is rewritten.
            TextViewBindingAdapter.setText(this.startTimeText, mStartTime);
        }
        if ((dirtyFlags & 0x208L) != 0) {
            // The URL and the status code are handed to the row bindings rather than written to a
            // view here; the rows' own bindings run through executeBindingsOn below.
            urlRow.setValue(mUrl);
        }
        if ((dirtyFlags & 0x210L) != 0) {
            TextViewBindingAdapter.setText(this.requestMethodText, mRequestMethod);
        }
        if ((dirtyFlags & 0x220L) != 0) {
            TextViewBindingAdapter.setText(this.requestHeadersText, mRequestHeaders);
        }
        if ((dirtyFlags & 0x240L) != 0) {
            statusCodeRow.setValue(mResponseCode);
        }
        if ((dirtyFlags & 0x280L) != 0) {
            TextViewBindingAdapter.setText(this.responseHeadersText, mResponseHeaders);
        }
        // Runs last, so the includes apply the values and theme handed to them earlier in this
        // same pass.
        executeBindingsOn(toolbarLayout);
        executeBindingsOn(urlRow);
        executeBindingsOn(statusCodeRow);
    }
}
