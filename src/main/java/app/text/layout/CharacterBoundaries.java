package app.text.layout;

import androidx.work.D_2;

import java.text.BreakIterator;

// Boundary lookup between characters of the text.
public final class CharacterBoundaries extends D_2 {
    public final BreakIterator iterator;

    /**
     * The iterator gets a String made from the text, so later changes to a mutable CharSequence
     * are not seen.
     */
    public CharacterBoundaries(CharSequence cs) {
        BreakIterator it = BreakIterator.getCharacterInstance();
        it.setText(cs.toString());
        this.iterator = it;
    }

    /**
     * Returns BreakIterator.DONE when there is no further boundary. An offset outside the text
     * throws IllegalArgumentException.
     */
    @Override public int D(int offset) { return this.iterator.following(offset); }
    @Override public int F(int offset) { return this.iterator.preceding(offset); }
}
