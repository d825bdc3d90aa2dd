/*
 * Maps a LinearLayout root and two text views, and tracks a LiveData of ThemeColors that no
 * expression reads. setLiveData registers the LiveData as local field 0 and sets bit 0x1;
 * onFieldChange sets the same bit when the LiveData changes. executeBindings only clears the
 * flags. setLiveData itself neither notifies listeners nor requests a rebind, so its bit is
 * cleared by the next rebind that something else schedules.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

import app.resources2.R;
import com.zennetec.sdk.mam.ui.views.TextView;
import theme.ThemeColors;

/**
 * Binds R.layout.title_subtitle (the impersonation list's rows, UsersAdapter): the binder fills the
 * title and subtitle, so liveData is kept and no view reads it. Dirty bits are 0x1 liveData and
 * 0x2 a full invalidation.
 */
public class TitleSubtitleBindingImpl extends TitleSubtitleBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.subtitle, 2);
    }

    @NonNull
    private final LinearLayout mboundView0;

    /**
     * -1 marks all bits dirty until the constructor's invalidateAll sets 0x2.
     */
    private long mDirtyFlags = -1L;

    public TitleSubtitleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root at 0, the title at 1 and the subtitle at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private TitleSubtitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's binding tag after mapping.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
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
        // Id 162 is routed to setLiveData. Other ids return false.
        if (162 == variableId) {
            setLiveData((LiveData<ThemeColors>) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setLiveData(@Nullable LiveData<ThemeColors> LiveData) {
        // Local field 0 matches the count of 1 given to super. Registering the new LiveData
        // replaces any earlier registration, so its updates reach onFieldChange once a lifecycle
        // owner is set.
        updateLiveDataRegistration(0, LiveData);
        this.liveData = LiveData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only the registered LiveData in slot 0 counts. Returning true lets the base class
        // schedule a rebind.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view depends on liveData, so a rebind only clears the bits and hasPendingBindings
            // becomes false.
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): liveData
        flag 1 (0x2L): null
    flag mapping end*/
}
