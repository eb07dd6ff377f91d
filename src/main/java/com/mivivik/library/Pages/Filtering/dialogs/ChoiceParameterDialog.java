/*
 * A full-screen dialog that lists the choices of one string filter, narrows them with a search
 * box, and reports the selection on the event bus. onCreateView reads the header, filter, store
 * and flags from the arguments, wires the views and fills the adapter once the filter's fetch
 * callback runs. The shared flag doNotPostOnDismiss decides whether onDismiss posts applyFilters
 * with hash -1. applyFilters and onShowFilters set the flag, and only the clear button resets it.
 * While resumed, the dialog is registered on the bus for IFilterable and keyboard-size events, so
 * applyFilters calls posted there can recolor its header, refresh the product count or, with hash
 * -2, close it.
 */
package com.mivivik.library.Pages.Filtering.dialogs;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mivivik.library.Core.actions.ActionBindHelper;
import com.mivivik.library.Core.actions.ActionWrapper;
import com.mivivik.library.Core.actions.IAction;
import com.mivivik.library.Core.dialogs.AppLibFullScreenDialogFragment;
import com.mivivik.library.Core.filters.BaseFilter;
import com.mivivik.library.Core.filters.IFilterable;
import com.mivivik.library.Events.OnKeyboardSizeChanged;
import com.mivivik.library.Pages.Filtering.models.base.FilterStore;
import com.mivivik.library.R;
import com.mivivik.library.Rest.model.deluxe.OnlineDeluxeFilters;
import com.mivivik.library.Utility.DefaultEnterListener;
import com.mivivik.library.Utility.Tools;
import com.mivivik.library.Utility.UI;
import com.inverce.mod.core.IM;
import com.inverce.mod.events.Event;

import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public class ChoiceParameterDialog extends AppLibFullScreenDialogFragment implements TextWatcher, IFilterable, OnKeyboardSizeChanged {

	private TextView header;
	private TextView showFilters;
	private EditText searchInput;
	private Button clearBt;
	protected RecyclerView recyclerView;
	private ChoiceParameterAdapter adapter;
	private BaseFilter<String> filter;
	/**
	 * When true, onDismiss skips posting the filter. The clear button resets it to false just
	 * before dismissing, so the cleared filter is broadcast.
	 */
	private boolean doNotPostOnDismiss = false;
	private boolean isFair;
	private View bottomBar;
	private int colorFilterActive, colorFilterInactive;
	private TextView dialogHeader;
	private FilterStore<?> store;
	private View headerArrowButton;
	private View searchHolder;
	/**
	 * Called from onDismiss on every dismissal, before the filter post.
	 */
	Function0<Unit> onDismissDialog;
	/**
	 * Receives dismissFromClickShow, which is true only when the dialog was closed through the
	 * show button.
	 */
	Function1<Boolean, Unit> onDismissDialogClose;
	/**
	 * Set only in onShowFilters and never reset.
	 */
	boolean dismissFromClickShow = false;

	/**
	 * isFair travels as an int, 1 or 0, and onCreateView reads it back with default 0. The filter
	 * and store are stored as Serializable arguments.
	 */
	public static ChoiceParameterDialog newInstance(String header, FilterStore<?> store, BaseFilter<String> filter, boolean isFair, boolean showSearch) {
		return (ChoiceParameterDialog) new ChoiceParameterDialog()
				.addArgumentString("header", header)
				.addArgumentInt("isFair", isFair ? 1 : 0)
				.addArgumentSerializable("filter", filter)
				.addArgumentSerializable("store", store)
				.addArgumentSerializable("showSearch", showSearch);
	}

	/**
	 * onCreateView reads only the "store" key, not "deluxeFilters". With this factory, store stays
	 * null and updateBottomCountFromFilterStore leaves the show button text unchanged.
	 */
	public static ChoiceParameterDialog newInstance(String header, OnlineDeluxeFilters filters, BaseFilter<String> filter, boolean isFair, boolean showSearch) {
		return (ChoiceParameterDialog) new ChoiceParameterDialog()
				.addArgumentString("header", header)
				.addArgumentInt("isFair", isFair ? 1 : 0)
				.addArgumentSerializable("filter", filter)
				.addArgumentSerializable("deluxeFilters", filters)
				.addArgumentSerializable("showSearch", showSearch);
	}

	/**
	 * Both setters return this so they can be chained after newInstance.
	 */
	public ChoiceParameterDialog setOnDismissDialog(Function0<Unit> onDismissDialog) {
		this.onDismissDialog = onDismissDialog;
		return this;
	}

	public ChoiceParameterDialog setOnDismissDialogClose(Function1<Boolean, Unit> onDismissDialog) {
		this.onDismissDialogClose = onDismissDialog;
		return this;
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.page_choice_paramterer, container, false);
		findViews(view);

		Bundle args = getArguments();
		if (args != null) {
			dialogHeader.setText(args.getString("header"));
		}

		// Unchecked cast. filter may be null when the argument is absent, and every later use
		// checks for that.
		filter = (BaseFilter<String>) getArgumentSerializable("filter");
		store = (FilterStore<?>) getArgumentSerializable("store");
		isFair = getArgumentInt("isFair", 0) == 1;
		colorFilterActive = ResourcesCompat.getColor(IM.context().getResources(), R.color.ek_text_color, null);
		colorFilterInactive = ResourcesCompat.getColor(IM.context().getResources(), R.color.ek_text_light_color, null);

		// Fair mode paints both divider lines, the show and clear texts, and the search icon in
		// base_red.
		if (isFair) {
			view.findViewById(R.id.line).setBackgroundResource(R.color.base_red);
			view.findViewById(R.id.second_line).setBackgroundResource(R.color.base_red);
			UI.pushColorAsState(R.color.base_red, TextView::setTextColor, showFilters);
			UI.pushColorAsState(R.color.base_red, TextView::setTextColor, clearBt);
			UI.pushColorAsFilter(R.color.base_red, ImageView::setColorFilter, (AppCompatImageView) view.findViewById(R.id.filter_search_icon));
		}

		UI.visible(searchHolder, (Boolean) getArgumentSerializable("showSearch"));
		showFilters.setOnClickListener(this::onShowFilters);
		// The adapter is created before the fetch so that the fetch callback has a target.
		adapter = new ChoiceParameterAdapter(isFair);

		if (filter != null) {
			// The adapter gets data only when the fetch callback runs. That callback passes -1 and
			// this dialog's filter, not the callback argument f.
			filter.fetch(f -> adapter.setData(-1, this.filter));
		}

		// The dialog is its own TextWatcher. Each edit passes the full current text to
		// adapter.changeQuery.
		searchInput.addTextChangedListener(this);
		searchInput.setOnKeyListener(new DefaultEnterListener(false));

		recyclerView.setLayoutManager(new LinearLayoutManager(Tools.getContext()));
		recyclerView.setAdapter(adapter);

		recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
				super.onScrolled(recyclerView, dx, dy);

				// Any nonzero scroll in either direction hides the keyboard.
				if (dx != 0 || dy != 0) {
					UI.hideSoftInput(searchInput);
				}
			}
		});

		ActionBindHelper.create()
				.withRoot(view)
				.setWrapData(null, null, null)
				.bind(new IAction() {
					@Override
					protected void performAction(View view, ActionWrapper wrapper) {
						dismiss();
					}
				}, R.id.go_back_image, null);

		// The order matters here. Emptying the search resets the adapter query, and deselecting
		// empties the filter. The direct applyFilters call recolors the header as inactive but
		// sets doNotPostOnDismiss, so the flag is reset afterwards. That way onDismiss posts the
		// cleared filter with hash -1.
		clearBt.setOnClickListener(v -> {
			searchInput.setText("");
			if (filter != null) filter.select(null);
			applyFilters(-1, null, false);
			doNotPostOnDismiss = false;
			dismiss();
		});

		headerArrowButton.setOnClickListener(v -> {
			dismiss();
		});

		// Colors the header from the filter's current selection. This also sets doNotPostOnDismiss,
		// so a plain back dismissal posts nothing unless clear reset the flag.
		applyFilters(-1, filter, false);

		return view;
	}

	/**
	 * Both flags are set before posting. onDismiss then reports true to onDismissDialogClose and
	 * skips its own hash -1 post. Hash -2 tells IFilterable listeners, including this dialog's
	 * applyFilters, that a dismissal is wanted.
	 */
	public void onShowFilters(View v) {
		dismissFromClickShow = true;
		doNotPostOnDismiss = true;
		if (filter != null) {
			Event.Bus.post(IFilterable.class).applyFilters(-2, filter, false);
		}
		dismiss();
	}

	@Override
	public void onDismiss(@NonNull DialogInterface dialog) {
		super.onDismiss(dialog);

		if (onDismissDialog != null)
			onDismissDialog.invoke();

		if (onDismissDialogClose != null) {
			onDismissDialogClose.invoke(dismissFromClickShow);
		}

		// Posts only when no applyFilters, show click or other path has set the flag since the
		// dialog was created, or after the clear button reset it.
		if (!doNotPostOnDismiss && filter != null) {
			Event.Bus.post(IFilterable.class).applyFilters(-1, filter, false);
		}
	}

	/**
	 * The bus registration is paired with onPause, so events reach the dialog only while it is
	 * resumed.
	 */
	@Override
	public void onResume() {
		super.onResume();
		Event.Bus.register(IFilterable.class, this);
		Event.Bus.register(OnKeyboardSizeChanged.class, this);
	}

	@Override
	public void onPause() {
		super.onPause();
		Event.Bus.unregister(IFilterable.class, this);
		Event.Bus.unregister(OnKeyboardSizeChanged.class, this);
	}

	private void findViews(View view) {
		header = view.findViewById(R.id.navigation_title);
		showFilters = view.findViewById(R.id.page_filter_show);
		recyclerView = view.findViewById(R.id.page_choice_parameter_list);
		clearBt = view.findViewById(R.id.page_choice_parameter_clear);
		searchInput = view.findViewById(R.id.page_choice_parameter_search);
		dialogHeader = view.findViewById(R.id.dialog_header);
		headerArrowButton = view.findViewById(R.id.header_arrow_button);
		bottomBar = view.findViewById(R.id.page_filter_bottom_bar);
		searchHolder = view.findViewById(R.id.search_holder);
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		adapter.changeQuery(s.toString());
	}

	@Override
	public void afterTextChanged(Editable s) {

	}

	/**
	 * The header uses the active color when filter is non-null and has at least one selected
	 * value, and the inactive color otherwise. replaceAll is ignored, and among hash values only
	 * -2 has an effect, closing the dialog.
	 */
	@Override
	public void applyFilters(int hash, BaseFilter<?> filter, boolean replaceAll) {
		dialogHeader.setTextColor(filter != null && !filter.getSelected().isEmpty()
				? colorFilterActive : colorFilterInactive);
		doNotPostOnDismiss = true;
		updateBottomCountFromFilterStore();
		if (hash == -2) {
			dismiss();
		}
	}

	public void updateBottomCountFromFilterStore() {
		// Without a store, such as after the deluxe factory, the show button text stays as laid
		// out.
		if (store != null) {
			setBottomCount(store.productCount());
		}
	}

	/**
	 * For example, with show text S and count 42 the button reads "S (42)". The digits are
	 * formatted in the default locale.
	 */
	public void setBottomCount(long count) {
		String showText = Tools.getContext().getString(R.string.show);
		showFilters.setText(String.format(Locale.getDefault(), "%s (%d)", showText, count));
	}

	@Override
	public void softInputSizeChanged(int portraitHeight, int landscapeHeight) {
		// A positive portrait keyboard height hides the bottom bar, and zero shows it again. The
		// landscape height is not used.
		bottomBar.setVisibility(portraitHeight > 0 ? View.GONE : View.VISIBLE);
	}
}
