package app.events

/** Receiver of the feed's events, handed to the visible-listing collector. */
interface FeedEvents
