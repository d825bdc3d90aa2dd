/*
 * Holds three strings and a LiveData of theme colours. Each text setter stores its string and
 * calls dirty with its bit, which ORs the bit into the mask under the lock and asks for a rebind.
 * executeBindings then copies and clears the mask, and it writes only the text views whose own bit
 * or the all bit is set.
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

import com.zennetec.sdk.mam.ui.views.TextView;
import theme.ThemeColors;

/**
 * A trace row of the debug drawer's history (labelled_value): the three texts go on the row's three
 * text views. viewState binds no view. Dirty bits 0x1 firstText, 0x2 secondText, 0x4 thirdText,
 * 0x8 all.
 */
public class LabelledValueBindingImpl extends LabelledValueBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Private to this class, so executeBindings is the only place that writes the texts.
     */
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;

    /**
     * Starts with all bits set; invalidateAll in the constructor narrows it to 0x8.
     */
    private long mDirtyFlags = -1L;

    public LabelledValueBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the row (found by its tag) at 0 and the texts (tags binding_1 to binding_3).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LabelledValueBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((LinearLayout) bindings[0]).setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        // Links the root view to this binding, so DataBindingUtil can look the binding up from the
        // root.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
        // No variable id is accepted; callers must use the typed setters.
        return false;
    }

    @Override
    public void setFirstText(@Nullable String FirstText) {
        this.mFirstText = FirstText;
        dirty(0x1L);
    }

    @Override
    public void setSecondText(@Nullable String SecondText) {
        this.mSecondText = SecondText;
        dirty(0x2L);
    }

    @Override
    public void setThirdText(@Nullable String ThirdText) {
        this.mThirdText = ThirdText;
        dirty(0x4L);
    }

    @Override
    public void setViewState(@Nullable LiveData<ThemeColors> ViewState) {
        // Stores the LiveData without marking a bit or requesting a rebind, so a change here alone
        // leaves the row as it is.
        this.mViewState = ViewState;
    }

    /**
     * Shared by the three text setters. The lock keeps the OR from interleaving with the
     * read-and-clear in executeBindings.
     */
    private void dirty(long flag) {
        synchronized(this) {
            mDirtyFlags |= flag;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x9 means firstText or all. Example: setSecondText alone gives 0x2; 0x2 & 0x9 and 0x2 &
        // 0xc are both 0, so only the second view is written.
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, mFirstText);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, mSecondText);
        }
        // 0xc means thirdText or all; after invalidateAll's 0x8, all three branches run.
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, mThirdText);
        }
    }
}
