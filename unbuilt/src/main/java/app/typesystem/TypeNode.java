/*
 * An immutable singly linked list node: each node holds one w_2 value and a reference to the next
 * node.
 */
package app.typesystem;

import kotlin.reflect.jvm.internal.impl.types.w_2;

public final class TypeNode {
    public final w_2 type;
    public final TypeNode next;

    public TypeNode(w_2 type, TypeNode next) {
        this.type = type;
        this.next = next;
    }
}
