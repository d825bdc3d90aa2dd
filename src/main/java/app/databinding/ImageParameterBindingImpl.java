/*
 * Fills a signature input page in three steps: the constructor maps fifteen slots once, the
 * setters record the input or the theme LiveData and set dirty bits, and executeBindings applies
 * only what those bits name. The theme LiveData is watched in observer slot 0, so a new theme
 * value re-dirties the colors with no setter call. The two included bindings, sheetBinding and
 * toolbarBinding, are invalidated, checked, given the lifecycle owner and executed along with this
 * one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.zennetec.mobilesky.ui.offline.BannerMessageView;
import com.zennetec.mobilesky.ui.params.input.image.SignatureView;
import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input;

import app.resources2.R;
import theme.ThemeColors;

/**
 * Binds R.layout.fragment_param_input_signature (SignatureFragment): the input's label is the
 * title, and the page's theme colors draw the pad's strokes and the typed name. The toolbar is the
 * included toolbar_simple (slot 13), the footer the included footer_button (slot 14).
 */
public class ImageParameterBindingImpl extends ImageParameterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Fifteen slots in all: the root in 0, the twelve id-mapped views in 1 to 12, and the two
        // includes, children of the root, in 13 and 14.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0
            , new String[] {"toolbar_simple", "footer_button"}
            , new int[] {13, 14}
            , new int[] {R.layout.toolbar_simple, R.layout.footer_button});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.previewImage, 1);
        sViewsWithIds.put(R.id.headerView, 2);
        sViewsWithIds.put(R.id.footerView, 3);
        sViewsWithIds.put(R.id.clearButton, 4);
        sViewsWithIds.put(R.id.bannerMessage, 5);
        sViewsWithIds.put(R.id.thumbnail, 6);
        sViewsWithIds.put(R.id.signatureView, 7);
        sViewsWithIds.put(R.id.titleText, 8);
        sViewsWithIds.put(R.id.buttonRow, 9);
        sViewsWithIds.put(R.id.subtitleText, 10);
        sViewsWithIds.put(R.id.text, 11);
        sViewsWithIds.put(R.id.clear, 12);
    }

    /**
     * All bits start set; the constructor's invalidateAll then narrows this to the full-rebind bit
     * 0x8.
     */
    private long mDirtyFlags = -1L;

    public ImageParameterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private ImageParameterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (AppCompatImageView) bindings[1]
            , (View) bindings[2]
            , (View) bindings[3]
            , (AppCompatImageView) bindings[4]
            , (BannerMessageView) bindings[5]
            , (ImageView) bindings[6]
            , (SignatureView) bindings[7]
            , (FooterButtonBinding) bindings[14]
            , (TextView) bindings[8]
            , (LinearLayout) bindings[9]
            , (TextView) bindings[10]
            , (ToolbarSimpleBinding) bindings[13]
            , (TextView) bindings[11]
            , (AppCompatImageView) bindings[12]
            );
        ((View) bindings[0]).setTag(null);
        // setRootTag links this binding to its root view after the root's mapping tag was cleared,
        // and invalidateAll then schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L;
        }
        // The includes keep their own dirty flags, so each needs its own full invalidation.
        sheetBinding.invalidateAll();
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either include counts as pending here too.
        return sheetBinding.hasPendingBindings() || toolbarBinding.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only id 52 is accepted, routed to setInput; any other id returns false so the caller
        // knows it was not handled.
        boolean variableSet = true;
        if (52 == variableId) {
            setInput((Input) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPageLiveData(@Nullable LiveData<ThemeColors> PageLiveData) {
        // Replaces any LiveData watched in slot 0 before, and a null argument just stops watching;
        // updates arrive only while a lifecycle owner is set.
        updateLiveDataRegistration(0, PageLiveData);
        this.mPageLiveData = PageLiveData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public void setInput(@Nullable Input Input) {
        this.input = Input;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Also tells listeners registered on this binding that property 52 changed.
        notifyPropertyChanged(52);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        sheetBinding.setLifecycleOwner(lifecycleOwner);
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the page's theme colors.
        if (localFieldId == 0) {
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
            // Read and cleared together under the lock, so a setter running during the bind sets
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<ThemeColors> pageLiveData = mPageLiveData;
        // A LiveData with no value yet gives null, which skips the color step.
        ThemeColors themeColors = pageLiveData != null ? pageLiveData.getValue() : null;
        Input input = this.input;
        // Without theme colors the views keep the layout's own colors.
        if ((dirtyFlags & 0x9L) != 0 && themeColors != null) {
            this.signatureView.setSignatureColor(themeColors.getSignatureColor());
            this.text.setTextColor(themeColors.getSignatureColor());
        }
        // 0xa is input (0x2) or full (0x8): after only setInput the bits are 0x2, so the title
        // updates while 0x2 & 0x9 is 0 and the colors stay; a null input clears the title.
        if ((dirtyFlags & 0xaL) != 0) {
            this.titleText.setText(input != null ? input.getLabel() : null);
        }
        // The includes are bound in the same pass, after this binding's own views.
        executeBindingsOn(sheetBinding);
        executeBindingsOn(toolbarBinding);
    }
}
