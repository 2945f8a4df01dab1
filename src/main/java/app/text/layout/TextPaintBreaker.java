package app.text.layout;

import L0.g1_2;

import android.text.TextPaint;

import androidx.work.D_2;

// Boundary lookup over the text that takes the paint into account.
public final class TextPaintBreaker extends D_2 {
    public final CharSequence text;
    public final TextPaint paint;

    public TextPaintBreaker(CharSequence cs, TextPaint paint) {
        this.text = cs;
        this.paint = paint;
    }

    /**
     * The whole text is passed together with its full length, so the offset is looked up against
     * all of it using this paint.
     */
    @Override public int D(int offset) {
        CharSequence cs = this.text;
        return g1_2.B(this.paint, cs, cs.length(), offset);
    }

    @Override public int F(int offset) {
        CharSequence cs = this.text;
        return g1_2.d(this.paint, cs, cs.length(), offset);
    }
}
