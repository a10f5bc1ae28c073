package app.norrerel

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Both maps default to empty, so a tree decodes even when only root is present.
 */
@Serializable
@SerialName("com.dordevex.neuroverse.userdata.ntds.neuron_tree.NorreRel")
class NorreRel(
	val root: NeuronNode,
	val nodeIndex: MutableMap<String, NeuronNode> = mutableMapOf(),
	val nodeMap: MutableMap<String, NodeData> = mutableMapOf()
) {
	/** The child of root with this id, created when it is missing. */
	fun child(name: String): NeuronNode =
		root.children.firstOrNull { it.id == name } ?: NeuronNode(id = name).also { root.children.add(it) }

	/** Removes root's child with this id. */
	fun delete(id: String) {
		root.children.removeAll { it.id == id }
	}
}
