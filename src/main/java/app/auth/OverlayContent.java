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


/**
 * Two composables share this class. The constructor used fixes kind, and rawAmount and decoration
 * change type with it.
 */
public final class OverlayContent implements Function2 {
    public final int kind;
    public final Function0 onAction;
    public final int changed;
    public final Object rawAmount;
    public final AppTheme theme;
    public final Object decoration;
    public final String title;

    /**
     * PendingOverlay form: rawAmount is a String, decoration is the ImageVector image vector, and kind
     * is 1.
     */
    public OverlayContent(String str, String str2, ImageVector imageVector, Function0 function0, AppTheme appTheme, int i) {
        this.kind = 1;
        this.title = str;
        this.rawAmount = str2;
        this.decoration = imageVector;
        this.onAction = function0;
        this.theme = appTheme;
        this.changed = i;
    }

    /**
     * Plan-section form: rawAmount holds the ListingState, decoration holds the ColorScheme colours, and
     * kind is 0.
     */
    public OverlayContent(String str, ListingState listingState, Function0 function0, AppTheme appTheme, ColorScheme colors, int i) {
        this.kind = 0;
        this.title = str;
        this.rawAmount = listingState;
        this.onAction = function0;
        this.theme = appTheme;
        this.decoration = colors;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // kind selects which composable this shared lambda renders
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                PaywallScreenKt.updateTitledSection(this.title, (ListingState) this.rawAmount, this.onAction, this.theme, (ColorScheme) this.decoration, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                MainScreenKt.PendingOverlay(this.title, (String) this.rawAmount, (ImageVector) this.decoration, this.onAction, this.theme, composer2, iUpdateChangedFlags);
                return Unit.INSTANCE;
        }
    }
}
