/*
 * Shows or hides a horizontal list section's header title, using whichever section model it is
 * given, and stores the other values for the holders. Each setter stores its value, sets one dirty
 * bit and asks for a rebind. executeBindings later takes and clears the bits under the instance
 * lock and touches the title view only when the section, the navigation section or a full
 * invalidation is pending. Offline mode, theme colours and the last-section flag change no view
 * here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.resources2.R;

/**
 * Binds the homepage's list section: its section's title in the header (none when the section hides its header or has no
 * title); the holders fill and style its list.
 */
public class CardSectionBindingImpl extends CardSectionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout carries no binding tags, so every view is found by its id, the root in slot 0.
        sViewsWithIds = new SparseIntArray();
        // These slot numbers index the bindings array the private constructor reads: 0 is the
        // FrameLayout root, 1 the list and 2 the title.
        sViewsWithIds.put(R.id.container, 0);
        sViewsWithIds.put(R.id.recyclerView, 1);
        sViewsWithIds.put(R.id.titleTextView, 2);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final com.zennetec.sdk.mam.ui.views.TextView mboundView2;

    public CardSectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree from root and fills an array of three slots using the
        // ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CardSectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView2 = (com.zennetec.sdk.mam.ui.views.TextView) bindings[2];
        setRootTag(root);
        // Replaces the all-ones start value with the full-invalidation bit 0x20, so the first
        // rebind writes the title even if no setter is ever called.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable id is recognised, so a caller that sets variables by id gets false and must
        // use the typed setters.
        return false;
    }

    @Override
    public void setSection(@Nullable com.zennetec.sdk.rest.models.clp.sections.AlpCardSectionModel Section) {
        this.mSection = Section;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public void setOfflineMode(@Nullable Boolean OfflineMode) {
        this.mOfflineMode = OfflineMode;
        synchronized(this) {
            // Bit 0x2 is outside the rebind mask 0x29, so a new offline mode is only stored; theme
            // colours (0x4) and the last-section flag (0x10) behave the same way.
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    @Override
    public void setThemeColors(@Nullable theme.ThemeColors ThemeColors) {
        this.mThemeColors = ThemeColors;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        super.requestRebind();
    }

    @Override
    public void setNavigationSectionModel(@Nullable com.zennetec.sdk.rest.models.clp.sections.AlpNavigationSectionModel NavigationSectionModel) {
        this.mNavigationSectionModel = NavigationSectionModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        super.requestRebind();
    }

    @Override
    public void setIsLastSection(@Nullable Boolean IsLastSection) {
        this.mIsLastSection = IsLastSection;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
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
        // The bits are copied and cleared under the same lock the setters use, so a setter running
        // during the rebind leaves its bit for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zennetec.sdk.rest.models.clp.sections.AlpCardSectionModel section = mSection;
        Boolean offlineMode = mOfflineMode;
        theme.ThemeColors themeColors = mThemeColors;
        com.zennetec.sdk.rest.models.clp.sections.AlpNavigationSectionModel navigationSectionModel = mNavigationSectionModel;
        Boolean isLastSection = mIsLastSection;
        // The card section's holder hands it its section, the navigation section's holder its navigation section.
        if ((dirtyFlags & 0x29L) != 0) {
            // When both models are set, the card section wins; for example, a null section with a
            // navigation section titled "Menu" shows "Menu".
            com.zennetec.sdk.rest.models.clp.sections.AlpSectionModel shown = section != null ? section : navigationSectionModel;
            String title = shown != null ? shown.getTitle() : null;
            this.mboundView2.setText(title);
            // The title is GONE, taking no space, when there is no model, when the model asks to
            // hide its header, or when the title is null or "". For example, title "News" with
            // hideHeader false gives VISIBLE, and the same title with hideHeader true gives GONE.
            this.mboundView2.setVisibility(shown == null || shown.getHideHeader() || android.text.TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): section
        flag 1 (0x2L): offlineMode
        flag 2 (0x4L): themeColors
        flag 3 (0x8L): navigationSectionModel
        flag 4 (0x10L): isLastSection
        flag 5 (0x20L): null
    flag mapping end*/
}
