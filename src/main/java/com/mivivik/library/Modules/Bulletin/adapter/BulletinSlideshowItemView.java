/*
 * Renders one bulletin card for the cover slideshow: its cover image, name, valid date range, an
 * expires-soon badge and a spacer under the pager dots. The constructors inflate the layout and
 * cache child views; setData then fills them from a Bulletin. Tapping the card opens the
 * single-bulletin page for that bulletin and reports the bulletin's name.
 */
package com.mivivik.library.Modules.Bulletin.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mivivik.library.Core.page.NavigationRequest;
import com.mivivik.library.Modules.Bulletin.LoadBulletinHelper;
import com.mivivik.library.Modules.Offer.OfferSource;
import com.mivivik.library.Pages.BulletinPage.singleBulletinPage.BulletinSingleFragment;
import com.mivivik.library.R;
import com.mivivik.library.Rest.model.bulletin.Bulletin;
import com.mivivik.library.Utility.Tools;
import com.inverce.mod.core.Ui;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class BulletinSlideshowItemView extends LinearLayout {

    /**
     * 48 hours in milliseconds is 172,800,000, which still fits in int arithmetic before widening
     * to long.
     */
    private static final long EXPIRES_SOON_TIME_TRIGGER = 48 * 60 * 60 * 1000; //48 hours

    private ImageView image;
    private TextView title;
    private TextView dates;
    private View expiresSoonInfo;
    private View dotsViewSpace;

    public BulletinSlideshowItemView(Context context) {
        super(context);
        // The -1 style values are placeholders, since init uses only the context.
        init(context, null, -1, -1);
    }

    public BulletinSlideshowItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, -1, -1);
    }

    public BulletinSlideshowItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr, -1);
    }

    public BulletinSlideshowItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs, defStyleAttr, defStyleRes);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // Inflating with this as root attaches the layout's children to this view, so findViews
        // must run afterwards.
        View.inflate(context, R.layout.view_bulletin_slideshow_item, this);
        findViews();
    }

    private void findViews(){
        image = findViewById(R.id.view_bulletin_slideshow_item_image);
        title = findViewById(R.id.view_bulletin_slideshow_item_name);
        dates = findViewById(R.id.view_bulletin_slideshow_item_dates);
        expiresSoonInfo = findViewById(R.id.view_bulletin_slideshow_item_expires_soon_info);
        dotsViewSpace = findViewById(R.id.view_bulletin_slideshow_item_dots_space);
    }

    public void setData(Bulletin bulletin, boolean hasDots){
        // Both the JPG first page and the background file are handed to the helper, which decides
        // how the cover is drawn.
        LoadBulletinHelper.INSTANCE.loadBulletinImage(image, bulletin.getFirstPageJpgFile(), bulletin.getFirstPageBgFile());

        // A null or empty name becomes an empty string, so the title never shows "null".
        title.setText(!TextUtils.isEmpty(bulletin.getName()) ? bulletin.getName() : "");

        // Dates are written only when both timestamps are positive; otherwise the text from the
        // layout stays.
        if(bulletin.getDateFrom() > 0 && bulletin.getDateTo() > 0) {
            SimpleDateFormat format = new SimpleDateFormat("dd.MM.yyyy", Locale.US);
            String dateFromTo = format.format(new Date(bulletin.getDateFrom()))
                    + " - " + format.format(new Date(bulletin.getDateTo()));
            dates.setText(dateFromTo);
        }

        // One day is added to the end date, so a bulletin counts as running through its last day.
        // For example, with the end 30 hours ahead, timeLeft is 54 hours and no badge appears;
        // with the end 20 hours ahead, it is 44 hours and the badge shows. An end date already
        // past gives a negative value and also shows the badge.
        long timeLeft = (bulletin.getDateTo() - System.currentTimeMillis()) + 24*3600*1000;
        boolean isExpiredSoon = timeLeft < EXPIRES_SOON_TIME_TRIGGER;
        expiresSoonInfo.setVisibility(isExpiredSoon ? VISIBLE : GONE);
        // The spacer under the dots gets a smaller bottom margin when the badge is visible, so the
        // badge has room.
        Ui.Margin.on(dotsViewSpace).bottom(isExpiredSoon ? 4 : 12, false).done();

        // Hidden when the pager has a single page, since no dots are drawn then.
        dotsViewSpace.setVisibility(hasDots ? VISIBLE : GONE);

        // The listener captures this bulletin, so the card must be bound again before it can point
        // to another one.
        setOnClickListener(v -> {
            NavigationRequest.toPage(BulletinSingleFragment.newInstance(bulletin.getId()))
                    .addParam("source", OfferSource.BOX_BULLETIN)
                    .addParam("caller", bulletin.getId())
                    .go();

            // Reporting happens after navigation is requested, keyed by name rather than id.
            Tools.getReporter().reportBulletin(bulletin.getName());
        });
    }
}
