/*
 * Opens a schema page by id, merging this action's params into the shared context before lookup.
 * The found page fills in the context's page_tag and page_id only where they are still unset.
 * navigate then builds the page's fragment through the engine and performNavigation sends it as a
 * navigation request, so subclasses can reuse these two steps with pages they find another way.
 */
package com.mivivik.engine.content.actions

import com.mivivik.engine.Engine
import com.mivivik.engine.base.actions.ActionContext
import com.mivivik.engine.base.actions.DynamicAction
import com.mivivik.engine.base.model.context.Params
import com.mivivik.engine.base.model.schema.Page
import com.mivivik.engine.functional.navigation.BaseFragment
import com.mivivik.engine.functional.navigation.NavigationRequest
import com.google.gson.annotations.SerializedName
import com.inverce.mod.core.Log

open class PageAction(
        @SerializedName("page_id") var pageId: Int? = -1,
        @SerializedName("params") var params: Params? = null
) : DynamicAction {
    override fun invoke(context: ActionContext) {
        // Runs first, so values from this action overwrite same-key values already in the context.
        context.params.putAll(params.orEmpty())

        val pageId = pageId
        if (pageId != null) {
            val page = Engine.schema.findPageBlocking(pageId)
            if (page != null) {
                // Keeps a tag set by a caller, such as SpecialPageAction, and copies only a
                // non-empty page tag.
                if (context.params.page_tag == null && !page.tag.isNullOrEmpty()) {
                    context.params.page_tag = page.tag
                }
                if (context.params.page_id == null)
                    context.params.page_id = page.id

                navigate(page, context)
            } else {
                Log.w("Page id[$pageId] not found, no action will be executed")
            }
        } else {
            Log.w("Cannot navigate to null page, no action will be executed")
        }
    }

    internal fun navigate(page: Page, context: ActionContext) {
        // Looks the page up again by id, so only pages the schema still knows can be opened,
        // whoever passes them in.
        val page = Engine.schema.findPageBlocking(page.id)

        if (page != null) {
            // The controller creator's result is cast to BaseFragment, so it throws if another
            // type comes back.
            val fragment = Engine.pageControllerCreator(page, context.params) as BaseFragment

            performNavigation(fragment, context)
        } else {
            Log.w("Page id[$pageId] not found, no action will be executed")
        }
    }

    internal fun performNavigation(fragment: BaseFragment, context: ActionContext) {
        NavigationRequest.toPage(fragment, false).setParams(context.params).go()
    }

    /**
     * Builder helper: makes an empty Params when none exists, runs body on it and returns this for
     * chaining.
     */
    fun withParams(body: Params.()->Unit): PageAction {
        params = (params ?: Params()).apply(body)
        return this
    }


    override fun toString(): String {
        return "PageAction(pageId=$pageId, params=$params)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PageAction) return false

        if (pageId != other.pageId) return false
        // A null params is compared as an empty Params, so a null and an empty params count as
        // equal.
        if ((params ?: Params()) != (other.params ?: Params())) return false

        return true
    }

    override fun hashCode(): Int {
        var result = pageId ?: 0
        result = 31 * result + (params?.hashCode() ?: 0)
        return result
    }
}
