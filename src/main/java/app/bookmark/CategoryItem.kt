package app.bookmark

/** One category chip: the category id the feed filters by and its label. */
data class CategoryItem(val id: String, val label: String)
/** The feed chip model: the same id and label pair as the explore chips. */
typealias CategoryItem = app.filter.ListingTypeItem
