@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.feed2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.node.ComposeUiNode

// The updates an inlined Layout makes on the node it emits, in the form the hand-emitted node
// blocks of this package call them.

/** Updater.set on the node being emitted. */
internal fun <T> setNodeValue(composer: Composer, value: T, block: ComposeUiNode.(T) -> Unit) =
    Updater<ComposeUiNode>(composer).set(value, block)

/** Remembers the composite key hash and sets it on the node being emitted. */
internal fun setNodeKeyHash(hash: Int, composer: Composer, sameHash: Int, block: ComposeUiNode.(Int) -> Unit) {
    composer.updateRememberedValue(hash)
    composer.apply(sameHash, block)
}

/** The composite key hash of the group being composed. */
internal fun currentKeyHash(composer: Composer, changed: Int): Int = composer.compoundKeyHash
