/*
 * Captures every argument of FeedScreenKt.HtmlCssSpinner_ZMT_6Es so the spinner can be recomposed
 * later from a stored Function2. Each invoke replays the same modifier, stroke width, diameter and
 * three long color values, so every redraw uses the parameters given at construction.
 */
package app.feed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SpinnerContent implements Function2 {
    public SpinnerContent(Modifier modifier, float strokeWidth, float diameter, long trackColor, long spinnerColor, long backgroundColor, int changedBits, int defaultBits) {
        this.modifier = modifier;
        this.strokeWidth = strokeWidth;
        this.diameter = diameter;
        this.trackColor = trackColor;
        this.spinnerColor = spinnerColor;
        this.backgroundColor = backgroundColor;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    public final Modifier modifier;
    public final float strokeWidth;
    public final float diameter;
    /**
     * The three colors are held as raw long values and forwarded in the order track, spinner,
     * background.
     */
    public final long trackColor;
    public final long spinnerColor;
    public final long backgroundColor;
    /**
     * Both masks come from the original call and are replayed on each invoke.
     */
    public final int changedBits;
    public final int defaultBits;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The incoming changed argument is ignored. The stored bits get bit 1 set and pass through
        // updateChangedFlags, while defaultBits goes through untouched.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
        FeedScreenKt.HtmlCssSpinner_ZMT_6Es(modifier, strokeWidth, diameter, trackColor, spinnerColor, backgroundColor, composer, updatedChanged, defaultBits);
        return Unit.INSTANCE;
    }
}
