/*
 * Shows one web page in a VelvirexWebViewFragment built from the intent extras extra_url_model and
 * extra_title. A subclass can override createFragment or either extra getter to change what is
 * shown. onCreate sets webFragment on both the first and the restored path.
 */
package com.zennetec.mobilesky.ui;

import android.os.Bundle;

import app.attachment.VelvirexWebViewFragment;
import app.emptystate.PinAwareActivity;
import app.resources2.R;

import com.zennetec.sdk.rest.models.general.UrlModel;

/**
 * Shows one web page (extra_url_model, with the title extra_title) in a VelvirexWebViewFragment.
 * The fragment is made once, by createFragment, and found again after a recreation.
 */
public class WebViewActivity extends PinAwareActivity {

    protected VelvirexWebViewFragment webFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        // Making a new fragment after a recreation would replace the one the fragment manager
        // restored and discard its state, so the fragment is created only when there is no saved
        // state.
        if (savedInstanceState == null) {
            webFragment = createFragment();
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.web_view_container, webFragment)
                    .commit();
        } else {
            // The cast assumes the container holds a VelvirexWebViewFragment, and if nothing was
            // restored there webFragment is null.
            webFragment = (VelvirexWebViewFragment) getSupportFragmentManager().findFragmentById(R.id.web_view_container);
        }
    }

    protected VelvirexWebViewFragment createFragment() {
        return VelvirexWebViewFragment.newInstance(getUrlModelExtra(), getTitleExtra());
    }

    protected UrlModel getUrlModelExtra() {
        return getIntent().getParcelableExtra("extra_url_model");
    }

    protected String getTitleExtra() {
        return getIntent().getStringExtra("extra_title");
    }
}
