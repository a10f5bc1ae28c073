package com.dordevex.neuroverse.ui.screens

import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

/**
 * PointerInputEventHandler for the rail drag gesture detection.
 *
 * A horizontal drag to the right beyond the threshold makes the rail visible,
 * a horizontal drag to the left beyond it hides the rail.
 */
internal class ModelsScreenRailDragHandler(
    private val railWidthPx: Float,
    private val haptic: HapticFeedback,
    private val isRailVisible: MutableState<Boolean>
) : PointerInputEventHandler {

    override suspend fun PointerInputScope.invoke() {
        // Distance dragged since the drag started: the sum of each pointer event's movement.
        var dragTotal = 0f
        detectHorizontalDragGestures(
            onDragStart = { offset ->
                dragTotal = 0f
                noopRailDrag(offset)
            },
            onDragEnd = { noopRailDragEnd(railWidthPx) },
            onHorizontalDrag = { change, dragAmount ->
                dragTotal += dragAmount
                handleRailDrag(change, dragTotal, DRAG_THRESHOLD_PX, isRailVisible, haptic)
            }
        )
    }

    companion object {
        /**
         * Raw pixels, not dp, so the physical distance depends on screen density.
         */
        private const val DRAG_THRESHOLD_PX = 50f

        private fun noopRailDrag(offset: Offset) {}

        // The rail state only changes while dragging, so nothing happens at drag end
        private fun noopRailDragEnd(railWidthPx: Float) {}

        /**
         * dragAmount is the distance dragged since drag start, so the rail toggles once the whole
         * drag passes 50 px, however little each pointer event moves.
         */
        private fun handleRailDrag(
            change: PointerInputChange,
            dragAmount: Float,
            dragThresholdPx: Float,
            isRailVisible: MutableState<Boolean>,
            haptic: HapticFeedback
        ) {
            // Consumed so other pointer handlers do not also act on this horizontal movement.
            change.consume()
            // Drag right (positive = finger moves right = open)
            if (dragAmount > dragThresholdPx && !isRailVisible.value) {
                isRailVisible.value = true
                haptic.performHapticFeedback(HapticFeedbackType.GestureEnd)
            }
            // Drag left to close
            else if (dragAmount < -dragThresholdPx && isRailVisible.value) {
                isRailVisible.value = false
                haptic.performHapticFeedback(HapticFeedbackType.GestureEnd)
            }
        }
    }
}
