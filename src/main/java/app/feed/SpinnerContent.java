package app.feed;

/**
 * Captures every spinner argument so the call can be replayed later with identical values.
 */
public final class SpinnerContent implements O6.e_2 {
    public SpinnerContent(l0.r_2 modifier, float strokeWidth, float diameter, long trackColor, long spinnerColor, long backgroundColor, int changedBits, int defaultBits) {
        this.modifier = modifier;
        this.strokeWidth = strokeWidth;
        this.diameter = diameter;
        this.trackColor = trackColor;
        this.spinnerColor = spinnerColor;
        this.backgroundColor = backgroundColor;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    public final l0.r_2 modifier;
    public final float strokeWidth;
    public final float diameter;
    public final long trackColor;
    public final long spinnerColor;
    public final long backgroundColor;
    public final int changedBits;
    public final int defaultBits;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Z.o_2 composer = (Z.o_2) composerArg;
        ((Integer) changedArg).intValue();
        // The incoming changed argument is ignored. The stored bits get bit 1 set and pass through
        // Z.d_2.F, while defaultBits goes through untouched.
        int updatedChanged = Z.d_2.F(changedBits | 1);
        FeedScreenKt.HtmlCssSpinner_ZMT_6Es(modifier, strokeWidth, diameter, trackColor, spinnerColor, backgroundColor, composer, updatedChanged, defaultBits);
        return B6.p_2.a;
    }
}
