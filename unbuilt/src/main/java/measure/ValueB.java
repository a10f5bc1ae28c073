/*
 * A modifier node carrying value that returns itself as parent data, ignoring density and the
 * incoming parentData.
 */
package measure;

import modifier.ModifierNode;
import node.ParentDataNode;
import unit.Density;

public final class ValueB extends ModifierNode implements ParentDataNode {

    public Object value;


    @Override
    public final Object modifyParentData(
        Density density, Object parentData
    ) {return this;}
}
