/*
 * The serializable payload of a tree node: editable text content and a fixed node type.
 */
package app.norrerel

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.dordevex.neuroverse.userdata.ntds.neuron_tree.NodeData")
data class NodeData(
	var content: String,
	val type: NodeType
)
