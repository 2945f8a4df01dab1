/*
 * Wraps the payment screen's fixed labels and hints in static ComposableLambdaImpl fields that are
 * created once and then shared.
 */
package app.auth;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

/**
 * Built once when the class loads, one lambda for each fixed label of the payment details.
 */
public abstract class PaymentLabelCache {
    /**
     * Declaration order differs from build order; all six fields are final and set in the static
     * block.
     */
    public static final ComposableLambdaImpl transactionRefLambda;
    public static final ComposableLambdaImpl doneButtonLambda;
    public static final ComposableLambdaImpl referenceHintLambda;
    public static final ComposableLambdaImpl backButtonLambda;
    public static final ComposableLambdaImpl copyButtonLambda;
    public static final ComposableLambdaImpl priceHintLambda;

    static {
        PriceHintText priceHintText = PriceHintText.INSTANCE;
        // Each wrapper pairs a distinct constant integer key with the content's shared INSTANCE,
        // so the keys stay the same on every run.
        priceHintLambda = new ComposableLambdaImpl(-119764685, false, priceHintText);
        CopyButtonContent copyButton = CopyButtonContent.INSTANCE;
        // Unlike the other five, this wraps the object returned by getContent() rather than the
        // CopyButtonContent instance itself.
        copyButtonLambda = new ComposableLambdaImpl(-979364739, false, copyButton.getContent());
        TransactionRefLabel transactionRefLabel = TransactionRefLabel.INSTANCE;
        transactionRefLambda = new ComposableLambdaImpl(919639720, false, transactionRefLabel);
        ReferenceHintText referenceHintText = ReferenceHintText.INSTANCE;
        referenceHintLambda = new ComposableLambdaImpl(1578022599, false, referenceHintText);
        BackButtonLabel backButtonLabel = BackButtonLabel.INSTANCE;
        backButtonLambda = new ComposableLambdaImpl(-871428892, false, backButtonLabel);
        DoneButtonLabel doneButtonLabel = DoneButtonLabel.INSTANCE;
        doneButtonLambda = new ComposableLambdaImpl(-134146065, false, doneButtonLabel);
    }
}
