/*
 * Renders an in-app navigation bar from the module_navigation_simple layout, with a back button, a
 * title or page icon, a search button, a basket view and a bottom line. Every constructor goes
 * through init, which inflates the layout, caches the child views, wires the back button and then
 * applies XML attributes through the public setters. A back click runs either a replacing back
 * action or a default go-back navigation request, and then notifies the optional listener. The
 * fair flag changes the search target and the accent color of the search icon and bottom line, and
 * is passed on to the basket view.
 */
package com.mivivik.library.Modules.NavigationBar.in_app;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mivivik.library.Actions.ActionPageSpecial;
import com.mivivik.library.Core.actions.ActionBindHelper;
import com.mivivik.library.Core.page.NavigationRequest;
import com.mivivik.library.Core.page.tag.SpecialPage;
import com.mivivik.library.DataSources.Schema;
import com.mivivik.library.DataSources.models.internal.PageModel;
import com.mivivik.library.Modules.NavigationBar.BasketView;
import com.mivivik.library.R;
import com.mivivik.library.Rest.Rest;
import com.mivivik.library.Utility.UI;
import com.mivivik.library.Utility.Util;
import com.bumptech.glide.Glide;

public class SimpleNavigationBar extends FrameLayout {
    private View bottomLine;
    private TextView title;
    private LinearLayout basketSearchWrapper;
    private BasketView basketView;
    private ImageView icon;
    private ImageView hamburger;
    private boolean showMainTitle = false;
    private boolean fair;
    private ImageView searchView;
    /**
     * Both callbacks are optional; the back click handler checks each one for null before calling
     * it.
     */
    SimpleNavigationBarListener listener;
    SimpleNavigationReplaceBackAction backAction;
    View.OnClickListener basketClickListener;


    public SimpleNavigationBar(Context context) {
        super(context);
        this.init(context, null, 0, 0);
    }

    public SimpleNavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.init(context, attrs, 0, 0);
    }

    public SimpleNavigationBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.init(context, attrs, defStyleAttr, 0);
    }

    public SimpleNavigationBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.init(context, attrs, defStyleAttr, defStyleRes);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // Inflation has to come before findViews, because every cached view is looked up among the
        // inflated children.
        inflate(context, R.layout.module_navigation_simple, this);
        findViews();

        // Binds the search button to the regular search page; when attributes are present, setFair
        // binds the same button again.
        ActionBindHelper.create().withRoot(this).bind(new ActionPageSpecial(SpecialPage.SEARCH), R.id.l_button_action_search, null);
        hamburger.setOnClickListener(v -> {
            // A replacing back action takes the place of the default go-back request, and the
            // listener below is notified in either case.
            if (backAction != null) {
                backAction.onBackArrowClicked();
            } else {
                NavigationRequest.goBack().go();
            }
            if (listener != null) {
                listener.onBackArrowClicked();
            }
        });
        // Without attributes, as when the bar is built in code, none of these setters run, so the
        // views keep their inflated state.
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SimpleNavigationBar, defStyleAttr, 0);
            setBottomLineVisible(a.getBoolean(R.styleable.SimpleNavigationBar_showBottomLine, true));
            setCardVisible(a.getBoolean(R.styleable.SimpleNavigationBar_cardVisible, true));
            setCardAndSearchVisible(a.getBoolean(R.styleable.SimpleNavigationBar_cardSearchVisible, false));
            setSearchVisible(a.getBoolean(R.styleable.SimpleNavigationBar_searchVisible, true));
            setTitle(a.getString(R.styleable.SimpleNavigationBar_title));
            setFair(a.getBoolean(R.styleable.SimpleNavigationBar_isFair, false));
            // Applied last so that, when enabled and a home page exists, the home icon or title
            // replaces the text set from the title attribute.
            setShowMainTitle(a.getBoolean(R.styleable.SimpleNavigationBar_showMainTitle, false));
            a.recycle();
        }
    }

    public void setSearchVisible(boolean visible) {
        UI.visible(searchView, visible);
    }

    /**
     * Showing also makes the basket view itself visible, while hiding changes only the wrapper,
     * which hides the basket along with it.
     */
    private void setCardVisible(boolean visible) {
        if (visible) {
            UI.visible(basketSearchWrapper, true);
            UI.visible(basketView, true);
        } else {
            UI.visible(basketSearchWrapper, false);
        }

    }

    public void setShowMainTitle(boolean showMainTitle) {
        this.showMainTitle = showMainTitle;
        // Layout previews skip the Schema lookup for the home page.
        if (showMainTitle && !isInEditMode()) {
            PageModel homeModel = Schema.getPage(SpecialPage.Home);
            if (homeModel != null) {
                // The title is hidden first, and setupImageOrTitle then shows either the icon or
                // the title again.
                title.setVisibility(GONE);
                setupImageOrTitle(homeModel, this, title, icon);
            }
        }
    }

    /**
     * Shows the page icon when the page has one, otherwise its title (or a default title).
     */
    public static void setupImageOrTitle(PageModel homeModel, View context, TextView title, ImageView icon) {
        // A null model leaves both views unchanged.
        if(homeModel == null){
            return;
        }
        // The icon is used only when the page has a non-empty icon path and an icon view was
        // passed. For example, a home page with both an icon and a title shows just the icon,
        // which Glide loads from the URL that Rest.makeUrl builds.
        if (!Util.nullOrEmpty(homeModel.getPageIcon()) && icon != null) {
            UI.visible(icon, true);
            UI.visible(title, false);
            Glide.with(context)
                    .load(Rest.makeUrl(homeModel.getPageIcon()))
                    .into(icon);
        } else {
            // With no usable icon and no title view, neither view is changed.
            if (title != null) {
                UI.visible(icon, false);
                UI.visible(title, true);
                if (!Util.nullOrEmpty(homeModel.getTitle())) {
                    title.setText(homeModel.getTitle());
                } else {
                    // An empty page title falls back to the library's string resource.
                    title.setText(R.string.mhurt);
                }
            }
        }
    }

    private void setCardAndSearchVisible(boolean visible) {
        UI.visible(basketSearchWrapper, visible);
    }

    private void findViews() {
        bottomLine = findViewById(R.id.line);
        title = findViewById(R.id.navigation_title);
        basketSearchWrapper = findViewById(R.id.module_navigation_simple_basket_wrapper);
        searchView = findViewById(R.id.l_button_action_search);
        basketView = findViewById(R.id.basket_view_impl);
        hamburger = findViewById(R.id.go_back_image);
        icon = findViewById(R.id.navigation_icon);

    }

    public BasketView getBasketView() {
        return basketView;
    }

    public void setBottomLineVisible(boolean visible) {
        UI.visible(bottomLine, visible);
    }

    /**
     * Both overloads make the title visible again, undoing the GONE that setShowMainTitle may have
     * set.
     */
    public void setTitle(String title) {
        this.title.setText(title);
        this.title.setVisibility(VISIBLE);
    }

    public void setTitle(int title) {
        this.title.setText(title);
        this.title.setVisibility(VISIBLE);
    }

    public void setFair(boolean fair) {
        this.fair = fair;
        // Layout previews leave the basket view alone, but the search binding and the colors below
        // still apply.
        if (!isInEditMode()) {
            basketView.setFair(fair);
        }
        // This binding replaces the one made in init. Fair uses the fair search page and base_red,
        // otherwise the regular search page and ek_base_color are used.
        ActionBindHelper actionBindHelper = ActionBindHelper.create().withRoot(this);
        if (fair) {
            actionBindHelper.bind(new ActionPageSpecial(SpecialPage.FairSearch), R.id.l_button_action_search, null);
            searchView.setColorFilter(Util.getColor(R.color.base_red));
            bottomLine.setBackgroundColor(Util.getColor(R.color.base_red));
        } else {
            actionBindHelper.bind(new ActionPageSpecial(SpecialPage.SEARCH), R.id.l_button_action_search, null);
            searchView.setColorFilter(Util.getColor(R.color.ek_base_color));
            bottomLine.setBackgroundColor(Util.getColor(R.color.ek_base_color));
        }
    }

    /**
     * Builder-style setters return this so that calls can be chained.
     */
    public SimpleNavigationBar setOnBackArrowListener(SimpleNavigationBarListener listener) {
        this.listener = listener;
        return this;
    }

    public SimpleNavigationBar setBackAction(SimpleNavigationReplaceBackAction backAction) {
        this.backAction = backAction;
        return this;
    }

    /**
     * The listener is kept in a field and also passed straight to the basket view when that view
     * exists.
     */
    public SimpleNavigationBar setBasketClickListener(OnClickListener basketClickListener) {
        this.basketClickListener = basketClickListener;
        if (basketView != null) {
            basketView.setOnBasketClickListener(basketClickListener);
        }
        return this;
    }

}
