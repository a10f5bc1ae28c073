/*
 * The kinds of tree node. LEAF is the only one.
 */
package app.norrerel

enum class NodeType {
	/**
	 * NeuronNode gives this type to its default data.
	 */
	LEAF
}
