/*
 * Grapheme-cluster segment finder backed by a java.text character BreakIterator over a String copy
 * of the text.
 */
package app.text.layout;

import androidx.compose.ui.text.android.selection.GraphemeClusterSegmentFinder;

import java.text.BreakIterator;

// Boundary lookup between characters of the text.
public final class CharacterBoundaries extends GraphemeClusterSegmentFinder {
    public final BreakIterator iterator;

    public CharacterBoundaries(CharSequence text) {
        // following and preceding return BreakIterator.DONE (-1) when no boundary lies beyond the
        // offset in that direction.
        BreakIterator it = BreakIterator.getCharacterInstance();
        it.setText(text.toString());
        this.iterator = it;
    }

    @Override public int next(int offset) { return this.iterator.following(offset); }
    @Override public int previous(int offset) { return this.iterator.preceding(offset); }
}
