/*
 * Builds the inbox list from three sections (short messages, budget messages and alerts) in one
 * expandable recycler adapter, plus a day-hits banner. fetch reuses or creates the adapter and the
 * three Section objects, clears the global communiques count and starts three asynchronous
 * Retrofit calls. Each callback fills its section, refreshes the adapter and adds its unread count
 * back into the global count. The Section objects are kept in fields, so later fetches refill the
 * same instances. The banner's Rx subscription is kept so onDestroyView can dispose of it.
 */
package com.mivivik.library.Pages.Inbox;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.annimon.stream.Stream;
import com.mivivik.library.Core.dialogs.InfoDialog;
import com.mivivik.library.Core.page.BasePageFragment;
import com.mivivik.library.Core.page.NavigationRequest;
import com.mivivik.library.DataSources.DataSource;
import com.mivivik.library.Pages.BasketPage.BasketPage;
import com.mivivik.library.Pages.DayHits.DayHitsRepository;
import com.mivivik.library.Pages.Inbox.adapter.InboxAdapter;
import com.mivivik.library.Pages.Inbox.model.BaseMessage;
import com.mivivik.library.Pages.Inbox.model.BudgetMessage;
import com.mivivik.library.Pages.Inbox.model.Section;
import com.mivivik.library.R;
import com.mivivik.library.Rest.Rest;
import com.mivivik.library.Rest.model.hits.HitTopNotification;
import com.mivivik.library.Singletons.User.User;
import com.mivivik.library.Utility.UI;
import com.mivivik.library.Utility.Util;
import com.mivivik.library.Utility.communique.CommuniquesFacade;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InboxPage extends BasePageFragment {
	/**
	 * Caps how many messages handleMessagesCount keeps; active messages are kept even past this
	 * cap, and only inactive ones are trimmed.
	 */
	private static final int MAX_MESSAGES_IF_INACTIVE = 10;
	private RecyclerView recycler;
	private InboxAdapter adapter;
	private ConstraintLayout dayHitsContainer;
	private Disposable hitTopNotificationDisposable;

	private Section communiquesSection;
	private Section budgetSection;
	private Section alertsSection;

	public static InboxPage newInstance() {
		return new InboxPage();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.page_inbox_list, container, false);
		recycler = view.findViewById(R.id.inbox_recycler);
		dayHitsContainer = view.findViewById(R.id.day_hits_container);


		recycler.setLayoutManager(new LinearLayoutManager(inflater.getContext()));

		// fetch returns at once; the sections start empty and fill in as each response arrives.
		fetch();

		getHitTopNotification();

		return view;
	}

	@Override
	public void onDestroyView() {
		// Disposing here stops a late onSuccess from touching dayHitsContainer after the view is
		// gone.
		if (hitTopNotificationDisposable != null) {
			hitTopNotificationDisposable.dispose();
			hitTopNotificationDisposable = null;
		}
		super.onDestroyView();
	}

	private void fetch() {
		// The adapter is created once and attached again to each new recycler, so it persists when
		// the view is recreated.
		recycler.setAdapter(adapter == null ? adapter = new InboxAdapter() : adapter);
		// The count is cleared before the three requests start, and each successful response adds
		// its unread messages, so the total ends up as the sum over the sections that succeeded.
		CommuniquesFacade.clearCommuniquesCount();

		// The list order sets the display order: short messages, then budget, then alerts. Each
		// helper returns its section before its response arrives.
		adapter.setSections(Arrays.asList(
				refreshWith(communiquesSection == null ? communiquesSection = new Section(R.string.inbox_short_messages) : communiquesSection,
						Rest.apiOnline().getInboxMessages(User.getInstance().getBusinessUnit(), DataSource.CONTRACTOR.get())),
				refreshBudgetMessages(budgetSection == null ? budgetSection = new Section(R.string.inbox_budget) : budgetSection,
						Rest.apiOnline().getInboxBudgetMessages()),
				refreshWith(alertsSection == null ? alertsSection = new Section(R.string.inbox_alerts) : alertsSection,
						Rest.apiOnline().getInboxAlerts(User.getInstance().getBusinessUnit(), DataSource.CONTRACTOR.get()))
		));
	}

	<T extends BaseMessage> Section refreshWith(Section section, Call<List<T>> request) {
		request.enqueue(new Callback<List<T>>() {
			@Override
			public void onResponse(Call<List<T>> call, Response<List<T>> response) {
				if (response.isSuccessful()) {
					final List<T> body = response.body() != null ? response.body() : new ArrayList<>();
					// Active messages sort before inactive ones, then unread before read, then
					// newest first. Example: two active messages, an unread one dated 100 and a
					// read one dated 200, sort as unread first; two inactive read ones dated 100
					// and 200 sort as 200 first.
					Collections.sort(body, (o1, o2) -> {
						if (o1.isActive() != o2.isActive()) {
							return Boolean.compare(o2.isActive(), o1.isActive());
						} else if (o1.isUnread() != o2.isUnread()) {
							return Boolean.compare(o2.isUnread(), o1.isUnread());
						}
						return Long.compare(o2.getDate(), o1.getDate());
					});

					// Trimming happens after sorting, so the inactive messages kept are the unread
					// and newest ones.
					List<T> list = handleMessagesCount(body);
					section.setChildren(list);

					// An open section has its expanded rows rebuilt first, then
					// notifyDataSetChanged redraws the whole list.
					if (adapter.isOpened(section)) {
						adapter.refreshSection(section);
					}

					adapter.notifyDataSetChanged();
					// Unread messages are counted over the full body, not the trimmed list, so
					// unread messages that the cap hides still count.
					CommuniquesFacade.addCommuniquesCount((int) Stream.of(body).filter(BaseMessage::isUnread).count());
				} else {
					// A non-2xx response gets the same network-error dialog as a transport
					// failure.
					onFailure(call, new IOException("Code exception"));
				}
			}

			@Override
			public void onFailure(Call<List<T>> call, Throwable t) {
				InfoDialog.show(R.string.network_error);
			}
		});
		return section;
	}

	Section refreshBudgetMessages(Section section, Call<List<BudgetMessage>> request) {
		request.enqueue(new Callback<List<BudgetMessage>>() {
			@Override
			public void onResponse(Call<List<BudgetMessage>> call, Response<List<BudgetMessage>> response) {
				if (response.isSuccessful()) {
					final List<BudgetMessage> body = response.body() != null ? response.body() : new ArrayList<>();
					// Budget messages are mapped to BaseMessage and shown in server order, with no
					// sorting or cap.
					List<BaseMessage> list = BudgetMessage.Companion.mapToBaseMassage(body);
					section.setChildren(list);

					if (adapter.isOpened(section)) {
						adapter.refreshSection(section);
					}

					adapter.notifyDataSetChanged();

					// Nothing is added to the count for a null or empty mapped list.
					if (list != null && !list.isEmpty()) {
						CommuniquesFacade.addCommuniquesCount(Stream.of(list).filter(BaseMessage::isUnread).toList().size());
					}
				} else {
					onFailure(call, new IOException("Code exception"));
				}
			}

			@Override
			public void onFailure(Call<List<BudgetMessage>> call, Throwable t) {
				InfoDialog.show(R.string.network_error);
			}
		});
		return section;
	}

	private <T extends BaseMessage> List<T> handleMessagesCount(List<T> list) {
		if (list == null || list.isEmpty()) {
			return list;
		}
		List<T> activeMessages = Stream.of(list).filter(T::isActive).toList();
		List<T> notActiveMessages = Stream.of(list).filter(e -> !e.isActive()).toList();
		List<T> messagesToDisplay = new ArrayList<>(activeMessages);
		// Example: 3 active and 12 inactive messages leave room for 7, so the first 7 inactive
		// ones are added for 10 in total; with 12 active messages no inactive ones are added and
		// all 12 are shown.
		if (activeMessages.size() < MAX_MESSAGES_IF_INACTIVE) {
			int remainingMessages = MAX_MESSAGES_IF_INACTIVE - activeMessages.size();
			// The subList end is clamped to the number of inactive messages, so fewer than the
			// remaining slots never overruns.
			messagesToDisplay.addAll(notActiveMessages.subList(0, remainingMessages > notActiveMessages.size() ? notActiveMessages.size() : remainingMessages));
		}
		return messagesToDisplay;
	}

	private void getHitTopNotification() {
		// The request runs on the IO scheduler and is delivered on the main thread, because
		// onSuccess updates views.
		hitTopNotificationDisposable = DayHitsRepository.INSTANCE.getHitTopNotification().subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribeWith(new DisposableSingleObserver<List<HitTopNotification>>() {
					@Override
					public void onSuccess(List<HitTopNotification> hitTopNotifications) {
						// The banner is shown only for a non-empty list, and only the first
						// notification's title and message are used.
						setDayHitsContainer(!Util.nullOrEmpty(hitTopNotifications));
						if (Util.nullOrEmpty(hitTopNotifications)) return;
						((TextView) dayHitsContainer.findViewById(R.id.title_day_hit)).setText(hitTopNotifications.get(0).getTitle());
						((TextView) dayHitsContainer.findViewById(R.id.desc_day_hit)).setText(hitTopNotifications.get(0).getMessage());
					}

					// Errors are ignored, so the banner keeps whatever visibility it was inflated
					// with.
					@Override
					public void onError(Throwable error) {

					}
				});
	}

	private void setDayHitsContainer(Boolean visibility) {
		UI.visible(dayHitsContainer, visibility);
		// Tapping the banner opens the basket page; the listener is set even when the banner is
		// hidden.
		dayHitsContainer.setOnClickListener(v -> NavigationRequest.toPage(BasketPage.Companion.newInstance()).go());
	}

}
