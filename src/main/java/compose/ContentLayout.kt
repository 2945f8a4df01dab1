package compose

import android.view.ViewGroup

/** The layout params setContent gives a new content view. */
object ContentLayout {
    @JvmField val defaultParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
}
