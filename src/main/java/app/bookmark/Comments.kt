/*
 * Shows a listing's comments in a modal bottom sheet and, when the caller allows it, lets the user
 * post a new one. CommentsBottomSheet picks one of three states: a spinner, an empty message or
 * the list. The list is sorted by creation time, and each row wraps a CommentItem in a clickable
 * box that passes the commenter's userId to onSellerNavigate. When onSend is given, a draft held
 * in remembered state is handed to it on send and then cleared.
 */
package app.bookmark

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.talvatro.app.data.Comment

/** One comment: the commenter's avatar and name above the text. */
@Composable
fun CommentItem(comment: Comment) {
    Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
        // Only a null userAvatarUrl falls back to a generated identicon image seeded by the
        // username, so the same name always gets the same picture.
        AsyncImage(
            model = comment.userAvatarUrl ?: "https://api.dicebear.com/7.x/identicon/svg?seed=${comment.username}",
            contentDescription = comment.username,
            contentScale = ContentScale.Crop,
            modifier = Modifier.size(32.dp).clip(CircleShape)
        )
        Spacer(Modifier.width(10.dp))
        Column {
            // ifEmpty replaces only an empty username with "user"; a name made only of spaces is
            // shown as it is.
            Text(comment.username.ifEmpty { "user" }, fontSize = 12.sp, fontWeight = FontWeight.SemiBold, color = MaterialTheme.colorScheme.onSurfaceVariant)
            Text(comment.text, fontSize = 14.sp, color = MaterialTheme.colorScheme.onSurface)
        }
    }
}

/**
 * The comments of a listing, oldest first; a tap on a comment opens its author. With onSend, a
 * field below posts a new comment.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CommentsBottomSheet(
    comments: List<Comment>,
    isRefreshing: Boolean,
    onDismissRequest: () -> Unit,
    onSellerNavigate: (String) -> Unit,
    onSend: ((String) -> Unit)? = null
) {
    ModalBottomSheet(onDismissRequest = onDismissRequest) {
        Text(
            "Comments",
            fontWeight = FontWeight.Bold,
            modifier = Modifier.align(Alignment.CenterHorizontally).padding(bottom = 8.dp)
        )
        // The height is bounded between 120 and 420 dp, so the spinner and the empty text have
        // room and a longer list scrolls inside the sheet.
        Box(modifier = Modifier.fillMaxWidth().heightIn(min = 120.dp, max = 420.dp)) {
            // The spinner shows only while nothing has loaded yet; a refresh with comments already
            // present keeps the current list on screen.
            if (isRefreshing && comments.isEmpty()) {
                CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
            } else if (comments.isEmpty()) {
                Text("No comments yet", modifier = Modifier.align(Alignment.Center), color = MaterialTheme.colorScheme.onSurfaceVariant)
            } else {
                LazyColumn {
                    // Sorts a new copy by createdAt, oldest first, on each recomposition. sortedBy
                    // is stable, so comments with equal times keep their input order. Ids must be
                    // unique because LazyColumn requires distinct keys.
                    items(comments.sortedBy { it.createdAt }, key = { it.id }) { comment ->
                        Box(modifier = Modifier.clickable { onSellerNavigate(comment.userId) }) {
                            // Clicking anywhere on the row, avatar included, opens the commenter
                            // through onSellerNavigate with comment.userId.
                            CommentItem(comment)
                        }
                    }
                }
            }
        }
        // Without onSend the sheet is read-only and has no input row.
        if (onSend != null) {
            // Because it is remembered inside this branch, the draft is kept across recompositions
            // but lost when the branch or the sheet leaves composition.
            var text by remember { mutableStateOf("") }
            Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                OutlinedTextField(
                    value = text,
                    onValueChange = { text = it },
                    placeholder = { Text("Add a comment") },
                    singleLine = true,
                    modifier = Modifier.weight(1f)
                )
                // The button is enabled only when the draft is not blank. onSend gets the text
                // exactly as typed, untrimmed, and the field is cleared as soon as onSend returns.
                IconButton(
                    onClick = {
                        onSend(text)
                        text = ""
                    },
                    enabled = text.isNotBlank()
                ) {
                    Icon(Icons.AutoMirrored.Filled.Send, contentDescription = "Send")
                }
            }
        }
    }
}
