/*
 * Builds a table from ModelProvider ordinal to the case numbers 1 to 4; for example, the slot at
 * LocalGGUF's ordinal holds 2, and constants not listed keep 0.
 */
package app.chat.title;

import com.dordevex.ai_module.model.ModelProvider;

public abstract class ModelProviderMapping {
    public static final int[] $SwitchMap$com$dark$ai_module$model$ModelProvider;

    static {
        int[] is = new int[ModelProvider.values().length];
        // Catching NoSuchFieldError lets a constant that is absent at run time leave its slot at 0
        // instead of failing class setup.
        try {
            is[ModelProvider.OpenRouter.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[ModelProvider.LocalGGUF.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[ModelProvider.HuggingFace.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[ModelProvider.SherpaONNX.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$dark$ai_module$model$ModelProvider = is;
    }
}
