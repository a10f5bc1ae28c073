/*
 * A FlowCollector with two shared instances picked by kind. Kind 0 stores each emitted dataset
 * list in ModuleContext.datasets and then logs its size; other kinds only log how many plugins the
 * list holds. Both return UnitValue at once and expect a List, failing with ClassCastException
 * otherwise.
 */
package app.chat.title;

import android.util.Log;

import java.util.List;

import base.UnitValue;
import pa.Continuation;
import flow.FlowCollector;

public final class LogCollector implements FlowCollector {
    public static final LogCollector DATASET_LOGGER = new LogCollector(0);
    public static final LogCollector TOOL_LOGGER = new LogCollector(1);
    public final int kind;

    public LogCollector(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        switch (this.kind) {
            case 0:
                List list = (List) obj;
                ModuleContext.datasets.update(list);
                Log.d("DataHubManager", "Loaded " + list.size() + " datasets");
                return UnitValue.INSTANCE;
            default:
                List list2 = (List) obj;
                Log.d("ToolCallingManager", "Tools updated: " + list2.size() + " plugin(s)");
                return UnitValue.INSTANCE;
        }
    }
}
