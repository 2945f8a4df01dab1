package app.ui.profile;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Each field wraps one shared stateless content instance, so it is built once when this class
 * loads and reused everywhere it is referenced.
 */
public abstract class ComposableSingletons {

    /**
     * Every field pairs a fixed number with one instance. Keep each pairing as it stands when
     * adding or reordering fields.
     */
    public static final ComposableLambdaImpl composableLambda01 = new ComposableLambdaImpl(-797302078, false, BackIconContent.INSTANCE);

    public static final ComposableLambdaImpl composableLambda02 = new ComposableLambdaImpl(932412991, false, MoreVertIcon.INSTANCE);

    public static final ComposableLambdaImpl composableLambda03 = new ComposableLambdaImpl(-1839865504, false, AboutLabel.INSTANCE);

    public static final ComposableLambdaImpl composableLambda04 = new ComposableLambdaImpl(-687510659, false, IconComposable.INSTANCE);

    public static final ComposableLambdaImpl composableLambda05 = new ComposableLambdaImpl(12814224, false, (Function3<RowScope, Composer, Integer, Unit>) (s, c, i) -> { OutlinedEditButtonContentKt.OutlinedEditButtonContent(s, c, i); return Unit.INSTANCE; });

    public static final ComposableLambdaImpl composableLambda06 = new ComposableLambdaImpl(-2094425210, false, (Function3<RowScope, Composer, Integer, Unit>) (s, c, i) -> { VerifyButtonContentKt.VerifyButtonContent(s, c, i); return Unit.INSTANCE; });

    public static final ComposableLambdaImpl composableLambda07 = new ComposableLambdaImpl(-1430461478, false, (Function2<Composer, Integer, Unit>) (c, i) -> { UnderReviewContentKt.UnderReviewContent(c, i); return Unit.INSTANCE; });

    public static final ComposableLambdaImpl composableLambda08 = new ComposableLambdaImpl(-640861804, false, (Function2<Composer, Integer, Unit>) (c, i) -> { PaymentUnderReviewContentKt.PaymentUnderReviewContent(c, i); return Unit.INSTANCE; });

    public static final ComposableLambdaImpl composableLambda09 = new ComposableLambdaImpl(-1972820622, false, (Function3<RowScope, Composer, Integer, Unit>) (s, c, i) -> { BuyCreditsButtonContentKt.BuyCreditsButtonContent(s, c, i); return Unit.INSTANCE; });

    public static final ComposableLambdaImpl composableLambda10 = new ComposableLambdaImpl(906005096, false, (Function2<Composer, Integer, Unit>) (c, i) -> { ListingsTabKt.ListingsTab(c, i); return Unit.INSTANCE; });

    public static final ComposableLambdaImpl composableLambda11 = new ComposableLambdaImpl(-116103585, false, (Function2<Composer, Integer, Unit>) (c, i) -> { SavedTabKt.SavedTab(c, i); return Unit.INSTANCE; });

    public static final ComposableLambdaImpl composableLambda12 = new ComposableLambdaImpl(-65418592, false, (Function2<Composer, Integer, Unit>) (c, i) -> { ReviewsTabKt.ReviewsTab(c, i); return Unit.INSTANCE; });

    public static final ComposableLambdaImpl composableLambda13 = new ComposableLambdaImpl(-891841818, false, (Function2<Composer, Integer, Unit>) (c, i) -> { LogoutButtonLabelKt.LogoutButtonLabel(c, i); return Unit.INSTANCE; });

    public static final ComposableLambdaImpl composableLambda14 = new ComposableLambdaImpl(-391406614, false, CancelButtonContent.INSTANCE);

    public static final ComposableLambdaImpl composableLambda15 = new ComposableLambdaImpl(-267710214, false, LogoutTitleText.INSTANCE);

    public static final ComposableLambdaImpl composableLambda16 = new ComposableLambdaImpl(1941414267, false, SignOutMessageText.INSTANCE);

    public static final ComposableLambdaImpl composableLambda17 = new ComposableLambdaImpl(-1888480804, false, OkButtonContent.INSTANCE);

    public static final ComposableLambdaImpl composableLambda18 = new ComposableLambdaImpl(-665465821, false, AboutAppText.INSTANCE);

    public static final ComposableLambdaImpl composableLambda19 = new ComposableLambdaImpl(197473208, false, DisplayNameLabel.INSTANCE);

    public static final ComposableLambdaImpl composableLambda20 = new ComposableLambdaImpl(-637460497, false, HandleLabel.INSTANCE);

    public static final ComposableLambdaImpl composableLambda21 = new ComposableLambdaImpl(1834319536, false, PhoneNumberLabel.INSTANCE);

    public static final ComposableLambdaImpl composableLambda22 = new ComposableLambdaImpl(11132273, false, PrimaryLocationLabel.INSTANCE);

    public static final ComposableLambdaImpl composableLambda23 = new ComposableLambdaImpl(-1812054990, false, BioLabel.INSTANCE);

    /**
     * PlainCancelButtonContent is a different class from the one in cancelButtonContent, so the two
     * cancel fields are not interchangeable.
     */
    public static final ComposableLambdaImpl plainCancelButtonContent = new ComposableLambdaImpl(1868079602, false, PlainCancelButtonContent.INSTANCE);

    public static final ComposableLambdaImpl composableLambda25 = new ComposableLambdaImpl(837306473, false, SaveButtonContent.INSTANCE);

    /**
     * composableLambda26 and composableLambda27 hold the two account-type choices, personal and
     * business.
     */
    public static final ComposableLambdaImpl composableLambda26 = new ComposableLambdaImpl(658963647, false, PersonalButtonContent.INSTANCE);

    public static final ComposableLambdaImpl composableLambda27 = new ComposableLambdaImpl(-285207512, false, (Function3<RowScope, Composer, Integer, Unit>) (s, c, i) -> { BusinessButtonContentKt.BusinessButtonContent(s, c, i); return Unit.INSTANCE; });

    public static final ComposableLambdaImpl composableLambda28 = new ComposableLambdaImpl(775839469, false, AuthorizedRepNameLabel.INSTANCE);

    public static final ComposableLambdaImpl composableLambda29 = new ComposableLambdaImpl(-609890282, false, RepRoleLabel.INSTANCE);

    public static final ComposableLambdaImpl composableLambda30 = new ComposableLambdaImpl(-1512086876, false, EmailAddressLabel.INSTANCE);

    public static final ComposableLambdaImpl composableLambda31 = new ComposableLambdaImpl(-345879744, false, PhoneNumberRequiredLabel.INSTANCE);

    public static final ComposableLambdaImpl composableLambda32 = new ComposableLambdaImpl(-1188224846, false, CountryLabel.INSTANCE);

    public static final ComposableLambdaImpl composableLambda33 = new ComposableLambdaImpl(-1319863397, false, CityLabelComposable.INSTANCE);

    public static final ComposableLambdaImpl composableLambda34 = new ComposableLambdaImpl(-1645901404, false, TinLabelComposable.INSTANCE);

    public static final ComposableLambdaImpl composableLambda35 = new ComposableLambdaImpl(-1537277961, false, MandatoryLabelComposable.INSTANCE);

    public static final ComposableLambdaImpl composableLambda36 = new ComposableLambdaImpl(874634861, false, DocumentTypeLabelComposable.INSTANCE);

    public static final ComposableLambdaImpl composableLambda37 = new ComposableLambdaImpl(302343859, false, DocumentIdLabelComposable.INSTANCE);

    public static final ComposableLambdaImpl composableLambda38 = new ComposableLambdaImpl(-626353753, false, (Function3<RowScope, Composer, Integer, Unit>) (s, c, i) -> { BackButtonContentKt.BackButtonContent(s, c, i); return Unit.INSTANCE; });
}
