package app.ui.profile;

import app.JavaCompose;

import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TabKt;

import app.theme.AppTheme;

/**
 * Three tabs; tab n counts as selected when selectedTab's value equals n, so a value outside 0 to
 * 2 leaves none selected.
 */
public final class TabsComposable implements kotlin.jvm.functions.Function2 {
    public final ProfileViewModel $tabState;
    public final AppTheme $tabStyle;

    public TabsComposable(ProfileViewModel tabState, AppTheme tabStyle) {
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
        ProfileViewModel viewModel = this.viewModel;
        boolean firstSelected = viewModel.selectedTab.getIntValue() == 0;
        AppTheme colors = this.colors;
        // Every tab uses the accent color when selected; the unselected color is read from the
        // color scheme anew for each tab.
        long selectedColor = tabStyle.getAccentColor();
        MaterialTheme materialTheme = MaterialTheme.INSTANCE;
        long firstUnselectedColor = JavaCompose.onSurfaceVariantOf(materialTheme.getColorScheme(saver, 0));
        androidx.compose.runtime.ComposerImpl composer = (androidx.compose.runtime.ComposerImpl) saver;
        composer.startReplaceGroup(2066631681);
        boolean firstChanged = composer.changed(currentTab);
        Object firstAction = composer.rememberedValue();
        Object emptySlot = androidx.compose.runtime.Composer.Companion.getEmpty();
        // Reuse the remembered click action unless the tab state changed or nothing is stored yet.
        if (firstChanged || firstAction == emptySlot) {
            // The three blocks differ only in the compared index, the first number passed to the
            // composer and the ProfileAction code (16, 17, 18).
            firstAction = new ProfileViewModelAction(currentTab, 16);
            composer.updateRememberedValue(firstAction);
        }
        kotlin.jvm.functions.Function0 firstOnClick = (kotlin.jvm.functions.Function0) firstAction;
        composer.endReplaceGroup();
        JavaCompose.Tab_wqdebIU(firstSelected, firstOnClick, null, false, null, ComposableSingletons.composableLambda10, selectedColor, firstUnselectedColor, null, composer, 196608, 284);
        // The second and third tabs read this same selectedTab object, so all three see one
        // selection.
        androidx.compose.runtime.MutableIntState selectedTab = viewModel.selectedTab;
        boolean secondSelected = selectedTab.getIntValue() == 1;
        long secondUnselectedColor = JavaCompose.onSurfaceVariantOf(materialTheme.getColorScheme(composer, 0));
        composer.startReplaceGroup(2066657889);
        boolean secondChanged = composer.changed(currentTab);
        Object secondAction = composer.rememberedValue();
        if (secondChanged || secondAction == emptySlot) {
            secondAction = new ProfileViewModelAction(currentTab, 17);
            composer.updateRememberedValue(secondAction);
        }
        kotlin.jvm.functions.Function0 secondOnClick = (kotlin.jvm.functions.Function0) secondAction;
        composer.endReplaceGroup();
        JavaCompose.Tab_wqdebIU(secondSelected, secondOnClick, null, false, null, ComposableSingletons.composableLambda11, tabStyle.getAccentColor(), secondUnselectedColor, null, composer, 196608, 284);
        boolean thirdSelected = selectedTab.getIntValue() == 2;
        long thirdUnselectedColor = JavaCompose.onSurfaceVariantOf(materialTheme.getColorScheme(composer, 0));
        composer.startReplaceGroup(2066683905);
        boolean thirdChanged = composer.changed(currentTab);
        Object thirdAction = composer.rememberedValue();
        if (thirdChanged || thirdAction == emptySlot) {
            thirdAction = new ProfileViewModelAction(currentTab, 18);
            composer.updateRememberedValue(thirdAction);
        }
        kotlin.jvm.functions.Function0 thirdOnClick = (kotlin.jvm.functions.Function0) thirdAction;
        composer.endReplaceGroup();
        JavaCompose.Tab_wqdebIU(thirdSelected, thirdOnClick, null, false, null, ComposableSingletons.composableLambda12, tabStyle.getAccentColor(), thirdUnselectedColor, null, composer, 196608, 284);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        this.invoke((androidx.compose.runtime.Composer) p1, ((Number) p2).intValue());
        return kotlin.Unit.INSTANCE;
    }
}
