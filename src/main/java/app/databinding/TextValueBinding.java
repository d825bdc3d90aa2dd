/*
 * Binds a single text view to a DocumentSnapshot label and a LiveData of theme colors. The label's
 * string becomes the text and decides visibility, and the colors set the text color, background
 * tint and shadow colors. Setters mark bits in mDirtyFlags and request a rebind. The LiveData is
 * observed as field 0, so new colors also mark bit 0x1, and executeBindings applies only the
 * blocks whose bits are set.
 */
package app.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.document.model.DocumentSnapshot;
import theme.ThemeColors;
import app.ui.BindingAdapters;
import com.zennetec.sdk.mam.ui.views.TextView;

public class TextValueBinding extends TextValueBindingBase {

    private static final ViewDataBinding.IncludedLayouts EMPTY_INCLUDES = null;

    private static final SparseIntArray EMPTY_VIEW_IDS = null;

    /**
     * Bits: 0x1 data source, 0x2 label, 0x4 full invalidation, which invalidateAll assigns in the
     * constructor.
     */
    private long mDirtyFlags = -1;
    public TextValueBinding(DataBindingComponent bindings, @NonNull View root) {
        // One slot: the text view at slot 0, cast and passed to the parent constructor.
        this(bindings, root, ViewDataBinding.mapBindings(bindings, root, 1, EMPTY_INCLUDES, EMPTY_VIEW_IDS));
    }

    private TextValueBinding(DataBindingComponent bindings, @NonNull View root, Object[] bindingComponents) {
        super(bindings, root, 1
                , (TextView) bindingComponents[0]
        );
        this.valueView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onDataChanged((LiveData<ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onDataChanged(LiveData<ThemeColors> ref, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setDataSource(@androidx.annotation.Nullable LiveData<ThemeColors> DataSource) {
        // Re-points the observation at field 0 to the new LiveData, or clears it for null, before
        // storing it.
        updateLiveDataRegistration(0, DataSource);
        this.dataSource = DataSource;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(162);
        super.requestRebind();
    }

    @Override
    public void setLabel(@androidx.annotation.Nullable DocumentSnapshot Label) {
        this.label = Label;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(108);
        super.requestRebind();
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        // Ids 162 and 108 go to their setters; any other id returns false.
        boolean variableSet = true;
        if (162 == variableId) {
            setDataSource((LiveData<ThemeColors>) variable);
        }
        else if (108 == variableId) {
            setLabel((DocumentSnapshot) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean labelNotEmpty = false;
        ThemeColors themeColors = null;
        int valueTextColor = 0;
        LiveData<ThemeColors> dataSource = this.dataSource;
        int shadowColor = 0;
        int valueBackgroundColor = 0;
        DocumentSnapshot label = this.label;

        java.lang.String labelText = null;
        // Mask 0x5 means the colors were set, their LiveData emitted, or everything is
        // invalidated; a null source or value leaves the three colors at 0.
        if ((dirtyFlags & 0x5L) != 0) {




                if (dataSource != null) {
                    // read dataSource.getValue()
                    themeColors = dataSource.getValue();
                }


                if (themeColors != null) {
                    // The background tint uses the theme's secondary color.
                    valueBackgroundColor = themeColors.getSecondaryColor();
                    valueTextColor = themeColors.getValueTextColor();
                    shadowColor = themeColors.getShadowColor();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {



                // Example: a null label leaves labelText null, and a label whose toString is empty
                // gives an empty string; in both cases setVisible receives false and setText
                // receives that text.
                if (label != null) {
                    // read label.toString()
                    labelText = label.toString();
                }


                // read !TextUtils.isEmpty(label.toString())
                labelNotEmpty = !TextUtils.isEmpty(labelText);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            BindingAdapters.setVisible(this.valueView, labelNotEmpty);
            TextViewBindingAdapter.setText(this.valueView, labelText);
        }
        if ((dirtyFlags & 0x5L) != 0) {
        // Spot and ambient shadow colors exist only from API 28, so older devices keep their
        // default shadows.
        if(getBuildSdkInt() >= 28) {

            valueView.setOutlineSpotShadowColor(shadowColor);
            valueView.setOutlineAmbientShadowColor(shadowColor);
        }

            valueView.setTextColor(valueTextColor);
        // setBackgroundTintList needs API 21, while the text color is applied on every version.
        if(getBuildSdkInt() >= 21) {

            valueView.setBackgroundTintList(Converters.convertColorToColorStateList(valueBackgroundColor));
        }
        }
    }
}
