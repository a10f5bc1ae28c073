/*
 * Adapts a Compose shader brush and an alpha value to the Style interface.
 */
package app.brush

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ShaderBrush

data class BrushStyle(
	val value: ShaderBrush,
	override val alpha: Float
): Style {
	override val size get() =
		Color.Unspecified

	/**
	 * The wrapped brush is returned as the shader without any change.
	 */
	override val shader: Brush
		get() = value
}
