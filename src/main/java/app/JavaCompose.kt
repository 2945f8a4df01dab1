@file:JvmName("JavaCompose")

package app

// Java-callable forms of library members whose JVM names are mangled (they take or return inline value
// classes such as Color, Dp or TextUnit). Each hands straight to the library member.
