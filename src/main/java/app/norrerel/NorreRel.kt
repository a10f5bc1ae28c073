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
)
