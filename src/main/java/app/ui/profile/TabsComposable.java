/*
 * A Compose lambda that draws three tabs, for listings, saved items and reviews. A tab counts as
 * selected when viewModel.selectedTab holds its index 0, 1 or 2. Selected tabs use the theme
 * accent color, and the others use the color JavaCompose.onSurfaceVariantOf takes from the
 * MaterialTheme color scheme. Each tab's click action is remembered in its own replace group.
 */
package app.ui.profile;

import app.JavaCompose;

import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TabKt;

import app.theme.AppTheme;

public final class TabsComposable implements kotlin.jvm.functions.Function2 {
    public final ProfileViewModel viewModel;
    public final AppTheme colors;

    public TabsComposable(ProfileViewModel viewModel, AppTheme colors) {
        this.viewModel = viewModel;
        this.colors = colors;
    }

    public final void invoke(androidx.compose.runtime.Composer composer, int changed) {
        if ((changed & 3) == 2) {
            androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return;
            }
        }
        ProfileViewModel viewModel = this.viewModel;
        // Reading the state during composition means a change to selectedTab recomposes this
        // lambda. If it holds 1, only the saved tab gets selected styling.
        boolean firstSelected = viewModel.selectedTab.getIntValue() == 0;
        AppTheme colors = this.colors;
        long selectedColor = colors.getAccentColor();
        MaterialTheme materialTheme = MaterialTheme.INSTANCE;
        long firstUnselectedColor = JavaCompose.onSurfaceVariantOf(materialTheme.getColorScheme(composer, 0));
        androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
        // Each tab has its own group key, so the three remembered actions sit in separate slots
        // and never overwrite one another.
        composerImpl.startReplaceGroup(2066631681);
        // changed compares the view model with the value stored at the last composition, so a new
        // view model instance forces fresh actions.
        boolean firstChanged = composerImpl.changed(viewModel);
        Object firstAction = composerImpl.rememberedValue();
        Object emptySlot = androidx.compose.runtime.Composer.Companion.getEmpty();
        // Reuse the remembered click action unless the tab state changed or nothing is stored yet.
        if (firstChanged || firstAction == emptySlot) {
            // The three blocks differ only in the compared index, the first number passed to the
            // composer and the ProfileViewModelAction kind (16, 17, 18).
            firstAction = new ProfileViewModelAction(viewModel, 16);
            composerImpl.updateRememberedValue(firstAction);
        }
        kotlin.jvm.functions.Function0 firstOnClick = (kotlin.jvm.functions.Function0) firstAction;
        composerImpl.endReplaceGroup();
        // The tab content is a shared ComposableSingletons lambda; between compositions only the
        // selection flag, action and colors vary.
        JavaCompose.Tab_wqdebIU(firstSelected, firstOnClick, null, false, null, ComposableSingletons.listingsTab, selectedColor, firstUnselectedColor, null, composerImpl, 196608, 284);
        androidx.compose.runtime.MutableIntState selectedTab = viewModel.selectedTab;
        boolean secondSelected = selectedTab.getIntValue() == 1;
        long secondUnselectedColor = JavaCompose.onSurfaceVariantOf(materialTheme.getColorScheme(composerImpl, 0));
        composerImpl.startReplaceGroup(2066657889);
        boolean secondChanged = composerImpl.changed(viewModel);
        Object secondAction = composerImpl.rememberedValue();
        if (secondChanged || secondAction == emptySlot) {
            secondAction = new ProfileViewModelAction(viewModel, 17);
            composerImpl.updateRememberedValue(secondAction);
        }
        kotlin.jvm.functions.Function0 secondOnClick = (kotlin.jvm.functions.Function0) secondAction;
        composerImpl.endReplaceGroup();
        JavaCompose.Tab_wqdebIU(secondSelected, secondOnClick, null, false, null, ComposableSingletons.savedTab, colors.getAccentColor(), secondUnselectedColor, null, composerImpl, 196608, 284);
        boolean thirdSelected = selectedTab.getIntValue() == 2;
        long thirdUnselectedColor = JavaCompose.onSurfaceVariantOf(materialTheme.getColorScheme(composerImpl, 0));
        composerImpl.startReplaceGroup(2066683905);
        boolean thirdChanged = composerImpl.changed(viewModel);
        Object thirdAction = composerImpl.rememberedValue();
        if (thirdChanged || thirdAction == emptySlot) {
            thirdAction = new ProfileViewModelAction(viewModel, 18);
            composerImpl.updateRememberedValue(thirdAction);
        }
        kotlin.jvm.functions.Function0 thirdOnClick = (kotlin.jvm.functions.Function0) thirdAction;
        composerImpl.endReplaceGroup();
        // All three tabs pass the same trailing numbers, so they differ only in selection, action,
        // content and colors.
        JavaCompose.Tab_wqdebIU(thirdSelected, thirdOnClick, null, false, null, ComposableSingletons.reviewsTab, colors.getAccentColor(), thirdUnselectedColor, null, composerImpl, 196608, 284);
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        this.invoke((androidx.compose.runtime.Composer) composerObj, ((Number) changedObj).intValue());
        return kotlin.Unit.INSTANCE;
    }
}
