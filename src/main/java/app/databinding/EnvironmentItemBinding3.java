/*
 * Binds an environment row: an environment model supplies the name and URL texts, and a
 * theme-colors object supplies the divider, border, text and icon colors. Each setter stores its
 * value, sets its own dirty bit and requests a rebind. executeBindings then copies and clears the
 * bits under the lock and updates only the views whose inputs changed. invalidateAll sets a
 * separate bit that both sections test, so the first pass applies both inputs even when they are
 * null. Nothing is observed, so updates arrive only through the setters.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class EnvironmentItemBinding3 extends EnvironmentBindingBase2  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts and no id-only views, so mapBindings finds all six views
        // by their binding tags.
        sIncludes = null;
        sViewsWithIds = null;
    }

    public EnvironmentItemBinding3(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a six-slot array, and the private constructor casts each slot to its
        // view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private EnvironmentItemBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means this binding registers no observable fields.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[5]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[3]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[4]
            );
        // Clearing the tags removes the markers mapBindings used to find each view.
        this.topDivider.setTag(null);
        this.icon.setTag(null);
        this.rootLayout.setTag(null);
        this.bottomDivider.setTag(null);
        this.nameText.setTag(null);
        this.urlText.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit so the first binding pass writes every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, because 0x4 appears in both section masks (0x5 and
                // 0x6), so other bits add nothing.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The field starts as all ones, so this reports pending work even before invalidateAll
            // runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids fall through to false so the caller can tell the variable does not belong to
        // this layout; a value of the wrong type fails the cast.
        if (162 == variableId) {
            setItem((theme.ThemeColors) variable);
        }
        else if (41 == variableId) {
            setEnvironment((com.zennetec.sdk.auth.environments.EnvironmentModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEnvironment(@Nullable com.zennetec.sdk.auth.environments.EnvironmentModel Environment) {
        this.mEnvironment = Environment;
        synchronized(this) {
            // Bit 0x2 marks only the name and URL section (mask 0x6) for the next pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    public void setItem(@Nullable theme.ThemeColors Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 marks only the color section (mask 0x5).
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(162);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change notification applies and the result is
        // always false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and resetting under the lock means a setter that runs during the pass sets
            // bits for the next pass, and they are not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        theme.ThemeColors item = mItem;
        java.lang.String environmentName = null;
        java.lang.String environmentUrl = null;
        com.zennetec.sdk.auth.environments.EnvironmentModel environment = mEnvironment;

        int itemGetDividerColor = 0;
        int itemGetAccentColor = 0;
        int itemGetBorderColor = 0;
        int itemGetSecondaryColor = 0;

        // The mask 0x5 is the item bit 0x1 plus the full bit 0x4. With a null item all four colors
        // stay 0, so the three backgrounds become transparent color drawables and both text colors
        // become 0.
        if ((dirtyFlags & 0x5L) != 0) {

                if (item != null) {
                    // read item.getDividerColor()
                    itemGetDividerColor = item.getDividerColor();
                    // read item.getAccentColor()
                    itemGetAccentColor = item.getAccentColor();
                    // read item.getBorderColor()
                    itemGetBorderColor = item.getBorderColor();
                    // read item.getSecondaryColor()
                    itemGetSecondaryColor = item.getSecondaryColor();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

                // A null environment leaves both strings null, and those nulls are passed to
                // setText.
                if (environment != null) {
                    // read environment.getName()
                    environmentName = environment.getName();
                    // read environment.getUrl()
                    environmentUrl = environment.getUrl();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.topDivider, androidx.databinding.adapters.Converters.convertColorToDrawable(itemGetDividerColor));
            // The theme object itself, possibly null, is passed through to the icon adapter.
            ui.binding.ViewBindingAdapters.applyImageTheme(this.icon, (theme.ThemeColors) item);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.rootLayout, androidx.databinding.adapters.Converters.convertColorToDrawable(itemGetBorderColor));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.bottomDivider, androidx.databinding.adapters.Converters.convertColorToDrawable(itemGetDividerColor));
            this.nameText.setTextColor(itemGetSecondaryColor);
            this.urlText.setTextColor(itemGetAccentColor);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, environmentName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.urlText, environmentUrl);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): environment
        flag 2 (0x4L): null
    flag mapping end*/
}
