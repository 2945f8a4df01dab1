/*
 * Shares one lambda type between two composables. The plan-section constructor sets kind 0, and
 * invoke then calls PaywallScreenKt.updateTitledSection. The PendingOverlay constructor sets kind
 * 1, and invoke then calls MainScreenKt.PendingOverlay. rawAmount and decoration change meaning
 * with kind, so the casts in invoke hold only because each constructor fixes kind together with
 * those types.
 */
package app.auth;

import androidx.compose.material3.ColorScheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.feed2.MainScreenKt;
import app.theme.AppTheme;


public final class OverlayContent implements Function2 {
    public final int kind;
    public final Function0 onAction;
    /**
     * Both branches set bit 0 before updateChangedFlags; for example, 8 becomes 9.
     */
    public final int changed;
    /**
     * Holds a String for kind 1 and a CreditPlan for kind 0.
     */
    public final Object rawAmount;
    public final AppTheme theme;
    /**
     * Holds an ImageVector for kind 1 and a ColorScheme for kind 0.
     */
    public final Object decoration;
    public final String title;

    /**
     * PendingOverlay form: rawAmount is a String, decoration is the ImageVector image vector, and kind
     * is 1.
     */
    public OverlayContent(String title, String rawAmount, ImageVector decoration, Function0 onAction, AppTheme theme, int changed) {
        this.kind = 1;
        this.title = title;
        this.rawAmount = rawAmount;
        this.decoration = decoration;
        this.onAction = onAction;
        this.theme = theme;
        this.changed = changed;
    }

    /**
     * Plan-section form: rawAmount holds the CreditPlan, decoration holds the ColorScheme colours, and
     * kind is 0.
     */
    public OverlayContent(String title, CreditPlan plan, Function0 onAction, AppTheme theme, ColorScheme colors, int changed) {
        this.kind = 0;
        this.title = title;
        this.rawAmount = plan;
        this.onAction = onAction;
        this.theme = theme;
        this.decoration = colors;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // kind selects which composable this shared lambda renders
        switch (this.kind) {
            // kind is final and set only by the two constructors, so only 0 or 1 occur, and
            // default handles 1.
            case 0:
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // The plan-section call passes colors last, after the theme and before the
                // composer.
                PaywallScreenKt.updateTitledSection(this.title, (CreditPlan) this.rawAmount, this.onAction, this.theme, (ColorScheme) this.decoration, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                MainScreenKt.PendingOverlay(this.title, (String) this.rawAmount, (ImageVector) this.decoration, this.onAction, this.theme, composer2, changedFlags);
                return Unit.INSTANCE;
        }
    }
}
