/*
 * Lists special pages, each with a lookup tag, a display name and an internal flag. from resolves
 * a tag string to its page by a case-sensitive scan in declaration order and falls back to
 * INCORRECT, including for null. The display names start out equal to the constructor name and
 * stay writable afterward.
 */
package com.mivivik.library.Core.page.tag;

/**
 * List of available special pages.
 */
public enum SpecialPage {
    Home("home", "Home"),
    DEFAULT("default"),
    /**
     * INCORRECT is the fallback that from returns; its own tag also maps back to it.
     */
    INCORRECT("INCORRECT"),

    Login("login", "Logowanie"),
    /**
     * The only constant built with the internal flag set; every other page gets false.
     */
    LoginInternal("loginInternal", "Logowanie", true),
    Register("register", "Rejestracja"),

    MyAccount("my_account", "Moje konto"),
    ADD_REVIEW("add_review", "Napisz recenzje"),

    Promotion("promotion", "Strona promocji"),
    PromotionList("promotion_list", "Strona promocji"),

    FairPromotion("fair_promotion", "Strona promocji"),
    FairPromotionList("fair_promotions_list", "Strona promocji"),

    Cart("cart", "Koszyk"),

    News("news", "Wydarzenia"),
    NewsDetails("news_details", "Szczegóły wydarzenia"),
    INFO("info", "Informacja"),
    HELP("help", "Pomoc"),

    Settings("settings","Ustawienia"),
    SettingsInternal("settings-ekontrahent", "Ustawienia - "),
    Inbox("messages"),

    Categories("categories", "Kategorie"),
    ProductAvailability("product_availability"),
    ProductPage("product_page", "Karta produktu"),
    BarcodeScanner("barcode_scanner"),
    SEARCH("search"),
    InvoiceDetails("invoice_details"),
    ComplaintsPage("complaints_page"),
    ComplaintCreateNew("complaint_create_new"),

    CustomerService("customer_service_office_page"),
    OrderDetails("order_details"),
    Favourites("favourites"),
    OrderOffersList("order_offers_list"),
    ShoppingList("shopping_list"),
    MyShoppingList("my_shopping_lists"),
    HelpDesk("helpdesk"),
    FinanceDetails("finance_details"),
    OfferList("offer_list"),
    OrderList("order_list"),
    Deals("deals"),
    BulletinsList("bulletins_list"),
    DeliveryStatistics("delivery_statistics"),
    AuctionBelgian("belgian_auction"),
    CouponsList("coupons_list"),
    BudgetHistory("budget_history"),
    BudgetDetails("budget_details"),
    PrivacyPolicy("privacy_policy"),
    Fresh("fresh"),
    FreshDetails("fresh_details"),
    DeluxeList("deluxe_action_list"),
    DeluxeDetails("deluxe_action_details"),

    FairInvitation("fair_invitation"),
    FairCart("fair_cart", "Targi - Koszyk"),
    FairProductPage("fair_product_page", "Targi - Strona produktu"),
    FairProductList("fair_product_list", "Targi - Oferta"),
    FairQRScanner("barcode_qr"),
    FairHome("fair_home"),
    FairSearch("fair_search"),
    ChangePassword("change_password"),
    FairON("fair_on"),
    InfoPage("info_page"),

    HitsDetails("hits_of_the_day_details"),
    ChemistryShelf("shelf_with_chemicals"),

    BargainZone("bargain_zone"),
    BargainZoneCoupons("bargain_coupons"),
    BargainProducts("bargain_products"),
    BargainFastPackets("bargain_promotions"),
    MinLogStats("min_log_stats"),
    MessageDetails("message"),
    AlertDetails("alert"),
    ChangePersonalInformation("change_personal_information"),
    DeleteAccount("delete_account"),
    ;

    public final String tag;
    public final boolean isInternal;
    /**
     * Both names are public and non-final, so code elsewhere may replace them at runtime; each
     * starts as the same constructor name.
     */
    public String localizedName;
    public String localizedJsonName;

    /**
     * Pages declared with only a tag get an empty display name and are not internal.
     */
    SpecialPage(String tag) {
        this(tag, "", false);
    }

    SpecialPage(String tag, String name) {
        this(tag, name, false);
    }

    SpecialPage(String tag, String name, boolean isInternal) {
        this.tag = tag;
        this.localizedName = name;
        this.localizedJsonName = name;
        this.isInternal = isInternal;
    }

    /**
     * Example: from("cart") returns Cart, from("Cart") returns INCORRECT because matching is
     * exact, and any undeclared string also yields INCORRECT.
     */
    public static SpecialPage from(String str) {
        if (str == null)
            return INCORRECT;

        for (SpecialPage sp : SpecialPage.values()) {
            // The first match wins, so if two pages shared a tag, lookup could never return the
            // later one.
            if (sp.tag.equals(str)) {
                return sp;
            }
        }
        return INCORRECT;
    }

    public String getTag() {
        return tag;
    }
}
