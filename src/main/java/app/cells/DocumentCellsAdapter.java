/*
 * Shows a document in a RecyclerView as an optional header row followed by its visible cells.
 * getItemViewType turns each row into a numeric view type, onCreateViewHolder builds the matching
 * holder from the injected collaborators, and onBindViewHolder casts the holder and cell back by
 * the same number. The header and the cells list are the shared state, and every position lookup
 * allows for the header's extra row. The listener setters, setLifecycleOwner and
 * setPropertiesProvider are read when holders are created, so they need to run before the list
 * first lays out.
 */
package app.cells;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.FileMediaBinding;
import app.databinding.PdfMediaBinding;
import app.databinding.VideoMediaBinding;
import app.databinding.RatingCellBinding;
import app.databinding.TextCellBinding;
import app.databinding.WorkflowCellBinding;
import app.databinding.AttachmentCellBinding;
import app.databinding.HeaderBinding2;
import app.databinding.BooleanCellBinding;
import app.databinding.ChecklistCellBinding;
import app.databinding.ImageCellBinding;
import app.databinding.LocationCellBinding;
import app.databinding.HtmlMediaCellBinding;

import com.zennetec.mobilesky.deeplink.DeepLinkNavigator;
import com.zennetec.mobilesky.repository.DocumentRepository;
import com.zennetec.mobilesky.ui.documents.templates.cells.MediaHtmlWebViewClient;
import com.zennetec.mobilesky.ui.dynamic_menu.core.FragmentStateStack;
import com.zennetec.mobilesky.utils.IntentFactory;
import com.zennetec.mobilesky.utils.AttachmentHelper;
import com.zennetec.mobilesky.utils.LinkManager;
import com.zennetec.sdk.analytics.AnalyticsEventTracker;
import com.zennetec.sdk.rest.models.application.report.documents.Header;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.LocationActionModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.cells.CellsTemplateModel;
import com.zennetec.sdk.rest.models.general.Location;
import com.zennetec.sdk.rest.models.general.MediaModel;
import com.zennetec.sdk.rest.models.general.UrlModel;
import com.zennetec.sdk.rest.models.general.UserModel;
import com.zennetec.sdk.rest.models.sgv.cells.AttachmentCell;
import com.zennetec.sdk.rest.models.sgv.cells.BooleanCell;
import com.zennetec.sdk.rest.models.sgv.cells.Cell;
import com.zennetec.sdk.rest.models.sgv.cells.ChecklistCell;
import com.zennetec.sdk.rest.models.sgv.cells.ImageCell;
import com.zennetec.sdk.rest.models.sgv.cells.MediaCell;
import com.zennetec.sdk.rest.models.sgv.cells.PdfMediaCell;
import com.zennetec.sdk.rest.models.sgv.cells.RatingCell;
import com.zennetec.sdk.rest.models.sgv.cells.WorkflowCell;
import com.zennetec.sdk.rest.models.sgv.views.SGVModel;

import app.storage.FileVault;

import theme.ThemeColors;

import java.util.ArrayList;
import java.util.List;

import app.sgv.button.EmptyStateView;
import app.sgv.button.SgvViewFactory;

import app.offline2.OfflineHtmlRewriter;
import app.offline2.OfflineRepository;

import app.settings.props.LegacyModeSettings;

import app.util.PdfPageRenderer;

import app.resources2.ResourceIdsPrimary;

import diff.IdentifiableDiffCallback;
import app.download.Downloader;
import activitystream.LinkClickHandler;
import app.webview.WebViewClientDelegates;
import token.NetworkTokenHandler;

public class DocumentCellsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final String baseUrl;
    private final String language;
    private final AttachmentHelper locationHelper;
    private final IntentFactory intentFactory;
    private final FileVault mediaLoader;
    private final LinkManager appRouter;
    /**
     * Only forwarded to text cell holders, where it is fixed at creation.
     */
    private final boolean isCompact;
    /**
     * When non-null, takes adapter position 0 and shifts every cell down by one position.
     */
    @Nullable private Header header;
    /**
     * Current visible cells in display order. Only updateCells replaces its contents, and getCell
     * maps adapter positions onto it.
     */
    private final List<Cell> cells = new ArrayList<>();
    /**
     * When null, server properties count as absent: the bottom line is shown, the text holders get
     * null locale codes, and external users cannot open attachments.
     */
    @Nullable private javax.inject.Provider<com.zennetec.sdk.properties.ServerPropertiesPreferences> propertiesProvider;
    /**
     * Receives the new cells list on every updateCells call, before the list is told what changed.
     */
    @Nullable private AppseePreferences cellsChangedListener;

    /**
     * Each holder receives whichever listener is set when that holder is created. Changing a
     * listener later does not reach holders that already exist.
     */
    private RatingListener ratingListener;
    private ChecklistListener checklistListener;
    private CellActionListener cellListener;
    @Nullable private ActionListener actionListener;
    @Nullable private LinkListener linkListener;
    @Nullable private MediaListener mediaListener;
    @Nullable private Downloader eventListener;
    /**
     * Needed before any PDF holder (its binding) or HTML media holder (its web view client
     * observer) is created.
     */
    private LifecycleOwner lifecycleOwner;

    private final app.resources2.OfflineModeController featureFlags;
    private final DocumentRepository documentRepository;
    private final OfflineHtmlRewriter htmlConfig;
    private final OfflineRepository webViewSettings;
    private final PdfPageRenderer fileOpener;
    private final WebViewClientDelegates mediaPlayer;
    @Nullable private final View parentView;
    @Nullable private final ViewGroup parentGroup;
    private final LegacyModeSettings deviceConfig;
    private final javax.inject.Provider<AnalyticsEventTracker> analyticsProvider;
    private final DeepLinkNavigator deepLinkHandler;
    private final LinkClickHandler tokenStore;
    private final FragmentStateStack dynamicMenu;
    private final UserModel user;
    private final javax.inject.Provider<ThemeColors> sessionProvider;
    private final Resources resources;
    private final NetworkTokenHandler analyticsTracker;

    DocumentCellsAdapter(
            app.resources2.OfflineModeController featureFlags,
            DocumentRepository documentRepository,
            javax.inject.Provider<ThemeColors> sessionProvider,
            IntentFactory intentFactory,
            LinkManager appRouter,
            FileVault mediaLoader,
            Resources resources,
            String baseUrl,
            @Nullable View parentView,
            @Nullable ViewGroup parentGroup,
            OfflineHtmlRewriter htmlConfig,
            String language,
            OfflineRepository webViewSettings,
            UserModel user,
            DeepLinkNavigator deepLinkHandler,
            LinkClickHandler tokenStore,
            FragmentStateStack dynamicMenu,
            NetworkTokenHandler analyticsTracker,
            PdfPageRenderer fileOpener,
            AttachmentHelper locationHelper,
            WebViewClientDelegates mediaPlayer,
            LegacyModeSettings deviceConfig,
            AppseePreferences cellsChangedListener,
            boolean isCompact,
            javax.inject.Provider<AnalyticsEventTracker> analyticsProvider
    ) {
        this.featureFlags = featureFlags;
        this.documentRepository = documentRepository;
        this.sessionProvider = sessionProvider;
        this.intentFactory = intentFactory;
        this.appRouter = appRouter;
        this.mediaLoader = mediaLoader;
        this.resources = resources;
        this.baseUrl = baseUrl;
        this.parentView = parentView;
        this.parentGroup = parentGroup;
        this.htmlConfig = htmlConfig;
        this.language = language;
        this.webViewSettings = webViewSettings;
        this.user = user;
        this.deepLinkHandler = deepLinkHandler;
        this.tokenStore = tokenStore;
        this.dynamicMenu = dynamicMenu;
        this.analyticsTracker = analyticsTracker;
        this.fileOpener = fileOpener;
        this.locationHelper = locationHelper;
        this.mediaPlayer = mediaPlayer;
        this.deviceConfig = deviceConfig;
        this.cellsChangedListener = cellsChangedListener;
        this.isCompact = isCompact;
        this.analyticsProvider = analyticsProvider;
    }

    /**
     * Removes the header offset. With a header, position 3 reads cells[2]; without one it reads
     * cells[3]. Position 0 must not reach here while a header is set, or the index becomes -1.
     */
    private Cell getCell(int position) {
        return cells.get(position - (header == null ? 0 : 1));
    }

    /**
     * Picks a media layout from the media's type. A cell with no media, or with a type outside the
     * four cases, falls back to the plain text layout.
     */
    private int getMediaViewType(MediaCell cell) {
        MediaModel mediaModel = cell.getMedia();
        if (mediaModel != null) {
            switch (mediaModel.getType()) {
                case IMAGE: return 12;
                case VIDEO: return 11;
                case HTML: return 10;
                case FILE: return 9;
            }
        }
        return 2;
    }

    void setCellListener(CellActionListener cellListener) {
        this.cellListener = cellListener;
    }

    void setChecklistListener(ChecklistListener checklistListener) {
        this.checklistListener = checklistListener;
    }

    void setActionListener(@Nullable ActionListener actionListener) {
        this.actionListener = actionListener;
    }

    void setEventListener(@Nullable Downloader eventListener) {
        this.eventListener = eventListener;
    }

    @Override
    public int getItemCount() {
        // Counts one extra row for the header, so 5 cells plus a header give 6 items.
        return cells.size() + (header == null ? 0 : 1);
    }

    // View types: 1 header, 2 text, 3 image, 4 location action, 5 boolean, 6 attachment,
    // 9 file/PDF media, 10 HTML media, 11 video media, 12 image media, 13 workflow,
    // 14 checklist, 15 rating.
    @Override
    public int getItemViewType(int position) {
        // Checked before getCell, which cannot resolve position 0 while a header takes that row.
        if (position == 0 && header != null) {
            return 1;
        }
        Cell cell = getCell(position);
        // A location action with coordinates overrides the cell's own type. An IMAGE cell carrying
        // such an action gets type 4, not 3. A location with null coordinates falls through to the
        // type switch.
        if (cell.getAction() instanceof LocationActionModel) {
            Location location = ((LocationActionModel) cell.getAction()).getLocation();
            if (location != null && location.getCoordinates() != null) {
                return 4;
            }
        }
        switch (cell.getType()) {
            case IMAGE: return 3;
            case BOOLEAN: return 5;
            case ATTACHMENT: return 6;
            // The cast needs every MEDIA cell to be a MediaCell instance.
            case MEDIA: return getMediaViewType((MediaCell) cell);
            case MEDIA_PDF: return 9;
            case WORKFLOW: return 13;
            case CHECKLIST: return 14;
            // Both rating variants share type 15 and therefore one holder layout.
            case SPANNABLE_RATING:
            case SELECT_RATING: return 15;
            default: return 2;
        }
    }

    void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
    }

    void setMediaListener(@Nullable MediaListener mediaListener) {
        this.mediaListener = mediaListener;
    }

    void setRatingListener(RatingListener ratingListener) {
        this.ratingListener = ratingListener;
    }

    void setPropertiesProvider(final javax.inject.Provider<com.zennetec.sdk.properties.ServerPropertiesPreferences> propsProvider) {
        this.propertiesProvider = propsProvider;
    }

    public interface LinkListener {
        void onLinkSelected(MediaCell mediaCell, UrlModel media);
    }

    public void updateCells(CellsTemplateModel cellsTemplate) {
        // A null template gives an empty list, so every existing cell row is removed.
        List<Cell> newCells = cellsTemplate != null ? cellsTemplate.getVisibleCells() : new ArrayList<>();
        // The diff has to run before clear(), because the callback reads the old contents of
        // cells.
        final DiffUtil.DiffResult result = DiffUtil.calculateDiff(new IdentifiableDiffCallback<>(cells, newCells));
        cells.clear();
        cells.addAll(newCells);
        // The listener sees the new list before the RecyclerView is told about the changes.
        cellsChangedListener.onCellsChanged(cells);
        // Dispatched after the list is replaced, so the item count and bindings the RecyclerView
        // asks for next come from the new cells.
        result.dispatchUpdatesTo(DocumentCellsAdapter.this);
    }

    void setLinkListener(LinkListener linkListener) {
        this.linkListener = linkListener;
    }

    public interface MediaListener {
        void onMediaSelected(MediaModel media);
    }

    public interface ActionListener {
        void onActionSelected(ActionModel action, AttachmentAdapter.AttachmentAction attachmentAction, Bundle extras);
    }

    public interface ChecklistListener {
        void onChecklistChanged(ChecklistCell cell, String pointId, boolean checked, boolean recursive);
    }

    public interface RatingListener {
        void onRatingChanged(RatingCell cell, int currentRating);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The type is worked out again from the position, and each cast assumes onCreateViewHolder
        // built that holder for the same number.
        switch (getItemViewType(position)) {
        case 3:
            ImageCellViewHolder imageViewHolder = (ImageCellViewHolder) holder;
            imageViewHolder.bind((ImageCell) getCell(position));
            break;
        case 2:
            TextCellViewHolder textViewHolder = (TextCellViewHolder) holder;
            textViewHolder.bind(getCell(position));
            break;
        case 5:
            final BooleanCellViewHolder booleanViewHolder = (BooleanCellViewHolder) holder;
            booleanViewHolder.bind((BooleanCell) getCell(position));
            break;
        case 6:
            final AttachmentCellViewHolder attachmentViewHolder = (AttachmentCellViewHolder) holder;
            attachmentViewHolder.bind((AttachmentCell) getCell(position));
            break;
        case 4:
            final LocationCellRenderer locationViewHolder = (LocationCellRenderer) holder;
            locationViewHolder.bind(getCell(position));
            break;
        case 10:
            MediaHtmlCellRenderer renderer = (MediaHtmlCellRenderer) holder;
            MediaCell cell = (MediaCell) getCell(position);

            // Offline, the cell's HTML is rewritten on every bind, right before the renderer reads
            // it. The cell object in the list is the one modified.
            if (featureFlags.isOffline()) {
                cell.rewriteHtml(htmlConfig, baseUrl, resources);
            }
            renderer.bind(cell);
            break;
        case 12:
            ImageCellRenderer imageRenderer = (ImageCellRenderer) holder;
            imageRenderer.bind((MediaCell) getCell(position));
            break;
        case 11:
            VideoCellDelegate videoDelegate = (VideoCellDelegate) holder;
            videoDelegate.bind((MediaCell) getCell(position));
            break;
        case 9:
            PdfCellDelegate pdfRenderer = (PdfCellDelegate) holder;
            pdfRenderer.bind((PdfMediaCell) getCell(position));
            break;
        case 1:
            HeaderCellViewHolder headerVH = (HeaderCellViewHolder) holder;
            // Type 1 is only returned while header is non-null, so this passes a real header.
            headerVH.bindHeader(header);
            break;
        case 13:
            // The holder's class was chosen by the offline flag in onCreateViewHolder for type 13.
            // The flag may change afterwards, so the holder's own class decides how it is bound.
            if (holder instanceof TextCellViewHolder) {
                TextCellViewHolder workflowTextHolder = (TextCellViewHolder) holder;
                workflowTextHolder.bind(getCell(position));
            } else {
                WorkflowCellViewHolder workflowViewHolder = (WorkflowCellViewHolder) holder;
                workflowViewHolder.bind((WorkflowCell) getCell(position));
            }
            break;
        case 14:
            ChecklistCellViewHolder checklistCellViewHolder = (ChecklistCellViewHolder) holder;
            checklistCellViewHolder.bind((ChecklistCell) getCell(position));
            break;
        case 15:
            RatingCellViewHolder ratingHolder = (RatingCellViewHolder) holder;
            ratingHolder.bind((RatingCell) getCell(position));
            break;
        default: break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final Context context = parent.getContext();
        final LayoutInflater inflater = LayoutInflater.from(context);
        // Properties are read once per holder creation. showBottomLine is false only when
        // properties exist and report the bottom line as hidden; with no provider it is true.
        com.zennetec.sdk.properties.ServerPropertiesPreferences props = propertiesProvider != null ? propertiesProvider.get() : null;
        boolean showBottomLine = !(props != null && props.isBottomLineHidden());

        switch (viewType) {
        case 1: {
            // Safe to dereference because type 1 is only produced while a header is set.
            SGVModel rootView = header.getItemView().getRootView();
            HeaderBinding2 headerBinding = (HeaderBinding2) DataBindingUtil.inflate(inflater, ResourceIdsPrimary.header, parent, false);
            // Follows the device's 12/24-hour setting only when the legacy settings ask for it;
            // otherwise 24-hour format is used.
            boolean use24HourFormat = deviceConfig.shouldHonorDeviceTimeFormat() ? DateFormat.is24HourFormat(context) : true;
            EmptyStateView headerView = SgvViewFactory.createWithFlags(context, rootView, sessionProvider,
                    deviceConfig.isUtcEnabled(), deviceConfig.shouldShowSeconds(), use24HourFormat, analyticsProvider);
            // Index 0 puts the generated header view first in the container, ahead of anything the
            // layout already holds.
            headerBinding.headerContainer.addView(headerView, 0);
            return new HeaderCellViewHolder(headerView, headerBinding, sessionProvider);
        }
        case 2:
            return new TextCellViewHolder((TextCellBinding) DataBindingUtil.inflate(inflater, ResourceIdsPrimary.text_cell, parent, false),
                    documentRepository, cellListener, sessionProvider,
                    props != null ? props.getFormattingLocaleLanguageCode() : null,
                    props != null ? props.getFormattingLocaleCountryCode() : null,
                    dynamicMenu, tokenStore, deviceConfig, isCompact, appRouter, showBottomLine);
        case 3:
            return new ImageCellViewHolder((ImageCellBinding) DataBindingUtil.inflate(inflater, ResourceIdsPrimary.image_cell, parent, false),
                    cellListener, sessionProvider);
        case 4:
            return new LocationCellRenderer((LocationCellBinding) DataBindingUtil.inflate(inflater, ResourceIdsPrimary.location_cell, parent, false),
                    cellListener, sessionProvider);
        case 5:
            return new BooleanCellViewHolder((BooleanCellBinding) DataBindingUtil.inflate(inflater, ResourceIdsPrimary.boolean_cell, parent, false),
                    cellListener, sessionProvider);
        case 6: {
            // Without properties this is false, which blocks external users.
            boolean externalAttachmentsAllowed = props != null ? props.isAttachmentAccessAllowedForExtUsers() : false;
            // Internal users can always open attachments. An external user can open them only when
            // the server properties allow it.
            boolean canOpenAttachments = !user.isUserExt() || externalAttachmentsAllowed;
            return new AttachmentCellViewHolder((AttachmentCellBinding) DataBindingUtil.inflate(inflater, ResourceIdsPrimary.attachment_cell, parent, false),
                    actionListener, sessionProvider, locationHelper, canOpenAttachments);
        }
        case 9: {
            PdfMediaBinding pdfBinding = (PdfMediaBinding) DataBindingUtil.inflate(inflater, ResourceIdsPrimary.pdf_media, parent, false);
            // Lets the PDF layout's bindings observe data through the adapter's lifecycle owner.
            pdfBinding.setLifecycleOwner(lifecycleOwner);
            return new PdfCellDelegate(pdfBinding, eventListener, featureFlags, sessionProvider, intentFactory, mediaLoader, context, fileOpener);
        }
        case 10: {
            MediaHtmlWebViewClient client = new MediaHtmlWebViewClient(webViewSettings, featureFlags, appRouter, deepLinkHandler, dynamicMenu, analyticsTracker);
            // Every HTML media holder created adds one more observer to the lifecycle. A null
            // lifecycleOwner makes this throw.
            lifecycleOwner.getLifecycle().addObserver(client);
            // Unlike the other holders, this one gets the raw bottom-line-hidden flag, the inverse
            // of showBottomLine.
            return new MediaHtmlCellRenderer(context, (HtmlMediaCellBinding) DataBindingUtil.inflate(inflater, ResourceIdsPrimary.html_media_cell, parent, false),
                    parentView, parentGroup, sessionProvider, props != null && props.isBottomLineHidden(), baseUrl, language, client, mediaPlayer);
        }
        case 11:
            return new VideoCellDelegate((VideoMediaBinding) DataBindingUtil.inflate(inflater, ResourceIdsPrimary.video_media, parent, false),
                    linkListener, documentRepository, featureFlags, sessionProvider);
        case 12:
            return new ImageCellRenderer((FileMediaBinding) DataBindingUtil.inflate(inflater, ResourceIdsPrimary.file_media, parent, false),
                    mediaListener, sessionProvider);
        case 13:
            // Offline, workflow cells are shown as text cells
            if (featureFlags.isOffline()) {
                // Builds the text holder for type 13 by going through type 2. That is why binding
                // type 13 checks which holder class it actually received.
                return onCreateViewHolder(parent, 2);
            }
            return new WorkflowCellViewHolder((WorkflowCellBinding) DataBindingUtil.inflate(inflater, ResourceIdsPrimary.workflow_cell, parent, false),
                    sessionProvider, showBottomLine);
        case 14:
            return new ChecklistCellViewHolder((ChecklistCellBinding) DataBindingUtil.inflate(inflater, ResourceIdsPrimary.checklist_cell, parent, false),
                    checklistListener, sessionProvider);
        case 15:
            return new RatingCellViewHolder((RatingCellBinding) DataBindingUtil.inflate(inflater, ResourceIdsPrimary.rating_cell, parent, false),
                    ratingListener, sessionProvider);
        default:
            // getItemViewType never returns a value that reaches here; any other number, such as 7
            // or 8, is rejected.
            throw new IllegalArgumentException("Unsupported view type");
        }
    }
}
