/*
 * Payload that tells NewsVH to refresh only the current page's items.
 */
package com.mivivik.library.Modules.FairOn.FairPage.view_holder.news

enum class NewsVHPayloads {
    SetPagePerItems
}
