package app.ui.profile;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Holds one ComposableLambdaImpl per piece of fixed profile-screen content, created once when the
 * class loads so every composition reuses the same lambda object. Each pairs an integer key with a
 * content function and false for the tracked flag. Two shapes occur: Function2 content that takes
 * a composer and changed flags, and Function3 content that also receives a RowScope and is called
 * inside a row layout. Some fields wrap a singleton INSTANCE class; others wrap a lambda that
 * forwards to a top-level function and returns Unit.
 */
public abstract class ComposableSingletons {

    /**
     * Wraps BackIconContent, whose arrow vector is built on the first draw and then cached.
     */
    public static final ComposableLambdaImpl backIcon = new ComposableLambdaImpl(-797302078, false, BackIconContent.INSTANCE);

    public static final ComposableLambdaImpl moreVertIcon = new ComposableLambdaImpl(932412991, false, MoreVertIcon.INSTANCE);

    public static final ComposableLambdaImpl aboutLabel = new ComposableLambdaImpl(-1839865504, false, AboutLabel.INSTANCE);

    public static final ComposableLambdaImpl aboutIcon = new ComposableLambdaImpl(-687510659, false, IconComposable.INSTANCE);

    /**
     * The cast gives the lambda its target type. The RowScope, composer and flags go to
     * OutlinedEditButtonContent unchanged.
     */
    public static final ComposableLambdaImpl editButtonContent = new ComposableLambdaImpl(12814224, false, (Function3<RowScope, Composer, Integer, Unit>) (s, c, i) -> { OutlinedEditButtonContentKt.OutlinedEditButtonContent(s, c, i); return Unit.INSTANCE; });

    public static final ComposableLambdaImpl verifyButtonContent = new ComposableLambdaImpl(-2094425210, false, (Function3<RowScope, Composer, Integer, Unit>) (s, c, i) -> { VerifyButtonContentKt.VerifyButtonContent(s, c, i); return Unit.INSTANCE; });

    /**
     * These Function2 wrappers take no RowScope; they forward only the composer and the changed
     * flags.
     */
    public static final ComposableLambdaImpl underReviewContent = new ComposableLambdaImpl(-1430461478, false, (Function2<Composer, Integer, Unit>) (c, i) -> { UnderReviewContentKt.UnderReviewContent(c, i); return Unit.INSTANCE; });

    public static final ComposableLambdaImpl paymentUnderReviewContent = new ComposableLambdaImpl(-640861804, false, (Function2<Composer, Integer, Unit>) (c, i) -> { PaymentUnderReviewContentKt.PaymentUnderReviewContent(c, i); return Unit.INSTANCE; });

    public static final ComposableLambdaImpl buyCreditsButtonContent = new ComposableLambdaImpl(-1972820622, false, (Function3<RowScope, Composer, Integer, Unit>) (s, c, i) -> { BuyCreditsButtonContentKt.BuyCreditsButtonContent(s, c, i); return Unit.INSTANCE; });

    /**
     * listingsTab, savedTab and reviewsTab are separate wrappers, each forwarding to its own
     * top-level function.
     */
    public static final ComposableLambdaImpl listingsTab = new ComposableLambdaImpl(906005096, false, (Function2<Composer, Integer, Unit>) (c, i) -> { ListingsTabKt.ListingsTab(c, i); return Unit.INSTANCE; });

    public static final ComposableLambdaImpl savedTab = new ComposableLambdaImpl(-116103585, false, (Function2<Composer, Integer, Unit>) (c, i) -> { SavedTabKt.SavedTab(c, i); return Unit.INSTANCE; });

    public static final ComposableLambdaImpl reviewsTab = new ComposableLambdaImpl(-65418592, false, (Function2<Composer, Integer, Unit>) (c, i) -> { ReviewsTabKt.ReviewsTab(c, i); return Unit.INSTANCE; });

    public static final ComposableLambdaImpl logoutButtonLabel = new ComposableLambdaImpl(-891841818, false, (Function2<Composer, Integer, Unit>) (c, i) -> { LogoutButtonLabelKt.LogoutButtonLabel(c, i); return Unit.INSTANCE; });

    public static final ComposableLambdaImpl cancelButtonContent = new ComposableLambdaImpl(-391406614, false, CancelButtonContent.INSTANCE);

    /**
     * logoutTitle wraps LogoutTitleText, which draws the bold "Confirm Logout" title.
     * signOutMessage wraps SignOutMessageText, which asks whether to sign out.
     */
    public static final ComposableLambdaImpl logoutTitle = new ComposableLambdaImpl(-267710214, false, LogoutTitleText.INSTANCE);

    public static final ComposableLambdaImpl signOutMessage = new ComposableLambdaImpl(1941414267, false, SignOutMessageText.INSTANCE);

    public static final ComposableLambdaImpl okButtonContent = new ComposableLambdaImpl(-1888480804, false, OkButtonContent.INSTANCE);

    public static final ComposableLambdaImpl aboutAppTitle = new ComposableLambdaImpl(-665465821, false, AboutAppText.INSTANCE);

    /**
     * displayNameLabel, handleLabel, phoneNumberLabel, primaryLocationLabel and bioLabel each wrap
     * their own label singleton; none shares an instance with another field.
     */
    public static final ComposableLambdaImpl displayNameLabel = new ComposableLambdaImpl(197473208, false, DisplayNameLabel.INSTANCE);

    public static final ComposableLambdaImpl handleLabel = new ComposableLambdaImpl(-637460497, false, HandleLabel.INSTANCE);

    public static final ComposableLambdaImpl phoneNumberLabel = new ComposableLambdaImpl(1834319536, false, PhoneNumberLabel.INSTANCE);

    public static final ComposableLambdaImpl primaryLocationLabel = new ComposableLambdaImpl(11132273, false, PrimaryLocationLabel.INSTANCE);

    public static final ComposableLambdaImpl bioLabel = new ComposableLambdaImpl(-1812054990, false, BioLabel.INSTANCE);

    /**
     * PlainCancelButtonContent is a different class from the one in cancelButtonContent, so the two
     * cancel fields are not interchangeable.
     */
    public static final ComposableLambdaImpl plainCancelButtonContent = new ComposableLambdaImpl(1868079602, false, PlainCancelButtonContent.INSTANCE);

    /**
     * saveButtonContent wraps a singleton passed as INSTANCE, so no new function object is made
     * for this field.
     */
    public static final ComposableLambdaImpl saveButtonContent = new ComposableLambdaImpl(837306473, false, SaveButtonContent.INSTANCE);

    /**
     * personalButtonContent and businessButtonContent hold the two account-type choices, personal and
     * business.
     */
    public static final ComposableLambdaImpl personalButtonContent = new ComposableLambdaImpl(658963647, false, PersonalButtonContent.INSTANCE);

    /**
     * Of the account-type pair, only this one is built from a forwarding lambda with a RowScope;
     * personalButtonContent wraps a singleton.
     */
    public static final ComposableLambdaImpl businessButtonContent = new ComposableLambdaImpl(-285207512, false, (Function3<RowScope, Composer, Integer, Unit>) (s, c, i) -> { BusinessButtonContentKt.BusinessButtonContent(s, c, i); return Unit.INSTANCE; });

    /**
     * Each of these wraps one label singleton. phoneNumberRequiredLabel is a separate wrapper from
     * phoneNumberLabel above.
     */
    public static final ComposableLambdaImpl authorizedRepNameLabel = new ComposableLambdaImpl(775839469, false, AuthorizedRepNameLabel.INSTANCE);

    public static final ComposableLambdaImpl repRoleLabel = new ComposableLambdaImpl(-609890282, false, RepRoleLabel.INSTANCE);

    public static final ComposableLambdaImpl emailAddressLabel = new ComposableLambdaImpl(-1512086876, false, EmailAddressLabel.INSTANCE);

    public static final ComposableLambdaImpl phoneNumberRequiredLabel = new ComposableLambdaImpl(-345879744, false, PhoneNumberRequiredLabel.INSTANCE);

    public static final ComposableLambdaImpl countryLabel = new ComposableLambdaImpl(-1188224846, false, CountryLabel.INSTANCE);

    public static final ComposableLambdaImpl cityLabel = new ComposableLambdaImpl(-1319863397, false, CityLabelComposable.INSTANCE);

    public static final ComposableLambdaImpl tinLabel = new ComposableLambdaImpl(-1645901404, false, TinLabelComposable.INSTANCE);

    public static final ComposableLambdaImpl mandatoryLabel = new ComposableLambdaImpl(-1537277961, false, MandatoryLabelComposable.INSTANCE);

    public static final ComposableLambdaImpl documentTypeLabel = new ComposableLambdaImpl(874634861, false, DocumentTypeLabelComposable.INSTANCE);

    public static final ComposableLambdaImpl documentIdLabel = new ComposableLambdaImpl(302343859, false, DocumentIdLabelComposable.INSTANCE);

    /**
     * backButtonContent takes a RowScope, unlike backIcon, which is a Function2 icon. The two are
     * separate lambdas with separate keys.
     */
    public static final ComposableLambdaImpl backButtonContent = new ComposableLambdaImpl(-626353753, false, (Function3<RowScope, Composer, Integer, Unit>) (s, c, i) -> { BackButtonContentKt.BackButtonContent(s, c, i); return Unit.INSTANCE; });
}
