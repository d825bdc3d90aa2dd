/*
 * Draws a horizontally paged carousel of output cards inside a chat inline control. The view
 * holder's bind stores the model's cards, at page 0, in an activity-scoped CarouselViewModel. It
 * then sets Compose content that collects that state, pairs each CardOption with an OutputCard
 * renderer through transformCards, and draws OutputCardCarousel. Page position travels both ways:
 * a settled swipe is written back into carouselState, and a changed startingPageIndex scrolls the
 * pager. Because the state lives in the activity's view model store, it outlives this view holder
 * and is shared with anything in the activity that asks for CarouselViewModel. Card taps go to the
 * long-click menu manager or open FullScreenCarouselFragment, and card actions are routed to the
 * interaction handler, link launcher, citations sheet or feedback handler.
 */
package com.zennetec.nowchat.ui.controls.inline.outputCard

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.zennetec.nowchat.ExcludeFromJacocoGeneratedReport
import com.zennetec.nowchat.R
import com.zennetec.nowchat.ui.colorInt
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.zennetec.nowchat.databinding.InlineControlContainerBinding
import com.zennetec.nowchat.helpers.ThemeColorSupplier
import com.zennetec.nowchat.helpers.UrlUtils
import com.zennetec.nowchat.network.ThemingManager
import com.zennetec.nowchat.ui.AsyncImageLoaderSupplierWrapper
import com.zennetec.nowchat.ui.InlineControlViewHolder
import com.zennetec.nowchat.ui.UIInteractionHandler
import com.zennetec.nowchat.ui.controls.inline.InlineControl
import com.zennetec.nowchat.ui.menu.LongClickMenuManager
import com.zennetec.nowchat.ui.menu.feedback.FeedbackUIHandler
import com.zennetec.nowchat.ui.models.CardCarouselViewModel
import com.zennetec.nowchat.ui.models.InlineViewModel
import com.zennetec.nowchat.utilities.LinkLauncher
import com.squareup.picasso.Picasso
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.launch

/**
 * Draws one 6dp dot per page, centred at the bottom of a 28dp-tall row. A dot counts as selected
 * if it is either the current page or the target page, so during a swipe two dots can be
 * highlighted; for example, with 3 pages, currentPage 0 and targetPage 1, dots 0 and 1 are
 * selected and dot 2 is dimmed. A totalPageCount of 0 draws an empty row.
 */
@ExcludeFromJacocoGeneratedReport
@Composable
internal fun IndicatorRow(totalPageCount: Int, currentPage: Int, nextSelectedPage: Int, modifier: Modifier = Modifier) {
    Row(
        modifier = modifier
            .height(28.dp)
            .fillMaxWidth()
            .padding(bottom = 4.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Bottom
    ) {
        for (i in 0 until totalPageCount) {
            val isPageSelected = currentPage == i || nextSelectedPage == i
            val indicatorColour = pagerIndicatorIndicatorColour(isSelected = isPageSelected)

            Box(
                modifier = Modifier
                    .padding(2.dp)
                    .size(6.dp)
                    .clip(CircleShape)
                    .background(indicatorColour)
            )
        }
    }
}

@ExcludeFromJacocoGeneratedReport
@Composable
private fun pagerIndicatorIndicatorColour(isSelected: Boolean): Color {
    // A theme colour from colorInt takes priority. When it is present, selected and unselected
    // dots share that one colour and differ only in alpha. The resource colours are used only when
    // the theme supplies none.
    val primaryColor = colorInt { backgroundPrimaryActionable } ?: when (isSelected) {
        true -> colorResource(R.color.nowchat_selected_dot).toArgb()
        else -> colorResource(R.color.nowchat_unselected_dot).toArgb()
    }
    return if (isSelected) {
        Color(primaryColor)
    } else {
        // Unselected dots keep their base colour at an alpha of 30/255, about 12% opacity.
        Color(primaryColor).copy(alpha = 30 / 255f)
    }
}

/**
 * Card carousel inline control
 */
class CardCarouselInlineControl(
    private val outputCards: Map<String, @JvmSuppressWildcards OutputCard>,
    private val defaultOutputCard: FallbackOutputCard,
    private val interactionHandler: UIInteractionHandler,
    private val themeColorSupplier: ThemeColorSupplier,
    private val picasso: Picasso,
    private val urlUtils: UrlUtils,
    private val linkLauncher: LinkLauncher,
    private val longClickMenuManager: LongClickMenuManager,
    private val bottomSheetLauncher: BottomSheetLauncher,
    private val viewModelFactory: ViewModelProvider.Factory,
    private val feedbackUIHandler: FeedbackUIHandler,
) : InlineControl {

    inner class CardCarouselViewHolder(
        binding: InlineControlContainerBinding,
        composeView: ComposeView
    ) : InlineControlViewHolder(binding, composeView) {

        /**
         * Colours are read inside the Compose content through themeColorSupplier and colorInt, so
         * there is nothing to apply here.
         */
        override fun theme(themingManager: ThemingManager) {
            // noop
        }

        override fun bind(
            inlineViewModel: InlineViewModel?,
            recyclerView: RecyclerView,
            onClick: () -> Unit,
        ) {
            // The base binding always runs first; models that are not CardCarouselViewModel get
            // only that and no carousel content.
            super.bind(inlineViewModel, recyclerView, onClick)
            if (inlineViewModel !is CardCarouselViewModel) {
                return
            }

            // activity scoped view model
            val carouselViewModel = ViewModelProvider(
                composeView.context as AppCompatActivity,
                viewModelFactory
            )[CarouselViewModel::class.java]
            // Each bind replaces the shared state outright and resets the page to 0, so a recycled
            // holder never keeps the previous message's position.
            carouselViewModel.carouselState.value = CarouselItem(
                cards = inlineViewModel.cards,
                pageIndex = 0
            )

            composeView.setContent {
                AsyncImageLoaderSupplierWrapper(
                    themeColors = themeColorSupplier,
                    picasso = picasso,
                    urlUtils = urlUtils,
                    longClickMenuManager = longClickMenuManager,
                ) {
                    val state by carouselViewModel.carouselState.collectAsState()

                    // The remember call is keyed on state.cards, so the cards are remapped
                    // whenever the list changes.
                    val uiCards = remember(state.cards) {
                        // Unknown card names map to the fallback card, so uiCards always has the
                        // same length and order as state.cards.
                        transformCards(cards = state.cards)
                    }
                    val index = state.pageIndex

                    // The -24dp spacing pulls neighbouring pages 24dp into the 28dp side padding,
                    // so they overlap the edges of the current card.
                    OutputCardCarousel(
                        carouselData = OutputCardCarouselData(
                            cardList = uiCards,
                            pagerPaddingValues = PaddingValues(horizontal = 28.dp),
                            pagerSpacing = (-24).dp,
                            startingPageIndex = index,
                            isFullScreenPage = false,
                            enablePagerExpansion = true,
                        ),
                        onCarouselPageChange = { page ->
                            if (carouselViewModel.carouselState.value.pageIndex != page) {
                                // The check uses the live flow value rather than the captured
                                // state, so a settle on the page already stored writes nothing.
                                // This also keeps the startingPageIndex effect from seeing a
                                // change it would only echo back.
                                carouselViewModel.carouselState.value =
                                    state.copy(pageIndex = page)
                            }
                        }
                    )
                }
            }

            // re-add composeView to container
            containerBinding.inlineControlContainer.removeAllViews()
            containerBinding.inlineControlContainer.addView(composeView)
        }
    }

    /**
     * Transform list of [CardOption] objects into a list of [Pair]<[CardOption],[OutputCard]> objects.
     */
    fun transformCards(cards: List<CardOption>): List<Pair<CardOption, OutputCard>> {
        // Example: options named "a" and "zz", where only "a" is registered in outputCards, give
        // [(a, outputCards["a"]), (zz, defaultOutputCard)].
        return cards.map { cardOption ->
            cardOption to (outputCards[cardOption.cardName] ?: defaultOutputCard)
        }
    }

    /**
     * Draws the pager and its indicator row. When not full screen, it first renders every card
     * invisibly to find the tallest one, then gives every page at least that height so the
     * carousel does not change height while swiping. maxHeightFound switches between these two
     * phases.
     */
    @OptIn(ExperimentalFoundationApi::class)
    @ExcludeFromJacocoGeneratedReport
    @Composable
    fun OutputCardCarousel(
        modifier: Modifier = Modifier,
        carouselData: OutputCardCarouselData = OutputCardCarouselData(),
        onCarouselPageChange: ((Int) -> Unit)? = null,
        onCardAction: (() -> Unit)? = null
    ) {
        // Tallest card height measured so far. It only ever grows, and it serves as the minimum
        // height of every page.
        var columnHeight by remember { mutableStateOf(0.dp) }
        val context = LocalContext.current
        val rememberCoroutineScope = rememberCoroutineScope()
        // The page count is read through the lambda, so it follows the current cardList size.
        val pagerState = rememberPagerState { carouselData.cardList.size }

        // remember has no key here, so later changes to isFullScreenPage or enablePagerExpansion
        // in carouselData are ignored after the first composition.
        var showPageAsFullScreen by remember {
            mutableStateOf(carouselData.isFullScreenPage)
        }

        var enablePagerExpansion by remember {
            mutableStateOf(carouselData.enablePagerExpansion)
        }

        /**
         * Let the caller class know of updated page changes
         */
        LaunchedEffect(key1 = pagerState) {
            // drop(1) skips the settled page reported at start, so the caller hears only about
            // settles that happen afterwards, not the initial page.
            snapshotFlow { pagerState.settledPage }
                .drop(1)
                .collect { currentPage -> onCarouselPageChange?.invoke(currentPage) }
        }

        /**
         *  Sync priority scroll page changes to pager composable
         */
        LaunchedEffect(key1 = carouselData.startingPageIndex) {
            // The scroll runs in the composition-wide scope, not the effect's own scope, so a
            // restart of this effect does not cancel a scroll already in progress.
            rememberCoroutineScope.launch {
                // Skipping when already settled on the target stops a write from
                // onCarouselPageChange from starting a second, redundant scroll. Example: the user
                // settles on page 2, the state becomes 2, the effect restarts with 2 and does
                // nothing.
                if (pagerState.settledPage != carouselData.startingPageIndex) {
                    pagerState.scrollToPage(carouselData.startingPageIndex)
                }
            }
        }

        /**
         * Wrap image loader compositional local
         */
        AsyncImageLoaderSupplierWrapper(
            themeColors = themeColorSupplier,
            picasso = picasso,
            urlUtils = urlUtils,
            longClickMenuManager = longClickMenuManager,
        ) {

            Column(
                modifier = modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // In full screen the pager takes up all the remaining column height; otherwise it
                // wraps its content, which the card height floor then sets.
                val optionHeaderModifier = when (showPageAsFullScreen) {
                    true -> Modifier.weight(1f)
                    false -> Modifier.wrapContentHeight()
                }
                val density = LocalDensity.current

                // Shared by all pages. It stays false only until the first page composes the
                // invisible measuring pass.
                var maxHeightFound by remember {
                    mutableStateOf(false)
                }

                HorizontalPager(
                    modifier = Modifier.then(optionHeaderModifier),
                    state = pagerState,
                    contentPadding = carouselData.pagerPaddingValues,
                    pageSpacing = carouselData.pagerSpacing
                ) { page ->

                    val cardModifier = when (showPageAsFullScreen) {
                        true -> Modifier.fillMaxSize()
                        // Not full screen: each page is at least columnHeight tall, reports its
                        // measured size so the floor can rise, and handles taps without a ripple,
                        // since indication is null.
                        false -> Modifier
                            .heightIn(
                                min = columnHeight
                            )
                            .onSizeChanged {
                                with(density) {
                                    // Converts pixels to dp and keeps only increases. Example:
                                    // cards measuring 180dp and then 240dp leave columnHeight at
                                    // 240dp, so the 180dp card is stretched to 240dp.
                                    val newHeight = it.height.toDp()
                                    if (newHeight > columnHeight) {
                                        columnHeight = newHeight
                                    }
                                }
                            }
                            .combinedClickable(
                                interactionSource = remember(::MutableInteractionSource),
                                indication = null,
                                onLongClick = {
                                    longClickMenuManager.onLongClicked(
                                        activity = context,
                                        feedbackItem = carouselData.cardList[page].first,
                                        false
                                    )
                                },
                                onClick = {
                                    when (
                                        longClickMenuManager.onClicked(
                                            activity = context,
                                            feedbackItem = carouselData.cardList[page].first,
                                            false
                                        )
                                    ) {
                                        true -> {
                                            // do nothing
                                        }

                                        // A click that onClicked does not consume adds
                                        // FullScreenCarouselFragment on top of the activity's
                                        // fragment_holder and puts it on the back stack, so Back
                                        // returns to the chat. This requires the context to be an
                                        // AppCompatActivity.
                                        false -> {
                                            (context as AppCompatActivity).supportFragmentManager
                                                .beginTransaction()
                                                .add(R.ViewIds.fragment_holder, FullScreenCarouselFragment())
                                                .addToBackStack(null)
                                                .commit()
                                        }
                                    }
                                }
                            )
                    }

                    val (cardOption, outputCard) = carouselData.cardList[page]

                    val updatedModifier = Modifier.then(cardModifier)
                    // Real, interactive content is drawn only after the measuring pass has run.
                    if (maxHeightFound) {
                        outputCard.InitializeComposable(
                            cardOption = cardOption,
                            acceptLatest = !enablePagerExpansion,
                            modifier = updatedModifier,
                            callback = { action ->
                                when (action) {
                                    // A primary action sends the card's message id and response
                                    // value to the interaction handler, then tells the caller.
                                    CardAction.Action -> {
                                        interactionHandler.handle(cardOption.messageId, cardOption.responseValue)
                                        onCardAction?.invoke()
                                    }

                                    is CardAction.LinkAction -> linkLauncher.launch(
                                        context = context,
                                        urlString = action.url
                                    )
                                        .apply {
                                            onCardAction?.invoke()
                                        }

                                    is CardAction.OpenCitations -> {
                                        bottomSheetLauncher.showCitationsBottomSheet(action.citations)
                                    }

                                    is CardAction.Feedback -> {
                                        feedbackUIHandler.handleThumbClicked(action.feedbackType, cardOption)
                                    }
                                }
                            }
                        )
                    } else {
                        // Every card is stacked in one fully transparent box, with callbacks that
                        // do nothing, so each one lays out and reports its height through
                        // updatedModifier's onSizeChanged. In full screen there is no size
                        // listener, so this pass has no effect on height.
                        Box(
                            modifier = Modifier
                                .fillMaxSize()
                                .background(Color.Transparent)
                                .alpha(0f),
                            contentAlignment = Alignment.TopStart
                        ) {
                            carouselData.cardList.forEach { cardPair ->
                                // display content invisibly to determine the maximum height of all views
                                cardPair.second.InitializeComposable(
                                    cardOption = cardPair.first,
                                    acceptLatest = !enablePagerExpansion,
                                    modifier = updatedModifier,
                                    callback = { /*NO-OP*/ }
                                )
                            }
                            // Setting this during composition schedules a recomposition, in which
                            // the branch above draws the real card.
                            maxHeightFound = true
                        }
                    }
                }

                // Passing both the current and target pages lets the dots follow a swipe in
                // progress.
                IndicatorRow(
                    totalPageCount = carouselData.cardList.size,
                    currentPage = pagerState.currentPage,
                    nextSelectedPage = pagerState.targetPage,
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                )
            }
        }
    }

    override fun configure(
        inlineControlContainerBinding: InlineControlContainerBinding,
        composeView: ComposeView
    ): InlineControlViewHolder {
        // The holder captures this control's dependencies, so every holder it makes shares the
        // same renderers and handlers.
        return CardCarouselViewHolder(inlineControlContainerBinding, composeView)
    }

    /**
     * Data class containing composable settings and immutable data
     * associated to [OutputCardCarousel] composable.
     */
    data class OutputCardCarouselData(
        val cardList: List<Pair<CardOption, OutputCard>> = listOf(),
        val pagerPaddingValues: PaddingValues = PaddingValues(horizontal = 8.dp),
        val pagerSpacing: Dp = 0.dp,
        val startingPageIndex: Int = 0,
        val isFullScreenPage: Boolean = false,
        val enablePagerExpansion: Boolean = false
    )
}
