package app.bookmark

/** The feed chip model: the same id and label pair as the explore chips. */
typealias CategoryItem = app.filter.ListingTypeItem
