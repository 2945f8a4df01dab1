/*
 * Builds the app's root screen: a five-tab bottom bar, the content of the current tab and a stack
 * of overlays, sheets and full-screen flows that sit on top of it. MainScreen owns a ScreenState
 * of mutable fields plus feed and auth view models. A tab tap goes through onTabSelected, which
 * sends Create to its own handler, sends guests to the auth sheet and hands every other tap to the
 * feed view model; the model's selectedTab flow is then copied back into ScreenState for the bar
 * to show. OverlayHost reads ScreenState fields to decide what to show, and each dismiss callback
 * clears the field that opened it.
 */
@file:JvmName("MainScreenKt")

package app.feed2

import android.app.Activity
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccountCircle
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Forum
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.HourglassTop
import androidx.compose.material.icons.filled.Payment
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.outlined.AccountCircle
import androidx.compose.material.icons.outlined.Add
import androidx.compose.material.icons.outlined.Forum
import androidx.compose.material.icons.outlined.Home
import androidx.compose.material.icons.outlined.Search
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.NavigationBarItemDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.zIndex
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.auth.AuthBottomSheet
import app.auth.AuthViewModel
import app.auth.ListingDetailBottomSheet
import app.listing.UploadScreen
import app.playback.PlayerPool
import app.ui.profile.ProfileViewModel
import app.theme.AppTheme
import app.theme.talvatroBrand
import kotlinx.coroutines.launch

/**
 * Defaults to null, so a reader with no provider above it gets null and must handle that. Being
 * static, a newly provided value recomposes the whole subtree under the provider rather than only
 * the readers.
 */
val LocalScreenState = staticCompositionLocalOf<ScreenState?> { null }

@Composable
internal fun CreateTabIcon() {
    val brand = talvatroBrand()
    Box(
        modifier = Modifier
            .size(24.dp)
            .clip(RoundedCornerShape(6.dp))
            .background(brand.surfaceVariant),
        contentAlignment = Alignment.Center
    ) {
        Box(
            modifier = Modifier
                .size(18.dp)
                .background(brand.background, RoundedCornerShape(4.dp)),
            contentAlignment = Alignment.Center
        ) {
            Icon(
                imageVector = Icons.Filled.Add,
                contentDescription = "Create",
                modifier = Modifier.size(12.dp),
                tint = brand.textPrimary
            )
        }
    }
}

/**
 * Renders the five-item navigation bar and reports taps by list index. The selected tab's index
 * comes from the caller, so a tap only shows as selected once the caller passes a new selectedTab
 * back in. Zero window insets mean the bar adds no system inset padding of its own.
 */
@Composable
@JvmName("renderItem")
internal fun TalvatroBottomBar(
    selectedTab: Int,
    onTabSelected: (Int) -> Unit
) {
    val brand = talvatroBrand()
    Surface(
        color = brand.surface,
        tonalElevation = 0.dp,
        shadowElevation = 8.dp,
        border = BorderStroke(1.dp, brand.border)
    ) {
        NavigationBar(
            containerColor = brand.surface,
            contentColor = brand.textPrimary,
            tonalElevation = 0.dp,
            windowInsets = WindowInsets(0, 0, 0, 0)
        ) {
            // List order fixes the indices that MainScreen relies on: 0 is Home, the only tab a
            // guest can open, and 2 is Create, which is intercepted before any tab switch.
            val items = listOf(
                Triple(Icons.Filled.Home, Icons.Outlined.Home, "Home"),
                Triple(Icons.Filled.Search, Icons.Outlined.Search, "Search"),
                Triple(Icons.Filled.Add, Icons.Outlined.Add, "Create"),
                Triple(Icons.Filled.Forum, Icons.Outlined.Forum, "Messages"),
                Triple(Icons.Filled.AccountCircle, Icons.Outlined.AccountCircle, "You")
            )
            items.forEachIndexed { index, (selectedIcon, unselectedIcon, label) ->
                val isSelected = selectedTab == index
                // Index 2 is matched by position, so reordering the list also means changing the
                // tab == 2 check in MainScreen.
                val isCreateIndex = index == 2
                // Labels show only on the selected item, because alwaysShowLabel follows
                // isSelected and unselected label text is transparent. Create gets no label at
                // all. The selection indicator is transparent, so selection shows only as a filled
                // icon and a brighter tint.
                NavigationBarItem(
                    selected = isSelected,
                    onClick = { onTabSelected(index) },
                    icon = {
                        if (isCreateIndex) {
                            CreateTabIcon()
                        } else {
                            Icon(
                                imageVector = if (isSelected) selectedIcon else unselectedIcon,
                                contentDescription = label
                            )
                        }
                    },
                    label = {
                        if (!isCreateIndex) {
                            Text(label)
                        }
                    },
                    colors = NavigationBarItemDefaults.colors(
                        selectedIconColor = brand.textPrimary,
                        selectedTextColor = brand.textPrimary,
                        unselectedIconColor = brand.textSecondary,
                        unselectedTextColor = Color.Transparent,
                        indicatorColor = Color.Transparent
                    ),
                    alwaysShowLabel = isSelected
                )
            }
        }
    }
}

/**
 * Root composable that wires authentication, navigation state, shared players and the view models
 * together, then lays the tab content under OverlayHost.
 */
@Composable
fun MainScreen() {
    val context = LocalContext.current
    val brand = talvatroBrand()

    // Centralized navigation state
    val navState = rememberMainNavigationState()
    val scope = rememberCoroutineScope()

    // Access distinct ViewModels
    val playerPool = remember(context) { PlayerPool(context.applicationContext) }
    // Releases every pooled player when MainScreen leaves composition. Because the pool is
    // remembered per context, a new context builds a new pool and this effect restarts, releasing
    // the old pool first.
    DisposableEffect(playerPool) { onDispose { playerPool.releaseAll() } }
    // Both view models are built from the application context, so they hold no reference to the
    // activity. viewModel scopes them to the nearest ViewModelStoreOwner, so recomposition keeps
    // returning the same instances.
    val feedViewModel: FeedViewModel = viewModel(factory = ViewModelFactory(context.applicationContext, 1))
    val authViewModel: AuthViewModel = viewModel(factory = ViewModelFactory(context.applicationContext, 0))

    val authState by authViewModel.state.collectAsState()
    val userProfile by feedViewModel.currentUserProfile.collectAsState()
    val profileStatus by feedViewModel.profileStatus.collectAsState()
    val selectedTab by feedViewModel.selectedTab.collectAsState()

    // A user counts as a guest when not authenticated, when signed in anonymously, or when the
    // profile role equals "guest" ignoring case. For example, role "Guest" lowercases to "guest"
    // and matches, while a missing profile or role gives null, which never matches.
    val isGuest = !authState.isAuthenticated || authState.user?.isAnonymous == true ||
        userProfile?.role?.lowercase() == "GUEST".lowercase()

    // Synchronize ViewModel with Navigation State
    LaunchedEffect(selectedTab) {
        // One-way copy from the view model to navigation state. The bottom bar reads navState, so
        // a tab change appears only after the view model's flow emits the new index.
        navState.selectedTab.intValue = selectedTab
    }

    var lastBackPressTime by remember { mutableStateOf(0L) }
    // Starts as null, so if the first uid is also null no user change is reported. If the first
    // uid is "u1", onUserChanged runs once at startup.
    var previousUserId by remember { mutableStateOf<String?>(null) }

    // Remembered with no keys, so the same lambda lives as long as MainScreen. It only raises the
    // showAuthSheet flag, which OverlayHost turns into the auth sheet.
    val requestAuth = remember<() -> Unit> {
        { scope.launch { navState.showAuthSheet.value = true } }
    }

    // Restarts whenever the authenticated flag or uid changes, but calls onUserChanged only when
    // the uid differs from the last one seen. A change in the authenticated flag alone, with the
    // same uid, does nothing. The isGuest it passes is the value from the composition that
    // launched the effect.
    LaunchedEffect(authState.isAuthenticated, authState.uid) {
        if (previousUserId != authState.uid) {
            previousUserId = authState.uid
            feedViewModel.onUserChanged(isGuest)
        }
    }

    LaunchedEffect(Unit) {
        // Keyed on Unit, so it runs once, with whatever authentication state exists at first
        // composition; later sign-ins do not call start again.
        feedViewModel.start(authState.isAuthenticated)
    }

    // The two back handlers have opposite enabled flags, so exactly one is active. While any
    // overlay is open, back goes to StateAction, which closes overlays.
    BackHandler(enabled = navState.hasActiveOverlay()) {
        StateAction(navState, 4).invoke()
    }

    BackHandler(enabled = !navState.hasActiveOverlay()) {
        // With nothing open, back sends the task to the background instead of finishing the
        // activity. If the context is not an Activity, only the timestamp changes.
        lastBackPressTime = System.currentTimeMillis()
        (context as? Activity)?.moveTaskToBack(true)
    }

    // Checks run in order: a guest is asked to sign in; a signed-in user with no profile, or with
    // any non-null profileStatus, sees the verification overlay; only otherwise does the upload
    // flow open. The keys rebuild the lambda so it reads current values.
    val onCreateTab = remember<() -> Unit>(userProfile, isGuest, profileStatus) {
        {
            if (isGuest) {
                requestAuth()
            } else if (userProfile == null || profileStatus != null) {
                navState.isReviewing.value = true
            } else {
                navState.showUploadFlow.value = true
            }
        }
    }

    // Keyed only on isGuest. Examples: a guest tapping tab 3 gets the auth sheet and the tab stays
    // put; a guest tapping 0 selects Home; tab 2 never reaches selectTab, so Create is never the
    // selected tab through this path.
    val onTabSelected = remember<(Int) -> Unit>(isGuest) {
        { tab ->
            when {
                tab == 2 -> onCreateTab()
                isGuest && tab != 0 -> requestAuth()
                else -> feedViewModel.selectTab(tab)
            }
        }
    }

    // The Scaffold comes first and OverlayHost after it in the same Box, so every overlay draws
    // above the bar and the tab content.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(brand.background, RectangleShape)
    ) {
        // Zero content insets keep the Scaffold from adding system bar padding; innerPadding then
        // carries only the bottom bar's height.
        Scaffold(
            bottomBar = { TalvatroBottomBar(navState.selectedTab.intValue, onTabSelected) },
            contentWindowInsets = WindowInsets(0, 0, 0, 0)
        ) { innerPadding ->
            Box(modifier = Modifier.fillMaxSize().padding(innerPadding)) {
                // A single always-selected container, so none of TabContainer's hiding applies
                // here.
                TabContainer(isSelected = true, hasBeenSelected = true) {
                    // Guards any non-Home tab for guests, covering a selectedTab reached without
                    // the tap check, such as an index the view model already held.
                    if (isGuest && navState.selectedTab.intValue != 0) {
                        UnauthenticatedState(message = "Sign in to continue", onSignInClick = requestAuth)
                    } else {
                        // MainTabContent returns a composable lambda, and it is called here at
                        // once with empty padding because the enclosing Box has already applied
                        // the Scaffold's padding.
                        MainTabContent(brand, navState, feedViewModel, authViewModel, playerPool, requestAuth, isGuest)(PaddingValues())
                    }
                }
            }
        }

        // Overlay Host
        OverlayHost(navState, feedViewModel, authViewModel, playerPool)
    }
}

/**
 * Shows every overlay, sheet and full-screen flow that ScreenState asks for. Each block watches
 * its own fields, and later blocks draw above earlier ones. Several may be open at once, since
 * nothing here closes one when another opens. Dismiss callbacks reset the field that opened them.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
@JvmName("renderOverlayHost")
internal fun OverlayHost(
    navState: ScreenState,
    feedViewModel: FeedViewModel,
    authViewModel: AuthViewModel,
    playerPool: PlayerPool
) {
    val brand = talvatroBrand()
    // Kept outside the rating sheet's block so the drag handle's click can expand that same sheet
    // state.
    val ratingSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = false)
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    val profileViewModel: ProfileViewModel = viewModel()

    // Call Overlays
    AnimatedVisibility(
        visible = navState.activeCall.value != null,
        enter = slideInVertically { it },
        exit = slideOutVertically { it }
    ) {
        // The view model ends the call before the overlay's state is cleared.
        ActiveCallOverlay(
            brand = brand,
            onEndCall = {
                feedViewModel.handleEndCall()
                navState.dismissCallState()
            }
        )
    }

    // Contextual Pivot Overlay
    AnimatedVisibility(
        visible = navState.contextualPrompt.value != null && navState.currentPrefilledQuery.value != null,
        enter = slideInVertically { it },
        exit = slideOutVertically { it }
    ) {
        // AnimatedVisibility keeps its content composed while it slides out, and by then the
        // fields may already be null; the empty fallbacks cover that exit frame.
        val query = navState.currentPrefilledQuery.value ?: ""
        val prompt = navState.contextualPrompt.value ?: ""
        ContextualPivotOverlay(
            contextualPrompt = prompt,
            prefilledQuery = query,
            onContinue = { lockdown, label -> navState.continueToSearch(lockdown, label) },
            onRefine = { newQuery -> navState.updateQuery(newQuery) },
            onDismiss = { navState.dismissPivot() },
            brand = brand
        )
    }

    // Banner message
    AnimatedVisibility(
        visible = navState.bannerMessage.value != null,
        enter = slideInVertically { it },
        exit = slideOutVertically { it }
    ) {
        // Same exit-animation fallback as the pivot overlay: the text may already be null while
        // the banner slides away.
        MessageBanner(
            message = navState.bannerMessage.value ?: "",
            brand = brand,
            onDismiss = { navState.bannerMessage.value = null }
        )
    }

    // Seller profile over the tabs (its content draws nothing without a seller id; back and
    // StateAction close it)
    AnimatedVisibility(
        visible = navState.selectedSellerId.value != null,
        enter = slideInVertically { it },
        exit = slideOutVertically { it }
    ) {
        // ProfileContent2 returns a composable lambda, which is called in place with this
        // visibility scope.
        ProfileContent2(feedViewModel, navState, brand)(this, currentComposer, 0)
    }

    // Verification Overlay
    if (navState.isReviewing.value) {
        PendingOverlay(
            title = "Verification Under Review",
            message = "Your account verification is currently being reviewed by our team. You'll be notified once approved.",
            icon = Icons.Filled.HourglassTop,
            onDismiss = { navState.isReviewing.value = false },
            brand = brand
        )
    }

    // Payment Overlay
    if (navState.isCheckingStatus.value) {
        PendingOverlay(
            title = "Payment Under Review",
            message = "Your payment request is pending approval. You'll be notified once your credits are added.",
            icon = Icons.Filled.Payment,
            onDismiss = { navState.isCheckingStatus.value = false },
            brand = brand
        )
    }

    // Paywall Bottom Sheet (Credits)
    if (navState.showCreditsSheet.value) {
        // The sheet state is created inside the block, so each opening starts with a fresh state.
        ModalBottomSheet(
            onDismissRequest = { navState.showCreditsSheet.value = false },
            sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = false),
            containerColor = brand.surface
        ) {
            PaywallSheet(feedViewModel, navState, brand)(this, currentComposer, 0)
        }
    }

    // Rating Bottom Sheet
    if (navState.showRatingSheet.value) {
        // Tapping the drag handle expands the partially expanded rating sheet fully, in addition
        // to the usual dragging.
        ModalBottomSheet(
            onDismissRequest = { navState.showRatingSheet.value = false },
            sheetState = ratingSheetState,
            containerColor = brand.surface,
            contentColor = brand.textPrimary,
            dragHandle = {
                BottomSheetDefaults.DragHandle(
                    modifier = Modifier.clickable { scope.launch { ratingSheetState.expand() } },
                    color = brand.border
                )
            }
        ) {
            ReviewContent(
                sellerId = navState.reviewSellerId.value,
                listingId = navState.reviewListingId.value,
                viewModel = feedViewModel,
                onDone = { navState.showRatingSheet.value = false },
                brand = brand
            )
        }
    }

    // Upload Flow (Full Screen)
    if (navState.showUploadFlow.value) {
        // The first callback closes the flow and refreshes the feed; the second only closes it.
        Box(modifier = Modifier.fillMaxSize()) {
            UploadScreen(
                feedViewModel,
                playerPool,
                {
                    navState.showUploadFlow.value = false
                    feedViewModel.refreshFeed()
                },
                { navState.showUploadFlow.value = false }
            )
        }
    }

    // Chat about a listing (ChatContent) and a conversation opened from the inbox (ChatPreviewContent)
    AnimatedVisibility(
        visible = navState.chatListingId.value != null && navState.chatSellerId.value != null,
        enter = slideInVertically { it },
        exit = slideOutVertically { it }
    ) {
        // Shown only when both the listing id and the seller id are set; the title is not needed
        // for it to appear.
        ChatContent(navState, brand).invoke(this, currentComposer, 0)
    }
    AnimatedVisibility(
        visible = navState.previewConversationId.value != null,
        enter = slideInVertically { it },
        exit = slideOutVertically { it }
    ) {
        // Opens for a conversation id alone, independent of the listing chat above, so both chats
        // can be open together.
        ChatPreviewContent(navState, brand).invoke(this, currentComposer, 0)
    }

    // Product Detail Bottom Sheet
    navState.selectedListing.value?.let { listing ->
        ListingDetailBottomSheet(
            listing = listing,
            onDismiss = { navState.selectedListing.value = null },
            onRateSeller = { navState.ratingTarget.value = listing.id to listing.sellerId },
            onReport = { sellerId ->
                // Message: ChatContent hands these three to ChatScreen as listing id, seller id and title.
                navState.chatListingId.value = listing.id
                navState.chatSellerId.value = sellerId
                navState.chatListingTitle.value = listing.title
                navState.selectedListing.value = null
            },
            // A guest (signed out or anonymous) is asked to sign in first.
            onUnlockContact = { if (authViewModel.state.value.user?.isAnonymous == false) navState.showCreditsSheet.value = true else navState.showAuthSheet.value = true }
        )
    }

    // Seller rating
    navState.ratingTarget.value?.let { target ->
        val listingId = target.first
        // ratingTarget holds the listing id first and the seller id second, matching how
        // onRateSeller builds the pair.
        val sellerId = target.second
        // Submitting records the rating, then clears the target. That removes this sheet from
        // composition, so its remembered stars and text start fresh the next time it opens.
        RatingBottomSheet(
            sellerId = sellerId,
            listingId = listingId,
            onDismiss = { navState.ratingTarget.value = null },
            onSubmit = { rating, review ->
                feedViewModel.submitRating(context, sellerId, listingId, rating, review)
                navState.ratingTarget.value = null
            }
        )
    }

    // Auth Bottom Sheet
    if (navState.showAuthSheet.value) {
        // Success closes the sheet and refreshes the feed. A new uid also reaches MainScreen's
        // auth effect, which reports the user change.
        AuthBottomSheet(
            onDismiss = { navState.showAuthSheet.value = false },
            onAuthSuccess = {
                navState.showAuthSheet.value = false
                feedViewModel.refreshFeed()
            },
            viewModel = authViewModel
        )
    }
}

/**
 * A modal sheet with an icon, a title, a message and an OK button. Swiping it away and pressing OK
 * both call onDismiss, and the caller owns the flag that keeps it shown.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PendingOverlay(
    title: String,
    message: String,
    icon: ImageVector,
    onDismiss: () -> Unit,
    brand: AppTheme
) {
    // Remembered inside the overlay, so each time the caller's flag brings it back it starts from
    // a fresh sheet state.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = false)
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = sheetState,
        shape = RoundedCornerShape(topStart = 28.dp, topEnd = 28.dp),
        containerColor = brand.surface,
        dragHandle = { BottomSheetDefaults.DragHandle() }
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .navigationBarsPadding()
                .padding(24.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Box(
                modifier = Modifier
                    .size(80.dp)
                    .background(brand.textPrimary.copy(alpha = 0.08f), CircleShape),
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    imageVector = icon,
                    contentDescription = null,
                    tint = brand.textPrimary,
                    modifier = Modifier.size(40.dp)
                )
            }

            Spacer(modifier = Modifier.height(16.dp))

            Text(
                text = title,
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold,
                color = brand.textPrimary
            )

            Spacer(modifier = Modifier.height(16.dp))

            Text(
                text = message,
                fontSize = 15.sp,
                color = brand.textSecondary,
                textAlign = TextAlign.Center
            )

            TextButton(onClick = onDismiss) {
                Text("OK", color = brand.textPrimary)
            }
        }
    }
}

/**
 * Holds the rating and review text here and lends both as mutable state to RateSellerSheet, which
 * edits them. The values RateSellerSheet submits are passed straight on to onSubmit.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RatingBottomSheet(
    sellerId: String,
    listingId: String,
    onDismiss: () -> Unit,
    onSubmit: (Float, String) -> Unit
) {
    // Starts at zero stars and empty text each time the sheet enters composition.
    val rating = remember { mutableFloatStateOf(0f) }
    val review = remember { mutableStateOf("") }
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = false)

    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = sheetState,
        shape = RoundedCornerShape(topStart = 28.dp, topEnd = 28.dp),
        containerColor = MaterialTheme.colorScheme.surface
    ) {
        RateSellerSheet(
            rating = rating,
            review = review,
            onSubmitted = { stars, text -> onSubmit(stars, text) }
        )
    }
}

/**
 * Keeps a tab composed while hiding it: alpha 0 makes it invisible without removing it, so its
 * state survives switching away.
 */
@Composable
internal fun TabContainer(
    isSelected: Boolean,
    hasBeenSelected: Boolean,
    content: @Composable () -> Unit
) {
    // Unselected tabs stay composed but are hidden and ignore touches
    Box(
        modifier = Modifier
            .fillMaxSize()
            // The selected tab lies above the hidden ones, so touches reach it first.
            .zIndex(if (isSelected) 1f else 0f)
            .graphicsLayer { alpha = if (isSelected) 1f else 0f }
            .pointerInput(isSelected) {
                // A selected tab installs no handler, so its children receive pointer events
                // normally.
                if (!isSelected) {
                    awaitPointerEventScope {
                        while (true) {
                            // Loops for as long as the tab stays hidden, consuming every pointer
                            // change it receives. The loop ends only when isSelected changes and
                            // pointerInput restarts the block.
                            awaitPointerEvent().changes.forEach { it.consume() }
                        }
                    }
                }
            }
    ) {
        content()
    }
}

/**
 * The default click handler does nothing, so the button is inert unless the caller supplies one.
 */
@Composable
internal fun UnauthenticatedState(
    message: String,
    onSignInClick: () -> Unit = {}
) {
    val brand = talvatroBrand()
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(text = message, color = brand.textPrimary)
        Spacer(modifier = Modifier.height(12.dp))
        Button(
            onClick = onSignInClick,
            shape = RoundedCornerShape(10.dp),
            colors = ButtonDefaults.buttonColors(
                containerColor = brand.primary,
                contentColor = brand.onPrimary
            )
        ) {
            Text(text = "Sign In")
        }
    }
}

/**
 * A no-key remember, so MainScreen keeps one ScreenState for its whole stay in composition. Being
 * remember rather than rememberSaveable, it is rebuilt with default values when the activity is
 * recreated.
 */
@Composable
fun rememberMainNavigationState(): ScreenState {
    return remember { ScreenState() }
}
