/*
 * Renders a media cell whose content is HTML inside a video-capable web view, with the theme's
 * text and link colours injected as a style block. bindCell sets the user agent, accessibility and
 * title. It then either blanks the web view when there is no HTML, or installs the chrome and web
 * clients, a long-press handler and the themed markup. A long press on a link can copy its href to
 * the clipboard through a main-thread Handler that WebView fills with the link data.
 */
package app.cells;

import android.content.ClipData;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

import app.databinding.HtmlMediaCellBinding;

import com.zennetec.mobilesky.ui.documents.templates.cells.MediaHtmlWebViewClient;
import com.zennetec.nowviews.videoenabledwebview.VideoEnabledWebView;
import com.zennetec.sdk.rest.models.general.MediaModel;
import com.zennetec.sdk.rest.models.sgv.cells.MediaCell;

import theme.ThemeColors;

import java.nio.charset.StandardCharsets;

import app.webview.WebViewClientDelegates;
import app.webchrome.VideoWebChromeClient;

import app.accessibility4.ClipboardHelper;
import app.resources2.ResourceIds;
import app.ui.ColorUtils2;

public class MediaHtmlCellRenderer extends CellViewHolder<HtmlMediaCellBinding, MediaCell> {

    private final Context context;
    @Nullable
    private final String baseUrl;
    private final View parentView;
    private final ViewGroup parentContainer;
    /**
     * When true, long presses on the web view are consumed and nothing is copied. When false, a
     * long press on a link copies it.
     */
    private boolean allowLinkLongPress = false;
    private final String userAgent;
    private final MediaHtmlWebViewClient webViewClient;
    private final WebViewClientDelegates webViewConfig;

    // Receives the href of a long-pressed link and copies it to the clipboard
    private final Handler clipboardHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // requestFocusNodeHref puts the link's "url" into the message data; a message without
            // that key is ignored.
            if (msg != null &&
                    msg.getData() != null &&
                    msg.getData().containsKey("url")) {
                String url = (String) msg.getData().get("url");

                if (url != null) {
                    ClipData data = ClipData.newPlainText("url", url);
                    ClipboardHelper.setClip(context, data);

                    Toast.makeText(
                            context,
                            context.getResources().getText(ResourceIds.link_copied),
                            Toast.LENGTH_SHORT)
                            .show();
                }
            }
        }
    };

    MediaHtmlCellRenderer(Context context, HtmlMediaCellBinding binding, View parentView,
                          ViewGroup parentContainer,
                          javax.inject.Provider<ThemeColors> themeColorsProvider, boolean allowLinkLongPress,
                          @Nullable String baseUrl, String userAgent,
                          MediaHtmlWebViewClient webViewClient,
                          WebViewClientDelegates webViewConfig) {
        super(binding, null, themeColorsProvider);
        this.context = context;
        this.allowLinkLongPress = allowLinkLongPress;
        this.baseUrl = baseUrl;
        this.parentView = parentView;
        this.parentContainer = parentContainer;
        this.userAgent = userAgent;
        this.webViewClient = webViewClient;
        this.webViewConfig = webViewConfig;
    }

    @Override
    protected void bindCell(MediaCell cell, final HtmlMediaCellBinding b) {
        final VideoEnabledWebView webView = b.webView;

        b.setTheme(themeProvider.get());

        // set the user agent for the webview
        webView.getSettings().setUserAgentString(userAgent);

        VideoWebChromeClient webChromeClient = new VideoWebChromeClient(context,
                parentView,
                parentContainer,
                null,
                webView);

        // Without a title the container is left out of accessibility; with a title, the title
        // becomes its description.
        if(cell.getTitle() == null || cell.getTitle().isEmpty()) {
            b.contentContainer.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        } else {
            b.contentContainer.setContentDescription(cell.getTitle());
            b.contentContainer.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
        }

        final MediaModel media = cell.getMedia();
        // html is non-null only when media is non-null, which is what lets the final load call
        // media.getContentType() without a check.
        final String html = (media != null) ? media.getHtml() : null;

        if (TextUtils.isEmpty(cell.getTitle()))
            b.titleView.setVisibility(View.GONE);
        else {
            b.titleView.setText( cell.getTitle() );
            b.titleView.setVisibility(View.VISIBLE);
        }

        // With no HTML, the web view is cleared and the method returns before the clients and
        // content are set.
        if (html == null) {
            // Needed on recycled holders, whose web view would otherwise still show the previous
            // cell's page.
            b.webView.loadUrl("about:blank");
            return;
        }

        // set the chrome client
        b.webView.setWebChromeClient(webChromeClient);

        // set the custom web client
        webViewClient.initialize(b.webView, webViewConfig);
        // The shared web client, re-initialised just above with this web view and configuration,
        // is attached on every bind.
        b.webView.setWebViewClient(webViewClient);

        b.webView.setOnLongClickListener((v) -> {
            if(allowLinkLongPress) {
                // Returning true consumes the long press, so the web view's own long-press
                // handling does not run.
                return true;
            } else {
                WebView.HitTestResult result = b.webView.getHitTestResult();
                // Only plain links (SRC_ANCHOR_TYPE) are copied. Returning false still lets the
                // web view handle the long press itself.
                if (result != null && result.getType() == WebView.HitTestResult.SRC_ANCHOR_TYPE) {
                    Message message = clipboardHandler.obtainMessage();
                    b.webView.requestFocusNodeHref(message);
                }
                return false;
            }
        });

        String markup = applyThemeToHtml(html, themeProvider.get());
        // baseUrl resolves relative links and resources in the markup; when it is null, the web
        // view uses about:blank as the base. The content type comes from the media, and the text
        // is declared as UTF-8.
        b.webView.loadDataWithBaseURL(baseUrl, markup, media.getContentType(), StandardCharsets.UTF_8.name(), null);
    }

    /**
     * Builds a style block that colours all text and, through the more specific a selector, links.
     * Each hex string, shaped #AARRGGBB, is reordered into the CSS RRGGBBAA form. For "#80FF0000",
     * substring(3) gives "FF0000" and substring(1, 3) gives "80", producing color: #FF000080.
     */
    protected String buildColorStyle(ThemeColors themedSettings)
    {
        String textColorHex = ColorUtils2.toArgbHex(themedSettings.getTextColor());
        String linkColorHex = ColorUtils2.toArgbHex(themedSettings.getLinkColor());
        String convertedTextColor = textColorHex.substring(3) + textColorHex.substring(1, 3);
        String convertedLinkColor = linkColorHex.substring(3) + linkColorHex.substring(1, 3);
        String style =
                "<style>" + "* { " + "color: #" + convertedTextColor + ";" + "}" +
                        " a { color: #" + convertedLinkColor + ";" + "}</style>";
        return style;
    }

    protected String applyThemeToHtml(final String html, final ThemeColors themedSettings) {
        // Jsoup wraps even a fragment in a full document, so head() exists to receive the style.
        // Pretty printing is off so that the markup's own whitespace is kept.
        final Document doc = Jsoup.parse(html);
        doc.outputSettings().prettyPrint(false);
        // Appended at the end of head, after any styles the page declares there, so it wins ties
        // of equal specificity in the cascade.
        doc.head().append(buildColorStyle(themedSettings));
        return doc.outerHtml();
    }
}
