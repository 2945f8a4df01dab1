package app.listing;

/**
 * Wrappers built once when the class is initialized, so every use gets the same instance.
 */
public abstract class ButtonStyles {
    public static final h0.b_2 variant1;
    public static final h0.b_2 variant2;
    public static final h0.b_2 variant3;
    public static final h0.b_2 variant4;
    public static final h0.b_2 variant5;
    public static final h0.b_2 variant6;
    public static final h0.b_2 variant7;
    public static final h0.b_2 variant8;
    public static final h0.b_2 variant9;
    public static final h0.b_2 variant10;

    static {
        // Each wrapper has its own int as first argument. The wrapped content objects are shared
        // singletons.
        variant1 = new h0.b_2(741431672, SwapButtonContent.INSTANCE, false);
        variant2 = new h0.b_2(-1138479738, PublishButtonContent.INSTANCE, false);
        variant3 = new h0.b_2(870569636, TitleIcon.INSTANCE, false);
        variant4 = new h0.b_2(2022089485, BackIcon.INSTANCE, false);
        variant5 = new h0.b_2(1716786668, PriceLabel.INSTANCE, false);
        variant6 = new h0.b_2(411338925, PriceTextBlock.INSTANCE, false);
        variant7 = new h0.b_2(1227069120, IconBlock.INSTANCE, false);
        variant8 = new h0.b_2(150876145, ForSaleBadge.INSTANCE, false);
        variant9 = new h0.b_2(1056972826, ForRentBadge.INSTANCE, false);
        variant10 = new h0.b_2(233690625, ProfileIcon.INSTANCE, false);
    }
}
