/*
 * Supplies ViewPager pages that each show one Banner's HTML in a WebView, with a height taken as a
 * fixed fraction of the screen width. instantiateItem inflates the page, loads the banner markup
 * against AppConfig.BANNER_HOST, adds the page to the container and returns the view itself as the
 * page key, which isViewFromObject compares by identity. A touch listener on the WebView times
 * each touch from down to up. A short touch is reported as a click through reportBanner, which
 * forwards reports only for named banners in a sync slot.
 */
package pl.fendedex.mhurt.presentation.page.sync;

import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.mivivik.library.AppConfig;
import com.mivivik.library.DataSources.models.stored.Banner;
import com.mivivik.library.Events.model.ReportBannerAction;
import com.mivivik.library.Events.model.ReportBannerCategory;
import com.mivivik.library.Events.model.ReportBannerData;
import com.mivivik.library.Events.model.ReportBannerUtil;
import com.mivivik.library.Utility.Screen;
import com.mivivik.library.Utility.Tools;
import com.inverce.mod.core.IM;
import com.inverce.mod.core.Ui;

import java.util.List;

import kotlin.Pair;

import pl.fendedex.mhurt.R;

public class BannerAdapter extends PagerAdapter {
    private static final String OPENING_TAGS = "<html><body>";
    private static final String ENDING_TAGS = "</body></html>";
    /**
     * Public so SynchronizationPage can read the banner at a position for impression reports.
     * getCount is its size, so it must not be null.
     */
    public List<Banner> data;
    /**
     * A touch whose down-to-up time is at most this many milliseconds counts as a click for
     * reporting.
     */
    private static final long MAX_TOUCH_DURATION = 100L;
    /**
     * One field serves every page's listener, so it holds the most recent ACTION_DOWN time from
     * any banner.
     */
    private long downTime;

    public BannerAdapter(List<Banner> data) {
        this.data = data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return view == o;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ViewHolder holder;
        // A new page is inflated and given its ViewHolder as tag, unless the container already
        // carries a tag. In that case the container is used as the page and its tag as the holder.
        View inflated = container.getTag() != null ? container : null;
        if (inflated == null) {
            inflated = LayoutInflater.from(IM.context()).inflate(R.layout.item_update_banner, container, false);
            holder = new ViewHolder(inflated);
            inflated.setTag(holder);
        } else {
            holder = (ViewHolder) inflated.getTag();
        }

        // For example, a 1080 px wide screen at 3x density gives 1080 * 0.6203704 ≈ 670, minus 30
        // px for 10 dp, so 640 px.
        float height = (Screen.getScreenSize().x * 0.6203704f) - com.inverce.mod.core.Screen.dpToPx(10f);

        // The page root and the WebView get the same height, so the banner fills the page.
        Ui.Layout.on(inflated)
                .height((int) height, true)
                .done();
        Ui.Layout.on(holder.banner)
                .height((int) height, true)
                .done();

        Banner banner = data.get(position);
        // Wraps the stored HTML fragment in html and body tags and loads it with BANNER_HOST as
        // base URL, so relative resource paths resolve against that host.
        holder.banner.loadDataWithBaseURL(
                AppConfig.BANNER_HOST,
                OPENING_TAGS + banner.getHTML() + ENDING_TAGS,
                "text/html", "UTF-8",
                null
        );

        container.addView(inflated);

        // The listener returns false, so the WebView still handles the touch itself.
        holder.banner.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN: {
                    downTime = event.getEventTime();
                    break;
                }
                case MotionEvent.ACTION_UP: {
                    long upTime = event.getEventTime();
                    // For example, down at 5000 and up at 5080 gives 80, which is at most 100, so
                    // a click is reported. Up at 5150 gives 150 and no report.
                    long duration = (upTime - downTime);
                    if (duration <= MAX_TOUCH_DURATION) {
                        // The box label is 1-based, so page 0 is reported as "bannerBox 1".
                        reportBanner(banner, new ReportBannerData(ReportBannerAction.CLICK, ReportBannerCategory.CLICK, banner.getId() + "", banner.getName(), new Pair<>("synchroPage", "bannerBox " + (position + 1))));
                    }

                    // Runs on every up event, whether or not the touch was short enough to be
                    // reported.
                    banner.performOnClickAction();
                    break;
                }
            }
            return false;
        });
        return inflated;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The object is the view returned by instantiateItem. The cast requires it to be a
        // LinearLayout, otherwise ClassCastException is thrown.
        container.removeView((LinearLayout) object);
    }

    /**
     * Caches the WebView lookup for a page and is stored as that page view's tag.
     */
    public static class ViewHolder {
        WebView banner;

        public ViewHolder(View view) {
            banner = view.findViewById(R.id.item_update_banner_web_view);
        }
    }

    /**
     * Used for both click and impression reports. It sends nothing when the banner has no name or
     * ReportBannerUtil does not treat its slot as a sync banner.
     */
    public void reportBanner(Banner banner, ReportBannerData data) {
        if (banner.getName() != null && ReportBannerUtil.INSTANCE.isSyncBanner(banner.getSlot()))
            Tools.reporter.reportBanner(data);
    }
}
