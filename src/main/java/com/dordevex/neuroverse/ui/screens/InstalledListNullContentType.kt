package com.dordevex.neuroverse.ui.screens

// Default content type: every item shares the same (null) type.
internal object InstalledListNullContentType : Function1<Any?, Nothing?> {
    /**
     * Stateless and ignores its argument, so one instance serves every item.
     */
    override fun invoke(item: Any?): Nothing? = null
}
