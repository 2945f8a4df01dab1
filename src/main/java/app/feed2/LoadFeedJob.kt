package app.feed2

import kotlinx.coroutines.flow.onStart

suspend fun FeedViewModel.loadFeedJob() {
	// isLoading turns true before the first emission; nothing here resets it.
	repository.observeNotifications()
		.onStart { isLoading.value = true }
		.collect { notifications ->
			showNotifications(notifications)
		}
}
