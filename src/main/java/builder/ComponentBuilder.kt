package builder

/** Builds the components of view models; none of the app's view models has one. */
class ComponentBuilder
