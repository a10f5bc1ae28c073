package com.dordevex.neuroverse.ui.screens.home;

import android.content.Context;

import androidx.compose.runtime.MutableState;
import androidx.lifecycle.ViewModel;

import com.dordevex.ai_module.model.ModelData;
import com.dordevex.neuroverse.model.Message;
import com.dordevex.neuroverse.ui.screens.ModelsScreenKt;
import com.dordevex.neuroverse.viewModel.ModelScreenViewModel;
import com.dordevex.neuroverse.viewModel.chatViewModel.TTSViewModel;

import kotlin.jvm.functions.Function0;

import od.u_2;

/**
 * Kinds 0 and 1 hold a TTSViewModel, coroutine scope, Message and Context. The default kind reuses
 * the same fields: scope holds ModelData, message holds a Function0 and context holds an MutableState.
 */
public final class TtsModelLambda implements Function0 {
    public final /* synthetic */ ViewModel viewModel;
    public final /* synthetic */ int kind;
    public final /* synthetic */ Object message;
    public final /* synthetic */ Object scope;
    public final /* synthetic */ Object context;
    public final /* synthetic */ boolean flag;

    @Override
    public final Object invoke() {
        switch (this.kind) {
            default: {
                final ModelScreenViewModel modelScreenViewModel = (ModelScreenViewModel)this.viewModel;
                final ModelData modelData = (ModelData)this.scope;
                final Function0 function0 = (Function0)this.message;
                final MutableState mutableState = (MutableState)this.context;
                return ModelsScreenKt.onModelAction(this.flag, modelScreenViewModel, modelData, function0, mutableState);
            }
            case 1: {
                final TTSViewModel ttsViewModel = (TTSViewModel)this.viewModel;
                final u_2 coroutineScope = (u_2)this.scope;
                final Message message = (Message)this.message;
                final Context context = (Context)this.context;
                return BodyComponentKt.onTtsRequest(this.flag, ttsViewModel, coroutineScope, message, context);
            }
            // Kinds 0 and 1 take identical arguments and differ only in calling onTtsToggle or
            // onTtsRequest.
            case 0: {
                final TTSViewModel ttsViewModel2 = (TTSViewModel)this.viewModel;
                final u_2 coroutineScope2 = (u_2)this.scope;
                final Message message2 = (Message)this.message;
                final Context context2 = (Context)this.context;
                return BodyComponentKt.onTtsToggle(this.flag, ttsViewModel2, coroutineScope2, message2, context2);
            }
        }
    }

    /**
     * Stored order is flag, viewModel, scope, message, context. The default branch reads these
     * back as flag, ModelScreenViewModel, ModelData, Function0, MutableState.
     */
    public TtsModelLambda(final boolean flag, final ViewModel viewModel, final Object scope, final Object message, final Object context, final int kind) {
        this.kind = kind;
        this.flag = flag;
        this.viewModel = viewModel;
        this.scope = scope;
        this.message = message;
        this.context = context;
    }
}
