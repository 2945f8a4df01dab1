/*
 * Streams repository notifications into the view model, setting isLoading before the first
 * emission.
 */
package app.feed2

import app.data.remote.NotificationsLoader
import kotlinx.coroutines.flow.onStart

suspend fun FeedViewModel.loadFeedJob() {
	NotificationsLoader(repository).load()
		.onStart { isLoading.value = true }
		.collect { notifications ->
			showNotifications(notifications)
		}
}
