/*
 * Holds the transaction detail layout's timeline and metrics list and stores the values set on it.
 * setVariable routes numeric ids to typed setters, and each setter records its value, sets its
 * dirty bit and requests a rebind. The theme LiveData is registered in observed slot 0, so a later
 * emission arrives in onFieldChange and marks the same bit a setter would. executeBindings takes
 * the lock and zeroes the flags, after which hasPendingBindings reports false until another setter
 * or invalidation runs.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.injection3.TransactionMetricsFormatter;
import app.resources2.R;
import com.zennetec.mobilesky.ui.core.views.TimelineView;
import theme.ThemeColors;

/**
 * Binds R.layout.debug_drawer_transaction_detail (DebugDrawerTransactionDetailFragment): the timeline and the
 * metrics list; variables themeColors, metricsFormatter and the phases' colours. Dirty bits 0x1 themeColors,
 * 0x2 metricsFormatter, 0x4 networkColor, 0x8 serverColor, 0x10 webColor, 0x20 all.
 */
public class DebugDrawerTransactionDetailBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The root LinearLayout is not listed and is read from slot 0 in the constructor; the
        // timeline and metrics list are found by id in slots 1 and 2.
        sViewsWithIds.put(R.id.timelineView, 1);
        sViewsWithIds.put(R.id.transactionMetricsList, 2);
    }

    @NonNull
    public final TimelineView timelineView;
    @NonNull
    public final RecyclerView transactionMetricsList;
    @NonNull
    private final LinearLayout mboundView0;

    @Nullable
    private LiveData<ThemeColors> mThemeColors;
    @Nullable
    private TransactionMetricsFormatter mMetricsFormatter;
    private int mNetworkColor;
    private int mServerColor;
    private int mWebColor;

    /**
     * All bits start set; the constructor's invalidateAll replaces this with the single 0x20 bit.
     */
    private long mDirtyFlags = -1L;

    public DebugDrawerTransactionDetailBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private DebugDrawerTransactionDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: slot 0 holds the observed theme LiveData.
        super(bindingComponent, root, 1);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.timelineView = (TimelineView) bindings[1];
        this.transactionMetricsList = (RecyclerView) bindings[2];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x20L;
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
        if (162 == variableId) {
            setThemeColors((LiveData<ThemeColors>) variable);
        } else if (96 == variableId) {
            setMetricsFormatter((TransactionMetricsFormatter) variable);
        } else if (104 == variableId) {
            // The value is unboxed on the way to setNetworkColor, so a null Integer here throws
            // NullPointerException.
            setNetworkColor((Integer) variable);
        } else if (140 == variableId) {
            setServerColor((Integer) variable);
        } else if (180 == variableId) {
            setWebColor((Integer) variable);
        } else {
            return false;
        }
        return true;
    }

    public void setThemeColors(@Nullable LiveData<ThemeColors> ThemeColors) {
        // Registration runs before the field changes, so the observer follows the new LiveData and
        // drops the previous one; changes are observed only while the binding has a lifecycle
        // owner.
        updateLiveDataRegistration(0, ThemeColors);
        this.mThemeColors = ThemeColors;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    public void setMetricsFormatter(@Nullable TransactionMetricsFormatter MetricsFormatter) {
        this.mMetricsFormatter = MetricsFormatter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    /**
     * Colours are plain ints, so each colour setter stores the value directly and no observer is
     * involved.
     */
    public void setNetworkColor(int NetworkColor) {
        this.mNetworkColor = NetworkColor;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        super.requestRebind();
    }

    public void setServerColor(int ServerColor) {
        this.mServerColor = ServerColor;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        super.requestRebind();
    }

    public void setWebColor(int WebColor) {
        this.mWebColor = WebColor;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // fieldId 0 means the whole LiveData value changed; other ids or slots are ignored and
        // false is returned.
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
        // Zeroing the flags under the lock that every setter and onFieldChange also take makes
        // hasPendingBindings return false afterwards.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): themeColors
        flag 1 (0x2L): metricsFormatter
        flag 2 (0x4L): networkColor
        flag 3 (0x8L): serverColor
        flag 4 (0x10L): webColor
        flag 5 (0x20L): null
    flag mapping end*/
}
