/*
 * A modifier node that forwards each positioning callback's coordinator to block; block has to be
 * set first, or the call throws NullPointerException.
 */
package measure;

import kotlin.jvm.functions.Function1;
import modifier.ModifierNode;
import node.Coordinator;
import node.PositionAwareNode;

public final class ValueA extends ModifierNode implements PositionAwareNode {

    @Override
    public final void onPositioned(Coordinator coordinator) {
        block.invoke(coordinator);
    }


    public Function1 block;
}
