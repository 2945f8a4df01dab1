package app.ui.profile;

import W.P2_2;
import W.Y5_2;

import app.ui.theme.AppTheme;

/**
 * Three tabs; tab n counts as selected when selectedTab's value equals n, so a value outside 0 to
 * 2 leaves none selected.
 */
public final class TabsComposable implements kotlin.jvm.functions.Function2 {
    public final TabState $tabState;
    public final AppTheme $tabStyle;

    public TabsComposable(TabState tabState, AppTheme tabStyle) {
        this.$tabState = tabState;
        this.$tabStyle = tabStyle;
    }

    public final void invoke(androidx.compose.runtime.Composer saver, int restorableStateHolder) {
        if ((restorableStateHolder & 3) == 2) {
            androidx.compose.runtime.ComposerImpl inspectableValue = (androidx.compose.runtime.ComposerImpl) saver;
            if (inspectableValue.getSkipping()) {
                inspectableValue.skipToGroupEnd();
                return;
            }
        }
        TabState currentTab = this.$tabState;
        boolean firstSelected = currentTab.selectedTab.f() == 0;
        AppTheme tabStyle = this.$tabStyle;
        // Every tab uses the accent color when selected; the unselected color is read from the
        // color scheme anew for each tab.
        long selectedColor = tabStyle.accentColor;
        P2_2 materialTheme = P2_2.a;
        long firstUnselectedColor = materialTheme.getColorScheme(saver, 0).s;
        androidx.compose.runtime.ComposerImpl composer = (androidx.compose.runtime.ComposerImpl) saver;
        composer.Y(2066631681);
        boolean firstChanged = composer.g(currentTab);
        Object firstAction = composer.N();
        Z.Y_2 emptySlot = androidx.compose.runtime.Composer.Companion.getEmpty();
        // Reuse the remembered click action unless the tab state changed or nothing is stored yet.
        if (firstChanged || firstAction == emptySlot) {
            // The three blocks differ only in the compared index, the first number passed to the
            // composer and the ProfileAction code (16, 17, 18).
            firstAction = new ProfileAction(currentTab, 16);
            composer.i0(firstAction);
        }
        kotlin.jvm.functions.Function0 firstOnClick = (kotlin.jvm.functions.Function0) firstAction;
        composer.r(false);
        Y5_2.Tab_wqdebIU(firstSelected, firstOnClick, null, false, null, TabColors.firstTabIcon, selectedColor, firstUnselectedColor, null, composer, 196608, 284);
        // The second and third tabs read this same selectedTab object, so all three see one
        // selection.
        androidx.compose.runtime.MutableIntState selectedTab = currentTab.selectedTab;
        boolean secondSelected = selectedTab.f() == 1;
        long secondUnselectedColor = materialTheme.getColorScheme(composer, 0).s;
        composer.Y(2066657889);
        boolean secondChanged = composer.g(currentTab);
        Object secondAction = composer.N();
        if (secondChanged || secondAction == emptySlot) {
            secondAction = new ProfileAction(currentTab, 17);
            composer.i0(secondAction);
        }
        kotlin.jvm.functions.Function0 secondOnClick = (kotlin.jvm.functions.Function0) secondAction;
        composer.r(false);
        Y5_2.Tab_wqdebIU(secondSelected, secondOnClick, null, false, null, TabColors.secondTabIcon, tabStyle.accentColor, secondUnselectedColor, null, composer, 196608, 284);
        boolean thirdSelected = selectedTab.f() == 2;
        long thirdUnselectedColor = materialTheme.getColorScheme(composer, 0).s;
        composer.Y(2066683905);
        boolean thirdChanged = composer.g(currentTab);
        Object thirdAction = composer.N();
        if (thirdChanged || thirdAction == emptySlot) {
            thirdAction = new ProfileAction(currentTab, 18);
            composer.i0(thirdAction);
        }
        kotlin.jvm.functions.Function0 thirdOnClick = (kotlin.jvm.functions.Function0) thirdAction;
        composer.r(false);
        Y5_2.Tab_wqdebIU(thirdSelected, thirdOnClick, null, false, null, TabColors.thirdTabIcon, tabStyle.accentColor, thirdUnselectedColor, null, composer, 196608, 284);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        this.invoke((androidx.compose.runtime.Composer) p1, ((Number) p2).intValue());
        return kotlin.Unit.INSTANCE;
    }
}
