/*
 * A serializable tree node holding a string id, its data and a mutable list of child nodes.
 */
package app.norrerel

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import java.util.UUID

/**
 * Each node built with defaults gets a new random UUID id and empty LEAF data.
 */
@Serializable
@SerialName("com.dordevex.neuroverse.userdata.ntds.neuron_tree.NeuronNode")
class NeuronNode(
	val id: String = UUID.randomUUID().toString(),
	val data: NodeData = NodeData("", NodeType.LEAF),
	val children: MutableList<NeuronNode> = mutableListOf()
)
