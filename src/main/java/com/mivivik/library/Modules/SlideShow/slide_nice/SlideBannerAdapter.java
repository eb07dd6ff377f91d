/*
 * Pages a list of banners, each rendered as HTML in a WebView sized from the screen width.
 * instantiateItem inflates or reuses the item view, loads the banner's HTML against the banner
 * host, adds it to the container and attaches a touch listener. On release that listener reports
 * quick taps as clicks, then runs the banner's click action and opens its deep link. reportBanner
 * forwards data only for named banners in promo slots, and the owning fragment also calls it for
 * impression reports.
 */
package com.mivivik.library.Modules.SlideShow.slide_nice;

import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.mivivik.library.AppConfig;
import com.mivivik.library.Core.actions.IAction;
import com.mivivik.library.Core.page.NavigationRequest;
import com.mivivik.library.DataSources.models.stored.Banner;
import com.mivivik.library.Events.model.ReportBannerAction;
import com.mivivik.library.Events.model.ReportBannerCategory;
import com.mivivik.library.Events.model.ReportBannerData;
import com.mivivik.library.Events.model.ReportBannerUtil;
import com.mivivik.library.R;
import com.mivivik.library.Utility.Screen;
import com.mivivik.library.Utility.Tools;
import com.inverce.mod.core.Ui;

import java.util.List;

import kotlin.Pair;

public class SlideBannerAdapter extends PagerAdapter {
    private static final String OPENING_TAGS = "<html><body>";
    private static final String ENDING_TAGS = "</body></html>";
    /**
     * Longest gap in milliseconds between touch down and up that still counts as a reported click.
     */
    private static final long MAX_TOUCH_DURATION = 100;

    /**
     * Package-visible so the owning fragment can read banners by position.
     */
    List<Banner> data;

    /**
     * Shared by every page's touch listener; it holds the time of the latest ACTION_DOWN on any
     * page.
     */
    private long downTime;

    public SlideBannerAdapter(List<Banner> data) {
        this.data = data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
        // a tagged container is reused as the item view
        View view = container.getTag() != null ? container : null;
        ViewHolder holder;

        // Without a tag a new item is inflated and its holder stored as the tag for later lookup.
        if (view == null) {
            view = LayoutInflater.from(Tools.getContext()).inflate(R.layout.template_slide_nice_banner, container, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        // Height is a fixed fraction of the screen width minus 10 dp; e.g. on a 1080 px-wide
        // screen where dpToPx(10) gives 30, 0.6203704 × 1080 − 30 ≈ 640 px, truncated by the int
        // cast.
        float height = 0.6203704f * Screen.getScreenSize().x - Screen.dpToPx(10.0f);
        Ui.Layout.on(view).height((int) height, true).done();
        Ui.Layout.on(holder.bannerImage).height((int) height, true).done();

        final Banner banner = data.get(position);
        // The banner HTML is wrapped in minimal html and body tags and loaded with BANNER_HOST as
        // base, so relative URLs in it resolve against that host.
        holder.bannerImage.loadDataWithBaseURL(
                AppConfig.BANNER_HOST,
                OPENING_TAGS + banner.getHTML() + ENDING_TAGS,
                "text/html",
                "UTF-8",
                null);

        container.addView(view);
        final View itemView = view;
        holder.bannerImage.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    downTime = event.getEventTime();
                    break;
                case MotionEvent.ACTION_UP:
                    // Only the report depends on tap length: down at 1000 and up at 1080 is 80 ms
                    // and is reported, while up at 1150 is not. The click action and deep link
                    // below run on every ACTION_UP.
                    if (event.getEventTime() - downTime <= MAX_TOUCH_DURATION) {
                        // The position is sent 1-based, so the first page reports "bannerBox 1".
                        reportBanner(banner, new ReportBannerData(
                                ReportBannerAction.CLICK,
                                ReportBannerCategory.CLICK,
                                banner.getId() + "",
                                banner.getName(),
                                new Pair<>("promoPage", "bannerBox " + (position + 1))
                        ));
                    }
                    banner.performOnClickAction();

                    IAction action = NavigationRequest.parseDeepLink(banner.getRedirectUrl());
                    // The redirect URL is acted on only when it parses to an action, which is
                    // invoked with this page's view.
                    if (action != null) {
                        action.invoke(itemView);
                    }

                    break;
            }
            // Returning false leaves the event to the WebView so its own touch handling still
            // runs.
            return false;
        });

        return view;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Items are the page views themselves, so an identity check matches them.
        return view == object;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The cast requires the item layout's root view to be a LinearLayout.
        container.removeView((LinearLayout) object);
    }

    public void reportBanner(Banner banner, ReportBannerData data) {
        // Reports for unnamed banners, or for banners whose slot is not a promo slot, are dropped.
        if (banner.getName() != null && ReportBannerUtil.INSTANCE.isPromoBanner(banner.getSlot())) {
            Tools.reporter.reportBanner(data);
        }
    }

    public static class ViewHolder {
        WebView bannerImage;
        public ViewHolder(View view) {
            bannerImage = view.findViewById(R.id.banner_image);
        }
    }
}
