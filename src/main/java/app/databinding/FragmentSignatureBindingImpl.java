/*
 * Applies the signature sheet's theme colors and input to its views and keeps the included
 * footer's binding in step. Each setter stores its value, sets a dirty bit, notifies the property
 * change and requests a rebind; executeBindings then takes and clears the bits under the lock and
 * runs each block whose mask they meet, bit 0x8 from invalidateAll meeting both. The footer is
 * invalidated, checked and rebound along with this binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.zennetec.mobilesky.ui.params.input.image.SignatureView;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input;

import app.resources2.R;
import theme.ThemeColors;

/**
 * Binds R.layout.fragment_signature: the theme colors tint the header's close button, the name
 * text and the name entry button; the input's label describes the header. The footer is the
 * included signature_footer (slot 7).
 */
public class FragmentSignatureBindingImpl extends FragmentSignatureBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eight slots: the root at 0, six views found by id at 1 to 6, and the footer's binding at
        // 7, included inside the root.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0
            , new String[] {"signature_footer"}
            , new int[] {7}
            , new int[] {R.layout.signature_footer});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.headerView, 1);
        sViewsWithIds.put(R.id.closeButton, 2);
        sViewsWithIds.put(R.id.signatureView, 3);
        sViewsWithIds.put(R.id.nameText, 4);
        sViewsWithIds.put(R.id.clearButton, 5);
        sViewsWithIds.put(R.id.typeNameButton, 6);
    }

    /**
     * All bits set until the constructor's invalidateAll narrows them to 0x8.
     */
    private long mDirtyFlags = -1L;

    public FragmentSignatureBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private FragmentSignatureBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (View) bindings[1]
            , (ImageView) bindings[2]
            , (SignatureView) bindings[3]
            , (TextView) bindings[4]
            , (ImageView) bindings[5]
            , (Button) bindings[6]
            , (SignatureFooterBinding) bindings[7]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L;
        }
        // The footer is invalidated with this binding, so a full rebind also reapplies the
        // footer's bindings.
        footer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Footer work counts as pending because it only runs from this binding's executeBindings.
        return footer.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // The ids 162 and 52 are the same ones the setters pass to notifyPropertyChanged; any
        // other id is rejected with false.
        if (162 == variableId) {
            setThemeColors((ThemeColors) variable);
        }
        else if (52 == variableId) {
            setInput((Input) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setThemeColors(@Nullable ThemeColors ThemeColors) {
        this.mThemeColors = ThemeColors;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Tells property observers the variable changed before the rebind is queued.
        notifyPropertyChanged(162);
        super.requestRebind();
    }

    @Override
    public void setInput(@Nullable Input Input) {
        this.mInput = Input;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The footer gets the same lifecycle owner, so any LiveData it binds is observed on the
        // same lifecycle.
        footer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the included footer; its own changes need no rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ThemeColors themeColors = mThemeColors;
        Input input = mInput;
        // Without theme colors the views keep the layout's own colors.
        if ((dirtyFlags & 0xaL) != 0 && themeColors != null) {
            this.closeButton.setColorFilter(themeColors.getDarkTextColor());
            this.nameText.setTextColor(themeColors.getSignatureColor());
            this.typeNameButton.setTextColor(themeColors.getAccentColor());
        }
        // Mask 0xc meets an input change (0x4) or a full rebind (0x8). Example: setThemeColors
        // alone gives 0x2; 0x2 & 0xc is zero while 0x2 & 0xa is not, so only the colors block
        // runs. A null input or label leaves the previous description in place.
        if ((dirtyFlags & 0xcL) != 0 && input != null && input.getLabel() != null) {
            this.headerView.setContentDescription(input.getLabel());
        }
        // Runs after this binding's own updates, so the footer's pending bindings are applied in
        // the same pass.
        executeBindingsOn(footer);
    }
}
