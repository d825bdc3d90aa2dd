/*
 * Turns the url, duration and status code strings into the row's three texts. Each setter stores
 * its value, ORs one bit into mDirtyFlags through dirty() and requests a rebind. executeBindings
 * then takes and clears the bits and rewrites only the texts whose own bit, or the full-refresh
 * bit, is set. The theme colours LiveData is observed as local field 0, so its changes also reach
 * onFieldChange.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.resources2.R;
import com.zennetec.sdk.mam.ui.views.TextView;
import theme.ThemeColors;

/**
 * Binds a row of the network metrics' recorded calls (rest_call_item): the URL, duration and status code texts.
 * Dirty bits 0x1 themeColors, 0x2 url, 0x4 duration, 0x8 statusCodeText, 0x10 all.
 */
public class RestCallItemBindingImpl extends RestCallItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts; the three texts are found by id into slots 1 to 3, and slot 0 is
        // the root.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.statusCode, 1);
        sViewsWithIds.put(R.id.url, 2);
        sViewsWithIds.put(R.id.duration, 3);
    }

    /**
     * Kept private because the base type exposes only the status code view.
     */
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;

    private long mDirtyFlags = -1L;

    public RestCallItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private RestCallItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (TextView) bindings[1]
        );
        ((LinearLayout) bindings[0]).setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView3 = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x10L;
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
        // Each known variable id goes to its setter, whose cast throws ClassCastException on a
        // value of the wrong type; any other id returns false to show it was not handled.
        if (170 == variableId) {
            setUrl((String) variable);
        } else if (48 == variableId) {
            setDuration((String) variable);
        } else if (148 == variableId) {
            setStatusCodeText((String) variable);
        } else if (162 == variableId) {
            setThemeColors((LiveData<ThemeColors>) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setUrl(@Nullable String Url) {
        this.url = Url;
        dirty(0x2L);
    }

    @Override
    public void setDuration(@Nullable String Duration) {
        this.duration = Duration;
        dirty(0x4L);
    }

    @Override
    public void setStatusCodeText(@Nullable String StatusCodeText) {
        this.statusCodeText = StatusCodeText;
        dirty(0x8L);
    }

    @Override
    public void setThemeColors(@Nullable LiveData<ThemeColors> ThemeColors) {
        // Moves the LiveData observer in local field 0 to the new object, or only drops the old
        // one when the argument is null.
        updateLiveDataRegistration(0, ThemeColors);
        this.themeColors = ThemeColors;
        dirty(0x1L);
    }

    private void dirty(long flag) {
        // OR keeps the bits from earlier setters until the next pass clears them.
        synchronized(this) {
            mDirtyFlags |= flag;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A LiveData change arrives as local field 0 with field id 0; any other report is not this
        // binding's.
        if (localFieldId == 0 && fieldId == 0) {
            dirty(0x1L);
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
        // Mask 0x12 is url (0x2) or full refresh (0x10). Example: after setUrl alone the flags are
        // 0x2, so only this text is set, because 0x2 & 0x14 and 0x2 & 0x18 are both 0.
        if ((dirtyFlags & 0x12L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, url);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, duration);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            TextViewBindingAdapter.setText(this.statusCode, statusCodeText);
        }
    }
}
