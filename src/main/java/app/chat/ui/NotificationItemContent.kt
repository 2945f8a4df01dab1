/*
 * Draws the notification at a given lazy-list index through NotificationItem with the shared
 * colors. The index must lie within the list's bounds.
 */
package app.chat.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.talvatro.app.data.Notification

class NotificationItemContent(
    private val notifications: List<Notification>,
    private val colors: InboxColors
) {
    @Composable
    fun invoke(scope: LazyItemScope, index: Int) {
        NotificationItem(
            notification = notifications[index],
            colors = colors
        )
    }
}
