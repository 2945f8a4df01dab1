package components

/** Something that holds a component and hands it out. */
interface ComponentHolder {
    fun generatedComponent(): Any
}
