package app.auth;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

/**
 * Built once when the class loads, with one ComposableLambdaImpl and its own integer key per content object.
 * fallbackLambda, pendingLambda and searchLambda wrap the call, message and mark-sold buttons.
 */
public abstract class ComposableCache {
    public static final ComposableLambdaImpl closeIconLambda;
    public static final ComposableLambdaImpl dividerLambda;
    public static final ComposableLambdaImpl fallbackLambda;
    public static final ComposableLambdaImpl pendingLambda;
    public static final ComposableLambdaImpl searchLambda;

    static {
        DividerContent dividerContent = DividerContent.INSTANCE;
        dividerLambda = new ComposableLambdaImpl(1972003781, false, dividerContent);
        CloseIconContent closeIconContent = CloseIconContent.INSTANCE;
        closeIconLambda = new ComposableLambdaImpl(1737799086, false, closeIconContent);
        CallButtonContent callButtonContent = CallButtonContent.INSTANCE;
        fallbackLambda = new ComposableLambdaImpl(-2120935511, false, callButtonContent);
        MessageButtonContent messageButtonContent = MessageButtonContent.INSTANCE;
        pendingLambda = new ComposableLambdaImpl(230843492, false, messageButtonContent);
        MarkSoldButtonContent markSoldButtonContent = MarkSoldButtonContent.INSTANCE;
        searchLambda = new ComposableLambdaImpl(-1759078830, false, markSoldButtonContent);
    }
}
