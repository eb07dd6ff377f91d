/*
 * Supplies a ViewPager2 with one BulletinSingleWebViewFragment per bulletin page. Each fragment
 * gets the page file, the bulletin's name and category, and a 1-based page number through its
 * argument Bundle. setData replaces the page list and rebinds the whole pager.
 */
package com.mivivik.library.Pages.BulletinPage.singleBulletinPage

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.mivivik.library.Pages.BulletinPage.singleWebView.BulletinSingleWebViewFragment
import com.mivivik.library.Rest.model.bulletin.Bulletin
import com.mivivik.library.Rest.model.bulletin.BulletinPage
import com.mivivik.library.Rest.model.bulletin.Bulletin_Table
import com.raizlabs.android.dbflow.sql.language.SQLite

/**
 * Keys under which createFragment stores values in each page fragment's arguments.
 */
const val ARG_OBJECT = "object"
const val ARG_BULLETIN_PAGE = "page"
const val ARG_BULLETIN_NAME = "name"
const val ARG_BULLETIN_CATEGORY = "category"

class BulletinSingleViewPagerAdapter(
        fragment: Fragment,
        val bulletinId: Int
) : FragmentStateAdapter(fragment) {

    var pages: List<BulletinPage> = emptyList()

    override fun getItemCount(): Int = pages.size
    override fun createFragment(position: Int): Fragment {
        val fragment = BulletinSingleWebViewFragment()
        // getOrNull yields null instead of throwing for an out-of-range position, so the file
        // argument is then null.
        val page: BulletinPage? = pages.getOrNull(position)
        // The bulletin row is queried again for every fragment created.
        val bulletin: Bulletin? = SQLite.select()
                .from(Bulletin::class.java)
                .where(Bulletin_Table.id.eq(bulletinId))
                .querySingle()

        fragment.arguments = Bundle().apply {
            putString(ARG_OBJECT, page?.file)
            putString(ARG_BULLETIN_NAME, bulletin?.name)
            putString(ARG_BULLETIN_CATEGORY, bulletin?.type)
            // Stored 1-based, so position 0 becomes page 1.
            putInt(ARG_BULLETIN_PAGE, position + 1)
        }

        return fragment
    }

    fun setData(pages: List<BulletinPage>?) {
        // A null list empties the pager instead of failing.
        this.pages = pages ?: emptyList()
        notifyDataSetChanged()
    }
}
