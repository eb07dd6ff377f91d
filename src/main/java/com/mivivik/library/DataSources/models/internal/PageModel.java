/*
 * Holds one page's settings as a DBFlow row, with chained setters and getters that turn the stored
 * strings into tag checks and special-page values. Its fields are package-private, so
 * PageModel_Table reads and writes them directly when binding and loading rows.
 */
package com.mivivik.library.DataSources.models.internal;

import com.mivivik.library.Core.page.tag.ExtraTag;
import com.mivivik.library.Core.page.tag.SpecialPage;
import com.raizlabs.android.dbflow.structure.BaseModel;

public class PageModel extends BaseModel {

    public PageModel setId(int id) {
        this.id = id;
        return this;
    }

    int id;

    int needLogin;

    String extraFlags;

    String title;

    String pageIcon;

    // typ storny
    String specialPage;

    // ci je to prepojenie na Fair
    boolean isFairSubPage;

    public int getId() {
        return id;
    }

    public int getNeedLogin() {
        return needLogin;
    }

    public PageModel setNeedLogin(int needLogin) {
        this.needLogin = needLogin;
        return this;
    }

    public String getExtraFlags() {
        // A null value reads as an empty string, the same as in the title getter.
        return extraFlags == null ? "" : extraFlags;
    }

    public PageModel setExtraFlags(String extraFlags) {
        this.extraFlags = extraFlags;
        return this;
    }

    public boolean isTabbedPage() {
        return hasTag(ExtraTag.TABBED);
    }

    /**
     * A plain substring check on the stored flags; null flags give false rather than failing.
     */
    public boolean hasTag(ExtraTag extraTag) {
        return extraFlags != null && extraFlags.contains(extraTag.tag);
    }

    public boolean isMainPage() {
        return getSpecialPage() == SpecialPage.Home;
    }

    /**
     * Compares the given value's tag with the stored string, so a null stored value gives false.
     */
    public boolean isSpecial(SpecialPage specialPage) {
        return specialPage.getTag().equals(this.specialPage);
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public PageModel setTitle(String title) {
        this.title = title;
        return this;
    }

    public SpecialPage getSpecialPage() {
        return SpecialPage.from(specialPage);
    }

    public PageModel setSpecialPage(String specialPage) {
        this.specialPage = specialPage;
        return this;
    }

    public boolean isFairSubPage() {
        return isFairSubPage;
    }

    public PageModel setFairSubPage(boolean fairSubPage) {
        isFairSubPage = fairSubPage;
        return this;
    }

    /**
     * Unlike the title and flags, a missing icon is returned as null.
     */
    public String getPageIcon() {
        return pageIcon;
    }

    public PageModel setPageIcon(String pageIcon) {
        this.pageIcon = pageIcon;
        return this;
    }
}
