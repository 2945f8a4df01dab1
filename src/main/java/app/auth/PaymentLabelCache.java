package app.auth;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

/**
 * Built once when the class loads. The field names differ from what each wraps: titleLabel is the
 * price hint, subtitleLabel the copy button, methodLabel the back label and footerLabel the done
 * label.
 */
public abstract class PaymentLabelCache {
    public static final ComposableLambdaImpl amountLabel;
    public static final ComposableLambdaImpl footerLabel;
    public static final ComposableLambdaImpl hintLabel;
    public static final ComposableLambdaImpl methodLabel;
    public static final ComposableLambdaImpl subtitleLabel;
    public static final ComposableLambdaImpl titleLabel;

    static {
        PriceHintText priceHintText = PriceHintText.INSTANCE;
        titleLabel = new ComposableLambdaImpl(-119764685, false, priceHintText);
        CopyButtonContent copyButton = CopyButtonContent.INSTANCE;
        subtitleLabel = new ComposableLambdaImpl(-979364739, false, copyButton.getContent());
        TransactionRefLabel transactionRefLabel = TransactionRefLabel.INSTANCE;
        amountLabel = new ComposableLambdaImpl(919639720, false, transactionRefLabel);
        ReferenceHintText referenceHintText = ReferenceHintText.INSTANCE;
        hintLabel = new ComposableLambdaImpl(1578022599, false, referenceHintText);
        BackButtonLabel backButtonLabel = BackButtonLabel.INSTANCE;
        methodLabel = new ComposableLambdaImpl(-871428892, false, backButtonLabel);
        DoneButtonLabel doneButtonLabel = DoneButtonLabel.INSTANCE;
        footerLabel = new ComposableLambdaImpl(-134146065, false, doneButtonLabel);
    }
}
