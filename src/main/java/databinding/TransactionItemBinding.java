/*
 * A concrete binding for one transaction row, with no abstract base. It finds the title, SQL count
 * and duration views by id, keeps their strings in private fields, and writes each view only when
 * its own bit or the full bit 0x10 is set. Each setter stores its value, ORs its bit under the
 * lock and requests a rebind, and setVariable maps four ids to the four setters. The theme
 * colours' LiveData is registered in local slot 0, so its changes set bit 0x1 through
 * onFieldChange.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.resources2.R;
import theme.ThemeColors;

/**
 * Binds R.layout.transaction_item (TransactionDetailAdapter): a transaction's title, SQL count and duration.
 * Dirty bits 0x1 themeColors, 0x2 title, 0x4 sqlCount, 0x8 duration, 0x10 all.
 */
public class TransactionItemBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The three text views take slots 1 to 3 by id and the root is slot 0, which gives the 4
        // slots passed to mapBindings.
        sViewsWithIds.put(R.id.titleText, 1);
        sViewsWithIds.put(R.id.sqlCountText, 2);
        sViewsWithIds.put(R.id.durationText, 3);
    }

    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView sqlCountText;
    @NonNull
    public final TextView durationText;
    /**
     * The root row, kept so its layout tag can be cleared in the constructor.
     */
    @NonNull
    private final LinearLayout mboundView0;

    @Nullable
    private LiveData<ThemeColors> mThemeColors;
    @Nullable
    private String mTitle;
    @Nullable
    private String mSqlCount;
    @Nullable
    private String mDuration;

    /**
     * -1L has every bit set, but the constructor's invalidateAll replaces it with 0x10.
     */
    private long mDirtyFlags = -1L;

    public TransactionItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private TransactionItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 local field: slot 0, which only the themeColors LiveData uses.
        super(bindingComponent, root, 1);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.titleText = (TextView) bindings[1];
        this.sqlCountText = (TextView) bindings[2];
        this.durationText = (TextView) bindings[3];
        // The root's tag is cleared before setRootTag stores this binding on it.
        this.mboundView0.setTag(null);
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
            // Read under the same lock the setters use, so a bit a setter ORs in is either seen
            // here or set after this check.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Each of the four ids leads to one setter. Any other id returns false and changes
        // nothing, and a value of the wrong type fails its cast.
        if (162 == variableId) {
            setThemeColors((LiveData<ThemeColors>) variable);
        } else if (164 == variableId) {
            setTitle((String) variable);
        } else if (146 == variableId) {
            setSqlCount((String) variable);
        } else if (48 == variableId) {
            setDuration((String) variable);
        } else {
            return false;
        }
        return true;
    }

    public void setThemeColors(@Nullable LiveData<ThemeColors> ThemeColors) {
        // Registers the LiveData in slot 0 in place of any earlier one, so its value changes call
        // onFieldChange with localFieldId 0.
        updateLiveDataRegistration(0, ThemeColors);
        this.mThemeColors = ThemeColors;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    public void setSqlCount(@Nullable String SqlCount) {
        this.mSqlCount = SqlCount;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        super.requestRebind();
    }

    public void setDuration(@Nullable String Duration) {
        this.mDuration = Duration;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A whole-value change (fieldId 0) of the slot 0 LiveData sets the colours bit. Returning
        // true lets the base class schedule a rebind, and every other case returns false.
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x12 is the title bit 0x2 plus the full bit 0x10. After setSqlCount alone the flags are
        // 0x4: 0x4 & 0x12 and 0x4 & 0x18 are both 0, and only 0x4 & 0x14 is non-zero, so only the
        // SQL count is rewritten. A null string sets null text.
        if ((dirtyFlags & 0x12L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, mTitle);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            TextViewBindingAdapter.setText(this.sqlCountText, mSqlCount);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            TextViewBindingAdapter.setText(this.durationText, mDuration);
        }
    }

    @NonNull
    public static TransactionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil builds the binding registered for transaction_item. The result is
        // assigned to TransactionItemBinding, so that layout must produce this class.
        return DataBindingUtil.inflate(inflater, R.layout.transaction_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /* flag mapping
        flag 0 (0x1L): themeColors
        flag 1 (0x2L): title
        flag 2 (0x4L): sqlCount
        flag 3 (0x8L): duration
        flag 4 (0x10L): null
    flag mapping end*/
}
