package app.webchrome;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;

import androidx.annotation.Nullable;

import com.zennetec.nowviews.videoenabledwebview.VideoEnabledWebView;

/**
 * Lets an HTML cell's web view play its videos in full screen: the video's view replaces the
 * screen's content (shown in the video container, the content view hidden) until the video leaves
 * full screen. The loading view, when given, shows while the page loads. The context is the
 * cell's; nothing here needs it.
 */
public class VideoWebChromeClient extends WebChromeClient {

    @Nullable
    private final View nonVideoView;
    @Nullable
    private final ViewGroup videoContainer;
    @Nullable
    private final View loadingView;
    private final VideoEnabledWebView webView;

    @Nullable
    private View videoView;
    @Nullable
    private CustomViewCallback videoViewCallback;

    public VideoWebChromeClient(Context context, @Nullable View nonVideoView, @Nullable ViewGroup videoContainer,
                                @Nullable View loadingView, VideoEnabledWebView webView) {
        this.nonVideoView = nonVideoView;
        this.videoContainer = videoContainer;
        this.loadingView = loadingView;
        this.webView = webView;
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        // Without a container to show it in, the video stays inline.
        if (videoContainer == null) {
            callback.onCustomViewHidden();
            return;
        }
        videoView = view;
        videoViewCallback = callback;
        if (nonVideoView != null) {
            nonVideoView.setVisibility(View.INVISIBLE);
        }
        videoContainer.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        videoContainer.setVisibility(View.VISIBLE);
        webView.setVideoFullscreen(true);
    }

    @Override
    public void onHideCustomView() {
        if (videoView == null) {
            return;
        }
        if (videoContainer != null) {
            videoContainer.removeView(videoView);
            videoContainer.setVisibility(View.INVISIBLE);
        }
        if (nonVideoView != null) {
            nonVideoView.setVisibility(View.VISIBLE);
        }
        if (videoViewCallback != null) {
            videoViewCallback.onCustomViewHidden();
        }
        videoView = null;
        videoViewCallback = null;
        webView.setVideoFullscreen(false);
    }

    @Override
    public void onProgressChanged(android.webkit.WebView view, int newProgress) {
        if (loadingView != null) {
            loadingView.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    @Nullable
    public View getVideoLoadingProgressView() {
        return loadingView;
    }
}
