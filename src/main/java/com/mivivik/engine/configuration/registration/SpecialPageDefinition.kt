package com.mivivik.engine.configuration.registration

import com.mivivik.engine.base.actions.ActionContext

/**
 * navigationAction returns a DynamicAction or a NavigationRequest; without it the schema page
 * with the same tag is opened.
 */
class SpecialPageDefinition(
        val validate: (ActionContext) -> Boolean? = { true },
        val navigationAction: ((ActionContext) -> Any?)? = null
)
