package app.listing;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

/**
 * Wrappers built once when the class is initialized, so every use gets the same instance.
 */
public abstract class ButtonStyles {
    public static final ComposableLambdaImpl variant1;
    public static final ComposableLambdaImpl variant2;
    public static final ComposableLambdaImpl variant3;
    public static final ComposableLambdaImpl variant4;
    public static final ComposableLambdaImpl variant5;
    public static final ComposableLambdaImpl variant6;
    public static final ComposableLambdaImpl variant7;
    public static final ComposableLambdaImpl variant8;
    public static final ComposableLambdaImpl variant9;
    public static final ComposableLambdaImpl variant10;

    static {
        // Each wrapper has its own int as first argument. The wrapped content objects are shared
        // singletons.
        variant1 = new ComposableLambdaImpl(741431672, false, SwapButtonContent.INSTANCE);
        variant2 = new ComposableLambdaImpl(-1138479738, false, PublishButtonContent.INSTANCE);
        variant3 = new ComposableLambdaImpl(870569636, false, TitleIcon.INSTANCE);
        variant4 = new ComposableLambdaImpl(2022089485, false, BackIcon.INSTANCE);
        variant5 = new ComposableLambdaImpl(1716786668, false, PriceLabel.INSTANCE);
        variant6 = new ComposableLambdaImpl(411338925, false, PriceTextBlock.INSTANCE);
        variant7 = new ComposableLambdaImpl(1227069120, false, IconBlock.INSTANCE);
        variant8 = new ComposableLambdaImpl(150876145, false, ForSaleBadge.INSTANCE);
        variant9 = new ComposableLambdaImpl(1056972826, false, ForRentBadge.INSTANCE);
        variant10 = new ComposableLambdaImpl(233690625, false, ProfileIcon.INSTANCE);
    }
}
