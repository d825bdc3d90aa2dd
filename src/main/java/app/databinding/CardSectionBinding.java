/*
 * Declares the abstract binding of the card_section layout used by both section holders. It keeps
 * the list view passed in by its subclass and five bindable values, each readable through a getter
 * while its setter is left to the subclass. The inflate methods create it from the layout, and the
 * subclass decides which of the values reach a view.
 */
package app.databinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import app.resources2.R;
/**
 * Base for the homepage's section of a horizontal list (the card section and the navigation section share its layout): the list. The card section binds the section and the offline mode, the navigation section the theme colours, its section model and whether it is the last section.
 */
public abstract class CardSectionBinding extends ViewDataBinding {
    /**
     * The list the section's holder fills; it is set once by the subclass constructor and is never
     * null.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    /**
     * Written by the card section's setter and read by the subclass when it rebinds.
     */
    @Bindable
    protected com.zennetec.sdk.rest.models.clp.sections.AlpCardSectionModel mSection;
    @Bindable
    protected Boolean mOfflineMode;
    @Bindable
    protected theme.ThemeColors mThemeColors;
    @Bindable
    protected com.zennetec.sdk.rest.models.clp.sections.AlpNavigationSectionModel mNavigationSectionModel;
    @Bindable
    protected Boolean mIsLastSection;
    /**
     * _localFieldCount is the number of observable fields the subclass tracks;
     * CardSectionBindingImpl passes 0.
     */
    protected CardSectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
        androidx.recyclerview.widget.RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    /**
     * Each setter is abstract so the implementation can both store the value and mark it dirty for
     * its next rebind.
     */
    public abstract void setSection(@Nullable com.zennetec.sdk.rest.models.clp.sections.AlpCardSectionModel section);

    @Nullable
    public com.zennetec.sdk.rest.models.clp.sections.AlpCardSectionModel getSection() {
        return mSection;
    }

    public abstract void setOfflineMode(@Nullable Boolean offlineMode);

    @Nullable
    public Boolean getOfflineMode() {
        return mOfflineMode;
    }

    public abstract void setThemeColors(@Nullable theme.ThemeColors themeColors);

    @Nullable
    public theme.ThemeColors getThemeColors() {
        return mThemeColors;
    }

    public abstract void setNavigationSectionModel(@Nullable com.zennetec.sdk.rest.models.clp.sections.AlpNavigationSectionModel navigationSectionModel);

    @Nullable
    public com.zennetec.sdk.rest.models.clp.sections.AlpNavigationSectionModel getNavigationSectionModel() {
        return mNavigationSectionModel;
    }

    public abstract void setIsLastSection(@Nullable Boolean isLastSection);

    @Nullable
    public Boolean getIsLastSection() {
        return mIsLastSection;
    }

    /**
     * Uses the library's default binding component, then takes the same path as the four-argument
     * form.
     */
    @NonNull
    public static CardSectionBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CardSectionBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.card_section and returns the binding the library
        // creates for that layout; the component may be null.
        return ViewDataBinding.<CardSectionBinding>inflateInternal(inflater, R.layout.card_section, root, attachToRoot, component);
    }
}
