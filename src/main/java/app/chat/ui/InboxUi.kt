/*
 * Draws the inbox: a two-tab screen showing the signed-in user's conversations and notifications
 * from InboxViewModel's state flows, with a placeholder panel when either list is empty. Colours
 * come from the brand theme. inboxColors packs them as Long values into InboxColors, and
 * inboxColor and its extension properties turn them back into Compose colours. Each conversation
 * row works out the other party from the buyer and seller ids and loads that party's username by
 * itself. It then shows the thumbnail, listing title, last message, a relative time and an unread
 * badge. Notification cards take their background from the read flag.
 */
package app.chat.ui

import android.text.format.DateUtils
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Forum
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.auth.ScreenCallbacks
import app.data.remote.FirestoreRepository
import app.listing.ListingLambda
import app.theme.talvatroBrand
import coil.compose.AsyncImage
import com.talvatro.app.data.Conversation
import com.talvatro.app.data.Notification

/** InboxColors holds packed colours (Color.value); Kotlin reads them back through this. */
internal fun inboxColor(packed: Long): Color = Color(packed.toULong())

/**
 * Each property unpacks one stored field: Color(packed.toULong()) undoes the value.toLong() done
 * in inboxColors, so the bits come back unchanged even when the top bit is set and the Long is
 * negative.
 */
internal val InboxColors.goldColor: Color get() = inboxColor(gold)
internal val InboxColors.surfaceColor: Color get() = inboxColor(surface)
internal val InboxColors.textPrimaryColor: Color get() = inboxColor(textPrimary)
internal val InboxColors.textTertiaryColor: Color get() = inboxColor(textTertiary)

/** The inbox palette, taken from the brand theme. */
@Composable
fun inboxColors(): InboxColors {
    val brand = talvatroBrand()
    // Keyed on brand, so the packed values are rebuilt only when the theme object changes, not on
    // every recomposition; the last argument is textSecondary at 60% alpha.
    return remember(brand) {
        InboxColors(
            brand.primary.value.toLong(),
            brand.secondary.value.toLong(),
            brand.background.value.toLong(),
            brand.surface.value.toLong(),
            brand.border.value.toLong(),
            brand.textPrimary.value.toLong(),
            brand.textSecondary.value.toLong(),
            brand.textSecondary.copy(alpha = 0.6f).value.toLong()
        )
    }
}

/** The inbox and chat view model, built by MultiViewModelFactory kind 0. */
@Composable
fun inboxViewModel(): InboxViewModel {
    val context = LocalContext.current
    // viewModel() returns the instance the current ViewModelStoreOwner already holds when there is
    // one, so this factory and its repository only matter on first creation. The application
    // context keeps the repository from holding on to an Activity.
    return viewModel(factory = MultiViewModelFactory(FirestoreRepository(context.applicationContext), 0))
}

/**
 * Messages tab: the user's conversations (newest first) and notifications. onConversationClick
 * gets the conversation id and the listing title.
 */
@Composable
fun InboxScreen(
    onConversationClick: (String, String) -> Unit,
    modifier: Modifier = Modifier,
    viewModel: InboxViewModel = inboxViewModel()
) {
    val colors = inboxColors()
    val conversations = viewModel.conversations.collectAsState()
    val notifications = viewModel.notifications.collectAsState()
    // When signed out the id is an empty string, and ConversationItem then treats the buyer as the
    // other party.
    val currentUserId = viewModel.repository.getCurrentUserId() ?: ""
    // Tab 0 is Messages and 1 is Notifications. Plain remember keeps the choice across
    // recompositions but not across activity recreation.
    var tab by remember { mutableIntStateOf(0) }
    Column(modifier = modifier.fillMaxSize().background(inboxColor(colors.surface))) {
        TabRow(selectedTabIndex = tab, containerColor = inboxColor(colors.surface), contentColor = inboxColor(colors.gold)) {
            Tab(selected = tab == 0, onClick = { tab = 0 }, text = { Text("Messages") })
            Tab(selected = tab == 1, onClick = { tab = 1 }, text = { Text("Notifications") })
        }
        if (tab == 0) {
            // An empty list shows the placeholder instead of an empty LazyColumn, both before any
            // conversation arrives and after the last one goes.
            if (conversations.value.isEmpty()) {
                EmptyInboxState(Icons.Filled.Forum, "No messages yet", "Conversations about listings show up here", colors)
            } else {
                LazyColumn(modifier = Modifier.fillMaxSize()) {
                    ListingLambda(conversations, currentUserId, colors, onConversationClick, 3).invoke(this)
                }
            }
        } else {
            if (notifications.value.isEmpty()) {
                EmptyInboxState(Icons.Filled.Notifications, "No notifications", "Likes, comments and follows show up here", colors)
            } else {
                LazyColumn(modifier = Modifier.fillMaxSize()) {
                    ScreenCallbacks(6, notifications, colors).invoke(this)
                }
            }
        }
    }
}

/** Lazy item of the conversation list. */
@Composable
fun ConversationItemContent(
    conversations: List<Conversation>,
    currentUserId: String,
    colors: InboxColors,
    onConversationClick: (String, String) -> Unit,
    index: Int
) {
    // index must be a valid position in conversations. The click hands back this conversation's id
    // and listing title, in the order InboxScreen's onConversationClick expects.
    val conversation = conversations[index]
    ConversationItem(conversation, currentUserId, colors, { onConversationClick(conversation.id, conversation.listingTitle) })
}

/**
 * One conversation row: the avatar circle, then the other party's name, the listing title and the
 * last message, then the time and the unread badge at the right edge.
 */
@Composable
fun ConversationItem(
    conversation: Conversation,
    currentUserId: String,
    colors: InboxColors,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    val context = LocalContext.current
    // The other party is whichever side the current user is not. With buyerId "b1", sellerId "s1"
    // and current user "b1" it is "s1"; any other current id, an empty one included, gives "b1".
    val otherId = if (currentUserId == conversation.buyerId) conversation.sellerId else conversation.buyerId
    // Keyed on otherId, so the lookup restarts when the row shows a different party. The value
    // starts as null, and a failed or missing profile leaves it null, which the name line shows as
    // "User".
    val otherName by produceState<String?>(null, otherId) {
        value = try {
            FirestoreRepository(context.applicationContext).loadUserProfile(otherId)?.username
        } catch (e: Exception) {
            null
        }
    }
    // A positive unread count makes the name bold, puts the last message in the primary colour and
    // adds the count badge.
    val unread = conversation.unreadCountForUser(currentUserId)
    Row(
        modifier = modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(
            modifier = Modifier.size(48.dp).clip(CircleShape).background(inboxColor(colors.surfaceCard)),
            contentAlignment = Alignment.Center
        ) {
            // A blank thumbnail URL falls back to a gold chat icon on the card-coloured circle.
            // The circle clip also crops the loaded image.
            if (conversation.listingThumbnail.isNotBlank()) {
                AsyncImage(
                    model = conversation.listingThumbnail,
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Crop
                )
            } else {
                Icon(Icons.Filled.Forum, contentDescription = null, tint = inboxColor(colors.gold))
            }
        }
        Spacer(modifier = Modifier.width(12.dp))
        // weight(1f) gives the text column whatever width the avatar and the time column leave, so
        // long titles are cut with an ellipsis instead of pushing the time off the row.
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = otherName?.takeIf { it.isNotBlank() } ?: "User",
                color = inboxColor(colors.textPrimary),
                fontSize = 15.sp,
                fontWeight = if (unread > 0) FontWeight.Bold else FontWeight.SemiBold,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
            Text(
                text = conversation.listingTitle,
                color = inboxColor(colors.gold),
                fontSize = 12.sp,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
            Text(
                text = conversation.lastMessage,
                color = inboxColor(if (unread > 0) colors.textPrimary else colors.textSecondary),
                fontSize = 13.sp,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
        }
        Spacer(modifier = Modifier.width(8.dp))
        Column(horizontalAlignment = Alignment.End, verticalArrangement = Arrangement.spacedBy(4.dp)) {
            // Measured against the clock read during composition, at minute resolution: a message
            // 90 seconds old reads as 1 minute ago. The text only updates when the row recomposes.
            Text(
                text = DateUtils.getRelativeTimeSpanString(conversation.lastMessageAt, System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS).toString(),
                color = inboxColor(colors.textTertiary),
                fontSize = 11.sp
            )
            if (unread > 0) {
                Box(
                    modifier = Modifier.size(20.dp).clip(CircleShape).background(inboxColor(colors.emerald)),
                    contentAlignment = Alignment.Center
                ) {
                    Text(text = unread.toString(), color = Color.White, fontSize = 11.sp, fontWeight = FontWeight.Bold)
                }
            }
        }
    }
}

/**
 * Centred placeholder for an empty tab, filling the space the list would otherwise take.
 */
@Composable
fun EmptyInboxState(
    icon: ImageVector,
    title: String,
    message: String,
    colors: InboxColors,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier.fillMaxSize().padding(32.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        Icon(icon, contentDescription = null, modifier = Modifier.size(56.dp), tint = inboxColor(colors.gold))
        Spacer(modifier = Modifier.height(16.dp))
        Text(text = title, color = inboxColor(colors.textPrimary), fontSize = 18.sp, fontWeight = FontWeight.SemiBold)
        Spacer(modifier = Modifier.height(6.dp))
        Text(text = message, color = inboxColor(colors.textSecondary), fontSize = 13.sp, textAlign = TextAlign.Center)
    }
}

/** One notification as a card; unread ones stand out on the card colour and in bold. */
@Composable
fun NotificationItem(notification: Notification, colors: InboxColors) {
    // Computed once per composition, so the label does not move forward while the card stays on
    // screen unchanged.
    val timeText = DateUtils.getRelativeTimeSpanString(notification.timestamp, System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS).toString()
    Card(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 4.dp),
        colors = CardDefaults.cardColors(
            containerColor = inboxColor(if (notification.isRead) colors.surface else colors.surfaceCard)
        )
    ) {
        NotificationCard(colors, notification, timeText).invoke(this)
    }
}
