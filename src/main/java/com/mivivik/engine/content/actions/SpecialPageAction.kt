/*
 * Opens a special page named by tag, using the engine's registry of special pages instead of a
 * page id. A registered page is validated first, then either asks its navigation action for a
 * target or falls back to a schema page with the same tag. Targets found by page id or tag go
 * through the parent PageAction by setting pageId and calling super.invoke, which reads the same
 * context params. The context params are shared and changed along the way, so later steps see the
 * tag and merged params.
 */
package com.mivivik.engine.content.actions

import com.mivivik.engine.Engine
import com.mivivik.engine.base.actions.ActionContext
import com.mivivik.engine.base.actions.DynamicAction
import com.mivivik.engine.base.model.context.Params
import com.mivivik.engine.configuration.registration.SpecialPageType
import com.mivivik.engine.functional.navigation.FragmentNavigationRequest
import com.mivivik.engine.functional.navigation.NavigationRequest
import com.mivivik.engine.functional.navigation.PageIdNavigationRequest
import com.mivivik.engine.functional.navigation.PageTagNavigationRequest
import com.google.gson.annotations.SerializedName
import com.inverce.mod.core.Log

class SpecialPageAction(
        @SerializedName(value = "page_tag", alternate = ["page_type"]) val pageTag: String?,
        params: Params? = null
) : PageAction(params = params) {
    /**
     * Builds the action from a registered type by taking its specialPage value as the tag.
     */
    constructor(page: SpecialPageType, params: Params? = null) : this(page.specialPage, params)

    override fun invoke(context: ActionContext) {
        context.params.putAll(params.orEmpty())

        if (pageTag != null) {


            // Set before navigation so PageAction.invoke keeps this tag and does not use the
            // page's own tag.
            context.params.page_tag = pageTag
            val specialPage = Engine.specialPages[pageTag]

            if (specialPage != null) {
                // Only an explicit false blocks; a null result from validate counts as passing.
                if (specialPage.validate.invoke(context) != false) {
                    if (specialPage.navigationAction != null) {
                        val target = specialPage.navigationAction?.invoke(context)

                        if (target != null) {
                            // A returned action runs in place of navigation and ends this call.
                            if (target is DynamicAction) {
                                target.invoke(context)
                                return
                            } else if (target is NavigationRequest) {
                                // The request's params are merged into the context first, then the
                                // whole context is set as its params, so both sides share one set
                                // of values.
                                context.params.putAll(target.params)
                                target.setParams(context.params)
                                when (target) {
                                    is PageIdNavigationRequest -> {
                                        // This changes this action's pageId, which also changes
                                        // its equals and hashCode results.
                                        pageId = target.pageId
                                        super.invoke(context)
                                    }
                                    is PageTagNavigationRequest -> {
                                        // If no page has that tag, pageId becomes null and
                                        // super.invoke only logs a warning.
                                        pageId = Engine.schema.findPageBlocking(tag = target.tag)?.id
                                        super.invoke(context)
                                    }
                                    is FragmentNavigationRequest -> {
                                        // Fragment requests are marked unrestricted before
                                        // sending; what that flag controls is outside this class.
                                        target.restricted = false
                                        target.go()
                                    }
                                    else -> target.go()
                                }
                            }
                            // Any non-null target ends here, even one that is neither an action
                            // nor a request, in which case nothing happens.
                            return
                        }
                        Log.w("Page id[$pageTag] interaction returned null, no action will be executed")

                    } else {
                        // With no navigation action, a schema page with the same tag is used;
                        // navigate opens it by its id.
                        val page = Engine.schema.findPageBlocking(tag = pageTag)

                        if (page != null) {
                            navigate(page, context)
                        } else {
                            Log.w("Page id[$pageTag] not found, no action will be executed")
                        }
                    }
                } else {
                    Log.w("Page id[$pageTag] validation returned false, no action will be executed")
                }
            } else {
                Log.w("Page id[$pageTag] is not registered, no action will be executed")
            }
        } else {
            Log.w("Cannot navigate to null page, no action will be executed")
        }
    }

    override fun toString(): String {
        return "SpecialPageAction(pageTag=$pageTag, params=${params})"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SpecialPageAction) return false
        // Adds pageTag on top of the parent's pageId and params check, so two actions with the
        // same tag but different params are not equal.
        if (!super.equals(other)) return false

        if (pageTag != other.pageTag) return false

        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + (pageTag?.hashCode() ?: 0)
        return result
    }
}
