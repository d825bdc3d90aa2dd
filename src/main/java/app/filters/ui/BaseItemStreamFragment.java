/*
 * Shows a list of template items from a subclass-supplied view model and runs the filter, sorting
 * and navigation UI around that list. Filters take one of two routes, chosen by the view model's
 * usesFilterActivity flag. On the first route, server filters and categories are cached in two
 * id-keyed maps that are handed to FilterActivity, replaced from its result, and saved and
 * restored with instance state. On the second route, a FilterHostFragment is shown in the layout's
 * filter container and the side drawer can be toggled. The expected order is: onCreate restores
 * the caches before setupArguments runs, onCreateMenu creates the filter button, and onViewCreated
 * registers the view-model observers that drive applyViewState, updateToolbar and item clicks. A
 * clicked item either pushes a form destination onto the tab's screen stack or hands its action
 * model back to the view model.
 */
package app.filters.ui;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.zennetec.mobilesky.SkyNowApp;
import com.zennetec.mobilesky.repository.DocumentRepository;
import com.zennetec.mobilesky.repository.RepositoryFacade;
import com.zennetec.mobilesky.ui.documents.templates.filters.FilterActivity;
import com.zennetec.mobilesky.ui.dynamic_menu.core.FragmentStateStack;
import com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivity;
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationFactory;
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreen;
import com.zennetec.mobilesky.ui.environments.EnvironmentManagementActivity;
import com.zennetec.mobilesky.ui.params.ParamValueFactory;
import com.zennetec.mobilesky.utils.CustomSnackbar;
import com.zennetec.mobilesky.utils.IntentFactory;
import com.zennetec.nowchat.R;
import com.zennetec.sdk.analytics.AnalyticsEventTracker;
import com.zennetec.sdk.rest.models.application.report.documents.DocumentMetadata;
import com.zennetec.sdk.rest.models.application.report.documents.FullDocumentNetworkModel;
import com.zennetec.sdk.rest.models.application.report.documents.filters.BooleanFilter;
import com.zennetec.sdk.rest.models.application.report.documents.filters.BoxFilter;
import com.zennetec.sdk.rest.models.application.report.documents.filters.Category;
import com.zennetec.sdk.rest.models.application.report.documents.filters.CellFilter;
import com.zennetec.sdk.rest.models.application.report.documents.filters.DataType;
import com.zennetec.sdk.rest.models.application.report.documents.filters.DateFilter;
import com.zennetec.sdk.rest.models.application.report.documents.filters.DurationFilter;
import com.zennetec.sdk.rest.models.application.report.documents.filters.FilterMode;
import com.zennetec.sdk.rest.models.application.report.documents.filters.FiltersModel;
import com.zennetec.sdk.rest.models.application.report.documents.filters.ItemSorting;
import com.zennetec.sdk.rest.models.application.report.documents.filters.ListFilter;
import com.zennetec.sdk.rest.models.application.report.documents.filters.OrderOptions;
import com.zennetec.sdk.rest.models.application.report.documents.filters.SliderFilter;
import com.zennetec.sdk.rest.models.application.report.documents.filters.TextFilter;
import com.zennetec.sdk.rest.models.application.report.documents.templates.BaseTemplateModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionType;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.RedirectionActionModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.calendar.ListTemplateItem;
import com.zennetec.sdk.rest.models.application.report.documents.templates.form.FormScreenTemplateModel;
import com.zennetec.sdk.rest.models.application.report.params.values.ListParamFilterValue;
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue;
import com.zennetec.sdk.rest.models.general.Phone;
import com.zennetec.sdk.rest.models.general.Redirection;
import com.zennetec.sdk.utils.parcelable.Pair;

import theme.ThemeColors;

import app.ui.common.Severity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import logging.Logger;

import org.parceler.Parcels;

import app.ui.ColorUtils2;
import app.ui.DialogUtilsKt;

import app.document2.BaseFavoritesFragment;
import app.document2.TemplateType;
import app.document2.DocumentViewModel;
import documents.ItemStreamViewModel;
import app.document2.PhoneOptionsDialogFragment;

import app.document.fragment.DocumentFragment;

import jaldanix.DocumentTemplateViewModel;

import toolbar.ThemeLiveData;

import app.accessibility4.AccessibilityUtils;

import app.resources2.DrawableIds;
import app.resources2.OfflineModeController;
import app.resources2.ResourceIds;
import app.resources2.ThemedDialogBuilder;
import app.resources2.ViewIds;

/**
 * A base fragment that displays a stream of {@link ListTemplateItem} items, supporting
 * server filters, sorting and navigation to forms or redirections.
 *
 * @param <I> the type of {@link ListTemplateItem} displayed in the fragment
 */
public abstract class BaseItemStreamFragment<I extends ListTemplateItem> extends BaseFavoritesFragment
        implements PhoneOptionsDialogFragment.PhoneOptionListener {

    /** Intent factory for creating the intents of the phone options. */
    IntentFactory intentFactory;

    /**
     * Supplies the analytics tracker. Every caller in this class checks the returned tracker for
     * null before using it.
     */
    javax.inject.Provider<AnalyticsEventTracker> analyticsProvider;

    /** The theme the list screens colour their rows, dialogs and toolbar with. */
    protected javax.inject.Provider<ThemeColors> themeProvider;

    /**
     * Looked up for the metadata of redirect target documents, both when resolving a form
     * destination and when needsFormScreen decides whether an item opens a form.
     */
    DocumentRepository documentRepository;

    /**
     * Used only for its applet-count LiveData, which is read when the launcher screen is reported
     * after an up press.
     */
    RepositoryFacade repositoryHandle;

    /**
     * Supplies the offline flag in three places: deciding whether argument filters apply, logging
     * a phone call, and choosing offline mode on an up press.
     */
    OfflineModeController offlineController;

    javax.inject.Provider<Boolean> flagProvider;

    /**
     * Read through getValue rather than observed. Its current value picks the dialog theme and the
     * alternate content descriptions of the filter button.
     */
    LiveData<Boolean> darkThemeLive;

    /**
     * Created in onCreateMenu, so it is null before the menu exists and stays null when this
     * fragment sits inside a DocumentFragment. updateToolbar and applyViewState check it before
     * use.
     */
    private ThemeLiveData filterMenuButton;

    /** Drawer layout reference (if a side drawer is used to host filters). */
    private DrawerLayout drawerLayout;

    /**
     * Set when FilterActivity is launched and cleared in every branch that handles request code
     * 200. Repeated taps of the filter button therefore cannot start a second activity while one
     * is waiting for its result.
     */
    private boolean filterActivityOpen;

    /** Cached server filters by id. */
    private HashMap<String, CellFilter> serverFilters = new HashMap<>();

    /** Available filter categories by id. */
    private HashMap<String, Category> filterCategories = new HashMap<>();

    /**
     * onSaveInstanceState writes the two caches under this key and the next one, and
     * restoreFilters reads them back under the same keys.
     */
    private final String serverFilterKey = "server_filter";
    private final String filterCategoryKey = "filter_category";

    /**
     * Returns the view model backing this fragment.
     *
     * @return the fragment's {@link ItemStreamViewModel}
     */
    @Override
    public abstract ItemStreamViewModel<I> createViewModel();

    /**
     * Called from {@link #onCreate} after the cached filters are restored.
     */
    protected abstract void setupArguments();

    /**
     * Load or refresh items from the data source backing this fragment.
     */
    protected abstract void loadItems();

    /**
     * Update the filter button state for filters.
     *
     * @param hasFilters whether filters are available
     * @param isFiltered whether the UI should show the filtered experience
     */
    protected void updateHeaderState(boolean hasFilters, boolean isFiltered) {
        // The active icon appears only when filters exist and the list is filtered. For example,
        // hasFilters false with isFiltered true still gets the plain icon.
        updateToolbar(isFiltered && hasFilters);
        if(!hasFilters) {
            // Runs after updateToolbar, so the disabled icon replaces the tinted icon that
            // updateToolbar has just set.
            filterMenuButton.setIcon(getResources().getDrawable(DrawableIds.filterIconDisabled));
            // Reset the cached filters and categories
            serverFilters = new HashMap<>();
            // Emptying both caches lets the next showFilterFragment call fill them again, because
            // it fills each map only while that map is empty.
            filterCategories.clear();
        }
    }

    /**
     * Refreshes the filter button's icon and accessibility texts. It is called from
     * updateHeaderState, from the view model's filtered-state LiveData and on every theme change.
     */
    protected void updateToolbar(boolean isFiltered) {
        // The colors come from the inherited screen-style LiveData. While it holds no value, the
        // icon stays null and the button is given no icon.
        ThemeColors colors = screenStyleData.getValue();
        Drawable icon = null;
        if (colors != null) {
            int resource = isFiltered ? DrawableIds.filterIconActive : DrawableIds.filterIcon;
            icon = ColorUtils2.getTintedDrawable(getContext(), resource,
                    colors.getScreenHeaderTextColor());
        }
        // Boolean.TRUE.equals treats a missing dark-theme value as false instead of failing on
        // unboxing.
        boolean darkTheme = Boolean.TRUE.equals(darkThemeLive.getValue());
        if (filterMenuButton != null) {
            // The generic filter label is set first and is replaced by an alternate label only in
            // dark theme, so light theme keeps the generic label in both states.
            filterMenuButton.setContentDescription(getString(ResourceIds.filterLabel));
            if (isFiltered) {
                filterMenuButton.setStateDescription(getString(ResourceIds.filteredStateLabel));
                if (darkTheme) {
                    filterMenuButton.setContentDescription(getString(ResourceIds.filteredAltLabel));
                }
            } else {
                filterMenuButton.setStateDescription(getString(ResourceIds.unfilteredStateLabel));
                if (darkTheme) {
                    filterMenuButton.setContentDescription(getString(ResourceIds.unfilteredAltLabel));
                }
            }
            filterMenuButton.setTooltip(getString(ResourceIds.filterTooltip));
            filterMenuButton.setIcon(icon);
        }
    }

    /**
     * Whether filters are shown in {@link FilterActivity} rather than in the drawer.
     *
     * @return {@code true} when {@link FilterActivity} is used; {@code false} otherwise
     */
    protected boolean isFilterActive() {
        // The result is the view model's usesFilterActivity flag. True routes filters through
        // FilterActivity and its caches; false routes them through the in-layout host fragment and
        // the drawer.
        return createViewModel().usesFilterActivity;
    }

    /**
     * Show a confirmation dialog for clearing active filters.
     */
    protected void showClearFiltersDialog() {
        // The themed builder takes the current dark-theme value, so the dialog matches the theme
        // at the moment it is built.
        AlertDialog.Builder builder = new ThemedDialogBuilder.ThemedAlertDialogBuilder(getContext(),
                darkThemeLive.getValue().booleanValue());
        builder.setMessage(ResourceIds.clearFiltersMessage);
        // Confirming runs onClearFiltersConfirmed, which reloads the list and announces the
        // change. The negative button has no listener and only dismisses the dialog.
        builder.setPositiveButton(ResourceIds.clearFiltersConfirm, this::onClearFiltersConfirmed);
        builder.setNegativeButton(R.string.no, null);
        AlertDialog dialog = builder.create();
        // Button colors are set in the show listener because AlertDialog creates its buttons only
        // when it is shown, and getButton returns null before that.
        dialog.setOnShowListener(dialog1 -> styleDialogButtons(dialog, dialog1));
        // Window features must be requested before the dialog's content is installed, so the title
        // is removed here, ahead of showing.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (dialog.getWindow() != null) {
            // Locale text direction keeps the message aligned with the reading direction of the
            // user's language.
            dialog.getWindow().getDecorView().setTextDirection(View.TEXT_DIRECTION_LOCALE);
        }
        DialogUtilsKt.showIfActivityAlive(dialog);
    }

    /**
     * Both buttons get the theme's button text color. The provider is queried when the dialog is
     * shown, so it reflects the theme current at that time.
     */
    private void styleDialogButtons(AlertDialog dialog, DialogInterface dialog1) {
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(themeProvider.get().getButtonTextColor());
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(themeProvider.get().getButtonTextColor());
    }

    private void onClearFiltersConfirmed(DialogInterface dialog, int which) {
        // The reload request is issued before the accessibility announcement is spoken.
        reloadFilterState();
        AccessibilityUtils.announceText(getContext(), getResources().getString(ResourceIds.filtersClearedAnnouncement));
    }

    /**
     * Returns the filter params passed in the fragment arguments.
     *
     * @return the filter params or {@code null}
     */
    protected List<ParamValue<?>> getFilterArguments() {
        List<ParamValue<?>> filterParams = null;
        Bundle args = getSafeArguments();
        // The bundle is read only when the view model neither ignores argument filters nor
        // supplies its own. In any other case, null is returned without the bundle being examined.
        if (!createViewModel().argumentFiltersIgnored && !createViewModel().hasOwnFilters()) {
            // An empty bundle is logged and yields null, which callers treat the same as having no
            // argument filters.
            if (args.isEmpty()) {
                Logger.e("Fragment without arguments");
                return null;
            }
            // Unwraps the parcel stored under ARG_DOCUMENT_FILTERS into the list of param values
            // that applyViewState and mergeFilterSelections work from.
            filterParams = ParamValue.unwrapParcelList(args.getParcelable("ARG_DOCUMENT_FILTERS"));
        }

        return filterParams;
    }

    /**
     * Optionally provide an identifier that is passed to embedded document fragments.
     */
    protected String getEmbeddedParentId() {
        // Returns null by default. Subclasses can override it to supply the parent id that
        // createItemDestination puts into embedded document and form arguments.
        return null;
    }

    /**
     * Handle a click on an {@link ListTemplateItem}. Navigates to its destination screen
     * when there is one, otherwise performs the item's action.
     *
     * @param item the clicked item
     */
    protected void onItemClicked(I item) {
        ItemStreamViewModel<I> viewModel = createViewModel();
        // The last opened and selected item are recorded first, so the view model has them even
        // when no destination is pushed.
        viewModel.setLastOpenedItem(item.getId(), item.getViewId());
        viewModel.setSelectedItemId(item.getId());
        DestinationScreen destinationScreen = createItemDestination(item);
        // A destination is pushed only when a tab screen stack exists. Without one, nothing
        // further happens and the item's action is not submitted either.
        if (destinationScreen != null) {
            FragmentStateStack fragmentStateStack = getDynamicMenuTab();
            if (fragmentStateStack != null) {
                fragmentStateStack.pushScreen(destinationScreen);
            }
        } else {
            // Items that have no destination hand their action model to the view model to run.
            viewModel.submitAction(item.getActionModel());
        }
    }

    /**
     * Builds the form-screen destination for an item, or returns null when onItemClicked should
     * submit the item's action instead.
     */
    protected DestinationScreen createItemDestination(I item) {
        // Redirections to standalone form documents are checked first and take priority over
        // embedded content.
        DestinationScreen formScreenDestination = resolveFormDestination(item);
        if (formScreenDestination != null) {
            return formScreenDestination;
        }
        // Any other action means this method opens no screen. onItemClicked then submits that
        // action.
        if (item.getActionModel() != null) {
            return null;
        }
        DocumentTemplateViewModel viewModel = createViewModel();
        // The instanceof test also rejects a null template, because instanceof is false for null.
        if (!(viewModel.getTemplate() instanceof BaseTemplateModel)) {
            return null;
        }
        BaseTemplateModel template = (BaseTemplateModel) viewModel.getTemplate();
        if (template == null) {
            return null;
        }
        FullDocumentNetworkModel embeddedDocumentNetworkModel = item.getEmbeddedFullDocumentNetworkModel();
        Bundle extras;
        // An embedded full document takes precedence over an embedded form. The current document
        // id is passed in several argument positions, together with the item id and the embedded
        // parent id.
        if (embeddedDocumentNetworkModel != null) {
            extras = DocumentFragment.createDocumentArguments(getDocumentId(), getDocumentParams(), getDocumentParameterData(),
                    getDocumentContext(), embeddedDocumentNetworkModel, getDocumentId(), item.getId(), getEmbeddedParentId(),
                    getDocumentId(), getOfflineDataSourceDocumentCacheKey());
        } else {
            FormScreenTemplateModel embeddedForm
                    = item.getEmbeddedFormScreen(template.getTitle(), template.getEmbeddedTemplateDocumentMetadata());
            // A missing or empty embedded form yields no destination.
            if (embeddedForm == null || embeddedForm.isEmpty()) {
                return null;
            }
            extras = DocumentFragment.createTemplateArguments(getDocumentId(), getDocumentParams(),
                    getDocumentContext(), embeddedForm, getDocumentId(), item.getId(), getEmbeddedParentId());
        }
        // Both branches produce a FORM_SCREEN destination; only the argument bundle differs
        // between them.
        return DestinationFactory.create(DestinationScreen.StaticDestinationScreen.Type.FORM_SCREEN, extras);
    }

    /**
     * Returns a destination only for a REDIRECTION action that points to a form document whose
     * metadata is cached and which has no parameter document id. In every other case it returns
     * null.
     */
    private DestinationScreen resolveFormDestination(I item) {
        ActionModel action = item.getActionModel();
        if (action == null) {
            return null;
        }
        if (!isRedirectionAction(action)) {
            return null;
        }
        Redirection redirection = ((RedirectionActionModel) action).getRedirection();
        Redirection.RedirectionType redirectionType = redirection.getType();
        // Redirections of any type other than TO_DOCUMENT are left to the action path.
        if (redirectionType != Redirection.RedirectionType.TO_DOCUMENT) {
            return null;
        }
        String redirectDocumentId = redirection.getDestinationDocumentId();
        DocumentMetadata destinationDocument = documentRepository.getDocumentMetadata(redirectDocumentId);
        // Metadata that is not cached, or a target template that is not a form, both return null,
        // so the click falls back to submitting the action.
        if (destinationDocument != null && TemplateType.fromTemplateName(destinationDocument.getType()) == TemplateType.TEMPLATE_FORM) {
            // A form that declares a parameter document id is not opened directly. The click then
            // goes to the view model as an action.
            if (!TextUtils.isEmpty(destinationDocument.getParameterDocumentId())) {
                return null;
            }
            // The params come from the target form's fields, filled with the values the
            // redirection supplies for that document.
            List<ParamValue<?>> params = buildParamValues(destinationDocument, redirection);
            Collection<ParamValue<?>> childParams = createViewModel().getChildParams();
            // Child params are appended only when both lists are non-null. For example, two built
            // params and one child param give a list of three, while null built params stay null.
            if (childParams != null && params != null) {
                params = Stream.concat(params.stream(), childParams.stream())
                        .collect(Collectors.toList());
            }
            return DestinationFactory.createFromRedirection(redirection, params,
                    null, getDocumentId(), getOfflineDataSourceDocumentCacheKey());
        } else {
            return null;
        }
    }

    /**
     * Builds the param values that a redirection passes to its target document. It returns null
     * for a null document or for one with a parameter document id.
     */
    private List<ParamValue<?>> buildParamValues(DocumentMetadata document, Redirection redirection) {
        if (document == null) {
            return null;
        }
        if (!TextUtils.isEmpty(document.getParameterDocumentId())) {
            return null;
        }
        // Pairs the document's param field definitions with the values that the redirection
        // provides for that document.
        return ParamValueFactory.createParamValues(getContext(),
                document.getParamFields(), redirection.getParams(document));
    }

    /**
     * Show the filters. When {@link FilterActivity} is used, the filters and categories are cached
     * for it; otherwise the filter fragment is shown in the filter container.
     *
     * @param serverFilters filter items provided by server response
     * @param filterCategories categories of filters
     * @param selectedFilters filters preselected from the fragment arguments, or {@code null}
     */
    protected void showFilterFragment(List<? extends CellFilter> serverFilters,
                                      List<Category> filterCategories,
                                      FilterMode filterMode,
                                      int containerId, boolean useLastFilterMode,
                                      List<? extends CellFilter> selectedFilters) {
        // On the FilterActivity route, nothing is displayed here; the filters and categories are
        // only cached for the next launch of FilterActivity.
        if (isFilterActive()) {
            // The cache is filled only while empty, so later view-state updates do not overwrite
            // filters returned by FilterActivity or restored from saved state. updateHeaderState
            // empties it when no filters exist.
            if (this.serverFilters.isEmpty()) {
                for (CellFilter filter : serverFilters) {
                    // Only FiltersModel and ItemSorting entries are cached, keyed by their id.
                    // Filters of other CellFilter types are not kept.
                    if (filter instanceof FiltersModel) {
                        this.serverFilters.put(filter.getId(), filter);
                    }
                    if (filter instanceof ItemSorting) {
                        this.serverFilters.put(((ItemSorting) filter).getId(), filter);
                    }
                }

                // Preselected filters are added after the server filters, so an entry with the
                // same id replaces the server's version in the map.
                if (selectedFilters != null) {
                    for (CellFilter filter : selectedFilters) {
                        this.serverFilters.put(filter.getId(), filter);
                        if(filter instanceof ItemSorting){
                            this.serverFilters.put("", filter);
                        }
                    }
                }
            }

            if (this.filterCategories.isEmpty()) {
                int order = 0;
                // A single category starts selected only when there are no preselected filters.
                // applyCategorySelections may still select it afterwards from the arguments.
                if (filterCategories.size() == 1) {
                    filterCategories.get(0).setSelected(selectedFilters == null);
                }
                for (Category category : filterCategories) {
                    applyCategorySelections(selectedFilters, category);
                    // Ordinals follow the server list order: categories A, B and C get 0, 1 and 2.
                    category.setOrdinal(order);
                    this.filterCategories.put(category.getId(), category);
                    order++;
                }

                // The all entry is added only when there are two or more categories. It reuses a
                // server category that has the same id; otherwise a new one is created, selected
                // only when nothing is preselected.
                if (this.filterCategories.size() > 1) {
                    Category allCategory = this.filterCategories.get(getResources().getString(ResourceIds.allCategoryId));
                    if (allCategory == null) {
                        allCategory = new Category();
                        allCategory.setTitle(getResources().getString(ResourceIds.allCategoryTitle));
                        allCategory.setCategoryId(getResources().getString(ResourceIds.allCategoryId));
                        allCategory.setSelected(selectedFilters == null);
                    }
                    // Ordinal -1 places the all entry below the server ordinals. For example,
                    // categories A and B end up as all -1, A 0 and B 1, with three map entries.
                    allCategory.setOrdinal(-1);
                    this.filterCategories.put(allCategory.getId(), allCategory);
                }
            }


        } else {
            // If the view is gone or the layout has no filter container, the filters are not shown
            // at all.
            if (getView() != null) {
                View fragmentFilterContainer = getView().findViewById(ViewIds.filterContainer);
                if (fragmentFilterContainer != null) {
                    FragmentManager fragmentManager = getChildFragmentManager();
                    // The tagged fragment is reused only if it really is a FilterHostFragment. Any
                    // other fragment under that tag is ignored, and a new host is created.
                    FilterHostFragment filterFragment
                            = fragmentManager.findFragmentByTag(FilterHostFragment.TAG) instanceof FilterHostFragment
                            ? (FilterHostFragment) fragmentManager.findFragmentByTag(FilterHostFragment.TAG)
                            : null;

                    ArrayList<CellFilter> filterList;
                    // A list that is already an ArrayList is passed on as the same object; any
                    // other list is copied into a new ArrayList.
                    if(serverFilters instanceof ArrayList){
                        filterList = (ArrayList) serverFilters;
                    } else {
                        filterList = new ArrayList<>(serverFilters);
                    }
                    // A new host receives the filters through newInstance. An existing host is
                    // updated in place, and its is_filtered argument is copied into the view model
                    // so the two agree.
                    if (filterFragment == null) {
                        filterFragment = FilterHostFragment.newInstance(filterList, filterMode, containerId, useLastFilterMode);
                    } else {
                        filterFragment.setFilters(filterList, filterMode, containerId, useLastFilterMode);
                        createViewModel().setFiltered(filterFragment.getSafeArguments().getBoolean("is_filtered"));
                    }
                    // The host is added only if it is not already attached.
                    // commitAllowingStateLoss does not throw when called after state is saved, but
                    // such a transaction can be lost on restore.
                    if (!filterFragment.isAdded()) {
                        fragmentManager.beginTransaction()
                                .replace(ViewIds.filterContainer, filterFragment, FilterHostFragment.TAG)
                                .commitAllowingStateLoss();
                    }
                    if (getView() != null) {
                        getView().findViewById(ViewIds.filterContainer);
                    }
                }
            }
        }
    }

    /**
     * Prefixes each menu title with the document name. For example, document "Orders" and title
     * "Filter" give "Orders, Filter"; a null or empty name returns the title unchanged.
     */
    public CharSequence decorateMenuTitle(CharSequence title) {
        String document = createViewModel().getDocumentName();
        return !TextUtils.isEmpty(document) ? String.format("%s, %s", document, title) : title;
    }


    private void applyCategorySelections(List<? extends CellFilter> selectedFilters, Category category) {
        // Selections from the arguments apply only when preselected filters exist and the argument
        // list is non-empty. getFilterArguments unwraps the bundle again on each of its calls
        // here.
        if (selectedFilters != null && getFilterArguments() != null && getFilterArguments().size() > 0) {
            getFilterArguments().forEach(arg -> selectMatchingCategories(category, arg));
        }
    }

    private static void selectMatchingCategories(Category category, ParamValue arg) {

        // These are the category names that each param carries. A null value means the param names
        // no categories.
        Iterable<String> filterCategories1 = arg.getFilterCategories();
        if (filterCategories1 != null) {
            filterCategories1.forEach(filterCategoryName -> selectCategoryById(category, filterCategoryName));
        }

    }

    private static void selectCategoryById(Category category, String filterCategory) {
        // Matching compares the category id with the name, and selection is only ever set to true
        // here, never cleared.
        if (category.getId().equals(filterCategory)) {
            category.setSelected(true);
        }
    }
    /**
     * Report analytics that the filter dialog was opened (counts and categories).
     */
    private void reportFilterAnalytics(AnalyticsEventTracker analyticsEventTracker, Map<String, Object> filterAnalyticsEvent) {
        // Adds the app, applet and screen details plus two filter facts to the caller's map, then
        // sends everything as one OPEN_FILTERS_DIALOG event.
        filterAnalyticsEvent.put(AnalyticsEventTracker.EventKey.APPLICATION_NAME.getKeyString(), analyticsEventTracker.getCurrentAppName());
        // The count of entries in the cached map, so it stays zero on the drawer route and until
        // showFilterFragment or a state restore has filled the cache.
        filterAnalyticsEvent.put(AnalyticsEventTracker.EventKey.FILTER_FIELDS_COUNT.getKeyString(), serverFilters.size());
        filterAnalyticsEvent.put(AnalyticsEventTracker.EventKey.FILTER_CATEGORIES_DEFINED.getKeyString(), !filterCategories.isEmpty());
        filterAnalyticsEvent.put(AnalyticsEventTracker.EventKey.APPLET_NAME.getKeyString(), analyticsEventTracker.getAppletName());
        filterAnalyticsEvent.put(AnalyticsEventTracker.EventKey.APPLET_TYPE.getKeyString(), analyticsEventTracker.getScreenType());
        analyticsEventTracker.trackEventWithProperties(AnalyticsEventTracker.AnalyticsEvent.OPEN_FILTERS_DIALOG
                .getEventString(), filterAnalyticsEvent);
    }

    /**
     * Invoked when {@link #filterMenuButton} is tapped.
     */
    private void onFilterButtonClicked(MenuItem item, View view) {
        // Sends the action-view click through onMenuItemSelected, so a tap on the button and a
        // menu selection follow the same path.
        onMenuItemSelected(item);
    }

    private void reportLauncherScreen() {
        AnalyticsEventTracker eventTracker = analyticsProvider.get();
        // Reads the current LiveData value. While the count has not loaded it is null, and no
        // event is tracked.
        Integer currentAppletsCount = repositoryHandle.getAppletCount().getValue();
        if (eventTracker != null && currentAppletsCount != null) {
            eventTracker.trackInstanceListOpen(AnalyticsEventTracker.TriggerType.LAUNCHER_SCREEN, currentAppletsCount);
        }
    }

    private void logCallEvent() {
        AnalyticsEventTracker tracker = getAnalyticsTracker();
        if (tracker != null) {
            // Records the call with the current offline flag and the RECORD screen type.
            tracker.trackPhoneCall(offlineController.isOffline(), AnalyticsEventTracker.ScreenType.RECORD);
        }
    }

    private static boolean isRedirectionAction(ActionModel actionModel) {
        // Checks the declared action type, whereas isRedirectionModel checks the runtime class.
        // needsFormScreen requires both before it casts the action.
        return actionModel.getType() == ActionType.REDIRECTION;
    }

    private static boolean isRedirectionModel(ActionModel actionModel) {
        return actionModel instanceof RedirectionActionModel;
    }

    private static String getRedirectDocumentId(ActionModel actionModel) {
        // The cast assumes a RedirectionActionModel, which the two filters before it in
        // needsFormScreen guarantee.
        return ((RedirectionActionModel) actionModel).getRedirection().getDestinationDocumentId();
    }

    /**
     * Present the dialog allowing searching/selection on a {@link CellFilter}.
     * If the dialog fragment already exists in the child fragment manager, its internal
     * filter is updated; otherwise a new instance is created and added to the layout.
     *
     * @param cellFilter the filter to show in the search/selection dialog
     */
    public void showFilterDialog(CellFilter cellFilter) {
        Fragment searchFilterFragment;
        // An existing FilterSearchFragment is reused by giving it the new filter; otherwise a new
        // one is created with that filter.
        if (getChildFragmentManager().findFragmentByTag(FilterSearchFragment.TAG) != null) {
            searchFilterFragment = getChildFragmentManager().findFragmentByTag(FilterSearchFragment.TAG);
            FilterSearchFragment filterSearchFragment = (FilterSearchFragment) searchFilterFragment;
            if (filterSearchFragment != null) {
                filterSearchFragment.setCellFilter(cellFilter);
            }
        } else {
            searchFilterFragment = FilterSearchFragment.newInstance(cellFilter);
        }
        if (searchFilterFragment != null) {
            // The fragment is added only when it is not attached. Its back-stack entry lets
            // onBackPressed remove it before touching the drawer.
            if (!searchFilterFragment.isAdded()) {
                getChildFragmentManager()
                        .beginTransaction()
                        .add(ViewIds.filterContainer, searchFilterFragment, FilterSearchFragment.TAG)
                        .addToBackStack(null)
                        .commit();
            }

        }
    }

    public void applyFilter(CellFilter selectedFilter) {
        // The view model applies the filter first, then the in-layout host is told so it can
        // update its display.
        createViewModel().applyFilter(selectedFilter);
        forwardFilterToChild(selectedFilter);
    }

    private void forwardFilterToChild(CellFilter selectedFilter) {
        // Forwarding happens only when a host fragment exists under its tag, which is the case on
        // the drawer route once showFilterFragment has added it.
        Fragment filterHostFragment = getChildFragmentManager().findFragmentByTag(FilterHostFragment.TAG);
        if (filterHostFragment != null) {
            ((FilterHostFragment) filterHostFragment).onFilterChanged(selectedFilter);
        }
    }

    public void refreshFilterState(){
        // Copies the usesFilterActivity-based choice into the view model's filter-screen flag.
        createViewModel().setFilterScreenEnabled(isFilterActive());
    }

    /**
     * Delegate the filter mode to the view model.
     */
    public void setFilterMode(FilterMode filterMode) {
        createViewModel().setFilterMode(filterMode);

    }

    /**
     * Reset the view model's filter state and reload items.
     */
    private void reloadFilterState() {
        // Null here means no argument filters, which the flags below record.
        List arguments = getFilterArguments();
        // The argument-filter flag is set, a reload is requested, and the argument filters are
        // dropped before the refresh, so the reload runs without them.
        createViewModel().setUsingArgumentFilters(arguments != null);
        createViewModel().setNeedsReload(true);
        if (arguments != null) {
            createViewModel().setArgumentFilters(null);
        }
        // The request is refreshed before loadItems, so the subclass loads with the reset state.
        createViewModel().refreshRequest();
        loadItems();
    }

    /**
     * Open the filter drawer if available.
     */
    private void openFilterDrawer() {
        // Opening locks the drawer open, so it cannot be swiped shut. It closes through
        // closeFilterDrawer or onBackPressed.
        if (drawerLayout != null && !isFilterDrawerOpen()) {
            drawerLayout.openDrawer(GravityCompat.END);
            setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_OPEN);
        }
    }

    /**
     * Set drawer lock mode if a {@link DrawerLayout} is attached.
     *
     * @param mode lock mode constant from {@link DrawerLayout}
     */
    private void setDrawerLockMode(int mode) {
        if (this.drawerLayout != null) {
            drawerLayout.setDrawerLockMode(mode);
        }
    }

    /**
     * Close the filter drawer if it is open and if one exists.
     */
    public void closeFilterDrawer() {
        // Does nothing when there is no drawer or the drawer is already closed.
        if (drawerLayout != null && isFilterDrawerOpen()) {
            drawerLayout.closeDrawer(GravityCompat.END);
        }
    }

    /**
     * Return whether the filter drawer is currently open.
     *
     * @return {@code true} when drawer is open; {@code false} otherwise or when no drawer attached
     */
    private boolean isFilterDrawerOpen() {
        // Only the END-edge drawer counts as the filter drawer.
        return drawerLayout != null && drawerLayout.isDrawerOpen(GravityCompat.END);
    }

    /**
     * Forwards a subtitle resource to setSubtitle. A null subtitle becomes an empty string, so
     * subclasses clear their display.
     */
    private void showSubtitle(ItemStreamViewModel.Subtitle subtitle) {
        setSubtitle(subtitle == null ? "" : getString(subtitle.getTextRes()));
    }

    /**
     * Update header subtitle view. Subclasses can override to adapt subtitle display.
     */
    protected void setSubtitle(String subtitle) {
    }

    /**
     * Determine whether the given item requires a form screen.
     *
     * <p>This resolves an associated redirect (if present), inspects document metadata,
     * and examines embedded full document or form templates to decide whether a form is required.
     *
     * @param item item to evaluate
     * @return {@code true} when a form screen is required; {@code false} otherwise
     */
    protected boolean needsFormScreen(I item) {
        // An id is taken only from an action that is both REDIRECTION-typed and a
        // RedirectionActionModel. For any other item, the orElse fallback is looked up instead.
        String redirectDocumentId = Optional.ofNullable(item.getActionModel())
                .filter(BaseItemStreamFragment::isRedirectionAction)
                .filter(BaseItemStreamFragment::isRedirectionModel)
                .map(BaseItemStreamFragment::getRedirectDocumentId)
                .orElse("");
        DocumentMetadata document = documentRepository.getDocumentMetadata(redirectDocumentId);
        // This is true only for a TEMPLATE_FORM document without a parameter document id, the
        // same case in which resolveFormDestination navigates.
        if (document != null && TemplateType.fromTemplateName(document.getType()) == TemplateType.TEMPLATE_FORM
                && TextUtils.isEmpty(document.getParameterDocumentId())) {
            return true;
        }
        // An embedded full document always needs a form screen, regardless of the template.
        if (item.getEmbeddedFullDocumentNetworkModel() != null) {
            return true;
        } else {
            // Otherwise the answer is true only when a template exists and the item produces a
            // non-empty embedded form from it.
            BaseTemplateModel template = (BaseTemplateModel) createViewModel().getTemplate();
            FormScreenTemplateModel embeddedForm = template != null
                    ? item.getEmbeddedFormScreen(template.getTitle(), template.getEmbeddedTemplateDocumentMetadata())
                    : null;
            return !(embeddedForm == null || embeddedForm.isEmpty());
        }
    }

    /**
     * Restores the cached filters and initializes the view model when there is no saved state.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The caches are restored before setupArguments runs, so the subclass sees the restored
        // filters.
        restoreFilters(savedInstanceState);
        setupArguments();
        // The view model is initialised only on a fresh creation; after recreation it keeps the
        // ids it already has.
        if (savedInstanceState == null) {
            initViewModel();
        }
    }

    /**
     * Rebuilds the two id-keyed caches from the lists written by onSaveInstanceState. Nothing
     * happens when there is no saved state.
     */
    private void restoreFilters(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            List<CellFilter> cachedFilters = (ArrayList)
                    savedInstanceState.getParcelableArrayList(serverFilterKey);
            if (cachedFilters != null) {
                for (CellFilter filter : cachedFilters) {
                    // Only FiltersModel and ItemSorting entries are restored, keyed by id. Entries
                    // that share an id keep the last one read.
                    if (filter instanceof FiltersModel ||
                            filter instanceof ItemSorting) {
                        serverFilters.put(filter.getId(), filter);
                    }
                }
            }
            List<Category> cachedCategories = (ArrayList)
                    savedInstanceState.getParcelableArrayList(filterCategoryKey);
            if (cachedCategories != null) {
                for (Category category : cachedCategories) {
                    // Categories are keyed by id, so a duplicate id keeps the last category in the
                    // list.
                    filterCategories.put(category.getId(), category);
                }
            }
        }
    }

    /**
     * Gives the view model the previous document id as its main document and the offline cache key
     * as its instance id. It is called from onCreate only when there is no saved state.
     */
    protected void initViewModel() {
        ItemStreamViewModel<I> itemViewModel = createViewModel();
        itemViewModel.setMainDocumentId(getPreviousDocumentId());
        itemViewModel.setInstanceId(getOfflineDataSourceDocumentCacheKey());
    }

    /**
     * Add the filter menu button and decorate the menu item titles.
     *
     * @param menu the menu to populate
     * @param inflater the menu inflater
     */
    @Override
    public void onCreateMenu(Menu menu, MenuInflater inflater) {
        // Inside a DocumentFragment the menu is left to the parent and no filter button is
        // created.
        if (getParentFragment() instanceof DocumentFragment) {
            return;
        }
        super.onCreateMenu(menu, inflater);
        MenuItem filterMenu = menu.add(Menu.NONE, ViewIds.filterMenuItem, 19, ResourceIds.filterMenuTitle);
        filterMenu.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        filterMenuButton = new ThemeLiveData(filterMenu);
        // The click goes to the button's own view, which the menu would not otherwise deliver to
        // onMenuItemSelected.
        filterMenuButton.setOnClickListener(view -> onFilterButtonClicked(filterMenu, view));
        // The current view state is applied at once, so the new button's visibility and icon are
        // correct without waiting for the next LiveData emission.
        applyViewState(createViewModel().getCurrentViewState());
        // The loop covers every item, including those added by the superclass, and prefixes each
        // title with the document name.
        for (int i = 0; i < menu.size(); i++) {
            MenuItem menuItem = menu.getItem(i);
            menuItem.setTitle(decorateMenuTitle(menuItem.getTitle()));
        }
    }

    /**
     * Drives the filter button, the drawer lock and the filter display from one view state. A null
     * state, or a missing button, leaves the filters untouched.
     */
    private void applyViewState(ItemStreamViewModel.ViewState viewState) {
        boolean serverFiltersAppliedValue = false;
        if (viewState != null && filterMenuButton != null) {
            boolean isFiltered = createViewModel().isFiltered();
            filterMenuButton.setVisible(viewState.isFilterVisible());
            // Argument filters count as applied only when the view state reports them, the
            // arguments are present and the device is online.
            if (viewState.hasArgumentFilters() && getFilterArguments() != null && !offlineController.isOffline()) {
                serverFiltersAppliedValue = true;
            }

            boolean serverFiltersApplied = serverFiltersAppliedValue;
            // With argument filters applied, the header is forced into its filtered state and the
            // arguments are pushed to the view model. Otherwise, the view state's own values are
            // used.
            if (serverFiltersApplied) {
                updateHeaderState(true, true);
                createViewModel().applyArgumentFilters(getFilterArguments());
            } else {
                updateHeaderState(viewState.hasFilters(), isFiltered);
            }
            if (viewState.isFilterVisible()) {
                boolean filterActive = isFilterActive();
                // On the FilterActivity route the drawer is locked closed, because the filters
                // open in their own screen.
                if (filterActive) {
                    setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
                }
                if (viewState.getFilters() != null) {
                    // Preselections are built only when argument filters were applied. When
                    // offline, for example, null is passed and the showFilterFragment cache keeps
                    // its server defaults.
                    List fliterParams = serverFiltersApplied ? mergeFilterSelections(viewState.getFilters()) : null;
                    showFilterFragment(viewState.getFilters(), viewState.getCategories(), viewState.getFilterMode(),
                            viewState.getContainerId(), viewState.useLastFilterMode(), fliterParams);
                }
            } else {
                // Hidden filters also lock the drawer closed, so it cannot be swiped open.
                setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            }
        } else if (filterMenuButton != null) {
            // A missing view state hides the filter button.
            filterMenuButton.setVisible(false);
        }
    }

    /**
     * Marks selections on the server filters from the argument params and returns only the filters
     * that received a selection.
     */
    private List<? extends CellFilter> mergeFilterSelections(List<? extends CellFilter> cellFilters) {
        List<ParamValue<?>> params = getFilterArguments();
        HashMap< String, CellFilter> filters = new HashMap<>();
        // This list is shared across all sorting matches. Each match appends to it, and
        // setSelection receives the accumulated list.
        List<Pair> listOfValues = new ArrayList<>();
        if (params != null) {
            for (ParamValue param : params) {
                // Only ListParamFilterValue params are processed; other param types add nothing.
                if (param instanceof ListParamFilterValue) {
                    List<ListParamFilterValue.FilterConditions> listParamFilterValue =
                            ((ListParamFilterValue) param).getFilterValue();
                    // The sorting id is always read from the first param's first sorting value,
                    // whichever param is being processed.
                    String itemSortingId = getSortingItemId(params);
                    if (itemSortingId !=null) {
                        for (CellFilter cellFilter : cellFilters) {
                            if (cellFilter instanceof ItemSorting
                                    && cellFilter.getId().equals(itemSortingId)) {
                                List<OrderOptions> sortingItems = ((ItemSorting) cellFilter).getItems();
                                // requireNonNull throws NullPointerException when the sorting
                                // filter has a null item list.
                                for (OrderOptions orderItem : Objects.requireNonNull(sortingItems)) {
                                    // An option matches when its ascending flag equals that of the
                                    // first sorting value in the param.
                                    if (orderItem != null && param.getSortingValue() != null
                                            && !param.getSortingValue().isEmpty()
                                            && orderItem.isAscending().booleanValue()
                                            == ((ListParamFilterValue.ItemSortings) param.getSortingValue().get(0)).isAscending()) {
                                        // For example, an option titled "Name" with ascending true
                                        // becomes "Name^true", paired with the sorting filter's
                                        // id.
                                        listOfValues.add(new Pair(orderItem.getTitle()
                                                .concat("^")
                                                .concat(String.valueOf(orderItem.isAscending())), itemSortingId));
                                        cellFilter.setSelection(listOfValues);
                                        filters.put(itemSortingId, cellFilter);
                                    }
                                }
                            }
                        }
                    }

                    // Each condition is matched to a server filter by id, and every value of every
                    // operation is applied to that filter.
                    for (ListParamFilterValue.FilterConditions filterConditions : listParamFilterValue) {
                        for (CellFilter cellFilter : cellFilters) {
                            if (cellFilter.getId().equals(filterConditions.getId())) {

                                for (ListParamFilterValue.Operations operations : filterConditions.getOperations()) {
                                    for (int i = 0; i < operations.getValue().size(); i++) {
                                        String optionValue = operations.getValue().get(i).getAsString();
                                        // Text and Boolean filters are cleared before each value,
                                        // so only the last value survives: values "a" then "b"
                                        // leave "b". Box, Date, Slider and Duration filters keep
                                        // both values.
                                        if (cellFilter instanceof TextFilter) {
                                            cellFilter.clear();
                                            cellFilter.addValue(optionValue);
                                            cellFilter.selectValue(optionValue);
                                        }
                                        if (cellFilter instanceof BoxFilter) {
                                            cellFilter.addValue(optionValue);
                                            cellFilter.selectValue(optionValue);
                                        }
                                        if (cellFilter instanceof ListFilter) {
                                            DataType dataType = ((ListFilter) cellFilter).getDataType();
                                            // A choice list selects its existing pairs whose
                                            // second element equals the value; values with no
                                            // matching pair select nothing.
                                            if (dataType == DataType.CHOICE_LIST) {
                                                for (Pair value : cellFilter.getAllValues()) {
                                                    if (value.getSecond().equals(optionValue)) {
                                                        cellFilter.selectValue(value);
                                                    }
                                                }
                                            }
                                            // A reference list selects a new pair that carries the
                                            // value as its second element.
                                            if (dataType == DataType.REFERENCE_LIST) {
                                                cellFilter.selectReferenceValue(new Pair("", optionValue));
                                            }
                                        }
                                        if (cellFilter instanceof DateFilter) {
                                            cellFilter.addValue(optionValue);
                                            cellFilter.selectValue(optionValue);
                                        }
                                        if (cellFilter instanceof SliderFilter) {
                                            cellFilter.addValue(optionValue);
                                            cellFilter.selectValue(optionValue);
                                        }
                                        if (cellFilter instanceof DurationFilter) {
                                            cellFilter.addValue(optionValue);
                                            cellFilter.selectValue(optionValue);
                                        }
                                        if(cellFilter instanceof BooleanFilter){
                                            cellFilter.clear();
                                            cellFilter.addValue(optionValue);
                                            cellFilter.selectValue(optionValue);
                                        }

                                    }
                                    // The map is keyed by id, so a filter touched by several
                                    // conditions appears once in the result.
                                    filters.put(cellFilter.getId(), cellFilter);
                                }
                            }
                        }
                    }
                }
            }
        }
        // HashMap value order is not defined, so callers must not rely on the order of the
        // returned filters.
        return new ArrayList<>(filters.values());
    }

    private String getSortingItemId(List<ParamValue<?>> params) {
        // Guards against a null or empty param list and a missing first sorting value before the
        // cast below.
        if (params != null && !params.isEmpty()
                && params.get(0) != null && params.get(0).getSortingValue() != null
                && !params.get(0).getSortingValue().isEmpty()) {
            return ((ListParamFilterValue.ItemSortings)
                    params.get(0).getSortingValue().get(0)).getId();
        }
        return null;
    }
    /**
     * Display an error snackbar.
     */
    private void showErrorSnackbar() {
        // The snackbar stays until its action is tapped, which dismisses it.
        CustomSnackbar.makeIndefiniteWithResId(ResourceIds.errorMessage,
                Severity.ERROR,
                themeProvider.get())
                .setAction(ResourceIds.snackbarAction, BaseTransientBottomBar::dismiss)
                .show(
                getView());
    }

    /**
     * Builds a dial or message intent for the chosen phone option and opens it through a chooser.
     * A blocked action or a missing handler app produces a toast instead.
     */
    @Override
    public void onPhoneOptionSelected(PhoneOptionsDialogFragment.PhoneOption option, Phone phone) {
        // requireContext throws if the fragment is no longer attached.
        final Context context = requireContext();

        Intent intent;
        try {
            if (PhoneOptionsDialogFragment.PhoneOption.DIAL_NUMBER == option) {
                // Only dialing is logged, and the log is written before the intent is built.
                logCallEvent();
                intent = intentFactory.createDialIntent(phone);
            } else {
                intent = intentFactory.createMessageIntent(phone);
            }
        } catch (IntentFactory.MAMBlockedException e) {
            // When the intent factory throws its blocked exception, the user sees a toast and
            // nothing is started.
            Toast.makeText(context, ResourceIds.actionBlockedMessage, Toast.LENGTH_LONG).show();
            return;
        }

        // A null intent ends the call without any message.
        if (intent == null) {
            return;
        }

        // resolveActivity checks that some app can handle the intent; if none can, a toast is
        // shown instead of starting the chooser.
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(Intent.createChooser(intent, context.getString(ResourceIds.chooserTitle)));
            return;
        }
        Toast.makeText(context, ResourceIds.noAppFoundMessage, Toast.LENGTH_LONG).show();
    }

    /**
     * Observe view model state (view state, item clicks, errors, filtered state, subtitle,
     * up button) and wire UI callbacks accordingly.
     */
    protected void observeFavoriteState() {
        ItemStreamViewModel<I> viewModel = createViewModel();
        // Every observer is bound to the view lifecycle, so it is removed when the view is
        // destroyed and registered again with the next view.
        viewModel.getViewState().observe(getViewLifecycleOwner(), this::applyViewState);
        viewModel.getItemClicks().observe(getViewLifecycleOwner(), this::onItemClicked);
        viewModel.getErrorEvent().observeTrigger(getViewLifecycleOwner(), this::showErrorSnackbar);
        viewModel.getFilteredState().observe(getViewLifecycleOwner(), this::updateToolbar);
        viewModel.getSubtitle().observe(getViewLifecycleOwner(), this::showSubtitle);
        viewModel.getUpButtonState().observe(getViewLifecycleOwner(), this::updateUpButton);
    }

    /**
     * Get the favorite id argument from safe args.
     *
     * @return the favorite id or {@code null} when not available
     */
    @Override
    protected String getFavoriteId() {
        Bundle args = getSafeArguments();
        // Empty arguments are logged and give a null favorite id.
        if (args.isEmpty()) {
            Logger.e("Fragment without arguments");
            return null;
        }
        return args.getString("FAVORITE_ID");
    }

    /**
     * Pops the child back stack or closes the filter drawer.
     *
     * @return {@code true} when the back press is handled
     */
    public boolean onBackPressed() {
        // The child back stack goes first, which removes a search fragment added by
        // showFilterFragment's dialog path, then the drawer. False leaves the press to the host.
        if (getChildFragmentManager().getBackStackEntryCount() > 0) {
            getChildFragmentManager().popBackStack();
            return true;
        }
        if (drawerLayout != null && drawerLayout.isDrawerOpen(GravityCompat.END)) {
            drawerLayout.closeDrawer(GravityCompat.END);
            return true;
        }
        return false;
    }

    /**
     * Handle result of the {@link FilterActivity} started for result.
     *
     * <p>When the FilterActivity returns with no filters applied, the fragment resets and reloads items.
     * When filters are applied, the fragment stores the filters, categories and params in local caches
     * and hands the params to the view model.</p>
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 200 is the request code that onFilterMenuSelected passes to FilterActivity.
        if (requestCode == 200) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                String bundleCacheKey = data.getStringExtra("filter_activity_bundle_cache_key");
                Bundle bundleAfterFiltering =
                        SkyNowApp.getInstance().getCachedBundle(bundleCacheKey);
                // A missing cached bundle is replaced with an empty one, so is_filtered reads
                // false and the unfiltered branch reloads.
                if(bundleAfterFiltering == null){
                    bundleAfterFiltering = new Bundle();
                }

                if (bundleAfterFiltering.getBoolean("is_filtered", false)) {
                    createViewModel().setFiltered(true);
                    // A null key is only logged; the bundle lookup has already happened.
                    if (bundleCacheKey == null) {
                        Logger.log("Must use safe arguments in ItemStreamDocumentFragment!!!");
                    }
                    List returnedFilters = Parcels.unwrap(bundleAfterFiltering.getParcelable("be_filters"));
                    List categories = Parcels.unwrap(bundleAfterFiltering.getParcelable("be_filter_categories"));
                    List<ParamValue<?>> filterParams = Parcels.unwrap(bundleAfterFiltering.getParcelable("be_params"));
                    // The returned filters replace the cache as a whole, keyed by id. A null list
                    // leaves the previous cache in place.
                    if (returnedFilters != null) {
                        HashMap<String, CellFilter> cellFilterHashMap = new HashMap<>();
                        final Iterator itFilter = returnedFilters.iterator();
                        while (itFilter.hasNext()) {
                            final CellFilter filter = (CellFilter) itFilter.next();
                            cellFilterHashMap.put(filter.getId(), filter);
                        }
                        serverFilters = cellFilterHashMap;
                    }
                    // Categories are replaced the same way and keep the previous cache when none
                    // are returned.
                    if (categories != null) {
                        HashMap<String, Category> categoriesHashMap = new HashMap<>();
                        final Iterator itCategory = categories.iterator();
                        while (itCategory.hasNext()) {
                            final Category c = (Category) itCategory.next();
                            categoriesHashMap.put(c.getId(), c);
                        }
                        filterCategories = categoriesHashMap;
                    }
                    filterActivityOpen = false;
                    // Params are passed on only when present, but the view model reloads in either
                    // case.
                    if (filterParams != null) {
                        createViewModel().setFilterParams(filterParams);
                    }
                    createViewModel().reload();
                } else {
                    // An unfiltered result resets the view model and reloads items, the same path
                    // the clear-filters dialog uses.
                    reloadFilterState();
                    filterActivityOpen = false;
                }
            } else {
                // A cancelled result, or one without data, only clears the open flag, so the
                // filter button can launch again.
                filterActivityOpen = false;
            }
        }
    }

    /**
     * Open the {@link FilterActivity} for result, or toggle the filter drawer.
     */
    private void onFilterMenuSelected() {
        // The analytics event is sent on every tap, before the filters open or the drawer toggles.
        AnalyticsEventTracker analyticsEventTracker = getAnalyticsTracker();
        if (analyticsEventTracker != null) {
            Map<String, Object> filterAnalyticsEvent = new HashMap<>();
            reportFilterAnalytics(analyticsEventTracker, filterAnalyticsEvent);
        }
        if (isFilterActive()) {
            if (!filterActivityOpen) {
                // Hands both caches, request code 200 and the current document config value to
                // FilterActivity. onActivityResult then replaces the caches with what comes back.
                FilterActivity.startForResult(getViewModelDocumentId(), getDocumentId(), this,
                        serverFilters, filterCategories,
                        200,
                        createViewModel().getDocumentConfig().getValue());
                filterActivityOpen = true;
            }
        } else if (isFilterDrawerOpen()) {
            closeFilterDrawer();
        } else {
            openFilterDrawer();
        }
    }

    /**
     * Reads the document id held by the view model. FilterActivity receives it alongside
     * getDocumentId.
     */
    private String getViewModelDocumentId() {
        ItemStreamViewModel<I> documentViewModel = createViewModel();
        return documentViewModel.getDocumentId();
    }

    /**
     * Handle menu item selections. Implements the filter button and navigation up handling
     * for the top-left up button.
     *
     * @param item selected menu item
     * @return {@code true} when the selection is handled
     */
    @Override
    public boolean onMenuItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // After the filter handling, control still falls through to the superclass call at the
        // end.
        if (itemId == ViewIds.filterMenuItem) {
            onFilterMenuSelected();
        } else if (itemId == android.R.id.home) {
            // onUpPressed runs on every home press, before the checks below.
            createViewModel().onUpPressed();
            // Only a top-level fragment showing the root document leaves the list for offline mode
            // or the environment list.
            if (isTopLevel() && createViewModel().isRootDocument()) {

                // Offline is checked first, so an offline device opens offline mode instead of the
                // environment list.
                if (offlineController.isOffline() && getActivity() instanceof TabsActivity) {
                    ((TabsActivity) getActivity()).openOfflineMode();
                    return true;
                }
                // The environment list is launched and the launcher screen is reported; true marks
                // the press as handled.
                if (getActivity() instanceof TabsActivity) {
                    ((TabsActivity) getActivity()).getEnvironmentLauncher()
                            .launch(new EnvironmentManagementActivity.EnvironmentManagementType.StandardInstanceList(true));
                    reportLauncherScreen();
                    return true;
                }
            }
        }
        // Other items, and home presses not handled above, go to the superclass.
        return super.onMenuItemSelected(item);
    }


    /**
     * Save current filter and category caches to instance state.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the map values are saved. restoreFilters rebuilds the keys from each filter's id.
        outState.putParcelableArrayList(serverFilterKey, new ArrayList<>(serverFilters.values()));
        outState.putParcelableArrayList(filterCategoryKey, new ArrayList<>(filterCategories.values()));
    }

    /**
     * Start observing the view model and the theme colors.
     * Resolves the drawer layout for the screen.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // LiveData dispatches only to started owners, so these observers do not run before
        // drawerLayout is assigned below.
        observeFavoriteState();
        // Each theme change re-tints the filter icon through updateToolbar.
        screenStyleData.observe(getViewLifecycleOwner(), this::onMenuStateChanged);
        // Null when the layout has no drawer; every drawer method checks for that.
        drawerLayout = view.findViewById(ViewIds.drawerLayout);
    }

    /**
     * The passed colors are not used; updateToolbar reads them from the LiveData itself.
     */
    private void onMenuStateChanged(ThemeColors themeColors) {
        updateToolbar(createViewModel().isFiltered());
    }

    /**
     * Handle updates to the view model's up-button state.
     * When active, show a tinted up indicator.
     *
     * @param upButtonActive whether to display a custom up indicator
     */
    private void updateUpButton(Boolean upButtonActive) {
        // requireActivity throws when the fragment is detached, and the cast requires an
        // AppCompatActivity host.
        ActionBar supportActionBar = ((AppCompatActivity) requireActivity()).getSupportActionBar();
        // Only a top-level fragment with an action bar changes the up button.
        if (supportActionBar != null && isTopLevel()) {
            if (upButtonActive) {
                supportActionBar.setDisplayHomeAsUpEnabled(true);
                // The arrow is tinted with the screen header text color, so it matches the filter
                // icon.
                supportActionBar.setHomeAsUpIndicator(
                        ColorUtils2.getTintedDrawable(
                                getContext(),
                                DrawableIds.upArrow,
                                themeProvider.get().getScreenHeaderTextColor()));
                supportActionBar.setHomeActionContentDescription(ResourceIds.navigateUpDescription);
            } else {
                // An inactive state hides the up button.
                supportActionBar.setDisplayHomeAsUpEnabled(false);
            }
        }
    }

    /**
     * Returns the analytics tracker, if available.
     */
    protected AnalyticsEventTracker getAnalyticsTracker() {
        // Returns whatever the provider supplies, which callers check for null.
        return analyticsProvider.get();
    }
}
