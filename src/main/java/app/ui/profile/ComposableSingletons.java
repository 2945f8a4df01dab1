package app.ui.profile;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

/**
 * Each field wraps one shared stateless content instance, so it is built once when this class
 * loads and reused everywhere it is referenced.
 */
public abstract class ComposableSingletons {

    /**
     * Every field pairs a fixed number with one instance. Keep each pairing as it stands when
     * adding or reordering fields.
     */
    public static final b_2 composableLambda01 = new b_2(-797302078, BackIconContent.INSTANCE, false);

    public static final b_2 composableLambda02 = new b_2(932412991, MoreVertIcon.INSTANCE, false);

    public static final b_2 composableLambda03 = new b_2(-1839865504, AboutLabel.INSTANCE, false);

    public static final b_2 composableLambda04 = new b_2(-687510659, IconComposable.instance, false);

    public static final b_2 composableLambda05 = new b_2(12814224, OutlinedEditButtonContent.instance, false);

    public static final b_2 composableLambda06 = new b_2(-2094425210, VerifyButtonContent.instance, false);

    public static final b_2 composableLambda07 = new b_2(-1430461478, UnderReviewContent.instance, false);

    public static final b_2 composableLambda08 = new b_2(-640861804, PaymentUnderReviewContent.instance, false);

    public static final b_2 composableLambda09 = new b_2(-1972820622, BuyCreditsButtonContent.instance, false);

    public static final b_2 composableLambda10 = new b_2(906005096, ListingsTab.instance, false);

    public static final b_2 composableLambda11 = new b_2(-116103585, SavedTab.instance, false);

    public static final b_2 composableLambda12 = new b_2(-65418592, ReviewsTab.instance, false);

    public static final b_2 composableLambda13 = new b_2(-891841818, LogoutButtonLabel.instance, false);

    public static final b_2 composableLambda14 = new b_2(-391406614, CancelButtonContent.INSTANCE, false);

    public static final b_2 composableLambda15 = new b_2(-267710214, LogoutTitleText.INSTANCE, false);

    public static final b_2 composableLambda16 = new b_2(1941414267, SignOutMessageText.INSTANCE, false);

    public static final b_2 composableLambda17 = new b_2(-1888480804, OkButtonContent.INSTANCE, false);

    public static final b_2 composableLambda18 = new b_2(-665465821, AboutAppText.INSTANCE, false);

    public static final b_2 composableLambda19 = new b_2(197473208, DisplayNameLabel.INSTANCE, false);

    public static final b_2 composableLambda20 = new b_2(-637460497, HandleLabel.INSTANCE, false);

    public static final b_2 composableLambda21 = new b_2(1834319536, PhoneNumberLabel.INSTANCE, false);

    public static final b_2 composableLambda22 = new b_2(11132273, PrimaryLocationLabel.INSTANCE, false);

    public static final b_2 composableLambda23 = new b_2(-1812054990, BioLabel.INSTANCE, false);

    /**
     * CancelButtonContent2 is a different class from the one in composableLambda14, so the two
     * cancel fields are not interchangeable.
     */
    public static final b_2 composableLambda24 = new b_2(1868079602, CancelButtonContent2.instance, false);

    public static final b_2 composableLambda25 = new b_2(837306473, SaveButtonContent.instance, false);

    /**
     * composableLambda26 and composableLambda27 hold the two account-type choices, personal and
     * business.
     */
    public static final b_2 composableLambda26 = new b_2(658963647, PersonalButtonContent.instance, false);

    public static final b_2 composableLambda27 = new b_2(-285207512, BusinessButtonContent.INSTANCE, false);

    public static final b_2 composableLambda28 = new b_2(775839469, AuthorizedRepNameLabel.INSTANCE, false);

    public static final b_2 composableLambda29 = new b_2(-609890282, RepRoleLabel.INSTANCE, false);

    public static final b_2 composableLambda30 = new b_2(-1512086876, EmailAddressLabel.INSTANCE, false);

    public static final b_2 composableLambda31 = new b_2(-345879744, PhoneNumberRequiredLabel.INSTANCE, false);

    public static final b_2 composableLambda32 = new b_2(-1188224846, CountryLabel.INSTANCE, false);

    public static final b_2 composableLambda33 = new b_2(-1319863397, CityLabelComposable.instance, false);

    public static final b_2 composableLambda34 = new b_2(-1645901404, TinLabelComposable.instance, false);

    public static final b_2 composableLambda35 = new b_2(-1537277961, MandatoryLabelComposable.instance, false);

    public static final b_2 composableLambda36 = new b_2(874634861, DocumentTypeLabelComposable.instance, false);

    public static final b_2 composableLambda37 = new b_2(302343859, DocumentIdLabelComposable.instance, false);

    public static final b_2 composableLambda38 = new b_2(-626353753, BackButtonContent.instance, false);
}
