/*
 * Holds shared composable lambdas, each built once when the class is first loaded. Each one wraps
 * the singleton INSTANCE of a Function2, so every caller reuses the same object.
 */
package app.listing;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ButtonStyles {
    public static final ComposableLambdaImpl changeVideoLabel;
    public static final ComposableLambdaImpl publishLabel;
    public static final ComposableLambdaImpl titleIcon;
    public static final ComposableLambdaImpl locationIcon;
    /**
     * Wraps PriceLabel, which draws the fixed text "Price *".
     */
    public static final ComposableLambdaImpl priceLabel;
    /**
     * The field name and class name differ: this wraps PriceTextBlock, which draws the fixed
     * digits 485000.
     */
    public static final ComposableLambdaImpl pricePlaceholder;
    public static final ComposableLambdaImpl editIcon;
    public static final ComposableLambdaImpl forSaleBadge;
    public static final ComposableLambdaImpl forRentBadge;
    public static final ComposableLambdaImpl callIcon;

    static {
        // The static block runs once per class loader, so the fields are non-null before any
        // caller can read them.
        changeVideoLabel = new ComposableLambdaImpl(741431672, false, ChangeVideoLabel.INSTANCE);
        publishLabel = new ComposableLambdaImpl(-1138479738, false, PublishLabel.INSTANCE);
        titleIcon = new ComposableLambdaImpl(870569636, false, TitleIcon.INSTANCE);
        locationIcon = new ComposableLambdaImpl(2022089485, false, LocationIcon.INSTANCE);
        priceLabel = new ComposableLambdaImpl(1716786668, false, PriceLabel.INSTANCE);
        pricePlaceholder = new ComposableLambdaImpl(411338925, false, PriceTextBlock.INSTANCE);
        editIcon = new ComposableLambdaImpl(1227069120, false, EditIcon.INSTANCE);
        // ForSaleBadge and ForRentBadge draw semibold label text.
        forSaleBadge = new ComposableLambdaImpl(150876145, false, ForSaleBadge.INSTANCE);
        forRentBadge = new ComposableLambdaImpl(1056972826, false, ForRentBadge.INSTANCE);
        callIcon = new ComposableLambdaImpl(233690625, false, CallIcon.INSTANCE);
    }
}
