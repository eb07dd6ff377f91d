/*
 * Shows one inbox message or alert on a detail screen, with its title, sent and read dates, and an
 * HTML body in a WebView. The message either comes in as a serialized argument and is drawn at
 * once, or is fetched by id through the view model, whose LiveData drives the progress bar and
 * calls refresh. Links tapped in the body are caught: those with the app's deep-link prefix go
 * through NavigationRequest, and any others are opened with ActionUrl. Each resume marks the
 * current message as read.
 */
package com.mivivik.library.Pages.Inbox;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.mivivik.library.Actions.ActionUrl;
import com.mivivik.library.AppConfig;
import com.mivivik.library.Core.actions.IAction;
import com.mivivik.library.Core.page.BasePageFragment;
import com.mivivik.library.Core.page.NavigationRequest;
import com.mivivik.library.Modules.NavigationBar.in_app.SimpleNavigationBar;
import com.mivivik.library.Pages.Inbox.model.BaseMessage;
import com.mivivik.library.R;
import com.mivivik.library.Rest.Rest;
import com.inverce.mod.core.Ui;

import java.util.Date;

public class InboxDetailsPage extends BasePageFragment {
	TextView inboxSendDate;
	View separator;
	TextView inboxTitle;
	TextView inboxReceivedDate;
	WebView content;
	int barTitle;
	int messageId;
	TextView noDataToDisplay;
	TextView sendText;
	TextView readText;
	ProgressBar progressBar;
	private InboxDetailsViewModel viewModel;
	BaseMessage message;

	/**
	 * Stores the message, the bar-title string resource and the id as fragment arguments; an id of
	 * -1 means the given message is shown directly and nothing is fetched.
	 */
	public static InboxDetailsPage newInstance(BaseMessage message, int title, int messageId) {
		return (InboxDetailsPage) new InboxDetailsPage()
				.addArgumentSerializable("message", message)
				.addArgumentInt("title", title)
				.addArgumentInt("messageId", messageId);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.page_inbox_details, container, false);
		message = (BaseMessage) getArgumentSerializable("message");
		// -1 is also the default when the argument is absent, which selects the direct-render path
		// below.
		messageId = getArgumentInt("messageId", -1);
		viewModel = new ViewModelProvider(this).get(InboxDetailsViewModel.class);

		SimpleNavigationBar topBar = view.findViewById(R.id.top_bar);
		content = view.findViewById(R.id.inbox_content);
		inboxTitle = view.findViewById(R.id.inbox_title);
		inboxSendDate = view.findViewById(R.id.inbox_send_date);
		inboxReceivedDate = view.findViewById(R.id.inbox_received_date);
		progressBar = view.findViewById(R.id.progress_bar);
		noDataToDisplay = view.findViewById(R.id.no_data_text);
		sendText = view.findViewById(R.id.inbox_header_send_date);
		readText = view.findViewById(R.id.inbox_header_received_date);
		separator = view.findViewById(R.id.inbox_separator);
		// The title resource also picks the request type later: the short-messages title fetches a
		// message, and any other title fetches an alert.
		barTitle = getArgumentInt("title", R.string.inbox_short_messages);
		topBar.setTitle(barTitle);

		WebSettings webSettings = content.getSettings();
		webSettings.setBuiltInZoomControls(true);
		webSettings.setSupportZoom(true);
		webSettings.setDisplayZoomControls(false);
		// Overview mode with a wide viewport lays the page out at its own width and then zooms out
		// to fit the screen.
		webSettings.setLoadWithOverviewMode(true);
		webSettings.setUseWideViewPort(true);

		content.setWebChromeClient(new WebChromeClient());
		content.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
				// The request-based overload forwards to the string overload, so both callback
				// variants share one routing rule.
				return shouldOverrideUrlLoading(view, request.getUrl().toString());
			}

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// in-app deep links are dispatched on the page view, everything else is opened as a URL
				if (url.startsWith("example://mhurt")) {
					IAction deepLinkAction = NavigationRequest.parseDeepLink(url);
					if (deepLinkAction != null) {
						// The action runs on the fragment's root view rather than the WebView, and
						// a link that does not parse is ignored.
						deepLinkAction.invoke(getView());
					}
				} else {
					new ActionUrl(url).invoke(view);
				}
				// Returning true keeps the WebView from navigating away, so the message body stays
				// loaded whichever branch ran.
				return true;
			}
		});
		content.getSettings().setJavaScriptEnabled(true);

		if (messageId == -1) {
			// On this path the argument message has to be non-null, because refresh reads it
			// directly.
			refresh();
		} else {
			observeData();
			if (barTitle == R.string.inbox_short_messages) {
				viewModel.getMessage(messageId);
			} else {
				viewModel.getAlert(messageId);
			}
		}
		return view;
	}

	private void observeData() {
		viewModel.getProgress().observe(getViewLifecycleOwner(), show -> Ui.visible(progressBar, show));
		viewModel.getMessage().observe(getViewLifecycleOwner(), message -> {
			// A null emission means there is no message: the header labels are hidden and the
			// empty-state text is shown.
			if (message != null) {
				this.message = message;
				Ui.visible(noDataToDisplay, false);
				refresh();
			} else {
				setViewsVisibility(false);
				Ui.visible(noDataToDisplay, true);
			}
		});
	}

	private void refresh() {
		setViewsVisibility(true);
		inboxSendDate.setText(AppConfig.Server.DATE_IN_2_FORMAT.format(new Date(message.getDate())));
		// A read date of 0 marks an unread message, so the current time is shown as its read date.
		inboxReceivedDate.setText(AppConfig.Server.DATE_IN_2_FORMAT.format(message.getReadDate() == 0L ? new Date() : message.getReadDate()));
		inboxTitle.setText(message.getTitle());
		// The base URL from Rest.makeUrl("") lets relative links and images in the body resolve
		// against the server.
		content.loadDataWithBaseURL(Rest.makeUrl(""), wrapInHtmlIfNeeded(message.getDescription()), "text/html", "UTF-8", null);
	}

	private void setViewsVisibility(boolean visibility) {
		Ui.visible(sendText, visibility);
		Ui.visible(readText, visibility);
		Ui.visible(separator, visibility);
	}

	@Override
	public void onResume() {
		super.onResume();
		// On the fetch-by-id path the field is set only when the view model delivers a message,
		// which may be after this runs.
		if (message != null) {
			message.setAlertAsRead();
		}
	}

	String wrapInHtmlIfNeeded(String message) {
		// The check is a case-insensitive substring match, so "<HTML><body>…" and plain text that
		// merely contains the word "html" both pass through unchanged; other text is wrapped in a
		// page with a device-width viewport.
		if (!message.toLowerCase().contains("html")) {
			return "<html><head><meta name=\"viewport\" content=\"width=device-width\"></head><body>" + message + "</body></html>";
		}
		return message;
	}
}
