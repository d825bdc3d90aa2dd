/*
 * Shows a list of homepage section models in a RecyclerView, with one holder class per view type
 * code. getItemViewType hands the code choice to the injected SectionViewTypeResolver.
 * onCreateViewHolder builds the holder for that code from the shared dependencies, and
 * onBindViewHolder casts the section to the model class that belongs to the same code.
 * submitSections swaps in a new list through a DiffUtil diff, while offline-state changes and
 * setLoading redraw every row. Holders that implement RecyclerViewSection are attached to one
 * ScrollStateManager when created and restored on each bind, and saveState and restoreState carry
 * that manager's state through a Bundle.
 */
package app.homepage.sections;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.zennetec.mobilesky.repository.DocumentRepository;
import com.zennetec.mobilesky.ui.homepage.sections.AlpVisualizationSectionViewHolder;
import com.zennetec.mobilesky.utils.AttachmentHelper;
import com.zennetec.mobilesky.utils.BindingViewHolder;
import com.zennetec.sdk.analytics.AnalyticsEventTracker;
import com.zennetec.sdk.properties.ChartAccessibilityRepo;
import com.zennetec.sdk.rest.models.clp.sections.AlpCardSectionModel;
import com.zennetec.sdk.rest.models.clp.sections.AlpCarouselSectionModel;
import com.zennetec.sdk.rest.models.clp.sections.AlpChartSectionModel;
import com.zennetec.sdk.rest.models.clp.sections.AlpItemSectionModel;
import com.zennetec.sdk.rest.models.clp.sections.AlpMediaSectionModel;
import com.zennetec.sdk.rest.models.clp.sections.AlpNavigationSectionModel;
import com.zennetec.sdk.rest.models.clp.sections.AlpSectionModel;
import com.zennetec.sdk.rest.models.clp.sections.AlpVisualizationSectionModel;
import com.zennetec.sdk.rest.models.clp.sections.SectionOrientation;

import java.util.ArrayList;
import java.util.List;

import app.injection2.DebugPreferences;
import app.injection3.PerformanceTrackerFacade;
import app.navigation3.NavigationSectionViewHolder;
import core.LayoutIds;
import app.resources2.OfflineModeController;
import app.settings.props.CompactModeSettings;
import app.trace.PerformanceTrace2;
import diff.IdentifiableDiffCallback;

import adapters.ActionButtonDialog;
import adapters.ActionHandler;
import adapters.ChartLayoutResolver;
import adapters.RecyclerViewSection;
import adapters.ScrollStateManager;

import theme.ThemeColors;

public class HomepageSectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	/**
	 * Backing list for every position RecyclerView asks about; only submitSections replaces its
	 * contents, and onBindViewHolder indexes it directly, so the item count and the list must stay
	 * in step.
	 */
	private final List<AlpSectionModel> sections = new ArrayList<>();
	private final String alpId;
	private final OfflineModeController offlineModeController;
	private final AttachmentHelper attachmentHelper;
	private final javax.inject.Provider<ThemeColors> themeColorsProvider;
	private ActionButtonDialog.ButtonsConsumer callback;
	private final Context context;
	/**
	 * One manager shared by all RecyclerViewSection holders this adapter creates; saveState and
	 * restoreState pass it the Bundle.
	 */
	private final ScrollStateManager scrollStateManager = new ScrollStateManager();
	/**
	 * Fixed at construction and given to item, chart and visualization holders, whereas carousel
	 * holders get isDarkLiveData instead.
	 */
	private final boolean isDarkMode;
	private final PerformanceTrackerFacade performanceTrackerFacade;
	private final AnalyticsEventTracker analyticsTracker;
	private final ChartAccessibilityRepo chartAccessibilityRepo;
	private final DocumentRepository documentsRepository;
	private final LiveData<Boolean> isDarkLiveData;
	private final LifecycleOwner lifecycleOwner;
	private final CompactModeSettings compactModeSettings;
	private final DebugPreferences debugPreferences;
	private ActionHandler actionHandler;
	/**
	 * Read in onBindViewHolder together with the offline state: showShimmer is true only when
	 * offline and not loading.
	 */
	private boolean loading;
	/**
	 * Passed to the resolver on every view type lookup; setExpanded does not notify, so rows
	 * already laid out keep their type until something else refreshes them.
	 */
	private boolean expanded;
	private SectionViewTypeResolver viewTypeResolver;
	private ChartLayoutResolver chartLayoutResolver;

	public HomepageSectionAdapter(String alpId, OfflineModeController offlineModeController, AttachmentHelper attachmentHelper,
								  javax.inject.Provider<ThemeColors> themeColorsProvider, Context context,
								  PerformanceTrackerFacade performanceTrackerFacade, AnalyticsEventTracker tracker,
								  ChartAccessibilityRepo chartAccessibilityRepo, DocumentRepository documentRepository,
								  LifecycleOwner lifecycleOwner, LiveData<Boolean> isDarkLiveData,
								  CompactModeSettings compactModeSettings, DebugPreferences debugPreferences, boolean isDarkMode,
								  SectionViewTypeResolver sectionViewTypeResolver, ChartLayoutResolver chartLayoutResolver) {
		this.alpId = alpId;
		this.offlineModeController = offlineModeController;
		this.attachmentHelper = attachmentHelper;
		this.themeColorsProvider = themeColorsProvider;
		this.context = context;
		this.performanceTrackerFacade = performanceTrackerFacade;
		this.analyticsTracker = tracker;
		this.chartAccessibilityRepo = chartAccessibilityRepo;
		this.documentsRepository = documentRepository;
		this.lifecycleOwner = lifecycleOwner;
		this.isDarkLiveData = isDarkLiveData;
		this.compactModeSettings = compactModeSettings;
		this.debugPreferences = debugPreferences;
		this.isDarkMode = isDarkMode;
		this.viewTypeResolver = sectionViewTypeResolver;
		this.chartLayoutResolver = chartLayoutResolver;
		// The observer is tied to lifecycleOwner, so LiveData stops calling it once that owner is
		// destroyed; every emission redraws the whole list.
		offlineModeController.getOfflineState().observe(lifecycleOwner, this::onLoadingChanged);
	}

	/**
	 * The emitted value is not used because each bind reads offlineModeController.isOffline()
	 * itself, so a full redraw is enough to pick up the new state.
	 */
	private void onLoadingChanged(Boolean isLoading) {
		notifyDataSetChanged();
	}

	/**
	 * Passed as a method reference to card holders, which fetch the tracker through it when they
	 * need it.
	 */
	private AnalyticsEventTracker getAnalytics() {
		return analyticsTracker;
	}

	/**
	 * Same tracker as getAnalytics, handed to carousel holders as a method reference.
	 */
	private AnalyticsEventTracker getAnalyticsForCards() {
		return analyticsTracker;
	}

	@Override
	public int getItemViewType(int position) {
		// The codes the resolver returns must each have a case in onCreateViewHolder, which throws
		// on any other code, and in onBindViewHolder.
		return viewTypeResolver.getViewType(position,sections,expanded,context);
	}

	/**
	 * Yields one of three codes by checking in order: an out-of-range or NO_POSITION index gives
	 * 13; a carousel at this position with more than one item or with display type over gives 13;
	 * a carousel at the next position gives 14; a media section with hidden additional data gives
	 * 13; everything else gives 15. Example: a card at position 2 followed by a carousel at
	 * position 3 gives 14, while a carousel with a single item that is not over falls through to
	 * the later checks.
	 */
	public int getSectionViewType(int position) {
		if (position == RecyclerView.NO_POSITION || position >= sections.size()) {
			return 13;
		}
		AlpSectionModel section = sections.get(position);
		if (isCarouselPosition(position)) {
			AlpCarouselSectionModel carouselSection = (AlpCarouselSectionModel) section;
			if ((carouselSection.getItems() != null && carouselSection.getItems().size() > 1) || carouselSection.isDisplayTypeOver()) {
				return 13;
			}
		}
		if (isCarouselPosition(position + 1)) {
			return 14;
		}
		if (section instanceof AlpMediaSectionModel) {
			if (((AlpMediaSectionModel) section).isAdditionalDataHidden()) {
				return 13;
			}
		}
		return 15;
	}

	/**
	 * A position counts as a carousel when its resolved view type is 11 or 12, the same codes that
	 * create CarouselSectionViewHolder.
	 */
	public boolean isCarouselPosition(int position) {
		if (position > sections.size()) {
			return false;
		}
		int viewType = getItemViewType(position);
		return viewType == 12 || viewType == 11;
	}

	@Override
	public int getItemCount() {
		// Both traces are sent on each call rather than once, and RecyclerView may ask for the
		// count many times.
		performanceTrackerFacade.sendPerformanceTrace(PerformanceTrace2.AppLaunchToShimmerGone.INSTANCE);
		performanceTrackerFacade.sendPerformanceTrace(PerformanceTrace2.UserLoginToShimmerGone.INSTANCE);
		return sections.size();
	}

	public void saveState(Bundle savedInstanceState) {
		scrollStateManager.saveState(savedInstanceState);
	}

	public void restoreState(Bundle savedInstanceState) {
		scrollStateManager.restoreState(savedInstanceState);
	}

	public void setListener(ActionHandler listener) {
		this.actionHandler = listener;
	}

	/**
	 * Redraws only on a real change, so repeated calls with the same value do nothing.
	 */
	public void setLoading(boolean loading) {
		if (loading != this.loading) {
			this.loading = loading;
			notifyDataSetChanged();
		}
	}

	public void setExpanded(boolean expand) {
		this.expanded = expand;
	}

	/**
	 * Set a new callback for opening Action Dialogs.
	 */
	public void setCallback(ActionButtonDialog.ButtonsConsumer callback2) {
		this.callback = callback2;
	}

	/**
	 * Set when the adapter is attached and passed into item section binds; it is null until then.
	 */
	private RecyclerView recycler;

	@Override
	public void onAttachedToRecyclerView(RecyclerView recyclerView) {
		super.onAttachedToRecyclerView(recyclerView);
		this.recycler = recyclerView;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		AlpSectionModel section = sections.get(position);
		// Card, item, media and navigation holders receive this flag, while item and media binds
		// also get the raw offline value.
		boolean showShimmer = offlineModeController.isOffline() && !loading;

		// Mirrors the cases in onCreateViewHolder: each case casts both the holder and the
		// section, so a code paired with the wrong model class fails with ClassCastException. Code
		// 6 binds no data and only starts the shimmer.
		switch (getItemViewType(position)) {
			case 11:
			case 12:
				CarouselSectionViewHolder carouselSectionViewHolder = (CarouselSectionViewHolder) holder;
				carouselSectionViewHolder.bind((AlpCarouselSectionModel) section, themeColorsProvider);
				break;
			case 4:
			case 5:
				ItemSectionViewHolder itemSectionViewHolder = (ItemSectionViewHolder) holder;
				AlpItemSectionModel itemSection = (AlpItemSectionModel) section;
				// The see-all redirection is optional; when it is absent, a null cache key is
				// passed on.
				String seeAllCacheKey = (itemSection.getSeeAllRedirection() != null)
						? itemSection.getSeeAllRedirection().getCacheKey() : null;

				itemSectionViewHolder.bind(itemSection, showShimmer, offlineModeController.isOffline(),
						null, seeAllCacheKey, null, recycler);
				break;
			case 6:
				ShimmerViewHolder shimmerViewHolder = (ShimmerViewHolder) holder;
				shimmerViewHolder.startShimmer();
				break;
			case 1:
				CardSectionViewHolder cardSectionViewHolder = (CardSectionViewHolder) holder;
				cardSectionViewHolder.bind((AlpCardSectionModel) section, showShimmer);
				break;
			case 7:
				MediaSectionHolder mediaSectionViewHolder = (MediaSectionHolder) holder;
				mediaSectionViewHolder.bind((AlpMediaSectionModel) section, showShimmer, offlineModeController.isOffline());
				break;
			case 8:
			case 9:
				ChartSectionViewHolder chartSectionViewHolder = (ChartSectionViewHolder) holder;
				chartSectionViewHolder.bind((AlpChartSectionModel) section);
				break;
			case 10:
				HorizontalChartSectionViewHolder horizontalChartSectionViewHolder = (HorizontalChartSectionViewHolder) holder;
				horizontalChartSectionViewHolder.bind((AlpChartSectionModel) section);
				break;
			case 16:
			case 17:
			case 18:
			case 19:
			case 20:
			case 21:
			case 22:
			case 23:
			case 24:
				NavigationSectionViewHolder navigationSectionHolder = (NavigationSectionViewHolder) holder;
				navigationSectionHolder.bind((AlpNavigationSectionModel) section, showShimmer);
				break;
			case 25:
			case 26:
				AlpVisualizationSectionViewHolder alpVisualizationSectionViewHolder = (AlpVisualizationSectionViewHolder) holder;
				alpVisualizationSectionViewHolder.bind((AlpVisualizationSectionModel) section);
				break;
			case 27:
				VisualizationSectionHolder visualizationSectionViewHolder = (VisualizationSectionHolder) holder;
				visualizationSectionViewHolder.bind((AlpVisualizationSectionModel) section);
				break;
		}
		// Restoring after the bind applies the saved scroll position to the content that was just
		// bound.
		if (holder instanceof RecyclerViewSection) {
			scrollStateManager.restoreSection((RecyclerViewSection) holder);
		}
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// Several codes share a layout: every chart and visualization code inflates chart_section,
		// and the navigation codes inflate card_section.
		BindingViewHolder<?> holder;
		LayoutInflater inflater = LayoutInflater.from(parent.getContext());

		switch (viewType) {
			case 11:
			case 12:
				holder = new CarouselSectionViewHolder(
						DataBindingUtil.inflate(inflater, LayoutIds.carousel_section, parent, false),
						actionHandler,
						alpId,
						performanceTrackerFacade,
						analyticsTracker,
						lifecycleOwner,
						isDarkLiveData,
						themeColorsProvider,
						compactModeSettings, this::getAnalyticsForCards);
				break;
			case 4:
				// Codes 4 and 5 build the same holder and differ only in orientation, vertical
				// here.
				holder = new ItemSectionViewHolder(
						DataBindingUtil.inflate(inflater, LayoutIds.item_section, parent, false),
						SectionOrientation.VERTICAL,
						actionHandler,
						callback,
						themeColorsProvider,
						analyticsTracker,
						performanceTrackerFacade,
						offlineModeController,
						lifecycleOwner,
						compactModeSettings,
						isDarkMode);
				break;
			case 5:
				holder = new ItemSectionViewHolder(
						DataBindingUtil.inflate(inflater, LayoutIds.item_section, parent, false),
						SectionOrientation.HORIZONTAL,
						actionHandler,
						callback,
						themeColorsProvider,
						analyticsTracker,
						performanceTrackerFacade,
						offlineModeController,
						lifecycleOwner,
						compactModeSettings,
						isDarkMode);
				break;
			case 6:
				holder = new ShimmerViewHolder(
						DataBindingUtil.inflate(inflater, LayoutIds.shimmer_section, parent, false),
						themeColorsProvider);
				break;
			case 1:
				holder = new CardSectionViewHolder(
						DataBindingUtil.inflate(inflater, LayoutIds.card_section, parent, false),
						actionHandler,
						offlineModeController,
						lifecycleOwner,
						themeColorsProvider,
						compactModeSettings, this::getAnalytics);
				break;
			case 7:
				holder = new MediaSectionHolder(
						DataBindingUtil.inflate(inflater, LayoutIds.media_section, parent, false),
						actionHandler, themeColorsProvider);
				break;
			case 8:
				// Codes 8 and 9 differ only in the second constructor argument, false here and
				// true for 9.
				holder = new ChartSectionViewHolder(
						DataBindingUtil.inflate(inflater, LayoutIds.chart_section, parent, false),
						false,
						themeColorsProvider,
						actionHandler,
						documentsRepository,
						chartAccessibilityRepo,
						performanceTrackerFacade,
						isDarkMode,
						debugPreferences.isUnsupported(),
						chartLayoutResolver);
				break;
			case 9:
				holder = new ChartSectionViewHolder(
						DataBindingUtil.inflate(inflater, LayoutIds.chart_section, parent, false),
						true,
						themeColorsProvider,
						actionHandler,
						documentsRepository,
						chartAccessibilityRepo,
						performanceTrackerFacade,
						isDarkMode,
						debugPreferences.isUnsupported(),
						chartLayoutResolver);
				break;
			case 10:
				holder = new HorizontalChartSectionViewHolder(
						DataBindingUtil.inflate(inflater, LayoutIds.chart_section, parent, false),
						actionHandler,
						documentsRepository,
						themeColorsProvider,
						chartAccessibilityRepo,
						performanceTrackerFacade,
						isDarkMode,
						debugPreferences.isUnsupported(),
						chartLayoutResolver
				);
				break;
			case 16:
			case 17:
			case 18:
			case 19:
			case 20:
			case 21:
			case 22:
			case 23:
			case 24:
				NavigationSectionViewHolder navigationSectionHolder = new NavigationSectionViewHolder(
						DataBindingUtil.inflate(inflater, LayoutIds.card_section, parent, false),
						actionHandler,
						offlineModeController,
						attachmentHelper,
						lifecycleOwner,
						themeColorsProvider,
						debugPreferences);
				holder = navigationSectionHolder;
				break;
			case 25:
				// Codes 25 and 26 differ only in the second argument, true here and false for 26.
				holder = new AlpVisualizationSectionViewHolder(DataBindingUtil.inflate(inflater, LayoutIds.chart_section, parent, false),
						true, themeColorsProvider, actionHandler, documentsRepository, chartAccessibilityRepo,
						performanceTrackerFacade, isDarkMode, debugPreferences.isUnsupported());
				break;

			case 26:
				holder = new AlpVisualizationSectionViewHolder(DataBindingUtil.inflate(inflater, LayoutIds.chart_section, parent, false),
						false, themeColorsProvider, actionHandler, documentsRepository, chartAccessibilityRepo,
						performanceTrackerFacade, isDarkMode, debugPreferences.isUnsupported());
				break;
			case 27:
				holder = new VisualizationSectionHolder(DataBindingUtil.inflate(inflater, LayoutIds.chart_section, parent, false),
						actionHandler, documentsRepository, themeColorsProvider, chartAccessibilityRepo,
						performanceTrackerFacade, isDarkMode, debugPreferences.isUnsupported());
				break;
			default:
				// Any code the resolver returns without a case above ends here and crashes the
				// holder creation.
				throw new IllegalArgumentException("Unknown viewType received.");
		}
		// Attaching at creation registers each section holder with the manager before its first
		// bind calls restoreSection.
		if (holder instanceof RecyclerViewSection) {
			scrollStateManager.attach((RecyclerViewSection) holder);
		}
		return holder;
	}

	@Override
	public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
		super.onViewDetachedFromWindow(holder);

		// Code 6 holders are ShimmerViewHolder; stopping on detach pairs with startShimmer in
		// onBindViewHolder, so rows that leave the window stop animating.
		if (holder.getItemViewType() == 6) {
			ShimmerViewHolder shimmerViewHolder = (ShimmerViewHolder) holder;
			shimmerViewHolder.stopShimmer();
		}
	}

	/**
	 * The diff must be computed before the clear, because the callback compares the live sections
	 * list with newSections and would see an empty old list afterwards. The addAll copies the
	 * element references, so later changes to the caller's list do not alter this adapter, and
	 * dispatchUpdatesTo then sends item-level notifications instead of a full redraw.
	 */
	public void submitSections(List<AlpSectionModel> newSections) {
		DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new IdentifiableDiffCallback<>(sections, newSections));
		sections.clear();
		sections.addAll(newSections);
		diffResult.dispatchUpdatesTo(this);
	}
}
