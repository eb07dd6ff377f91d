/*
 * Fragment shown while the app downloads its data. It starts or resumes a DataSourceLoadUtils
 * download, shows progress from the listener callbacks, and rotates banners from the local
 * database in a ViewPager while waiting. On a refresh it first checks the app version and syncs
 * only if the version is valid. When loading ends, it publishes the sync state and then either
 * records the sync time, opens the main activity and refreshes Pushwoosh tags, or shows an error,
 * clears the user and returns to login. Banner rotation runs on MessageHandler messages under this
 * page's unique id; setBanner starts it and onDestroyView clears it.
 */
package pl.fendedex.mhurt.presentation.page.sync;

import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.transition.TransitionManager;
import androidx.viewpager.widget.ViewPager;

import com.mivivik.library.Core.dialogs.InfoDialog;
import com.mivivik.library.Core.page.BasePageFragment;
import com.mivivik.library.DataSources.DataSource;
import com.mivivik.library.DataSources.load.DataSourceDownloadListener;
import com.mivivik.library.DataSources.load.DataSourceLoadUtils;
import com.mivivik.library.DataSources.load.FailureReason;
import com.mivivik.library.DataSources.models.stored.Banner;
import com.mivivik.library.DataSources.models.stored.Banner_Table;
import com.mivivik.library.DataSources.models.stored.LocalUser;
import com.mivivik.library.DataSources.models.stored.OfferCheck;
import com.mivivik.library.DataSources.models.stored.SearchSubResults;
import com.mivivik.library.Events.SyncRequestListener;
import com.mivivik.library.Events.model.ReportBannerAction;
import com.mivivik.library.Events.model.ReportBannerCategory;
import com.mivivik.library.Events.model.ReportBannerData;
import com.mivivik.library.Modules.Offer.OfferFilterStorage;
import com.mivivik.library.Modules.SlideShow.handler.MessageHandler;
import com.mivivik.library.Modules.SlideShow.handler.MessageListener;
import com.mivivik.library.Singletons.User.LoginService;
import com.mivivik.library.Singletons.User.State;
import com.mivivik.library.Singletons.User.StateType;
import com.mivivik.library.Singletons.User.User;
import com.mivivik.library.Singletons.User.UserStateService;
import com.mivivik.library.Utility.SyncUtils;
import com.mivivik.library.Utility.Tools;
import com.mivivik.library.Utility.dialogs.snackbar.SnackBarPresets;
import com.mivivik.library.Utility.dialogs.snackbar.SnackbarListener;
import com.mivivik.library.di.ActivityNavHelper;
import com.mivivik.library.pushNotification.PushHelper;
import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.inverce.mod.core.IM;
import com.inverce.mod.core.Log;
import com.inverce.mod.events.Event;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;

import org.koin.java.KoinJavaComponent;

import pl.fendedex.mhurt.R;
import pl.fendedex.mhurt.domain.pushwoosh.PushwooshUtils;
import pl.fendedex.mhurt.presentation.FragmentUtilsKt;

public class SynchronizationPage extends BasePageFragment implements
        View.OnClickListener, DataSourceDownloadListener, MessageListener, SyncRequestListener {
    /**
     * Obtained once per instance and passed to every MessageHandler call here, so the slide timer
     * and its listener are keyed to this page.
     */
    private final int myMsgUniqueId = MessageHandler.obtainMsgUniqueId();
    private TextView pageLabel;
    private TextView progressBarStatus;
    private ProgressBar progressBar;
    private Button cancelButton;
    private ViewPager viewPager;
    private TabLayout tabLayout;
    /**
     * Delay passed to sendEmptyMessageDelayed before the next slide, taken from a banner's
     * getTime().
     */
    private int slide_interval;
    private android.view.ViewGroup centerProgress;
    /**
     * Read from activity arguments in onCreateView. isRefresh picks the layout, forces a version
     * check before syncing and changes the failure handling.
     */
    boolean isRefresh, isRefreshFromChangeContractor;
    private View syncBanners;
    private List<Banner> banners;
    private BannerAdapter adapter;
    /**
     * False until the first UI pass of setBanner, so the first banner display is not animated with
     * a transition.
     */
    private boolean bannersSetup;
    private ViewGroup rootView;
    ActivityNavHelper navHelper = KoinJavaComponent.get(ActivityNavHelper.class);

    /**
     * Lets the first onPageScrolled callback report one impression. Later impressions come only
     * from onPageSelected.
     */
    boolean firstReport = true;
    /**
     * Null until runSync runs. onResume uses this to start a sync that has not begun, and onClick
     * uses it to know whether there is a download to cancel.
     */
    DataSourceLoadUtils dslu;

    public SynchronizationPage() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Boolean.TRUE.equals treats a missing or null argument as false.
        isRefresh = Boolean.TRUE.equals(FragmentUtilsKt.getActivityArgument(this, "isRefresh", false));
        isRefreshFromChangeContractor = Boolean.TRUE.equals(FragmentUtilsKt.getActivityArgument(this, "refreshFromChangeContractor", false));

        rootView = (ViewGroup) inflater.inflate(isRefresh ? R.layout.page_update_shadow_page : R.layout.page_update_page, container, false);

        findViews(rootView);

        setViewPager();

        OfferCheck.deleteOfferCheck();

        if (isRefresh) {
            // check version before sync
            checkVersionAndRunSync();
        } else {
            runSync();
        }

        OfferFilterStorage.INSTANCE.clearStorage();
        return rootView;
    }

    private void checkVersionAndRunSync() {
        // If the version is invalid, only the update dialog is shown and dslu stays null.
        // Otherwise the sync starts. The lambda returns Unit because the callback is a Kotlin
        // function type.
        LoginService.INSTANCE.checkIfVersionIsValid(isValidVersionApp -> {
            if (!isValidVersionApp) {
                LoginService.INSTANCE.showUpdateNeededDialog();
            } else {
                runSync();
            }
            return Unit.INSTANCE;
        });
    }

    private void setViewPager() {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                // onPageScrolled fires repeatedly during a scroll, so the flag limits it to a
                // single report.
                if (firstReport) {
                    reportBanner(i);
                    firstReport = false;
                }
            }

            @Override
            public void onPageSelected(int i) {
                if (!firstReport)
                    reportBanner(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    private void reportBanner(int position) {
        // The modulo keeps the index inside the list. For example, position 5 with 3 banners reads
        // index 2, while the label uses position + 1 = 6. At least one banner is required, since a
        // count of 0 throws ArithmeticException.
        int index = position % adapter.getCount();
        Banner banner = adapter.data.get(index);
        adapter.reportBanner(banner,
                new ReportBannerData(ReportBannerAction.IMPRESSION, ReportBannerCategory.VIEW, banner.getId() + "", banner.getName(),
                        new Pair<>("synchroPage", "bannerBox " + (position + 1))));
    }

    private void runSync() {
        // Frees Glide's in-memory image cache before the download begins.
        Glide.get(IM.context()).clearMemory();
        dslu = DataSourceLoadUtils.get();
        // This page is the download listener. isRefresh is passed through so the loader can tell a
        // refresh from a first sync.
        dslu.startOrResumeDownload(this, isRefresh);


        // Announces the running sync and the current contractor. reportLoadingDone later publishes
        // SYNC_STATUS again and sets SYNC_IN_PROGRESS to false.
        UserStateService.propagate(Arrays.asList(new State<>(StateType.SYNC_STATUS, "IN_PROGRESS"),
                new State<>(StateType.CONTRACTOR, DataSource.CONTRACTOR.get()),
                new State<>(StateType.SYNC_IN_PROGRESS, true)));


        // The stored sync date is 0 while syncing. A successful finish sets it to the current
        // time.
        SyncUtils.INSTANCE.updateSyncDateState(0);
        // Asks event bus listeners to remove the new-offer snackbars before the data is replaced.
        Event.Bus.post(SnackbarListener.class).removeSnackbars(SnackBarPresets.NEW_OFFER,
                SnackBarPresets.NEW_OFFER_CRM,
                SnackBarPresets.NEW_OFFER_CRM_IN_PROGRESS,
                SnackBarPresets.NEW_OFFER_CRM_FINISHED);

        Tools.Cache.clearCache();

        // Deletes every stored SearchSubResults row.
        SQLite.delete().from(SearchSubResults.class).execute();
    }

    private void findViews(View rootView) {
        progressBarStatus = (TextView) rootView.findViewById(R.id.synchronize_text);
        cancelButton = (Button) rootView.findViewById(R.id.synchronize_cancel);
        progressBar = (ProgressBar) rootView.findViewById(R.id.synchronize_bar);
        viewPager = rootView.findViewById(R.id.update_banner);
        tabLayout = rootView.findViewById(R.id.update_banner_dots);
        pageLabel = rootView.findViewById(R.id.page_label);
        syncBanners = rootView.findViewById(R.id.sync_banners);
        centerProgress = rootView.findViewById(R.id.linearLayout);

        cancelButton.setOnClickListener(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Keeps the screen on from onStart until onStop clears the flag.
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Banners are requeried on every resume. setBanner rebuilds the pager only if the list
        // changed.
        setBanner();
        // Listens for sync requests only while resumed; onPause unregisters.
        Event.Bus.register(SyncRequestListener.class, this);
        // Starts a sync if none has begun and no version check is running. On a refresh, the check
        // from onCreateView may still be pending, and this flag keeps a second check from
        // starting.
        if (dslu == null && !User.DURING_CHECK_VERSION.get()) {
            checkVersionAndRunSync();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        Event.Bus.unregister(SyncRequestListener.class, this);
    }

    @Override
    public void onStop() {
        super.onStop();
        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears pending slide messages so none arrive after the views are gone.
        animatePages(false);
    }

    private void setBanner() {
        // The copy of the previous list is built before the assignment to banners, because Java
        // evaluates arguments left to right. On the first call a null list compares as empty. Only
        // slot "MH2" banners for the current contractor are loaded, in ascending priority.
        boolean samePrevBanner = Tools.Collection.areListEqual(banners == null ? new ArrayList<>() : new ArrayList<>(banners), banners = SQLite.select().from(Banner.class)
                .where(Banner_Table.slot.eq("MH2"))
                .and(Banner_Table.contractorId.eq(DataSource.CONTRACTOR.get()))
                .orderBy(Banner_Table.priority, true).queryList());

        // View changes are posted to the UI executor, since setBanner is also called from
        // onDataSourceChanged.
        IM.onUi().execute(() -> {
            if (bannersSetup) {
                // Animates visibility changes only on updates after the first setup.
                TransitionManager.beginDelayedTransition(rootView);
            }

            if (!banners.isEmpty()) {
                syncBanners.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE keeps the banner area's space in the layout when the list is empty.
                syncBanners.setVisibility(View.INVISIBLE);
            }

            // The adapter is rebuilt and the timer restarted only when the list changed, so a
            // resume with the same banners keeps the current page and timer.
            if (!samePrevBanner) {
                adapter = new BannerAdapter(banners);
                viewPager.setAdapter(adapter);
                tabLayout.setupWithViewPager(viewPager, true);

                if (banners.size() > 0) {
                    // The first interval comes from the banner at the pager's current index. Then
                    // the pager is moved to page 0 and the timer started.
                    slide_interval = banners.get(viewPager.getCurrentItem()).getTime();
                    viewPager.setCurrentItem(0);
                    animatePages(true);
                }
            }
            bannersSetup = true;
        });


    }

    @Override
    public void onClick(View v) {
        // A click before any sync has started does nothing.
        if (dslu != null) {
            dslu.cancel();
        }
    }

    @Override
    public void reportProgress(int photoType, float progress, DataSource.Defaults type) {
        // Updates are dropped unless the fragment is attached and resumed, so getResources and the
        // views are usable.
        if (!isAdded() || !isResumed()) {
            return;
        }

        // progress is scaled as a 0..1 fraction and truncated. For example, 0.456 sets the bar to
        // 45 and shows the finishing text followed by "45%".
        progressBar.setProgress((int) (progress * 100.0f));
        String finishingText = getResources().getString(R.string.finishing);

        progressBarStatus.setText(finishingText + " " + (int) (progress * 100.0f) + "%");

        pageLabel.setText((type != null ? type.getDisplayName() : ""));
    }

    @Override
    public void reportProgressString(int photoType, float progress, String type) {
        if (!isAdded() || !isResumed()) {
            return;
        }
        // Same as reportProgress, but the label arrives as a string instead of a DataSource type.
        progressBar.setProgress((int) (progress * 100.0f));
        String finishingText = getResources().getString(R.string.finishing);

        progressBarStatus.setText(finishingText + " " + (int) (progress * 100.0f) + "%");

        pageLabel.setText((type != null ? type : ""));
    }

    @Override
    public void reportLoadingDone(boolean success, FailureReason reason) {
        // Publishes the end state, for example "FINISHED: true error: none", and clears
        // SYNC_IN_PROGRESS on both outcomes.
        UserStateService.propagate(Arrays.asList(
                new State<>(StateType.SYNC_STATUS, "FINISHED: " + success + " error: " + (reason != null ? reason : "none")),
                new State<>(StateType.SYNC_IN_PROGRESS, false)));

        if (success) {
            // The flag tells the push helper whether this sync followed a contractor change.
            PushHelper.INSTANCE.onSyncFinished(isRefreshFromChangeContractor);
            User.getInstance().cleanBestsellerCouponsSyncDate();
            LocalUser localUser = User.getLocalUser();
            if (localUser != null) {
                // Stores the completion time on the local user when one exists.
                localUser.setSyncDate(System.currentTimeMillis()).save();
            }
            SyncUtils.INSTANCE.updateSyncDateState(System.currentTimeMillis());
            Log.e("TTTTTTT", "   OfferCheck.getCurrent().setDate(System.currentTimeMillis()) " + System.currentTimeMillis());
            // Opens the main activity with any deeplink given to this page's activity. It then
            // sends Pushwoosh tags for the now current contractor, with one retry on failure.
            navHelper.startMainActivity(FragmentUtilsKt.getActivityDeeplink(this));
            Log.v("App", "Updating contractor tags onSyncEvent");
            PushwooshUtils.updateTagsForCurrentContractor();
        } else {
            // On failure the offer-check date is zeroed.
            OfferCheck.getCurrent().setDate(0).save();
            if (FailureReason.NO_CONTRACTOR == reason) {
                InfoDialog.show(R.string.sync_no_contractor);
            } else {
                InfoDialog.show(R.string.sync_error);
            }
            // Both branches clear the user and open login, but a first sync also resets DataSource
            // before that.
            if (isRefresh) {
                Tools.getUser().clearAll();
                navHelper.startLoginActivity(false, true);
            } else {
                DataSource.reset();
                Tools.getUser().clearAll();
                navHelper.startLoginActivity(false, true);
            }

        }

    }

    @Override
    public void handleMessage(Message msg) {
        // If the current index is outside banners, no new message is sent, so rotation stops until
        // animatePages restarts it.
        if (!Tools.withinBound(banners, viewPager.getCurrentItem()))
            return;

        // The delay before the next slide is the current banner's time, read before the pager
        // moves.
        slide_interval = banners.get(viewPager.getCurrentItem()).getTime();
        // Wraps from the last page to the first. For example, with 3 banners, page 2 goes to page
        // 0.
        if (adapter.getCount() - 1 == viewPager.getCurrentItem()) {
            viewPager.setCurrentItem(0);
        } else {
            viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
        }

        MessageHandler.sendEmptyMessageDelayed(myMsgUniqueId, slide_interval);

    }

    private void animatePages(boolean resume) {
        if (resume) {
            // The queue is cleared before scheduling, so repeated calls leave a single pending
            // slide message.
            MessageHandler.clearMessageQueue(myMsgUniqueId);
            MessageHandler.addListener(myMsgUniqueId, this);
            MessageHandler.sendEmptyMessageDelayed(myMsgUniqueId, slide_interval);
        } else {
            MessageHandler.clearMessageQueue(myMsgUniqueId);
        }
    }

    @Override
    public void onDataSourceChanged(DataSource.Defaults defaults) {
        // Only a change to banner data reloads the banners.
        if (defaults == DataSource.Defaults.BANNERS) {
            setBanner();
        }
    }
}
