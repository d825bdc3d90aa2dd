/*
 * Shows a web page as a modal activity that fills the width and wraps its height to the content. A
 * fragment opens it through the static start call, which puts the URL, an optional title, an
 * optional dismiss callback and the close-button style into the intent. The web fragment is built
 * from those extras, with a close icon chosen by style. Once a VelvirexWebViewFragment attaches,
 * two LiveData observers keep a back-press callback enabled while either value is true. That
 * callback first tries in-page back navigation and dismisses the modal only when nothing is left;
 * the toolbar home button also dismisses it.
 */
package com.zennetec.mobilesky.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.WindowManager;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentOnAttachListener;

import com.zennetec.velvirex.ModalVelvirexPlugin;
import com.zennetec.sdk.rest.models.general.UrlModel;

import app.attachment.VelvirexWebViewFragment;

import app.ui.common.DrawableIds;


public class ModalWebViewActivity extends WebViewActivity {

    ModalVelvirexPlugin.ModalParameters.CloseButtonStyle closeButtonStyle = ModalVelvirexPlugin.ModalParameters.CloseButtonStyle.CLOSE;

    /**
     * Starts disabled, so the default back behaviour applies until an observer enables it. Once
     * enabled, a true result from navigateBack means the web page consumed the back step;
     * otherwise the modal is dismissed.
     */
    OnBackPressedCallback backPressedCallback = new OnBackPressedCallback(false) {
        @Override
        public void handleOnBackPressed() {
            if (webFragment.navigateBack()) {
                return;
            }
            closeModal();
        }
    };

    /**
     * Kept in a field so the same listener instance can be removed again in onDestroy.
     */
    FragmentOnAttachListener attachListener = this::onFragmentAttached;

    @SuppressWarnings("ConstantConditions")
    private void closeModal() {
        webFragment.dismissModal();
    }

    private ModalVelvirexPlugin.ModalParameters.CloseButtonStyle getCloseButtonStyle() {
        return (ModalVelvirexPlugin.ModalParameters.CloseButtonStyle) getIntent().getSerializableExtra("closeButtonStyle");
    }

    /**
     * Both CANCEL and CLOSE map to closeIcon; a null extra or any other style keeps the default
     * icon.
     */
    private int getCloseIconResId() {
        int resId = DrawableIds.defaultIcon;
        if((getCloseButtonStyle() == ModalVelvirexPlugin.ModalParameters.CloseButtonStyle.CANCEL ||
                getCloseButtonStyle() == ModalVelvirexPlugin.ModalParameters.CloseButtonStyle.CLOSE)){
            resId = DrawableIds.closeIcon;
        }
        return resId;
    }

    /**
     * Observes the favorite LiveData, but the enabled state also ORs in the current progress
     * value. Each observer therefore keeps the callback enabled while the other source is still
     * true.
     */
    private void onDismissEnabledChanged(Boolean enabled) {
        //noinspection ConstantConditions
        backPressedCallback.setEnabled(enabled || webFragment.getProgressLiveData().getValue());
    }

    /**
     * Mirror of onDismissEnabledChanged: observes progress and ORs in the current favorite value.
     */
    private void onBackEnabledChanged(Boolean enabled) {
        //noinspection ConstantConditions
        backPressedCallback.setEnabled(enabled || webFragment.isFavoriteLiveData().getValue());
    }

    /**
     * Only a VelvirexWebViewFragment attachment registers the observers. They are bound to this
     * activity's lifecycle.
     */
    private void onFragmentAttached(FragmentManager fragmentManager, Fragment fragment) {
        if (!(fragment instanceof VelvirexWebViewFragment)) {
            return;
        }
        //noinspection ConstantConditions
        webFragment.isFavoriteLiveData().observe(this, this::onDismissEnabledChanged);
        //noinspection ConstantConditions
        webFragment.getProgressLiveData().observe(this, this::onBackEnabledChanged);
    }

    /**
     * Nothing is started when the params carry no URL. The title and dismiss callback are only
     * added when non-null, so their readers get null for absent extras. The result comes back to
     * the calling fragment under request code 72.
     */
    public static void start(Fragment fragment, ModalVelvirexPlugin.ModalParameters modalParams, String velvirexCallback) {
        String url = modalParams.getUrl();
        if (url == null) {
            return;
        }

        Intent intent = new Intent(fragment.getContext(), ModalWebViewActivity.class);
        String title = modalParams.getTitle();
        if (title != null) {
            intent.putExtra("extra_title", title);
        }
        if (velvirexCallback != null) {
            intent.putExtra("extra_dismiss_velvirex_callback", velvirexCallback);
        }

        Uri.parse(url).isRelative();
        intent.putExtra("extra_url_model", new UrlModel(url));
        intent.putExtra("closeButtonStyle", modalParams.getCloseButtonStyle());
        fragment.startActivityForResult(intent, 72);
    }

    @Override
    protected VelvirexWebViewFragment createFragment() {
        // Every argument comes from the extras written by start; the icon follows the
        // closeButtonStyle extra.
        return VelvirexWebViewFragment.newInstanceWithIcon(getUrlModelExtra(), getTitleExtra(), getDismissCallback(),getCloseIconResId());
    }

    protected String getDismissCallback() {
        return getIntent().getStringExtra("extra_dismiss_velvirex_callback");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Full width, with the height wrapped to the content, so the modal window does not have to
        // fill the screen vertically.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // Only fragment attachments after this point reach onFragmentAttached.
        getSupportFragmentManager().addFragmentOnAttachListener(attachListener);
        // Bound to this activity as lifecycle owner, so the dispatcher drops the callback when the
        // activity is destroyed.
        getOnBackPressedDispatcher().addCallback(this, backPressedCallback);
    }

    @Override
    protected void onDestroy() {
        // Pairs with the registration in onCreate, so the listener is not left on the fragment
        // manager.
        getSupportFragmentManager().removeFragmentOnAttachListener(attachListener);
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the toolbar home item is handled; any other item returns false without going to
        // super.
        if (item.getItemId() == android.R.id.home) {
            onCloseRequested();
            return true;
        }
        return false;
    }

    /**
     * Overridable hook; by default it just dismisses the modal.
     */
    @SuppressWarnings("WeakerAccess")
    protected void onCloseRequested() {
        closeModal();
    }
}
