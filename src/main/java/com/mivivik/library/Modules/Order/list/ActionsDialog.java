/*
 * Shows a bottom sheet that lists tappable actions. onCreateDialog supplies a BottomSheetDialog,
 * and onCreateView inflates a layout whose recycler view is fed by a MultiRecyclerAdapter. Each
 * row binds an Action's string resource, drawable resource and Runnable through BindHolder, and
 * tapping a row runs that Runnable.
 */
package com.mivivik.library.Modules.Order.list;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mivivik.library.Core.dialogs.AppLibDialogFragment;
import com.mivivik.library.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.inverce.mod.core.IM;
import com.inverce.mod.core.functional.IFunction;
import com.inverce.mod.core.functional.IPredicate;
import com.inverce.mod.integrations.support.annotations.IBinder;
import com.inverce.mod.integrations.support.recycler.MultiRecyclerAdapter;

import java.util.Arrays;

public class ActionsDialog extends AppLibDialogFragment {

	/**
	 * Sets no arguments, so a recreated dialog rebuilds its list from the code in onCreateView
	 * alone.
	 */
	public static ActionsDialog newInstance() {
		ActionsDialog d = new ActionsDialog();
		return d;
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		// Returning a BottomSheetDialog gives the fragment its bottom sheet; it is built with the
		// context from IM.context() and this fragment's theme.
		return new BottomSheetDialog(IM.context(), getTheme());
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.dialog_actions, container, true);

		RecyclerView recyclerView = v.findViewById(R.id.recycler_view);
		recyclerView.setLayoutManager(new LinearLayoutManager(IM.context()));

		MultiRecyclerAdapter adapter = new MultiRecyclerAdapter<>();
		// The predicate accepts every item, so every row uses BindHolder with the
		// dialog_actions_item layout.
		adapter.register(
				(IPredicate<Action>) t -> true,
				(IFunction<View, BindHolder>) BindHolder::new,
				R.layout.dialog_actions_item
		);

		adapter.setData(Arrays.asList(
				new Action(R.string.or_text, 0, () -> {}),
				new Action(R.string.or_text, 0, () -> {}),
				new Action(R.string.or_text, 0, () -> {})
		));
		recyclerView.setAdapter(adapter);


		return v;
	}

	/**
	 * Looks up the image and title views once per inflated row, so binding only sets values.
	 */
	private static class BindHolder extends RecyclerView.ViewHolder implements IBinder<Action> {
		private ImageView image;
		private TextView title;

		BindHolder(View itemView) {
			super(itemView);
			image = itemView.findViewById(R.id.image);
			title = itemView.findViewById(R.id.title);
		}

		@Override
		public void onBindViewHolder(final Action data, int position) {
			title.setText(data.text);
			image.setImageResource(data.icon);
			// The listener is replaced on each bind, so a recycled row runs the action of the item
			// it now shows.
			itemView.setOnClickListener(v -> data.action.run());
		}
	}

	/**
	 * Pairs a string resource id for the title and a drawable resource id for the icon with the
	 * Runnable a tap runs.
	 */
	private static class Action {
		int text, icon;
		Runnable action;

		public Action(int text, int icon, Runnable action) {
			this.text = text;
			this.icon = icon;
			this.action = action;
		}
	}


}
