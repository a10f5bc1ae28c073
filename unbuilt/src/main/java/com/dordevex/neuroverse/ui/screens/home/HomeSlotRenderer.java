/*
 * Renders one captured object inside a content slot that supplies a scope, a composer and int
 * flags, with kind deciding how data is read. Kinds 0 to 2 take a column scope and show a
 * JSONObject, a PluginApi or a ChatUiState.Error. Kinds 3, 5 and 6 take a b0_2 scope and show a
 * RagResult, a ChatUiState or a TokenRateState. Kind 4 shows an ed_2 in a column. Any other kind
 * treats data as a Function0 and draws top bar actions in a b2_2 scope.
 */
package com.dordevex.neuroverse.ui.screens.home;

import androidx.compose.foundation.layout.b2_2;
import androidx.compose.foundation.layout.z_2;
import androidx.compose.runtime.Composer;

import com.dordevex.neuroverse.model.ChatUiState;
import com.mp.data_hub_lib.model.RagResult;
import com.mp.plugin_api.api.PluginApi;

import app.ui.ed_2;

import kotlin.jvm.functions.Function0;

import org.json.JSONObject;

import p.b0_2;

import kotlin.jvm.functions.Function3;

public final class HomeSlotRenderer implements Function3 {
    public final /* synthetic */ int kind;
    /**
     * data has no fixed type. The caller must pass the type that the chosen kind casts to, or
     * invoke throws ClassCastException.
     */
    public final /* synthetic */ Object data;

    @Override
    public final Object invoke(final Object o, final Object o2, final Object o3) {
        switch (this.kind) {
            default: {
                final Function0 back = (Function0)this.data;
                final b2_2 scope = (b2_2)o;
                final Composer composer = (Composer)o2;
                final int intValue = (Integer)o3;
                return TopBarComponentKt.topBarActions(back, scope, composer, intValue);
            }
            case 6: {
                final TokenRateState tokenRateState = (TokenRateState)this.data;
                final b0_2 visibilityScope = (b0_2)o;
                final Composer composer2 = (Composer)o2;
                final int intValue2 = (Integer)o3;
                return HomeScreenKt.tokenRateContent(tokenRateState, visibilityScope, composer2, intValue2);
            }
            case 5: {
                final ChatUiState chatUiState = (ChatUiState)this.data;
                final b0_2 visibilityScope2 = (b0_2)o;
                final Composer composer3 = (Composer)o2;
                final int intValue3 = (Integer)o3;
                return HomeScreenKt.chatUiStateContent(chatUiState, visibilityScope2, composer3, intValue3);
            }
            case 4: {
                final ed_2 state = (ed_2)this.data;
                final z_2 columnScope = (z_2)o;
                final Composer composer4 = (Composer)o2;
                final int intValue4 = (Integer)o3;
                // This branch alone routes through ComposableSingletons$HomeScreenKt instead of
                // HomeScreenKt or BodyComponentKt.
                return ComposableSingletons$HomeScreenKt.errorCardContent(state, columnScope, composer4, intValue4);
            }
            case 3: {
                final RagResult ragResult = (RagResult)this.data;
                final b0_2 visibilityScope3 = (b0_2)o;
                final Composer composer5 = (Composer)o2;
                final int intValue5 = (Integer)o3;
                return BodyComponentKt.ragResultContent(ragResult, visibilityScope3, composer5, intValue5);
            }
            case 2: {
                final ChatUiState.Error errorState = (ChatUiState.Error)this.data;
                final z_2 columnScope2 = (z_2)o;
                final Composer composer6 = (Composer)o2;
                final int intValue6 = (Integer)o3;
                return BodyComponentKt.errorContent(errorState, columnScope2, composer6, intValue6);
            }
            case 1: {
                final PluginApi plugin = (PluginApi)this.data;
                final z_2 columnScope3 = (z_2)o;
                final Composer composer7 = (Composer)o2;
                final int intValue7 = (Integer)o3;
                return BodyComponentKt.pluginContent(plugin, columnScope3, composer7, intValue7);
            }
            case 0: {
                final JSONObject jsonObject = (JSONObject)this.data;
                final z_2 columnScope4 = (z_2)o;
                final Composer composer8 = (Composer)o2;
                final int intValue8 = (Integer)o3;
                return BodyComponentKt.jsonContent(jsonObject, columnScope4, composer8, intValue8);
            }
        }
    }

    /**
     * For example, new HomeSlotRenderer(3, ragResult) shows a RagResult. new HomeSlotRenderer(9,
     * onBack) falls to the top bar actions branch.
     */
    public HomeSlotRenderer(final int kind, final Object data) {
        this.kind = kind;
        this.data = data;
    }
}
