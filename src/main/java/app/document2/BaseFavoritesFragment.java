/*
 * Adds a favorite toggle to the document fragment's options menu. onCreateMenu builds a
 * FavoriteMenuController and resets the view model's favorite state. onViewCreated wires the view
 * model's favorite LiveData (enabled, visible, selected, error text, error code and message) to
 * menu updates, the name dialog and snackbars. Selecting the primary menu item toggles the
 * favorite, and the dialog's onSubmit adds the screen under the entered name. Menu updates are
 * dropped while the controller is null, which is before a menu was created with a context and
 * after onDestroyView.
 */
package app.document2;

import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.resources2.ResourceIds;
import app.resources2.ViewIds;

import com.google.android.material.snackbar.Snackbar;
import com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivity;
import com.zennetec.mobilesky.utils.CustomSnackbar;

import app.dialogs.FavoriteEditDialog;

import jaldanix.DocumentFavoritesViewModel;
import jaldanix.FavoriteMenuController;

import app.di.factories.ThemeRepository;

import theme.ThemeColors;

import app.ui.common.Severity;

public abstract class BaseFavoritesFragment extends BaseDocumentFragment implements
        FavoriteEditDialog.FavoriteEditListener {

    /**
     * Each emission of these colors re-applies the current favorite selection to the menu in
     * onMenuStateChanged.
     */
    protected LiveData<ThemeColors> menuState;
    protected ThemeRepository favoritesHandler;
    /**
     * Created in onCreateMenu and cleared in onDestroyView; every update method checks it for null
     * first.
     */
    protected FavoriteMenuController favoriteMenuItem;

    /**
     * Ignores the colors and reads the latest selection, treating null as false; for example, a
     * selection LiveData with no value yet gives an unselected menu.
     */
    private void onMenuStateChanged(ThemeColors colors) {
        updateFavoriteMenuState(Boolean.TRUE.equals(createViewModel().getFavoriteMenuState2().getValue()));
    }

    /**
     * Dismisses the passed Snackbar and refreshes the tabs when hosted by a TabsActivity.
     *
     * @param view the Snackbar to dismiss
     */
    private void dismissAndRefreshTabs(Snackbar view) {
        view.dismiss();
        if (getActivity() instanceof TabsActivity) {
            ((TabsActivity) getActivity()).refreshTabs();
        }
    }

    /**
     * Narrows the view model type so favorite calls need no cast; as in the base class, it is
     * called again at every use.
     */
    @Override
    public abstract DocumentFavoritesViewModel createViewModel();

    @Override
    public boolean isAvailable() {
        return false;
    }

    @Override
    public void onCreateMenu(Menu menu, MenuInflater menuInflater) {
        super.onCreateMenu(menu, menuInflater);
        if (getContext() != null) {
            // The controller is rebuilt on each menu creation; with no context, the previous
            // controller (or null) is kept and no item is added.
            favoriteMenuItem = new FavoriteMenuController(documentLoader);
            favoriteMenuItem.addFavoriteMenu(menu, this::onMenuItemSelected, menuState, getContext());
        }
        timber.log.Timber.d("Favorites Flow : onCreateOptionsMenu: was called");

        // The reset runs even when no menu item could be added.
        createViewModel().resetFavoriteState();
    }

    /**
     * Called from onViewCreated after the base observers; using the view lifecycle owner detaches
     * every observer when the view is destroyed.
     */
    private void observeFavoriteState() {
        final DocumentFavoritesViewModel favoritesViewModel = createViewModel();

        final LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        favoritesViewModel.getFavoriteEnabledEvent().observe(viewLifecycleOwner, this::setFavoriteMenuButtonEnabled);
        favoritesViewModel.getFavoriteState3().observe(viewLifecycleOwner, this::setFavoriteMenuButtonVisible);
        favoritesViewModel.getFavoriteMenuState2().observe(viewLifecycleOwner, this::updateFavoriteMenuState);
        favoritesViewModel.getErrorMessage().observe(viewLifecycleOwner, this::showFavoriteTextInput);
        favoritesViewModel.getErrorCode2().observe(viewLifecycleOwner, this::showErrorSnackbar);
        favoritesViewModel.getMessage2().observe(viewLifecycleOwner, this::showSuccessSnackbar);
    }

    private void setFavoriteMenuButtonEnabled(final boolean isEnabled) {
        timber.log.Timber.d(
                "Favorites Flow: setFavoriteMenuButtonEnabled: was called. isEnabled? " + isEnabled + " | (favoriteMenuItem == null) ? " + (null == favoriteMenuItem));
        if (null != favoriteMenuItem) {
            // Enabled only when the view model allows it and the device is online; for example,
            // isEnabled true while offline gives a disabled button.
            final boolean menuEnabled = isEnabled && !connectivityState.isOffline();
            favoriteMenuItem.setFavoriteMenuEnabled(menuEnabled);
        }
    }

    private void setFavoriteMenuButtonVisible(final boolean isVisible) {
        timber.log.Timber.d(
                "Favorites Flow: setFavoriteMenuButtonVisible: was called. isVisible? " + isVisible + " | (favoriteMenuItem == null) ? " + (null == favoriteMenuItem));
        if (null != favoriteMenuItem) {
            favoriteMenuItem.setFavoriteMenuVisible(isVisible);
        }
    }

    private void updateFavoriteMenuState(final boolean isSelected) {
        final Context context = getContext();
        if (null != favoriteMenuItem && null != context) {
            // Passes the theme LiveData and the offline-mode flag from the injected settings along
            // with the selection.
            favoriteMenuItem.updateFavoriteMenu(isSelected, context, menuState, userSettings.isOffline());
        }
    }

    /**
     * Each error text from the view model opens the add dialog built by createAdd with that text.
     */
    private void showFavoriteTextInput(String errorMessage) {
        final FragmentManager parent = getChildFragmentManager();
        // The tag lookup keeps a second dialog from being stacked on top of one that is already
        // showing.
        Fragment fragmentByTag = parent.findFragmentByTag("FavoriteTextInputModal");
        // Showing is skipped when the child fragment manager already holds a fragment with this
        // tag.
        if (null == fragmentByTag) {
            FavoriteEditDialog dialog = FavoriteEditDialog.createAdd(errorMessage);
            dialog.show(getChildFragmentManager(), "FavoriteTextInputModal");
        }
    }

    /**
     * The code is treated as a string resource id; getView attaches the snackbar to the fragment's
     * current root view.
     */
    private void showErrorSnackbar(final int code) {
        CustomSnackbar.makeWithResId(code, Severity.ERROR, appTheme.get())
                .showOnView(getView());
    }

    private void showSuccessSnackbar(final String snackMessage) {
        // Formats the favorite-action string with the view model's message, and the snackbar's
        // action dismisses it and refreshes tabs through dismissAndRefreshTabs.
        final String message = getString(ResourceIds.favorite_action_subtext, snackMessage);
        CustomSnackbar
                .makeWithText(message, Severity.SUCCESS, appTheme.get())
                .setAction(ResourceIds.view, view2 -> dismissAndRefreshTabs(view2))
                .showOnView(getView());
    }

    @Override
    public boolean onMenuItemSelected(MenuItem item) {
        // Consumes only the primary menu item; any other item goes to the superclass.
        if (item.getItemId() == ViewIds.PRIMARY_MENU_ITEM) {
            createViewModel().onFavoriteToggled();
            return true;
        }
        return super.onMenuItemSelected(item);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // menuState is observed without a null check, so BaseFavoritesFragmentInjector must have
        // run before the view is created.
        menuState.observe(getViewLifecycleOwner(), this::onMenuStateChanged);
        observeFavoriteState();
    }

    /**
     * The controller is cleared and dropped before the base teardown, so any later menu callback
     * sees null and does nothing.
     */
    @Override
    public void onDestroyView() {
        // release resources:
        if (null != favoriteMenuItem) {
            favoriteMenuItem.clearFavoriteMenu();
            favoriteMenuItem = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onSubmit(String text, String subText) {
        // The view model adds the current screen to favorites under the text entered in the
        // dialog.
        DocumentFavoritesViewModel viewModel = createViewModel();
        viewModel.addScreenToFavorites(text);
    }
}
