/*
 * Draws the decoration around a text field's inner editable area by passing stored settings to
 * CommonDecorationBox in the Filled variant. The constructor captures the slot lambdas, style and
 * flags once. Decoration forwards most of them unchanged on each composition and derives only two
 * values: the text colour and a Boolean comparing interactionSource with
 * InteractionSources.Primary.
 */
package app.ui

import androidx.compose.foundation.layout.t1_2
import androidx.compose.runtime.Composable
import app.keyboard.KeyboardOptions
import app.task.CommonDecorationBox
import app.task.TextFieldVariant
import app.textinput.InteractionSource
import app.textinput.InteractionSources
import app.textinput.TextFieldColors
import app.textinput.TextFieldDecorator

class DecoratedTextField(
    val colors: TextFieldColors,
    val interactionSource: InteractionSource,
    val shape: Shape,
    val valueChangeHandler: (@Composable (Any?) -> Unit)?,
    val placeholder: @Composable (() -> Unit)?,
    val label: @Composable (() -> Unit)?,
    val leadingIcon: @Composable (() -> Unit)?,
    val trailingIcon: @Composable (() -> Unit)?,
    val prefix: @Composable (() -> Unit)?,
    val suffix: @Composable (() -> Unit)?,
    val enabled: Boolean,
    val singleLine: Boolean,
    val keyboardOptions: KeyboardOptions,
    val contentPadding: t1_2,
    val textFieldStyle: TextFieldStyle,
    val container: @Composable (() -> Unit)?,
) : TextFieldDecorator {
    @Composable
    override fun Decoration(innerTextField: @Composable (() -> Unit)) {
        CommonDecorationBox(
            TextFieldVariant.Filled,
            colors.snapshot().text,
            innerTextField,
            shape,
            valueChangeHandler,
            placeholder,
            label,
            leadingIcon,
            trailingIcon,
            prefix,
            suffix,
            interactionSource == InteractionSources.Primary,
            enabled,
            singleLine,
            keyboardOptions,
            contentPadding,
            textFieldStyle,
            container,
        )
    }
}
