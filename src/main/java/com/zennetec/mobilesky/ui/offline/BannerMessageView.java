/*
 * Shows a one-line banner whose text and icon follow a presenter's banner state. Construction
 * injects the presenter plus a message and flag, inflates the layout, and caches the title view,
 * icon and default message. Attaching to a window registers the view with the presenter and
 * detaching unregisters it, so states arrive through showState only between those two calls. In a
 * layout editor preview, injection, inflation and the presenter calls are all skipped.
 */
package com.zennetec.mobilesky.ui.offline;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zennetec.mobilesky.SkyNowApp;
import com.zennetec.mobilesky.utils.UrlUtils2;
import com.zennetec.nowchat.utilities.ExtensionsKt;
import com.zennetec.sdk.mam.ui.views.TextView;

import app.alerts2.OfflineStatusListener;
import app.resources2.ArrayIds;
import app.resources2.ResourceIds;
import app.resources2.ResourceIdsPrimary;
import app.resources2.ViewIds;

public class BannerMessageView extends ConstraintLayout {
    /**
     * These three fields are package-private so the members injector in this package can assign
     * them; they stay unset until injection runs in init.
     */
    OfflineBannerPresenter controller;
    String message;

    boolean flagSet;

    private ImageView bannerImageIcon;
    private TextView titleView;
    private String defaultMessage;
    private OfflineStatusListener stateChangeListener;
    private Resources resources;

    public BannerMessageView(Context context, AttributeSet attrs) {
        // The third argument is the default style attribute passed to the ConstraintLayout
        // constructor.
        super(context, attrs, ArrayIds.arrayIdThird);
        init(context);
    }

    private void init(Context context) {
        resources = context.getResources();
        // Preview mode returns here, leaving the title, icon and default message null; only
        // resources is set.
        if (isInEditMode()) {
            return;
        }
        ((SkyNowApp) context.getApplicationContext()).getAppComponent().inject(this);
        View.inflate(context, ResourceIdsPrimary.banner_message_view, this);
        titleView = (TextView) findViewById(ViewIds.banner_title);
        bannerImageIcon = (ImageView) findViewById(ViewIds.banner_icon);
        defaultMessage = resources.getString(ResourceIds.impersonation_banner_message);
        // Adds 2dp of padding above and below, converted to pixels.
        setPadding(0, ExtensionsKt.getDpToPx(2), 0, ExtensionsKt.getDpToPx(2));
    }

    /**
     * A no-banner state hides the view and returns early, so the listener is not told about it;
     * every other state makes the view visible and then notifies the listener. A state matching
     * none of the branches still shows the view with whatever text it held before.
     */
    public void showState(OfflineBannerPresenter.BannerState state) {
        if(state instanceof OfflineBannerPresenter.BannerState.NoBannerState){
            setVisibility(GONE);
            return;
        } else if(state instanceof OfflineBannerPresenter.BannerState.ImpersonationState){
            titleView.setText(defaultMessage);
            bannerImageIcon.setVisibility(VISIBLE);
        } else if(state instanceof OfflineBannerPresenter.BannerState.UserBannerState){
            titleView.setText(resources.getString(ResourceIds.banner_name_inactive,((OfflineBannerPresenter.BannerState.UserBannerState)state).getUserDisplayName()));
            bannerImageIcon.setVisibility(GONE);
        } else if(state instanceof OfflineBannerPresenter.BannerState.MobileHopState) {
            // Builds the text from the injected message and flagSet, so this branch depends on
            // injection having run.
            String permissionDeniedMessage = UrlUtils2.buildPermissionMessage(true, flagSet ,message, resources);
            titleView.setText(permissionDeniedMessage);
            bannerImageIcon.setVisibility(GONE);
        }
        setVisibility(VISIBLE);
        if (stateChangeListener != null){
            stateChangeListener.onStatusChanged(state);
        }
    }

    public ImageView getBannerImageIcon() {
        return bannerImageIcon;
    }

    public TextView getBannerTitleView(){
        return titleView;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // In preview mode the presenter was never injected, so it must not be touched here.
        if (isInEditMode()) {
            return;
        }
        controller.attachBannerView(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (isInEditMode()) {
            return;
        }
        controller.detachBannerView();
    }

    public void setBannerMessageViewStateChangeListener(OfflineStatusListener stateChangeListener){
        this.stateChangeListener = stateChangeListener;
    }
}
