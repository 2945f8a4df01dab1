/*
 * Renders a full-screen vertical feed of listings, one page per listing, from the state flows of
 * FeedViewModel and AuthViewModel. Effects keyed on the pager page and the list do four jobs:
 * preload sellers, mark the visible listing viewed, tell PlayerPool which page is selected and the
 * next video URL, and jump to the selected page or back to page 0. A skeleton crossfades over the
 * pager while the view model is busy or the list is empty. Category chips sit on top, and a
 * comments sheet appears while a listing id is active. The skeleton's placeholders all share one
 * animated State, read through the shimmer modifier at draw time.
 */
package app.feed

import androidx.compose.animation.core.animateFloat
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.VerticalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.rotate
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.auth.AuthViewModel
import app.auth.ScreenCallbacks
import app.bookmark.CategoryChipsRow
import app.bookmark.CommentsBottomSheet
import app.feed2.FeedViewModel
import app.playback.PlayerPool

/**
 * Draws, bottom to top: the pager, the loading skeleton, the category chips and, when open, the
 * comments sheet.
 */
@Composable
fun FeedScreen(
    viewModel: FeedViewModel,
    authViewModel: AuthViewModel,
    playerManager: PlayerPool,
    onAuthRequired: () -> Unit,
    onListingDetailClick: (String) -> Unit,
    onSellerClick: (String) -> Unit,
    modifier: Modifier = Modifier
) {
    // Both the context and the coroutine scope are only passed down to each page's content.
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    // Each collectAsState recomposes this screen when its flow emits, so every effect keyed on
    // these values sees the latest list and ids.
    val listings by viewModel.feedListings.collectAsState()
    val isBusy by viewModel.isBusy.collectAsState()
    val currentListingId by viewModel.currentListingId.collectAsState()
    val isMuted by viewModel.isMuted.collectAsState()
    // A null id means no comments sheet is shown; a non-null id creates it for that listing.
    val commentsListingId by viewModel.activeListingId.collectAsState()
    val comments by viewModel.activeListingItems.collectAsState()
    val isLoadingComments by viewModel.isLoadingActiveItems.collectAsState()
    val categoryFilter by viewModel.categoryFilter.collectAsState()
    val selectedListingId by viewModel.selectedListingId.collectAsState()
    val authState by authViewModel.state.collectAsState()

    // The page count lambda reads listings, so the pager grows or shrinks whenever the collected
    // list changes.
    val pagerState = rememberPagerState(pageCount = { listings.size })
    
    // 1. Preload sellers for the current page
    LaunchedEffect(pagerState.currentPage, listings) {
        // Re-runs on every page change and every new list, giving the view model the whole list
        // and the index it should preload around.
        viewModel.preloadSellers(listings, pagerState.currentPage)
    }

    // 2. Mark items as viewed when they become selected
    LaunchedEffect(pagerState, listings) {
        // snapshotFlow emits the current page on collection and then only on changes. Keying on
        // listings restarts the collection with the new list, so markViewed and onPageSelected
        // run again for the current page after every list update.
        snapshotFlow { pagerState.currentPage }.collect { page ->
            listings.getOrNull(page)?.let { viewModel.markViewed(it) }
            // Passes the following page's video URL; on the last page getOrNull(page + 1) is null,
            // so null is sent.
            playerManager.onPageSelected(page, listings.getOrNull(page + 1)?.videoUrl)
        }
    }

    // 3. Scroll to the listing selected in the ViewModel
    LaunchedEffect(selectedListingId, listings) {
        // indexOfFirst returns -1 when no listing matches, including when selectedListingId is
        // null, and no scroll happens then.
        val index = listings.indexOfFirst { it.id == selectedListingId }
        if (index >= 0) {
            // scrollToPage jumps without animation, and the page-change collector above then marks
            // that listing viewed.
            pagerState.scrollToPage(index)
        }
    }

    // 4. Reset pager to first item when filter changes
    LaunchedEffect(categoryFilter) {
        // Runs only when categoryFilter changes, reading the list held at that moment; with an
        // empty list there is no page 0 to scroll to.
        if (listings.isNotEmpty()) {
            pagerState.scrollToPage(0)
        }
    }

    // Show the skeleton while loading or while there is nothing to show yet
    val showFullScreenSkeleton = isBusy || listings.isEmpty()
    
    // Later children draw over earlier ones, so the skeleton covers the pager, and the chips stay
    // visible above both.
    Box(modifier = modifier.fillMaxSize().background(MaterialTheme.colorScheme.background)) {
        // Pager
        VerticalPager(
            state = pagerState,
            modifier = Modifier.fillMaxSize(),
            beyondViewportPageCount = 2,
            key = { page -> listings[page].id }
        ) { page ->
            PagerContent(
                page = page,
                listings = listings,
                viewModel = viewModel,
                playerManager = playerManager,
                onSellerClick = onSellerClick,
                onAuthRequired = onAuthRequired,
                onListingDetailClick = onListingDetailClick,
                currentListingId = currentListingId,
                isMuted = isMuted,
                authState = authState,
                coroutineScope = coroutineScope,
                context = context
            )
        }

        // Fades over 200 ms between the skeleton and an empty slot; when showFullScreenSkeleton is
        // false nothing is drawn, so the pager shows through. The pager's page keys come from
        // listing ids, and Compose requires those keys to be unique.
        androidx.compose.animation.Crossfade(
            targetState = showFullScreenSkeleton,
            modifier = Modifier.fillMaxSize(),
            animationSpec = androidx.compose.animation.core.tween(200, easing = androidx.compose.animation.core.LinearEasing),
            label = "loadingCrossfade"
        ) { showSkeleton ->
            if (showSkeleton) {
                // Covers the whole screen, so no pager content shows while it is visible.
                StationaryVideoOverlaySkeleton(modifier = Modifier.fillMaxSize())
            }
        }

        // Picking a category goes only through the view model; the new categoryFilter value then
        // triggers the reset-to-first-page effect.
        CategoryChipsRow(
            selectedCategory = categoryFilter,
            onCategorySelected = { viewModel.selectCategory(it) }, 
            modifier = Modifier.align(Alignment.TopCenter).statusBarsPadding().fillMaxWidth().padding(start = 0.dp, top = 4.dp, end = 0.dp, bottom = 0.dp)
        )

        // The sheet exists only while a listing id is set, and dismissing it goes through
        // closeComments.
        commentsListingId?.let { listingId ->
            CommentsBottomSheet(
                comments = comments,
                isRefreshing = isLoadingComments,
                onDismissRequest = { viewModel.closeComments() },
                onSellerNavigate = {
                    onSellerClick(it)
                },
                onSend = if (authState.isAuthenticated) { text -> ScreenCallbacks(3, viewModel, listingId)(text) } else null
            )
        }
    }
}

/**
 * Loading spinner made of two counter-rotating rings.
 */
@JvmName("HtmlCssSpinner_ZMT_6Es")
@Composable
fun HtmlCssSpinner(
    modifier: Modifier = Modifier,
    diameter: Dp = 46.dp,
    strokeWidth: Dp = 3.5.dp,
    spinnerColor: Color = Color(0xFFE5C158),
    trackColor: Color = Color(0xFF34D399),
    ambientColor: Color = if (isSystemInDarkTheme()) Color.White.copy(alpha = 0.1f) else Color.Black.copy(alpha = 0.05f)
) {
    // One infinite transition drives both rings, so they start together and run on the same clock.
    val infiniteTransition = androidx.compose.animation.core.rememberInfiniteTransition(label = "spinner")

    // Goes 0 to 360 degrees in 1800 ms; with Restart, 360 and 0 are the same angle, so the jump
    // back cannot be seen.
    val angleOuter by infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = 360f,
        label = "outerRotation",
        animationSpec = androidx.compose.animation.core.infiniteRepeatable(
            animation = androidx.compose.animation.core.tween(1800, easing = androidx.compose.animation.core.LinearEasing),
            repeatMode = androidx.compose.animation.core.RepeatMode.Restart
        )
    )

    // The negative target turns the inner ring the opposite way, one turn every 1400 ms, so the
    // two rings drift in and out of line.
    val angleInner by infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = -360f,
        label = "innerRotation",
        animationSpec = androidx.compose.animation.core.infiniteRepeatable(
            animation = androidx.compose.animation.core.tween(1400, easing = androidx.compose.animation.core.LinearEasing),
            repeatMode = androidx.compose.animation.core.RepeatMode.Restart
        )
    )

    // The canvas is sized to diameter, and the arcs below are laid out from the canvas size, not
    // from diameter itself.
    androidx.compose.foundation.Canvas(
        modifier = modifier.size(diameter),
        onDraw = {
            val strokePx = strokeWidth.toPx()
            val inset = strokePx / 2f
            // Soft disc behind the rings
            drawCircle(color = ambientColor, radius = diameter.toPx() / 2f)
            rotate(angleOuter) {
                // Inset by half a stroke so the stroke's outer edge meets the canvas edge. With 48
                // px and a 3.5 px stroke, the arc box starts at 1.75 and is 44.5 px across; rotate
                // pivots on the canvas centre.
                drawArc(
                    color = spinnerColor,
                    startAngle = 0f,
                    sweepAngle = 270f,
                    useCenter = false,
                    topLeft = Offset(inset, inset),
                    size = Size(size.width - strokePx, size.height - strokePx),
                    style = Stroke(width = strokePx, cap = StrokeCap.Round)
                )
            }
            val innerInset = inset + strokePx * 2f
            rotate(angleInner) {
                // innerInset is 1.75 + 7 = 8.75 for that 48 px case, so the box is 30.5 px across.
                // The inner stroke's outer edge sits at 7 px and the outer stroke's inner edge at
                // 3.5 px, leaving a gap of one stroke width.
                drawArc(
                    color = trackColor,
                    startAngle = 0f,
                    sweepAngle = 270f,
                    useCenter = false,
                    topLeft = Offset(innerInset, innerInset),
                    size = Size(size.width - innerInset * 2f, size.height - innerInset * 2f),
                    style = Stroke(width = strokePx, cap = StrokeCap.Round)
                )
            }
        }
    )
}

/**
 * Skeleton of the video overlay with shimmering placeholders.
 */
@Composable
fun StationaryVideoOverlaySkeleton(modifier: Modifier = Modifier) {
    // Every colour below is chosen by theme. They are read on each recomposition, so a theme
    // change repaints the skeleton.
    val isDarkTheme = androidx.compose.foundation.isSystemInDarkTheme()
    
    val bgColorBase = if (isDarkTheme) Color(0xFF040D0A) else Color(0xFFF9FAFB)
    
    // A translucent panel colour shared by the title, description and price placeholders.
    val ambientColor = if (isDarkTheme) Color.Black.copy(alpha = 0.7f) else Color.White.copy(alpha = 0.85f)
    
    // Theme-aware border colors
    val borderColor = if (isDarkTheme) Color.White.copy(alpha = 0.25f) else Color.Black.copy(alpha = 0.15f)
    val softBorderColor = if (isDarkTheme) Color.White.copy(alpha = 0.2f) else Color.Black.copy(alpha = 0.1f)
    
    val heartBase = if (isDarkTheme) Color(0xFF040D0A) else Color.White
    val buttonBg = if (isDarkTheme) Color(0xFF34D399).copy(alpha = 0.5f) else Color(0xFF059669).copy(alpha = 0.4f)
    
    val infiniteTransition = androidx.compose.animation.core.rememberInfiniteTransition(label = "skeleton")
    // Kept as a State, not unwrapped with by, so shimmer reads the value only while drawing. Each
    // frame then redraws the placeholders without recomposing this function.
    val shimmerTranslate = infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = 1000f,
        animationSpec = androidx.compose.animation.core.infiniteRepeatable(
            animation = androidx.compose.animation.core.tween(1100, easing = androidx.compose.animation.core.LinearEasing),
            repeatMode = androidx.compose.animation.core.RepeatMode.Restart
        ),
        label = "shimmer"
    )

    // The three stops go base, highlight, base. Outside the gradient the end colours extend
    // outward, so the band shows as one bright stripe on a plain base.
    val colors = androidx.compose.runtime.remember(isDarkTheme) {
        if (isDarkTheme) {
            listOf(Color(0xFF26322E), Color(0xFF4A5C55), Color(0xFF26322E))
        } else {
            listOf(Color(0xFFD1D5DB), Color(0xFFF3F4F6), Color(0xFFD1D5DB))
        }
    }

    // The placeholders are laid out like a feed page: a text column at bottom left and an action
    // column at bottom right.
    Box(modifier = modifier.fillMaxSize().background(bgColorBase)) {
        // Overrides the spinner's default 46 dp diameter.
        HtmlCssSpinner(modifier = Modifier.align(Alignment.Center), diameter = 48.dp)

        Row(
            modifier = Modifier.fillMaxWidth().align(Alignment.BottomStart)
                .padding(start = 12.dp, end = 8.dp, bottom = 12.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Bottom
        ) {
            // weight(1f) gives the text column all the width the action column does not use.
            Column(
                modifier = Modifier.weight(1f).padding(end = 8.dp),
                verticalArrangement = Arrangement.spacedBy(6.dp)
            ) {
                // Title Area
                Surface(
                    shape = RoundedCornerShape(16.dp),
                    color = ambientColor,
                    border = BorderStroke(0.8.dp, borderColor)
                ) {
                    // The shimmer sits inside the Surface's padding, so the panel's border and
                    // background frame the moving bar.
                    Box(Modifier.padding(10.dp).fillMaxWidth().height(14.dp).shimmer(shimmerTranslate, colors, RoundedCornerShape(4.dp)))
                }

                Surface(
                    modifier = Modifier.fillMaxWidth(),
                    shape = RoundedCornerShape(8.dp),
                    color = ambientColor,
                    border = BorderStroke(0.8.dp, softBorderColor)
                ) {
                    Box(Modifier.padding(8.dp).fillMaxWidth().height(12.dp).shimmer(shimmerTranslate, colors, RoundedCornerShape(4.dp)))
                }

                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // With fill = false the left group can shrink to fit beside the button
                    // placeholder but never stretches past its content.
                    Row(
                        modifier = Modifier.weight(1f, fill = false),
                        horizontalArrangement = Arrangement.spacedBy(5.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Heart Placeholder
                        Surface(
                            shape = RoundedCornerShape(8.dp),
                            color = heartBase,
                            border = BorderStroke(1.dp, buttonBg)
                        ) {
                            // heartBase and buttonBg make this one placeholder stand apart from
                            // the neutral panels around it.
                            Box(Modifier.padding(6.dp).size(16.dp).shimmer(shimmerTranslate, colors, CircleShape))
                        }

                        Surface(
                            shape = RoundedCornerShape(8.dp),
                            color = ambientColor,
                            border = BorderStroke(0.8.dp, borderColor)
                        ) {
                            Box(Modifier.padding(6.dp).width(40.dp).height(16.dp).shimmer(shimmerTranslate, colors, RoundedCornerShape(4.dp)))
                        }
                    }

                    // Keeps a fixed 6 dp gap even when SpaceBetween has no extra space to hand
                    // out.
                    Spacer(Modifier.width(6.dp))

                    // Button Placeholder
                    Surface(
                        shape = RoundedCornerShape(10.dp),
                        color = Color(0xFFE5C158).copy(alpha = if (isDarkTheme) 0.6f else 0.8f)
                    ) {
                        // The panel colour is an opaque base made more transparent in dark theme,
                        // 0.6 against 0.8 alpha.
                        Box(Modifier.padding(horizontal = 12.dp, vertical = 8.dp).width(48.dp).height(16.dp).shimmer(shimmerTranslate, colors, RoundedCornerShape(4.dp)))
                    }
                }
            }

            // Action column
            Column(
                modifier = Modifier.padding(bottom = 4.dp),
                verticalArrangement = Arrangement.spacedBy(14.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The top circle is larger than the three below it and has no label bar.
                Box(Modifier.size(44.dp).shimmer(shimmerTranslate, colors, CircleShape))

                Column {
                    // The three icon-plus-label groups differ only in the width of the last label,
                    // 24 dp against 20 dp.
                    Box(Modifier.size(38.dp).shimmer(shimmerTranslate, colors, CircleShape))
                    Spacer(Modifier.height(2.dp))
                    Box(Modifier.width(20.dp).height(10.dp).shimmer(shimmerTranslate, colors, RoundedCornerShape(2.dp)))
                }

                Column {
                    Box(Modifier.size(38.dp).shimmer(shimmerTranslate, colors, CircleShape))
                    Spacer(Modifier.height(2.dp))
                    Box(Modifier.width(20.dp).height(10.dp).shimmer(shimmerTranslate, colors, RoundedCornerShape(2.dp)))
                }

                Column {
                    Box(Modifier.size(38.dp).shimmer(shimmerTranslate, colors, CircleShape))
                    Spacer(Modifier.height(2.dp))
                    Box(Modifier.width(24.dp).height(10.dp).shimmer(shimmerTranslate, colors, RoundedCornerShape(2.dp)))
                }

                // The smallest circle, 36 dp, closes the action column.
                Box(Modifier.size(36.dp).shimmer(shimmerTranslate, colors, CircleShape))
            }
        }
    }
}

/**
 * Clips to shape first so the gradient rectangle, drawn behind any content, is cut to the
 * placeholder's outline. The gradient runs diagonally from (progress - width, 0) to (progress,
 * height). For a 100 px wide box at progress 300, it spans x 200 to 300, fully past the box, so
 * only the end base colour shows. Progress runs 0 to 1000, so a box narrower than 1000 px sees the
 * highlight cross it once, then stays plain until the restart.
 */
fun Modifier.shimmer(shimmerProgress: State<Float>, colors: List<Color>, shape: Shape): Modifier {
    return this
        .clip(shape)
        .drawBehind {
            // Reading the State here, inside the draw lambda, ties invalidation to the draw phase
            // alone.
            val progress = shimmerProgress.value
            drawRect(
                brush = Brush.linearGradient(
                    colors = colors,
                    start = Offset(progress - size.width, 0f),
                    end = Offset(progress, size.height)
                )
            )
        }
}
