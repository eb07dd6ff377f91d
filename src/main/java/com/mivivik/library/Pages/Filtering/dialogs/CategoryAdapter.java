/*
 * Shows a category tree as a flat RecyclerView list, picking a group or child row layout per item
 * and forwarding clicks to a CategoryAdapterCallback. The list comes from the filter's flattened
 * active list, optionally preceded by an AnyCategory row whose checked state lives in this adapter
 * rather than in the filter. Rows do not change category state themselves: they report clicks, and
 * the owner updates the filter and calls setFilter again to rebind.
 */
package com.mivivik.library.Pages.Filtering.dialogs;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.mivivik.library.Core.adapters.base.VH;
import com.mivivik.library.Pages.Filtering.models.PimCategorySap;
import com.mivivik.library.Pages.Filtering.models.base.generic.category.CategoryFilter;
import com.mivivik.library.R;
import com.mivivik.library.Utility.Screen;
import com.inverce.mod.core.verification.Conditions;
import com.inverce.mod.integrations.support.recycler.MultiRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

public class CategoryAdapter extends MultiRecyclerAdapter<Object> {
	private CategoryAdapterCallback listener;
	private AnyCategoryCallback anyCategoryCallback;

	/**
	 * Registers the row types before loading data, so the first setData already has a layout for
	 * each item; no AnyCategory row is added on this path.
	 */
	public CategoryAdapter(CategoryFilter filter, int filterHash, CategoryAdapterCallback listener) {
		this.listener = listener;
		init();
		setFilter(filterHash, filter);
	}

	/**
	 * Same order as above, but the list starts with an AnyCategory entry whose toggles go to
	 * anyCategoryCallback.
	 */
	public CategoryAdapter(CategoryFilter filter, CategoryAdapterCallback listener, AnyCategoryCallback anyCategoryCallback) {
		this.listener = listener;
		this.anyCategoryCallback = anyCategoryCallback;
		init();
		setFilterWithAnyCategory(filter);
	}

	/**
	 * Replaces the whole list with the filter's current flattened active categories; the owner
	 * reruns this after every tree change.
	 */
	public void setFilter(int filterHash, CategoryFilter filter) {
		data.clear();
		setData(filter.getFlattenedActiveList());
	}

	public void setNoData() {
		data.clear();
		setData(new ArrayList<>());
	}

	/**
	 * The AnyCategory marker sits at position 0, so every category row shifts down by one.
	 */
	public void setFilterWithAnyCategory(CategoryFilter filter) {
		data.clear();
		List<Object> items = new ArrayList<>();
		items.add(new AnyCategory());
		items.addAll(filter.getFlattenedActiveList());
		setData(items);
	}


	/**
	 * The group rule is listed first and the child rule's predicate also accepts parent
	 * categories, so only the group predicate tells the two layouts apart; AnyCategory reuses the
	 * child layout with its own binder.
	 */
	private void init() {
		register(holder -> (holder instanceof PimCategorySap) && isParentView((PimCategorySap) holder), this::bindCategory, GroupViewHolder::new, R.layout.item_category_filter_group);
		register(holder -> (holder instanceof PimCategorySap), this::bindChild, ChildViewHolder::new, R.layout.item_category_filter_child);
		register(holder -> (holder instanceof AnyCategory), this::bindAnyCategory, ChildViewHolder::new, R.layout.item_category_filter_child);
	}

	/**
	 * A category gets the group layout when it has children or sits at level 1: a level-1 leaf is
	 * still a group row, and so is a level-3 node with children.
	 */
	private boolean isParentView(PimCategorySap pimCategorySap) {
		return pimCategorySap.hasChildren() || pimCategorySap.getLevel() == 1;
	}

	private void bindCategory(GroupViewHolder holder, PimCategorySap pimCategorySap, int position) {
		holder.radioButton.setChecked(pimCategorySap.isChecked());

		// The down arrow needs both expanded and active; an expanded but inactive category still
		// shows the right arrow.
		if (pimCategorySap.isExpanded() && pimCategorySap.isActive()) {
			holder.arrowIm.setImageResource(R.drawable.arrow_down_category);
		} else {
			holder.arrowIm.setImageResource(R.drawable.arrow_right_category);
		}
		holder.groupText.setText(pimCategorySap.getNameForLevel());
		// Tapping the row and tapping its radio are separate callbacks: the dialog expands on the
		// first and selects on the second.
		holder.itemView.setOnClickListener(v -> listener.onCategoryClick(pimCategorySap));
		holder.radioButton.setOnClickListener(v -> listener.onRadioClick(pimCategorySap));
		// Level 1 gets zero padding because indentation is computed from level minus one.
		holder.root.setPadding(calculateIndentationForCategory(pimCategorySap.getLevel() - 1), 0, 0, 0);

		// The group text is highlighted when any category in its subtree is checked, not only the
		// group itself.
		boolean substatedSelected = Conditions.notNullOrEmpty(pimCategorySap.flattenedCheckedList());
		setCategoryColor(holder.groupText, substatedSelected);
	}

	/**
	 * The checked state comes from anyCategoryChecked, not from the marker item, so the owner must
	 * set it before binding.
	 */
	protected void bindAnyCategory(ChildViewHolder holder, AnyCategory pimCategorySap, int position) {
		holder.radioButton.setText(R.string.page_filter_category_all);
		// The old listener is removed first so that restoring the checked state of a recycled row
		// does not fire a click callback.
		holder.radioButton.setOnCheckedChangeListener(null);
		holder.radioButton.setChecked(anyCategoryChecked);
		// Tapping anywhere on the row flips the box, which then goes through the change listener
		// below.
		holder.root.setOnClickListener(v -> holder.radioButton.setChecked(!holder.radioButton.isChecked()));

		holder.radioButton.setOnCheckedChangeListener((v, isChecked) -> {
			if (anyCategoryCallback != null)
				anyCategoryCallback.onAnyCategoryClick(isChecked);
		});

		setCategoryColor(holder.radioButton, anyCategoryChecked);
	}

	protected void bindChild(ChildViewHolder holder, PimCategorySap pimCategorySap, int position) {
		holder.radioButton.setText(pimCategorySap.getNameForLevel());
		holder.radioButton.setOnCheckedChangeListener(null);
		holder.radioButton.setChecked(pimCategorySap.isChecked());
		holder.root.setOnClickListener(v -> holder.radioButton.setChecked(!holder.radioButton.isChecked()));

		// Any change, on or off, reports onSubcategoryClick; the owner decides the direction from
		// the model's own checked flag.
		holder.radioButton.setOnCheckedChangeListener((v, isChecked) -> listener.onSubcategoryClick(pimCategorySap));
		holder.root.setPadding(calculateIndentationForCategory(pimCategorySap.getLevel() - 1), 0, 0, 0);
		setCategoryColor(holder.radioButton, pimCategorySap.isChecked());
	}

	protected void setCategoryColor(TextView textView, boolean selected) {
		int color = selected ? R.color.ek_base_color : R.color.ek_text_color;
		textView.setTextColor(ContextCompat.getColor(textView.getContext(), color));
	}

	/**
	 * The step is 20 per level on screens narrower than 550 and 40 otherwise, capped at 200: level
	 * 3 on a wide screen gives 120, while level 6 gives 240 and is cut to 200.
	 */
	public static int calculateIndentationForCategory(int level) {
		int indentation = level * (Screen.getScreenSize().x < 550 ? 20 : 40);
		if (indentation > 200) {
			return 200;
		} else {
			return indentation;
		}
	}

	public interface CategoryAdapterCallback {

		void onCategoryClick(PimCategorySap pimCategorySap);

		void onRadioClick(PimCategorySap pimCategorySap);

		void onSubcategoryClick(PimCategorySap pimCategorySap);
	}

	public interface AnyCategoryCallback {

		void onAnyCategoryClick(boolean checked);
	}

	/**
	 * Defaults to checked; the setter does not notify the adapter, so a change shows only on the
	 * next bind, and it returns this for chaining.
	 */
	boolean anyCategoryChecked = true;
	public CategoryAdapter setAnyCategoryChecked(boolean anyCategoryChecked) {
		this.anyCategoryChecked = anyCategoryChecked;
		return this;
	}

	private class GroupViewHolder extends VH {

		private View root;
		private ImageView arrowIm;
		private TextView groupText;
		private RadioButton radioButton;

		public GroupViewHolder(View root) {
			super(root);

			arrowIm = root.findViewById(R.id.item_category_filter_group_dropdown_arrow);
			groupText = root.findViewById(R.id.item_category_filter_group_text);
			// The group layout reuses the child radio id for its radio button.
			radioButton = root.findViewById(R.id.item_category_filter_child_rb);
			this.root = root;
		}
	}

	public class ChildViewHolder extends VH {

		protected CheckBox radioButton;
		protected View root;

		public ChildViewHolder(View root) {
			super(root);
			radioButton = root.findViewById(R.id.item_category_filter_child_rb);
			this.root = root;
		}
	}

}
