/*
 * Shows a one-to-one chat: a header with the other party's name, a scrolling message list and an
 * input row. ChatScreen runs StartConversationTask whenever the conversation, listing or seller id
 * changes, to select or open a conversation, and reports failures through a shared error state. It
 * collects conversations, messages and typing state from the view model and works out who the
 * other party is, then loads that user's username for the header. Each text change runs
 * TypingStatusTask, and each change in message count runs ScrollToLastItemTask. ChatMessageBubble
 * and DateHeader draw the list's items.
 */
package app.chat.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Done
import androidx.compose.material.icons.filled.DoneAll
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.auth.ScreenCallbacks
import com.talvatro.app.data.Message
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * A chat with the other party of a conversation. Either conversationId opens an existing
 * conversation, or listingId and sellerId find or start the user's conversation about that listing.
 */
@Composable
fun ChatScreen(
    listingId: String? = null,
    sellerId: String? = null,
    listingTitle: String?,
    conversationId: String? = null,
    onBack: () -> Unit,
    viewModel: InboxViewModel? = null
) {
    // When no view model is passed in, one comes from inboxViewModel().
    val viewModel = viewModel ?: inboxViewModel()
    val colors = inboxColors()
    val context = LocalContext.current
    // This is read again on every recomposition instead of being collected as state.
    val currentUserId = viewModel.repository.getCurrentUserId() ?: ""
    val selectedId = viewModel.selectedConversationId.collectAsState()
    val error = remember { mutableStateOf<String?>(null) }
    // Reruns only when one of the three ids changes; a new listingTitle alone does not restart it.
    // The task gets the selection state and the error holder, so it can see which conversation is
    // selected and post a message on failure.
    LaunchedEffect(conversationId, listingId, sellerId) {
        StartConversationTask(viewModel, conversationId, listingId, sellerId, listingTitle, selectedId, error).run()
    }
    val conversations = viewModel.conversations.collectAsState()
    val messages = viewModel.messages.collectAsState()
    val typingUserId = viewModel.typingUserId.collectAsState()
    // True only when some other user is typing; a null value or the user's own id gives false.
    // Since it is remembered without keys, it compares against the currentUserId from the first
    // composition.
    val typing = remember { derivedStateOf { typingUserId.value.let { it != null && it != currentUserId } } }
    val conversation = conversations.value.find { it.id == selectedId.value }
    // When the user is the buyer, the other party is the seller, and otherwise the buyer. Until
    // the selected conversation shows up in the list, the sellerId argument is used instead.
    val otherId = conversation?.let { if (currentUserId == it.buyerId) it.sellerId else it.buyerId } ?: sellerId
    // Starts as null and reloads whenever otherId changes. A failed load or a missing profile
    // leaves null, so the header falls back to a title.
    val otherName by produceState<String?>(null, otherId) {
        value = try {
            otherId?.let { viewModel.repository.loadUserProfile(it)?.username }
        } catch (e: Exception) {
            null
        }
    }
    val text = remember { mutableStateOf("") }
    // Runs on every keystroke. Because LaunchedEffect cancels the previous run when its key
    // changes, only the task for the latest text runs to completion.
    LaunchedEffect(text.value) { TypingStatusTask(viewModel, text).run() }
    val listState = rememberLazyListState()
    // Keyed on the message count, so a message being added or removed triggers a scroll, but an
    // edit that keeps the count the same does not.
    LaunchedEffect(messages.value.size) { ScrollToLastItemTask(listState, messages).run() }

    // imePadding keeps the input row above the soft keyboard.
    Column(modifier = Modifier.fillMaxSize().background(inboxColor(colors.surface)).imePadding()) {
        Row(modifier = Modifier.fillMaxWidth().padding(4.dp), verticalAlignment = Alignment.CenterVertically) {
            IconButtonContent(onBack, colors).invoke(currentComposer, 0)
            Box(modifier = Modifier.weight(1f)) {
                // The title is the other party's name when it is not blank, then the
                // conversation's listing title, then the listingTitle argument. For example, a
                // blank username in a loaded conversation shows that conversation's listing title.
                ChatHeader(otherName?.takeIf { it.isNotBlank() } ?: conversation?.listingTitle ?: listingTitle, colors, typing)
            }
            TopBarCallIcon(context, colors)
        }
        // When the start task reports an error, it shows in small gold text under the top bar.
        error.value?.let {
            Text(text = it, color = inboxColor(colors.gold), fontSize = 12.sp, modifier = Modifier.padding(horizontal = 16.dp))
        }
        LazyColumn(state = listState, modifier = Modifier.weight(1f).fillMaxWidth()) {
            // ScreenCallbacks fills the list from the collected messages and the current user id.
            ScreenCallbacks(5, messages, currentUserId).invoke(this)
        }
        Row(modifier = Modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
            // The field grows to at most four lines before it scrolls.
            OutlinedTextField(
                value = text.value,
                onValueChange = { text.value = it },
                modifier = Modifier.weight(1f),
                placeholder = { Text("Message") },
                maxLines = 4
            )
            // Sends the current draft through the view model, then clears the field at once.
            IconButton(onClick = {
                viewModel.sendMessage(text.value)
                text.value = ""
            }) {
                IconCache.sendIconLambda.invoke(currentComposer, 0)
            }
        }
    }
}

/** Lazy item of the message list. */
@Composable
fun ChatMessageItemContent(messages: List<Message>, currentUserId: String, index: Int) {
    // index must lie within messages. A message counts as the user's own when its senderId equals
    // currentUserId.
    val message = messages[index]
    ChatMessageBubble(message, message.senderId == currentUserId, message.isRead)
}

/** One message: the user's own on the right with its read state, the other party's on the left. */
@Composable
fun ChatMessageBubble(message: Message, mine: Boolean, read: Boolean = message.isRead) {
    val colors = inboxColors()
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 3.dp),
        horizontalArrangement = if (mine) Arrangement.End else Arrangement.Start
    ) {
        // Bubbles are at most 280 dp wide. The user's own are gold and the other party's use the
        // card colour. End alignment puts the time row at the bubble's right edge.
        Column(
            modifier = Modifier
                .widthIn(max = 280.dp)
                .clip(RoundedCornerShape(14.dp))
                .background(inboxColor(if (mine) colors.gold else colors.surfaceCard))
                .padding(horizontal = 12.dp, vertical = 8.dp),
            horizontalAlignment = Alignment.End
        ) {
            Text(text = message.text, color = inboxColor(if (mine) colors.surface else colors.textPrimary), fontSize = 14.sp)
            Row(verticalAlignment = Alignment.CenterVertically) {
                // Date reads createdAt as milliseconds since the epoch. The time is formatted as
                // 24-hour HH:mm in the device's time zone, with a new formatter made on each
                // composition.
                Text(
                    text = SimpleDateFormat("HH:mm", Locale.getDefault()).format(Date(message.createdAt)),
                    color = inboxColor(if (mine) colors.surface else colors.textTertiary),
                    fontSize = 10.sp
                )
                // Read ticks appear only on the user's own messages: an emerald double tick once
                // read, otherwise a single tick in the surface colour.
                if (mine) {
                    Spacer(modifier = Modifier.width(4.dp))
                    Icon(
                        if (read) Icons.Filled.DoneAll else Icons.Filled.Done,
                        contentDescription = if (read) "Read" else "Sent",
                        modifier = Modifier.size(14.dp),
                        tint = inboxColor(if (read) colors.emerald else colors.surface)
                    )
                }
            }
        }
    }
}

/** The day a group of messages was sent. */
@Composable
fun DateHeader(label: String) {
    // Draws the label as given, centred in a rounded pill on the card colour, with 8 dp of space
    // above and below.
    val colors = inboxColors()
    Box(modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp), contentAlignment = Alignment.Center) {
        Text(
            text = label,
            color = inboxColor(colors.textSecondary),
            fontSize = 12.sp,
            modifier = Modifier
                .clip(RoundedCornerShape(10.dp))
                .background(inboxColor(colors.surfaceCard))
                .padding(horizontal = 10.dp, vertical = 4.dp)
        )
    }
}
