package app.auth;

/**
 * Built once when the class loads. The field names differ from what each wraps: titleLabel is the
 * price hint, subtitleLabel the copy button, methodLabel the back label and footerLabel the done
 * label.
 */
public abstract class PaymentLabelCache {
    public static final h0.b_2 amountLabel;
    public static final h0.b_2 footerLabel;
    public static final h0.b_2 hintLabel;
    public static final h0.b_2 methodLabel;
    public static final h0.b_2 subtitleLabel;
    public static final h0.b_2 titleLabel;

    static {
        PriceHintText priceHintText = PriceHintText.INSTANCE;
        titleLabel = new h0.b_2(-119764685, priceHintText, false);
        CopyButton copyButton = CopyButton.INSTANCE;
        subtitleLabel = new h0.b_2(-979364739, copyButton, false);
        TransactionRefLabel transactionRefLabel = TransactionRefLabel.INSTANCE;
        amountLabel = new h0.b_2(919639720, transactionRefLabel, false);
        ReferenceHintText referenceHintText = ReferenceHintText.INSTANCE;
        hintLabel = new h0.b_2(1578022599, referenceHintText, false);
        BackButtonLabel backButtonLabel = BackButtonLabel.INSTANCE;
        methodLabel = new h0.b_2(-871428892, backButtonLabel, false);
        DoneButtonLabel doneButtonLabel = DoneButtonLabel.INSTANCE;
        footerLabel = new h0.b_2(-134146065, doneButtonLabel, false);
    }
}
