/*
 * Binds a section header: accent colour from ThemeColors, alpha from a dimmed flag, overall
 * visibility from the section's hideHeader, and title text plus the header's content description
 * from a title string. Bits 0x1 to 0x8 mark item, dimmed, section and title, and 0x10 is full
 * rebind. Each view update runs only under the mask of the inputs it reads.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.resources.Strings;

public class SectionHeaderBinding extends SectionHeaderBaseBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id map, the three views are found through their binding tags; slot 0 is the root
     * layout, kept in its own field because hiding it hides the whole header.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public SectionHeaderBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SectionHeaderBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[2]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.headerView.setTag(null);
        this.titleView.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is contained in every mask below (0x11, 0x12, 0x14 and 0x18), so a full
                // rebind refreshes all four groups.
                mDirtyFlags = 0x10L;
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
        boolean variableSet = true;
        if (162 == variableId) {
            setItem((theme.ThemeColors) variable);
        }
        else if (113 == variableId) {
            // A null Boolean is accepted; safeUnbox later treats it as not dimmed.
            setDimmed((java.lang.Boolean) variable);
        }
        else if (88 == variableId) {
            setSection((com.zennetec.sdk.rest.models.clp.sections.AlpItemSectionModel) variable);
        }
        else if (165 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable theme.ThemeColors Item) {
        // Each setter only stores its value and marks its bit; colours, alpha, visibility and text
        // are all computed in executeBindings.
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(162);
        super.requestRebind();
    }
    public void setDimmed(@Nullable java.lang.Boolean Dimmed) {
        this.dimmed = Dimmed;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(113);
        super.requestRebind();
    }
    public void setSection(@Nullable com.zennetec.sdk.rest.models.clp.sections.AlpItemSectionModel Section) {
        this.section = Section;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.title = Title;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(165);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are taken and cleared in one locked step, so a setter that runs during this pass
        // marks a bit for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        theme.ThemeColors item = this.item;
        float headerViewAndroidAlphaViewTyped = 0;
        java.lang.Boolean dimmed = this.dimmed;
        int itemAccentColor = 0;
        boolean sectionHideHeaderInverted = false;
        float dimmedSafeUnboxTitleViewAndroidAlphaViewTyped = 0;
        com.zennetec.sdk.rest.models.clp.sections.AlpSectionModel section = this.section;
        boolean sectionHideHeader = false;
        java.lang.String headerViewContentDescription = null;
        java.lang.String title = this.title;

        if ((dirtyFlags & 0x11L) != 0) {

                if (item != null) {
                    // read item.getAccentColor()
                    itemAccentColor = item.getAccentColor();
                }
        }
        // Example: setDimmed(true) alone gives flags 0x2. 0x2 & 0x12 is nonzero, so alpha updates,
        // while 0x2 & 0x11, 0x14 and 0x18 are zero, so colour, visibility and text are untouched.
        if ((dirtyFlags & 0x12L) != 0) {

                // read dimmed
                boolean innerDimmed = androidx.databinding.ViewDataBinding.safeUnbox(dimmed);

            // These derived bits record which branch was taken: 0x140 is 0x40 | 0x100 for dimmed
            // and 0xa0 is 0x20 | 0x80 for not dimmed, per the mapping below.
            if ((dirtyFlags & 0x12L) != 0) {
                if(innerDimmed) {
                        dirtyFlags |= 0x140L;
                } else {
                        dirtyFlags |= 0xa0L;
                }
            }
            // read (dimmed) ? (0.3f) : (1.0f)
            headerViewAndroidAlphaViewTyped = ((innerDimmed) ? (0.3f) : (1.0f));
            // read (dimmed) ? (0.4f) : (1.0f)
            dimmedSafeUnboxTitleViewAndroidAlphaViewTyped = ((innerDimmed) ? (0.4f) : (1.0f));
        }
        // A null section counts as not hidden, so the header stays visible until a section says
        // otherwise.
        if ((dirtyFlags & 0x14L) != 0) {

                if (section != null) {
                    // read section.getHideHeader()
                    sectionHideHeader = section.getHideHeader();
                }
            // read !section.hideHeader
            sectionHideHeaderInverted = !sectionHideHeader ;
        }
        // The content description is rebuilt whenever the title changes, with the title put into
        // the header_content_description format.
        if ((dirtyFlags & 0x18L) != 0) {

            headerViewContentDescription = java.lang.String.format(this.headerView.getResources().getString(Strings.header_content_description), title);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            // rootLayout is the root view, so hiding it hides the header and the title together.
            app.ui.BindingAdapters.setVisible(this.rootLayout, sectionHideHeaderInverted);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            if(getBuildSdkInt() >= 4) {
                this.headerView.setContentDescription(headerViewContentDescription);
            }
            // A title change updates both the title text and the header's content description in
            // the same block.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, title);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            // A null item paints the header text with colour 0, which is fully transparent.
            this.headerView.setTextColor(itemAccentColor);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            // View.setAlpha exists only from API 11; on older devices dimming has no visible
            // effect.
            if(getBuildSdkInt() >= 11) {
                this.headerView.setAlpha(headerViewAndroidAlphaViewTyped);
                this.titleView.setAlpha(dimmedSafeUnboxTitleViewAndroidAlphaViewTyped);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): dimmed
        flag 2 (0x4L): section
        flag 3 (0x8L): title
        flag 4 (0x10L): null
        flag 5 (0x20L): dimmed ? 0.3f : 1.0f == false
        flag 6 (0x40L): dimmed ? 0.3f : 1.0f == true
        flag 7 (0x80L): dimmed ? 0.4f : 1.0f == false
        flag 8 (0x100L): dimmed ? 0.4f : 1.0f == true
    flag mapping end*/
}
