/*
 * Builds a configurable top bar from the top_bar layout. It has a title, a back arrow or menu
 * icon, and optional filter, sort, search, phone, cart, clear, edit and split-payment controls.
 * init inflates the layout, caches the children and binds the menu, back, cart and search actions.
 * It then reads boolean attributes that all default to hidden. Callers set the title, the cart
 * badge count and the filter and clear listeners through public methods, and clearListeners sets
 * those two listeners back to null.
 */
package com.mivivik.library.Modules.NavigationBar.in_app;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mivivik.library.Actions.ActionGoBack;
import com.mivivik.library.Actions.ActionPageSpecial;
import com.mivivik.library.Actions.ActionShowMenu;
import com.mivivik.library.Core.actions.ActionBindHelper;
import com.mivivik.library.Core.page.tag.SpecialPage;
import com.mivivik.library.Modules.InVoice.InfoDialogTooltipAlternative;
import com.mivivik.library.R;

public class TopBar extends RelativeLayout {
    private View root;
    private TextView textView;
    private ImageView backArrow;
    private ImageView filterIcon;
    private ImageView sortIcon;

    private ImageView hamburgerIcon;
    private LinearLayout bottomLine;
    private ImageView searchIcon;
    private ImageView phoneIcon;
    private ImageView cardIcon;
    private TextView cardNumber;
    private TextView clear;
    private ImageView editIcon;
    private ImageView splitPaymentIcon;
    /**
     * Holds the last count passed to setNrItemsInBasket, stored even when the badge itself is not
     * updated.
     */
    int nrItemsInBasket = 0;

    public TopBar(Context context) {
        super(context);
        // init reads attributes with 0 for both style arguments, whatever values are passed here.
        init(context, null, -1, -1);
    }

    public TopBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, -1, -1);
    }

    public TopBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr, -1);
    }

    public TopBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs, defStyleAttr, defStyleRes);
    }

    public void init(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        inflate(context, R.layout.top_bar, this);
        findViews();
        // Actions are bound before the attributes are read, so icons hidden by attributes still
        // carry their actions.
        bindAction(root);
        // With null attrs, as in code construction, the theme returns defaults, so every flag is
        // false and the back arrow shows instead of the menu icon.
        final TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.TopBar, 0, 0);
        try {
            setText(typedArray.getString(R.styleable.TopBar_name));

            boolean filterVisible = typedArray.getBoolean(R.styleable.TopBar_filter_visible, false);
            boolean sortVisible = typedArray.getBoolean(R.styleable.TopBar_sort_visible, false);
            boolean searchVisible = typedArray.getBoolean(R.styleable.TopBar_search_visible, false);
            boolean searchDealsVisible = typedArray.getBoolean(R.styleable.TopBar_deals_search_visible, false);
            boolean phoneVisible = typedArray.getBoolean(R.styleable.TopBar_phone_visible, false);
            boolean cardVisible = typedArray.getBoolean(R.styleable.TopBar_card_visible, false);
            boolean clearVisible = typedArray.getBoolean(R.styleable.TopBar_clear_visible, false);
            boolean editVisible = typedArray.getBoolean(R.styleable.TopBar_edit_visible, false);
            boolean splitBasketVisible = typedArray.getBoolean(R.styleable.TopBar_split_payment_visible, false);


            setIconVisible(filterIcon, filterVisible);
            setIconVisible(sortIcon, sortVisible);
            // Either search flag shows the same icon. The deals flag only swaps its drawable, so
            // both open the regular search page bound in bindAction.
            setIconVisible(searchIcon, searchVisible || searchDealsVisible);
            setIconVisible(splitPaymentIcon, splitBasketVisible);
            if (searchDealsVisible) {
                searchIcon.setImageResource(R.drawable.search_green);
            }
            setIconVisible(phoneIcon, phoneVisible);
            setIconVisible(cardIcon, cardVisible);
            setIconVisible(clear, clearVisible);
            setIconVisible(editIcon, editVisible);


            boolean bottomLineVisible = typedArray.getBoolean(R.styleable.TopBar_bottom_line_visible, false);
            setBottomLineVisible(bottomLineVisible);

            // True shows the menu icon and hides the back arrow, and false does the opposite.
            boolean hamburgerLeftVisible = typedArray.getBoolean(R.styleable.TopBar_left_icon_hamburger, false);
            setLeftVisible(hamburgerLeftVisible);
        } finally {
            typedArray.recycle();
        }
    }

    private void setBottomLineVisible(boolean visible) {
        if (bottomLine != null) {
            if (visible) {
                bottomLine.setVisibility(View.VISIBLE);
            } else {
                bottomLine.setVisibility(View.GONE);
            }
        }
    }

    private void setLeftVisible(boolean visible) {
        if (hamburgerIcon != null && backArrow != null) {
            if (visible) {
                hamburgerIcon.setVisibility(View.VISIBLE);
                backArrow.setVisibility(View.GONE);
            } else {
                hamburgerIcon.setVisibility(View.GONE);
                backArrow.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Takes any View, so the clear TextView is handled too. Hidden views use GONE, which frees
     * their layout space.
     */
    private void setIconVisible(View imageView, boolean visible) {
        if (imageView != null) {
            if (visible) {
                imageView.setVisibility(View.VISIBLE);
            } else {
                imageView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Null text keeps the current label, so a missing name attribute leaves the layout's own text.
     */
    private void setText(String text) {
        if (text != null) {
            textView.setText(text);
        }
    }

    public void setName(String name) {
        setText(name);
    }

    private void findViews() {
        root = findViewById(R.id.top_bar_root);
        textView = findViewById(R.id.top_bar_text);
        backArrow = findViewById(R.id.top_bar_back);
        filterIcon = findViewById(R.id.top_bar_filter);
        sortIcon = findViewById(R.id.top_bar_sort);
        splitPaymentIcon = findViewById(R.id.top_split_payment);
        hamburgerIcon = findViewById(R.id.top_bar_hamburger);
        bottomLine = findViewById(R.id.top_bar_bottom_line);
        searchIcon = findViewById(R.id.top_bar_search);
        phoneIcon = findViewById(R.id.top_bar_phone);
        cardIcon = findViewById(R.id.top_bar_card);
        cardNumber = findViewById(R.id.top_bar_card_number);
        clear = findViewById(R.id.top_bar_clear);
        editIcon = findViewById(R.id.top_bar_edit);
    }

    private void bindAction(View root) {
        // The menu, back and cart icons are bound by view reference, and search is bound by an id
        // looked up under root.
        ActionBindHelper.create().setWrapData(null, null, null).withRoot(root)
                .bind(new ActionShowMenu(), hamburgerIcon, null)
                .bind(new ActionGoBack(), backArrow, null)
                .bind(new ActionPageSpecial(SpecialPage.Cart), cardIcon, null)
                .bind(new ActionPageSpecial(SpecialPage.SEARCH), R.id.top_bar_search, null);
    }

    public TopBar setNrItemsInBasket(int count) {
        nrItemsInBasket = count;
        // The badge updates only while the cart icon is visible. For example, 5 shows "5", 150
        // shows "99+", and 0 or a negative count hides the badge.
        if (cardNumber != null && cardIcon != null && cardIcon.getVisibility() == View.VISIBLE) {
            if (count <= 0) {
                cardNumber.setVisibility(View.GONE);
            } else {
                cardNumber.setVisibility(View.VISIBLE);
                if (count < 100) {
                    cardNumber.setText(String.valueOf(count));
                } else {
                    cardNumber.setText("99+");
                }
            }
        }
        return this;
    }

    public void setOnFilterListener(OnClickListener listener){
        if(filterIcon != null)
            filterIcon.setOnClickListener(listener);
    }

    public void setOnClearListener(OnClickListener listener){
        if(clear!= null){
            clear.setOnClickListener(listener);
        }
    }

    public void setSplitPaymentIconVisible(boolean visible) {
        if (splitPaymentIcon == null) return;
        // The dialog click listener is set on every call, even when the icon is being hidden.
        splitPaymentIcon.setOnClickListener(v -> InfoDialogTooltipAlternative.Companion.showSplitDialog());
        splitPaymentIcon.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * Only the filter and clear views get their click listeners set to null.
     */
    public void clearListeners(){
        clearListener(filterIcon);
        clearListener(clear);
    }

    private void clearListener(View view){
        if(view != null){
            view.setOnClickListener(null);
        }
    }
}
