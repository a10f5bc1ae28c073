/*
 * Runs one of eight reactions for a field node, chosen by the kind fixed at construction, each
 * time the function is invoked with a value whose type depends on that kind. Kinds 0 to 6 change
 * or redraw the node. A boolean turns input on or off, a packed position becomes a collapsed
 * selection, and a request launches a task in the node's scope. Any other kind appends the node's
 * text snapshot to a list the caller supplies. Every branch returns the unit instance except the
 * list branch, which returns whether a snapshot was added.
 */
package app.core;

import androidx.lifecycle.j0_2;

import app.dispatch2.ActionRequest;
import app.dispatch2.ApiClient;

import base.UnitValue;

import buffer.EditBuffer;
import buffer.EditState;

import coords.LayoutRef;

import geometry.OffsetValue;

import interaction.EventSource;
import interaction.FocusEvent;

import java.util.List;

import kotlin.jvm.functions.Function1;

import node.NodeUtils;

import tasks.StartMode;
import tasks.TaskScope;
import tasks.Tasks;

import text.TextRanges;
import text.TextSnapshot;

import undo.UndoBehavior;

import util.Invalidation;

/**
 * Callback bound to a field node; {@code kind} selects which reaction runs.
 */
public final class ActionHandler implements Function1 {

    /**
     * Fixed at construction and picks the switch branch; any value outside 0 to 6 takes the list
     * branch.
     */
    public final int kind;
    public final FieldNode target;

    public ActionHandler(FieldNode target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object value) {
        // The cast of value must match the kind or a ClassCastException follows: a Boolean for 0,
        // an OffsetValue for 3, an ActionRequest for 6 and a List for any other kind, while kinds
        // 1, 2, 4 and 5 ignore value.
        switch (kind) {
            case 0:
                boolean state = (Boolean) value;
                // Input starts only when the node is active and not locked, but a false state
                // stops input whatever these flags hold.
                boolean canExport = target.active && !target.locked;

                if (state) {
                    if (canExport) {
                        target.startInput(false);
                    }
                } else {
                    target.stopInput();

                    ComposerMutex actionHandler = target.fieldState;
                    EditState mutex = actionHandler.editState;
                    UndoBehavior mutatePriority = UndoBehavior.MergeIfPossible;
                    boolean overwrite = true;

                    // History and composition are cleared before apply, so the field state
                    // receives a buffer with neither. Commit then records it with overwrite on and
                    // MergeIfPossible undo, and finish runs only after that commit.
                    mutex.buffer.history().clear();
                    EditBuffer op = mutex.buffer;
                    op.setComposition(null);
                    actionHandler.apply(op);

                    EditState.commit(mutex, overwrite, mutatePriority);

                    target.fieldState.finish();
                }

                // Runs after both the true and the false branch, so every state change ends with
                // the node observed through a kind-1 callback.
                TargetCallback contentListener2 = new TargetCallback(target, 1);
                NodeUtils.observe(target, contentListener2);
                return UnitValue.instance;

            case 1:
                Invalidation.invalidate(target);
                return UnitValue.instance;

            case 2:
                FocusEvent dispatchContent = new FocusEvent();
                EventSource ime = (EventSource) target.eventSource;
                ime.emit(dispatchContent);
                // The same event object is both emitted and kept on the node, replacing any event
                // stored before.
                target.focusEvent = dispatchContent;
                Invalidation.invalidate(target);
                return UnitValue.instance;

            case 3:
                // The position arrives packed in a long and stays in the caller's space unless an
                // attached layout transforms it.
                long textState = ((OffsetValue) value).packed;
                LayoutState renderer = target.layoutState;
                LayoutRef layout = (LayoutRef) renderer.coordinates.getValue();

                // Convert the position only while the layout is attached
                if (layout != null) {
                    boolean attached = layout.isAttached();
                    if (attached) {
                        textState = layout.transform(textState);
                    }
                }

                LayoutState renderer2 = target.layoutState;
                // A negative result leaves the selection as it was; an offset of 7 selects the
                // packed range 7 to 7, a caret with no width.
                int offset = renderer2.offsetAt(textState, true);
                if (offset >= 0) {
                    ComposerMutex mutator = target.fieldState;
                    long selectedRange = TextRanges.pack(offset, offset);
                    mutator.select(selectedRange);
                }

                // The handle manager is updated with the possibly transformed position even when
                // no offset was found.
                target.handleManager.update(ApiClient.Cursor, textState);
                return UnitValue.instance;

            case 4:
                // Kind 4 does what kind 5 does and also resets the handle manager and invalidates
                // the node.
                target.clearInteraction();
                target.handleManager.reset();
                Invalidation.invalidate(target);
                return UnitValue.instance;

            case 5:
                target.clearInteraction();
                return UnitValue.instance;

            case 6:
                ActionRequest script = (ActionRequest) value;
                TaskScope route = target.scope();
                StartMode owner = StartMode.DEFAULT;

                // The launched job is not kept, so nothing here can await or cancel it.
                Tasks.launch(route, null, new j0_2(script, target, null, 17), 1);
                return UnitValue.instance;

            default:
                List contentListener = (List) value;
                TextSnapshot text = target.layoutState.snapshot();
                // The snapshot is added only when it exists; the result is the list's add result,
                // or false for a null snapshot.
                return text != null ? contentListener.add(text) : false;
        }
    }
}
