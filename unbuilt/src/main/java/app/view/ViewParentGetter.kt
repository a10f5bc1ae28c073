/*
 * A function object that maps a ViewParent to its own parent.
 */
package app.view

import android.view.ViewParent

object ViewParentGetter: (ViewParent) -> ViewParent? {
	/**
	 * Gives null at the top of the hierarchy.
	 */
	override operator fun invoke(view: ViewParent) =
		view.parent
}
