/*
 * Binds up to four captured values and an int flags word so that one of six composable functions
 * can be invoked later as a two-argument lambda taking a Composer and an Integer. The kind decides
 * which function runs and how first to fourth are cast. Kinds 0 to 3 pass flags and the incoming
 * changed value through and return the callee's result. Kinds 4 and 5 discard the changed value,
 * derive an int from flags, and return Unit.
 */
package com.dordevex.neuroverse.activity;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.h2_2;

import com.dordevex.ai_module.model.ModelData;
import com.dordevex.neuroverse.model.Message;
import com.dordevex.neuroverse.ui.components.DataPackSelectorDialogKt;
import com.dordevex.neuroverse.ui.screens.ModelsScreenKt;
import com.dordevex.neuroverse.ui.screens.home.BodyComponentKt;
import com.dordevex.neuroverse.viewModel.chatViewModel.ChatScreenViewModel;
import com.dordevex.neuroverse.viewModel.chatViewModel.TTSViewModel;
import com.mp.data_hub_lib.model.DataSetModel;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.json.JSONObject;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MultiArgComposableLambda implements Function2 {
    public final Object first;
    public final Object second;
    public final Object fourth;
    public final int kind;
    public final Object third;
    public final int flags;

    /**
     * Unlike the other constructor, this one requires third to be a Function1 and takes flags and
     * kind last. Both constructors fill the same fields, so only the argument order differs.
     */
    public MultiArgComposableLambda(Object first, Object second, Object fourth, Function1 third, int flags, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.fourth = fourth;
        this.third = third;
        this.flags = flags;
    }

    /**
     * Here third is an untyped Object, which kinds 4 and 5 need because they store a ya.o_2 value
     * or an arbitrary value in it.
     */
    public MultiArgComposableLambda(int flags, int kind, Object first, Object second, Object third, Object fourth) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        return switch (this.kind) {
            case 0 -> {
                ModelData modelData = (ModelData) this.first;
                JSONObject props = (JSONObject) this.second;
                Function1 firstCallback = (Function1) this.third;
                Function1 secondCallback = (Function1) this.fourth;
                Composer composer = (Composer) arg1;
                int changed = (Integer) arg2;
                yield ModelLoadingActivityKt.modelPropsContent(modelData, props, firstCallback, secondCallback, this.flags, composer, changed);
            }
            case 1 -> {
                List dataSets = (List) this.first;
                DataSetModel dataSetModel = (DataSetModel) this.second;
                // Kind 1 reads its label from fourth and its onSelect callback from third, so
                // callers must fill those two slots in this crossed order.
                String label = (String) this.fourth;
                Function1 onSelect = (Function1) this.third;
                Composer composer = (Composer) arg1;
                int changed = (Integer) arg2;
                yield DataPackSelectorDialogKt.dataPackSelectorContent(dataSets, dataSetModel, label, onSelect, this.flags, composer, changed);
            }
            case 2 -> {
                List firstList = (List) this.first;
                List secondList = (List) this.second;
                // As in kind 1, the Function0 is taken from fourth and the Function1 from third.
                Function0 action = (Function0) this.fourth;
                Function1 callback = (Function1) this.third;
                Composer composer = (Composer) arg1;
                int changed = (Integer) arg2;
                yield ModelsScreenKt.modelListContent(firstList, secondList, action, callback, this.flags, composer, changed);
            }
            case 3 -> {
                Message message = (Message) this.first;
                ChatScreenViewModel chatScreenViewModel = (ChatScreenViewModel) this.second;
                // The TTS view model comes from fourth and the callback from third, the same
                // crossed layout as kinds 1 and 2.
                TTSViewModel ttsViewModel = (TTSViewModel) this.fourth;
                Function1 callback = (Function1) this.third;
                Composer composer = (Composer) arg1;
                int changed = (Integer) arg2;
                yield BodyComponentKt.messageContent(message, chatScreenViewModel, ttsViewModel, callback, this.flags, composer, changed);
            }
            case 4 -> {
                s1.s_2 menuState = (s1.s_2) this.first;
                h2_2 textStyle = (h2_2) this.second;
                ya.o_2 menuContent = (ya.o_2) this.third;
                Function2 content = (Function2) this.fourth;
                Composer composer = (Composer) arg1;
                ((Integer) arg2).intValue();
                // The int passed on comes from c_2.h applied to flags with bit 0 set, so it
                // depends only on the captured flags, never on the incoming changed value.
                n0.e_2.ProvideBasicTextContextMenu(menuState, textStyle, menuContent, content, composer, androidx.compose.runtime.c_2.h(this.flags | 1));
                // Yields Unit.INSTANCE, not a result from the call.
                yield Unit.INSTANCE;
            }
            default -> {
                p1.d_2 component = (p1.d_2) this.first;
                Composer composer = (Composer) arg1;
                ((Integer) arg2).intValue();
                // Here c_2.h is applied first and bit 0 is set on its result, the reverse of kind
                // 4; for example, if h returned 6, updatedFlags would be 7.
                int updatedFlags = androidx.compose.runtime.c_2.h(this.flags) | 1;
                // second, third and fourth are forwarded uncast to component.e, so they must
                // already have whatever types that method expects.
                component.e(this.second, this.third, this.fourth, composer, updatedFlags);
                yield Unit.INSTANCE;
            }
        };
    }
}
