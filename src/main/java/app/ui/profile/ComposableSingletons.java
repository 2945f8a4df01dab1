package app.ui.profile;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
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
    public static final ComposableLambda composableLambda01 = ComposableLambdaKt.composableLambdaInstance(-797302078, false, BackIconContent.INSTANCE);

    public static final ComposableLambda composableLambda02 = ComposableLambdaKt.composableLambdaInstance(932412991, false, MoreVertIcon.INSTANCE);

    public static final ComposableLambda composableLambda03 = ComposableLambdaKt.composableLambdaInstance(-1839865504, false, AboutLabel.INSTANCE);

    public static final ComposableLambda composableLambda04 = ComposableLambdaKt.composableLambdaInstance(-687510659, false, IconComposable.INSTANCE);

    public static final ComposableLambda composableLambda05 = ComposableLambdaKt.composableLambdaInstance(12814224, false, (Function3<RowScope, Composer, Integer, Unit>) (s, c, i) -> { OutlinedEditButtonContentKt.OutlinedEditButtonContent(s, c, i); return Unit.INSTANCE; });

    public static final ComposableLambda composableLambda06 = ComposableLambdaKt.composableLambdaInstance(-2094425210, false, (Function3<RowScope, Composer, Integer, Unit>) (s, c, i) -> { VerifyButtonContentKt.VerifyButtonContent(s, c, i); return Unit.INSTANCE; });

    public static final ComposableLambda composableLambda07 = ComposableLambdaKt.composableLambdaInstance(-1430461478, false, (Function2<Composer, Integer, Unit>) (c, i) -> { UnderReviewContentKt.UnderReviewContent(c, i); return Unit.INSTANCE; });

    public static final ComposableLambda composableLambda08 = ComposableLambdaKt.composableLambdaInstance(-640861804, false, (Function2<Composer, Integer, Unit>) (c, i) -> { PaymentUnderReviewContentKt.PaymentUnderReviewContent(c, i); return Unit.INSTANCE; });

    public static final ComposableLambda composableLambda09 = ComposableLambdaKt.composableLambdaInstance(-1972820622, false, (Function3<RowScope, Composer, Integer, Unit>) (s, c, i) -> { BuyCreditsButtonContentKt.BuyCreditsButtonContent(s, c, i); return Unit.INSTANCE; });

    public static final ComposableLambda composableLambda10 = ComposableLambdaKt.composableLambdaInstance(906005096, false, (Function2<Composer, Integer, Unit>) (c, i) -> { ListingsTabKt.ListingsTab(c, i); return Unit.INSTANCE; });

    public static final ComposableLambda composableLambda11 = ComposableLambdaKt.composableLambdaInstance(-116103585, false, (Function2<Composer, Integer, Unit>) (c, i) -> { SavedTabKt.SavedTab(c, i); return Unit.INSTANCE; });

    public static final ComposableLambda composableLambda12 = ComposableLambdaKt.composableLambdaInstance(-65418592, false, (Function2<Composer, Integer, Unit>) (c, i) -> { ReviewsTabKt.ReviewsTab(c, i); return Unit.INSTANCE; });

    public static final ComposableLambda composableLambda13 = ComposableLambdaKt.composableLambdaInstance(-891841818, false, (Function2<Composer, Integer, Unit>) (c, i) -> { LogoutButtonLabelKt.LogoutButtonLabel(c, i); return Unit.INSTANCE; });

    public static final ComposableLambda composableLambda14 = ComposableLambdaKt.composableLambdaInstance(-391406614, false, CancelButtonContent.INSTANCE);

    public static final ComposableLambda composableLambda15 = ComposableLambdaKt.composableLambdaInstance(-267710214, false, LogoutTitleText.INSTANCE);

    public static final ComposableLambda composableLambda16 = ComposableLambdaKt.composableLambdaInstance(1941414267, false, SignOutMessageText.INSTANCE);

    public static final ComposableLambda composableLambda17 = ComposableLambdaKt.composableLambdaInstance(-1888480804, false, OkButtonContent.INSTANCE);

    public static final ComposableLambda composableLambda18 = ComposableLambdaKt.composableLambdaInstance(-665465821, false, AboutAppText.INSTANCE);

    public static final ComposableLambda composableLambda19 = ComposableLambdaKt.composableLambdaInstance(197473208, false, DisplayNameLabel.INSTANCE);

    public static final ComposableLambda composableLambda20 = ComposableLambdaKt.composableLambdaInstance(-637460497, false, HandleLabel.INSTANCE);

    public static final ComposableLambda composableLambda21 = ComposableLambdaKt.composableLambdaInstance(1834319536, false, PhoneNumberLabel.INSTANCE);

    public static final ComposableLambda composableLambda22 = ComposableLambdaKt.composableLambdaInstance(11132273, false, PrimaryLocationLabel.INSTANCE);

    public static final ComposableLambda composableLambda23 = ComposableLambdaKt.composableLambdaInstance(-1812054990, false, BioLabel.INSTANCE);

    /**
     * CancelButtonContent2 is a different class from the one in composableLambda14, so the two
     * cancel fields are not interchangeable.
     */
    public static final ComposableLambda composableLambda24 = ComposableLambdaKt.composableLambdaInstance(1868079602, false, CancelButtonContent2.INSTANCE);

    public static final ComposableLambda composableLambda25 = ComposableLambdaKt.composableLambdaInstance(837306473, false, SaveButtonContent.INSTANCE);

    /**
     * composableLambda26 and composableLambda27 hold the two account-type choices, personal and
     * business.
     */
    public static final ComposableLambda composableLambda26 = ComposableLambdaKt.composableLambdaInstance(658963647, false, PersonalButtonContent.INSTANCE);

    public static final ComposableLambda composableLambda27 = ComposableLambdaKt.composableLambdaInstance(-285207512, false, (Function3<RowScope, Composer, Integer, Unit>) (s, c, i) -> { BusinessButtonContentKt.BusinessButtonContent(s, c, i); return Unit.INSTANCE; });

    public static final ComposableLambda composableLambda28 = ComposableLambdaKt.composableLambdaInstance(775839469, false, AuthorizedRepNameLabel.INSTANCE);

    public static final ComposableLambda composableLambda29 = ComposableLambdaKt.composableLambdaInstance(-609890282, false, RepRoleLabel.INSTANCE);

    public static final ComposableLambda composableLambda30 = ComposableLambdaKt.composableLambdaInstance(-1512086876, false, EmailAddressLabel.INSTANCE);

    public static final ComposableLambda composableLambda31 = ComposableLambdaKt.composableLambdaInstance(-345879744, false, PhoneNumberRequiredLabel.INSTANCE);

    public static final ComposableLambda composableLambda32 = ComposableLambdaKt.composableLambdaInstance(-1188224846, false, CountryLabel.INSTANCE);

    public static final ComposableLambda composableLambda33 = ComposableLambdaKt.composableLambdaInstance(-1319863397, false, CityLabelComposable.INSTANCE);

    public static final ComposableLambda composableLambda34 = ComposableLambdaKt.composableLambdaInstance(-1645901404, false, TinLabelComposable.INSTANCE);

    public static final ComposableLambda composableLambda35 = ComposableLambdaKt.composableLambdaInstance(-1537277961, false, MandatoryLabelComposable.INSTANCE);

    public static final ComposableLambda composableLambda36 = ComposableLambdaKt.composableLambdaInstance(874634861, false, DocumentTypeLabelComposable.INSTANCE);

    public static final ComposableLambda composableLambda37 = ComposableLambdaKt.composableLambdaInstance(302343859, false, DocumentIdLabelComposable.INSTANCE);

    public static final ComposableLambda composableLambda38 = ComposableLambdaKt.composableLambdaInstance(-626353753, false, (Function3<RowScope, Composer, Integer, Unit>) (s, c, i) -> { BackButtonContentKt.BackButtonContent(s, c, i); return Unit.INSTANCE; });
}
