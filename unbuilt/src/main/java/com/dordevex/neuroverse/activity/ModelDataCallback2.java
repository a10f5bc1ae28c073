/*
 * Single-argument callback that joins a change handler and a ModelData with the value it receives,
 * passing all three to one of thirty setters of the loading, property-editor and temp screens. The
 * kind picks the setter and so fixes the value type the caller must supply. Kinds 9, 20 and 26
 * take a String; 5, 6, 10, 16, 17, 21 and 22 a Boolean; 27 an Integer; every other kind, including
 * those above 28, a Float. The handler and model are handed over as the first two arguments of
 * every setter.
 */
package com.dordevex.neuroverse.activity;

import com.dordevex.ai_module.model.ModelData;

import kotlin.jvm.functions.Function1;

/** Single-value callbacks bound to a change handler and a model. */
public final class ModelDataCallback2 implements Function1 {

    /**
     * This class never calls the handler itself; every branch hands it to the setter as it is.
     */
    public final Function1 onChange;
    public final ModelData data;
    public final int kind;

    /**
     * The kind is stored without any check against a value type, so a mismatch shows up only as a
     * ClassCastException at invoke.
     */
    public ModelDataCallback2(Function1 c, ModelData m, int type) {
        this.kind = type;
        this.onChange = c;
        this.data = m;
    }

    @Override
    public Object invoke(Object value) {
        // Branches are grouped by value type rather than by number. Each one returns directly, so
        // there is no fall-through between them.
        switch (kind) {

            // ───── String ─────
            case 9:
                // Kind 9 takes a String like kinds 20 and 26 further down, even though it sits
                // apart from them.
                return ModelLoadingActivityKt.SetLoadingMessage(
                        onChange, data, (String) value);

            // ───── Boolean ─────
            case 5:
                return ModelLoadingActivityKt.SetLoadingVisible(
                        onChange, data, (Boolean) value);

            case 6:
                return ModelLoadingActivityKt.SetLoadingCancelable(
                        onChange, data, (Boolean) value);

            case 10:
                return ModelLoadingActivityKt.SetLoadingFinished(
                        onChange, data, (Boolean) value);

            case 16:
                return ModelPropEditorActivityKt.SetPropEnabled(
                        onChange, data, (Boolean) value);

            case 17:
                return ModelPropEditorActivityKt.SetPropVisible(
                        onChange, data, (Boolean) value);

            case 21:
                return TempActivityKt.SetModelEnabled(
                        onChange, data, (Boolean) value);

            case 22:
                return TempActivityKt.SetModelFlag(
                        onChange, data, (Boolean) value);

            // ───── Float ─────
            case 0:
                return ModelLoadingActivityKt.SetLoadingProgress(
                        onChange, data, (Float) value);

            case 1:
                return ModelLoadingActivityKt.SetLoadingStep(
                        onChange, data, (Float) value);

            case 2:
                return ModelLoadingActivityKt.SetLoadingDetail(
                        onChange, data, (Float) value);

            case 3:
                return ModelLoadingActivityKt.SetLoadingLabel(
                        onChange, data, (Float) value);

            case 4:
                return ModelLoadingActivityKt.SetLoadingPercent(
                        onChange, data, (Float) value);

            case 7:
                return ModelLoadingActivityKt.SetLoadingSpeed(
                        onChange, data, (Float) value);

            case 8:
                return ModelLoadingActivityKt.SetLoadingEta(
                        onChange, data, (Float) value);

            case 11:
                return ModelLoadingActivityKt.SetLoadingError(
                        onChange, data, (Float) value);

            case 12:
                return ModelPropEditorActivityKt.SetPropRatio(
                        onChange, data, (Float) value);

            case 13:
                return ModelPropEditorActivityKt.SetPropScale(
                        onChange, data, (Float) value);

            case 14:
                return ModelPropEditorActivityKt.SetPropOffset(
                        onChange, data, (Float) value);

            case 15:
                return ModelPropEditorActivityKt.SetPropWeight(
                        onChange, data, (Float) value);

            case 18:
                return ModelPropEditorActivityKt.SetPropSize(
                        onChange, data, (Float) value);

            case 19:
                return ModelPropEditorActivityKt.SetPropDepth(
                        onChange, data, (Float) value);

            case 23:
                return TempActivityKt.SetModelScale(
                        onChange, data, (Float) value);

            case 24:
                return TempActivityKt.SetModelTemperature(
                        onChange, data, (Float) value);

            case 25:
                return TempActivityKt.SetModelTopP(
                        onChange, data, (Float) value);

            case 28:
                return TempActivityKt.SetModelContext(
                        onChange, data, (Float) value);

            // Kinds 0 to 28 each have a case, so this catches kind 29 and above and negative
            // kinds. For example, kind 29 with 512f calls SetModelBatch(onChange, data, 512f).
            default:
                return TempActivityKt.SetModelBatch(
                        onChange, data, (Float) value);

            // ───── Int ─────
            case 27:
                // Kind 27 is the only Integer branch: invoke(32) calls SetModelLayers(onChange,
                // data, 32), while a Float here throws ClassCastException.
                return TempActivityKt.SetModelLayers(
                        onChange, data, (Integer) value);

            // ───── String ─────
            case 20:
                // Java matches these cases even though they follow default in the source.
                return TempActivityKt.SetModelName(
                        onChange, data, (String) value);

            case 26:
                return TempActivityKt.SetModelPath(
                        onChange, data, (String) value);
        }
    }
}
