package measure;

import modifier.ModifierElement;
import node.Coordinator;

/**
 * Modifier element that is handed the node's coordinator once it has been positioned.
 */
public interface MeasureScope extends ModifierElement {
    /**
     * Nothing is returned, so anything needed later must be kept by the implementer.
     */
    void onGloballyPositioned(Coordinator coordinator);
}
