package app.bookmark

/** One category chip: the category id the feed filters by and its label. */
data class CategoryItem(val id: String, val label: String)
