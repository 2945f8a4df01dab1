/*
 * Grapheme-cluster segment finder that asks the TextPaint for cursor positions, so the boundaries
 * follow how the paint shapes the whole text.
 */
package app.text.layout;

import android.graphics.Paint;

import android.text.TextPaint;

import androidx.compose.ui.text.android.selection.GraphemeClusterSegmentFinder;

// Boundary lookup over the text that takes the paint into account.
public final class TextPaintBreaker extends GraphemeClusterSegmentFinder {
    public final CharSequence text;
    public final TextPaint paint;

    public TextPaintBreaker(CharSequence text, TextPaint paint) {
        this.text = text;
        this.paint = paint;
    }

    @Override public int next(int offset) {
        CharSequence cs = this.text;
        // The run spans the entire text with isRtl false. CURSOR_AFTER asks for the next valid
        // cursor position after offset.
        return this.paint.getTextRunCursor(cs, 0, cs.length(), false, offset, Paint.CURSOR_AFTER);
    }

    @Override public int previous(int offset) {
        CharSequence cs = this.text;
        // Same whole-text run as next. CURSOR_BEFORE asks for the valid cursor position before
        // offset.
        return this.paint.getTextRunCursor(cs, 0, cs.length(), false, offset, Paint.CURSOR_BEFORE);
    }
}
