/*
 * Routes a single stored position number to one of sixteen composables (a loading indicator,
 * several setup screen parts, data pack dialog parts, intro screens, and user data, body and
 * plugin hub sections). Each is called with that number, a Composer and an Integer. The kind
 * selects the callee, and every callee gets the same three arguments, so this class only stores
 * and forwards them.
 */
package com.dordevex.neuroverse.activity;

import androidx.compose.runtime.Composer;

import com.dordevex.neuroverse.ui.components.DataPackSelectorDialogKt;
import com.dordevex.neuroverse.ui.components.IntroComposeKt;
import com.dordevex.neuroverse.ui.screens.IntroScreenKt;
import com.dordevex.neuroverse.ui.screens.UserDataScreenKt;
import com.dordevex.neuroverse.ui.screens.home.BodyComponentKt;
import com.dordevex.neuroverse.ui.screens.hub.PluginHubScreenKt;

import lambdas.ComposableLambda2;

public final class ScreenRouterLambda implements ComposableLambda2 {
    // selects which wrapped call invoke() makes
    public final int $content$;
    /**
     * Passed unchanged as the first argument to whichever composable the kind selects; this class
     * neither checks nor interprets it.
     */
    public final int $position;

    public ScreenRouterLambda(int position, int kind) {
        this.$content$ = kind;
        this.$position = position;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int i = this.$content$;
        Composer composer = (Composer) p1;
        int intValue = ((Integer) p2).intValue();
        int i2 = this.$position;
        // Kinds 0 through 14 each map to one callee; for example, kind 7 with position 3 calls
        // DataPackSelectorDialogKt.dataPackHeader(3, composer, intValue).
        switch (i) {
            case 0:
                return ModelLoadingActivityKt.loadingIndicator(i2, composer, intValue);
            case 1:
                return SetupActivityKt.setupHeader(i2, composer, intValue);
            case 2:
                return SetupActivityKt.setupFooter(i2, composer, intValue);
            case 3:
                return SetupActivityKt.setupTitle(i2, composer, intValue);
            case 4:
                return SetupActivityKt.setupSubtitle(i2, composer, intValue);
            case 5:
                return SetupActivityKt.setupIcon(i2, composer, intValue);
            case 6:
                return SetupActivityKt.setupPreview(i2, composer, intValue);
            case 7:
                return DataPackSelectorDialogKt.dataPackHeader(i2, composer, intValue);
            case 8:
                return DataPackSelectorDialogKt.dataPackEmptyState(i2, composer, intValue);
            case 9:
                return IntroComposeKt.renderIntro(i2, composer, intValue);
            case 10:
                return IntroScreenKt.introScreenContent(i2, composer, intValue);
            case 11:
                return UserDataScreenKt.userDataHeader(i2, composer, intValue);
            case 12:
                return UserDataScreenKt.userDataPreview(i2, composer, intValue);
            case 13:
                return BodyComponentKt.bodyHeader(i2, composer, intValue);
            case 14:
                return BodyComponentKt.bodyPreview(i2, composer, intValue);
            // Kind 15 and any other unmatched value, negatives included, render the plugin hub
            // header.
            default:
                return PluginHubScreenKt.pluginHubHeader(i2, composer, intValue);
        }
    }
}
