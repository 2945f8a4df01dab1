/*
 * Wraps five stateless content singletons in static ComposableLambdaImpl fields, so callers reuse
 * one lambda object for each instead of building a new one per composition.
 */
package app.auth;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

/**
 * Built once when the class loads, with one ComposableLambdaImpl and its own integer key per content object.
 */
public abstract class ComposableCache {
    public static final ComposableLambdaImpl closeIconLambda;
    public static final ComposableLambdaImpl dividerLambda;
    public static final ComposableLambdaImpl callButtonLambda;
    public static final ComposableLambdaImpl messageButtonLambda;
    public static final ComposableLambdaImpl markSoldButtonLambda;

    static {
        // Build order differs from field order, but each final field is assigned exactly once
        // before the static block ends. Reading each INSTANCE here loads that content class first.
        DividerContent dividerContent = DividerContent.INSTANCE;
        dividerLambda = new ComposableLambdaImpl(1972003781, false, dividerContent);
        CloseIconContent closeIconContent = CloseIconContent.INSTANCE;
        closeIconLambda = new ComposableLambdaImpl(1737799086, false, closeIconContent);
        CallButtonContent callButtonContent = CallButtonContent.INSTANCE;
        callButtonLambda = new ComposableLambdaImpl(-2120935511, false, callButtonContent);
        MessageButtonContent messageButtonContent = MessageButtonContent.INSTANCE;
        messageButtonLambda = new ComposableLambdaImpl(230843492, false, messageButtonContent);
        MarkSoldButtonContent markSoldButtonContent = MarkSoldButtonContent.INSTANCE;
        markSoldButtonLambda = new ComposableLambdaImpl(-1759078830, false, markSoldButtonContent);
    }
}
