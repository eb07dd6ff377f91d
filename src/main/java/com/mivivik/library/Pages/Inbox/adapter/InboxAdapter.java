/*
 * Shows inbox sections as collapsible headers, each followed by its messages while it is open, on
 * top of the flattened list that SectionAdapter builds. The constructor pairs a type test with a
 * bind method, a view holder and a layout for three cases: section headers, budget messages of
 * kind BZ or BP, and all other messages. Each message binder draws borders and separators by
 * checking whether the next adapter item is a section header. Each message click finds the title
 * of the section that owns the message, reports the click, lowers the communiques count when the
 * message becomes read, and navigates to a page chosen by the message type.
 */
package com.mivivik.library.Pages.Inbox.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.annimon.stream.Stream;
import com.mivivik.library.AppConfig;
import com.mivivik.library.Core.page.NavigationRequest;
import com.mivivik.library.Core.page.tag.SpecialPage;
import com.mivivik.library.Modules.Offer.OfferFilterStorage;
import com.mivivik.library.Pages.Inbox.InboxDetailsPage;
import com.mivivik.library.Pages.Inbox.model.BaseMessage;
import com.mivivik.library.Pages.Inbox.model.BudgetMessageRead;
import com.mivivik.library.Pages.Inbox.model.Section;
import com.mivivik.library.Pages.Inbox.model.ShortMessage;
import com.mivivik.library.R;
import com.mivivik.library.Utility.Tools;
import com.mivivik.library.Utility.UI;
import com.mivivik.library.Utility.communique.CommuniquesFacade;
import com.inverce.mod.core.Ui;

import java.util.Arrays;
import java.util.Date;

public class InboxAdapter extends SectionAdapter<Section> {
	public InboxAdapter() {
		register(items -> items instanceof Section, this::bindSection, SectionVh::new, R.layout.item_inbox_section);
		// Listed before the general BaseMessage entry below, which would match these BZ and BP
		// messages as well.
		register(items -> items instanceof BaseMessage && Arrays.asList("BZ", "BP").contains(((BaseMessage) items).getKind()),
				this::bindBudgetMessage, BudgetMessageVh::new, R.layout.item_inbox_budget_message_element);
		register(items -> items instanceof BaseMessage, this::bindMessage, MessageVh::new, R.layout.item_inbox_element);
	}

	/**
	 * Holds the header views: icon is rotated to show an open or closed arrow, and count shows the
	 * number of unread children.
	 */
	class SectionVh extends RecyclerView.ViewHolder {
		TextView title;
		View icon;
		TextView count;
		View separator;

		SectionVh(View itemView) {
			super(itemView);

			title = itemView.findViewById(R.id.inbox_title);
			icon = itemView.findViewById(R.id.icon_right);
			count = itemView.findViewById(R.id.inbox_count);
			separator = itemView.findViewById(R.id.separator);
		}
	}

	class MessageVh extends RecyclerView.ViewHolder {
		private TextView title;
		private View dot;
		private TextView date;

		private View separator;

		MessageVh(View itemView) {
			super(itemView);
			title = itemView.findViewById(R.id.inbox_title);
			dot = itemView.findViewById(R.id.inbox_dot);
			date = itemView.findViewById(R.id.inbox_date);

			separator = itemView.findViewById(R.id.separator);
		}
	}

	/**
	 * Compared with MessageVh, this adds a second date line and an icon that depends on the
	 * message kind.
	 */
	class BudgetMessageVh extends RecyclerView.ViewHolder {
		private TextView title;
		private TextView date;
		private TextView dateTo;
		private ImageView icon;

		private View separator;

		BudgetMessageVh(View itemView) {
			super(itemView);
			title = itemView.findViewById(R.id.inbox_title);
			date = itemView.findViewById(R.id.inbox_date);
			dateTo = itemView.findViewById(R.id.inbox_date_to);
			icon = itemView.findViewById(R.id.inbox_icon);
			separator = itemView.findViewById(R.id.separator);
		}
	}

	/**
	 * Open state comes from the adapter's set of opened titles, so each redraw reflects the last
	 * toggleSelection call.
	 */
	private void bindSection(SectionVh h, Section section, int position) {
		boolean open = isOpened(section);
		h.itemView.setOnClickListener(v -> {
			// Clicks on a section with no elements do nothing, so this listener never opens an
			// empty header.
			if (section.getElements().size() > 0)
				toggleSelection(section);
		});
		h.title.setText(section.getTitle());
		// Counts only children that are BaseMessage instances reporting isUnread; three messages
		// with one unread shows 1.
		long count = Stream.of(section.getElements())
				.filter(o -> o instanceof BaseMessage && ((BaseMessage) o).isUnread())
				.count();
		h.count.setText(String.valueOf(count));
		Ui.visible(h.separator, open);

		// The arrow is at -90 only when the section is open and has elements; an open but empty
		// section keeps the closed 90 rotation.
		h.icon.setRotation(open && section.getElements().size() > 0 ? -90 : 90);
		h.itemView.setBackgroundResource(open ? R.drawable.ek_grey_border_except_bottom : R.drawable.ek_grey_border);
		// The first adapter row gets no top margin; every later header is pushed down 12 to space
		// the groups apart.
		Ui.Margin.on(h.itemView).top(position == 0 ? 0 : 12, false);
	}

	private void bindMessage(MessageVh h, BaseMessage item, int position) {
		// A message is last in its group when it is the final adapter item or when the next item
		// is a section header; with 5 items, position 4 gives 4 + 1 >= 5, so it is last.
		boolean last = position + 1 >= getItemCount() || getItem(position + 1) instanceof Section;

		// The last row closes the group with a bottom border; other rows leave the bottom open so
		// that consecutive rows join up.
		h.itemView.setBackgroundResource(last ? R.drawable.ek_grey_border_except_top : R.drawable.ek_grey_border_except_top_bottom);
		h.title.setText(item.getTitle());
		h.date.setText(AppConfig.Server.DATE_IN_2_FORMAT.format(new Date(item.getDate())));
		boolean unread = item.isUnread();
		UI.visible(h.dot, unread, false);
		h.itemView.setOnClickListener(v -> {
			// Takes the first section whose elements contain this message; if none contains it,
			// the short-messages title is used instead.
			int sectionTitle = Stream.of(sections)
					.filter(sec -> sec.getElements().contains(item))
					.findFirst()
					.map(ISection::getTitle)
					.orElse(R.string.inbox_short_messages);

			Tools.getReporter().reportInbox(item, sectionTitle);
			// Only unread ShortMessage instances lower the communiques count here; other message
			// types leave it unchanged.
			if (item instanceof ShortMessage && item.isUnread()) {
				CommuniquesFacade.decreaseCommuniquesCount();
			}

			NavigationRequest.toPage(InboxDetailsPage.newInstance(item, sectionTitle, -1)).go();
		});
		// The separator is hidden on the last row because its bottom border already closes the
		// group.
		Ui.visible(h.separator, !last, false);
	}

	private void bindBudgetMessage(BudgetMessageVh h, BaseMessage item, int position) {
		boolean last = position + 1 >= getItemCount() || getItem(position + 1) instanceof Section;

		h.itemView.setBackgroundResource(last ? R.drawable.ek_grey_border_except_top : R.drawable.ek_grey_border_except_top_bottom);
		// Budget rows show the message description rather than its title.
		h.title.setText(item.getDescription());
		h.date.setText(AppConfig.Server.DATE_OUT_2_FORMAT.format(new Date(item.getDate())));
		h.dateTo.setText(Tools.getContext().getResources().getString(R.string.inbox_budget_date_to, AppConfig.Server.DATE_OUT_2_FORMAT.format(new Date(item.getDateTo()))));

		// BZ gets the refresh icon and every other kind gets the warning icon.
		int iconRes = item.getKind().equals("BZ") ?
				R.drawable.ic_budget_refresh : R.drawable.ic_warning;
		h.icon.setImageResource(iconRes);

		// Read state comes from the local BudgetMessageRead records rather than isUnread(), and it
		// is checked on each click.
		h.itemView.setOnClickListener(v -> {
			int sectionTitle = Stream.of(sections)
					.filter(sec -> sec.getElements().contains(item))
					.findFirst()
					.map(ISection::getTitle)
					.orElse(R.string.inbox_short_messages);

			Tools.getReporter().reportInbox(item, sectionTitle);

			// Read state is stored by message id, so the count drops once per message however many
			// times the row is clicked.
			if (!BudgetMessageRead.Companion.wasRead(item.getId())) {
				BudgetMessageRead.Companion.saveMessageWasRead(item.getId());

				CommuniquesFacade.decreaseCommuniquesCount();
			}

			// BZ opens the budget history; BP first clears the stored offer filters and sets the
			// client budget filter, then opens the offer list.
			switch (item.getKind()) {
				case "BZ":
					NavigationRequest.toPage(SpecialPage.BudgetHistory).go();
					break;
				case "BP":
					OfferFilterStorage.INSTANCE.clearAllAndSetClientBudgetFilter();
					NavigationRequest.toPage(SpecialPage.OfferList).go();
					break;
				default:
					NavigationRequest.toPage(InboxDetailsPage.newInstance(item, sectionTitle, -1)).go();
			}
		});
		Ui.visible(h.separator, !last, false);
	}
}
