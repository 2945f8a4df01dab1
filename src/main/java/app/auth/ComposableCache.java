package app.auth;

/**
 * Built once when the class loads, with one h0.b_2 and its own integer key per content object.
 * fallbackLambda, pendingLambda and searchLambda wrap the call, message and mark-sold buttons.
 */
public abstract class ComposableCache {
    public static final h0.b_2 closeIconLambda;
    public static final h0.b_2 dividerLambda;
    public static final h0.b_2 fallbackLambda;
    public static final h0.b_2 pendingLambda;
    public static final h0.b_2 searchLambda;

    static {
        DividerContent dividerContent = DividerContent.INSTANCE;
        dividerLambda = new h0.b_2(1972003781, dividerContent, false);
        CloseIconContent closeIconContent = CloseIconContent.INSTANCE;
        closeIconLambda = new h0.b_2(1737799086, closeIconContent, false);
        CallButtonContent callButtonContent = CallButtonContent.INSTANCE;
        fallbackLambda = new h0.b_2(-2120935511, callButtonContent, false);
        MessageButtonContent messageButtonContent = MessageButtonContent.INSTANCE;
        pendingLambda = new h0.b_2(230843492, messageButtonContent, false);
        MarkSoldButtonContent markSoldButtonContent = MarkSoldButtonContent.INSTANCE;
        searchLambda = new h0.b_2(-1759078830, markSoldButtonContent, false);
    }
}
