/*
 * Enumerates the module kinds the library knows, each pairing a code read from JSON with a type
 * id, a Polish display name and the BaseModuleInfo subclass that holds that module's settings.
 * fromJson turns a parsed number into a constant, and callers can then use getInfoClass to choose
 * which class to build. INVALID and UNKNOWN carry an empty name and no class, so reading their
 * info class gives null. AuctionsBelgian is the only constant whose jsonType differs from its
 * typeId.
 */
package com.mivivik.library.Core.module;

import com.mivivik.library.Modules.MiviVikNavigation.MiviVikNavigationModule;
import com.mivivik.library.Modules.AuctionsBelgian.AuctionBelgianModule;
import com.mivivik.library.Modules.Budget.BudgetModule;
import com.mivivik.library.Modules.ButtonsGrid.ButtonGridModule;
import com.mivivik.library.Modules.Calendar.CalendarModule;
import com.mivivik.library.Modules.Carousel.CarouselModule;
import com.mivivik.library.Modules.CollapsibleList.CollapsibleListModule;
import com.mivivik.library.Modules.CollapsibleMenu.CollapsibleMenuModule;
import com.mivivik.library.Modules.Coupons.CouponsModule;
import com.mivivik.library.Modules.FairModule.FairModule;
import com.mivivik.library.Modules.FairOn.FairOnModule;
import com.mivivik.library.Modules.GridAlternate.GridAlternativeModule;
import com.mivivik.library.Modules.HorizontalList.HorizontalListModule;
import com.mivivik.library.Modules.InVoice.InVoiceModule;
import com.mivivik.library.Modules.Menu.MenuModule;
import com.mivivik.library.Modules.MultiLevelMenu.MultiLevelMenuModule;
import com.mivivik.library.Modules.NavigationBar.NavigationModule;
import com.mivivik.library.Modules.News.NewsModule;
import com.mivivik.library.Modules.Offer.OfferModule;
import com.mivivik.library.Modules.Office.OfficeModule;
import com.mivivik.library.Modules.Order.OrderModule;
import com.mivivik.library.Modules.Picture.PictureModule;
import com.mivivik.library.Modules.Product.ProductModule;
import com.mivivik.library.Modules.PromotionDetails.PromotionDetailsModule;
import com.mivivik.library.Modules.Regulation.RegulationModule;
import com.mivivik.library.Modules.Reports.ReportsModule;
import com.mivivik.library.Modules.SingleFrame.SingleFrameModule;
import com.mivivik.library.Modules.SlideShow.SlideShowModule;
import com.mivivik.library.Modules.TabView.TabViewModule;
import com.mivivik.library.Modules.Transformer.TransformerModule;
import com.mivivik.library.Modules.VerticalList.VerticalListModule;
import com.mivivik.library.Modules.WebView.WebViewModule;

public enum ModuleType {
    NavigationBar(1, 1, "Nawigacja", NavigationModule.class),
    Menu(2, 2, "Menu", MenuModule.class),
    HorizontalList(4, 4, "Lista pozioma", HorizontalListModule.class),
    VerticalList(5, 5, "Lista pionowa", VerticalListModule.class),
    Carousel(6, 6, "Karuzela", CarouselModule.class),
    SlideShow(7, 7, "Pokaz slajdów", SlideShowModule.class),
    Grid(8, 8, "Siatka", GridAlternativeModule.class),
    SingleFrame(9, 9, "Pojedyńczy element", SingleFrameModule.class),
    CollapsibleList(10, 10, "Lista składana", CollapsibleListModule.class),
    /**
     * Display names are not unique: Menu and CollapsibleMenu share one, and NavigationBar and
     * MiviVikNavigation share another. Look types up by id, not by name.
     */
    CollapsibleMenu(14, 14, "Menu", CollapsibleMenuModule.class),
    Transformer(15, 15, "Zmienny", TransformerModule.class),
    WebView(16, 16, "Podgląd strony WWW", WebViewModule.class),
    Picture(17, 17, "Obrazek", PictureModule.class),
    MultiLevelMenu(18, 18, "Wielopoziomowa lista menu", MultiLevelMenuModule.class),
    TabView(19, 19, "Tabulator", TabViewModule.class),
    News(20, 20, "Wydarzenia", NewsModule.class),
    Regulation(21, 21, "Regulamin", RegulationModule.class),
    Reports(23, 23, "Raporty", ReportsModule.class),
    Calendar(24, 24, "Kalendarz", CalendarModule.class),
    Office(26, 26, "Biuro", OfficeModule.class),
    MiviVikProduct(102, 102, "Produkt", ProductModule.class),
    MiviVikNavigation(105, 105, "Nawigacja", MiviVikNavigationModule.class),

    PromotionDetails(301, 301, "Szczegóły promocji", PromotionDetailsModule.class),
    Order(302, 302, "Zamówienia", OrderModule.class),
    InVoice(303, 303, "Faktury", InVoiceModule.class),
    Offers(304, 304, "Lista ofert z filtrami", OfferModule.class),
    ButtonsGrid(305, 305, "Grid przycisków", ButtonGridModule.class),
    Fair(306, 306, "Targi - informacje", FairModule.class),
    /**
     * fromJson matches the JSON code 309. The type id 308 returned by getTypeId is no constant's
     * JSON code, so fromJson(308) yields INVALID.
     */
    AuctionsBelgian(309, 308, "Aukcje belgijskie", AuctionBelgianModule.class),
    Coupons(310, 310, "Kupony", CouponsModule.class),
    Budget(311, 311, "Budżety", BudgetModule.class),
    FairON(312, 312, "Targi - ON", FairOnModule.class),
    /**
     * SYSTEM maps to the base info class itself rather than to a subclass, and its display name is
     * empty.
     */
    SYSTEM(777, 777, "", BaseModuleInfo.class),
    /**
     * Both are built with the two-argument constructor, so they get an empty name and a null info
     * class. fromJson(-2) returns UNKNOWN, while -1 and any unmatched code both return INVALID.
     */
    INVALID(-1, -1), UNKNOWN(-2, -2),
    ;

    /**
     * fromJson compares incoming codes against this value.
     */
    int jsonType;
    int typeId;
    Class<? extends BaseModuleInfo> infoClass;
    String localizedName;
    /**
     * The constructor always sets this to the same text as localizedName, and nothing in this enum
     * changes it afterwards.
     */
    String localizedJsonName;

    ModuleType(int jsonType, int typeId, String localizedName, Class<? extends BaseModuleInfo> infoClass) {
        this.jsonType = jsonType;
        this.typeId = typeId;
        this.infoClass = infoClass;
        this.localizedName = localizedName;
        this.localizedJsonName = localizedName;
    }
    /**
     * Used for the sentinel constants, which map to no module class.
     */
    ModuleType(int jsonType, int typeId) {
        this(jsonType,typeId,"", null);
    }

    /**
     * Scans the constants in declaration order and returns the first whose jsonType matches. With
     * no match it falls back to INVALID rather than null, so callers should compare the result
     * against INVALID instead of null-checking it.
     */
    public static ModuleType fromJson(int json){
        for(ModuleType type : ModuleType.values()){
            if(type.jsonType == json)
                return type;
        }
        return INVALID;
    }

    /**
     * Returns null for INVALID and UNKNOWN.
     */
    public Class<? extends BaseModuleInfo> getInfoClass() {
        return infoClass;
    }

    public int getJsonType() {
        return jsonType;
    }

    public int getTypeId() {
        return typeId;
    }

    public String getLocalizedName() {
        return localizedName;
    }

    public String getLocalizedJsonName(){
        return localizedJsonName;
    }
}
