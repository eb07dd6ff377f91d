/*
 * Binds MultiElement rows for the tree list. The base class flattens the tree; this class adds a
 * login filter and picks an element or separator layout for each row. Each element row gets an
 * indent by depth, an optional icon loaded through Glide, a disclosure arrow, and either a
 * collapse toggle (elements with children) or the element's action (leaves). Separator rows get no
 * binding.
 */
package com.mivivik.library.Modules.MultiLevelMenu.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.mivivik.library.Core.actions.ActionBindHelper;
import com.mivivik.library.Core.actions.ActionWrapper;
import com.mivivik.library.Core.actions.IAction;
import com.mivivik.library.Core.module.BaseModuleFragment;
import com.mivivik.library.Core.module.BaseModuleInfo;
import com.mivivik.library.Modules.MultiLevelMenu.adapter.tree.TreeAdapterBase;
import com.mivivik.library.Modules.MultiLevelMenu.adapter.tree.TreeHolder;
import com.mivivik.library.Modules.MultiLevelMenu.model.MultiElement;
import com.mivivik.library.Modules.MultiLevelMenu.model.Type;
import com.mivivik.library.R;
import com.mivivik.library.Rest.Rest;
import com.mivivik.library.Utility.Screen;
import com.mivivik.library.Utility.Tools;
import com.mivivik.library.Utility.UI;
import com.mivivik.library.Utility.Util;
import com.bumptech.glide.Glide;
import com.inverce.mod.core.IM;

import java.lang.ref.WeakReference;

public class MultiLevelAdapter extends TreeAdapterBase<MultiElement> implements ActionBindHelper.EditActionWrapper {
	/**
	 * Held weakly so the adapter does not keep the fragment alive; fragment.get() can return null
	 * once the fragment is gone.
	 */
	protected WeakReference<BaseModuleFragment> fragment;
	protected BaseModuleInfo module;

	public MultiLevelAdapter (BaseModuleInfo module, BaseModuleFragment fragment) {
		this.module = module;
		this.fragment = new WeakReference<>(fragment);
	}

	@Override
	protected boolean shouldAddElement(MultiElement element) {
		// On top of the base hidden check, elements marked needLogin are left out while the user
		// is logged out, and since flattening skips them, so is their whole subtree.
		return super.shouldAddElement(element) && (!element.needLogin || Tools.getUser().isLoggedIn());
	}

	@Override
	public TreeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
		// View type 1 gets the element layout and every other type gets the separator layout; the
		// type comes from getItemViewType as the enum ordinal.
		switch (viewType) {
			case 1:
				return new ElementHolder(inflater.inflate(R.layout.module_multimenu_element, parent, false));
		}
		
		return new SeparatorHolder(inflater.inflate(R.layout.module_multimenu_separator, parent, false));
	}

	@Override
	public void onBindViewHolder(TreeHolder viewHolder, final MultiElement element, int position) {
		switch (element.type) {
			case Element:
				final ElementHolder holder = (ElementHolder) viewHolder;
				final View.OnClickListener clickListener = new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						toggleCollapsed(element);
					}
				};

				// The literal text "null" from the data is treated as no icon and cleared on the
				// element, so later binds skip it.
				if(element.icon != null && element.icon.equals("null")) {
					element.icon = null;
				}

				holder.name.setText(element.name);

				// The indent is 12dp plus 24dp per tree level: depth 0 gives 12dp, and depth 2
				// gives 12 + 48 = 60dp.
				int element2px = Screen.dpToPx(12);
				holder.view.setPadding(element2px + (element2px * 2) * element.depth(), 0, 0, 0);
				// The icon view is shown only for a non-empty icon; otherwise its drawable is
				// cleared so a recycled row keeps no stale image.
				if(UI.visible(holder.icon, !Util.nullOrEmpty(element.icon), true)) {
					loadImage(holder.icon, element.icon);
				} else {
					holder.icon.setImageDrawable(null);
				}

				// Leaves always show the inactive arrow; elements with children show the active
				// arrow only while expanded.
				if(element.getChildren().size() > 0) {
					if (element.isCollapsed()) holder.toggle.setImageResource(R.drawable.multi_disclosure_inactive);
					else holder.toggle.setImageResource(R.drawable.multi_disclosure_active);
				} else {
					holder.toggle.setImageResource(R.drawable.multi_disclosure_inactive);
				}

				// getItem returns null past the last row, so the last element keeps its tint.
				MultiElement next = getItem(position + 1);
				UI.visible(holder.tint, (next != null && next.type != Type.Separator) || next == null, false);	// tint shown unless the next item is a separator


				// Elements with children toggle collapse from the name, arrow or icon, while
				// leaves get the action instead. Listeners are reset on both paths because holders
				// are reused across rows.
				if(element.getChildren().size() > 0) {
					holder.name.setOnClickListener(clickListener);
					holder.toggle.setOnClickListener(clickListener);
					holder.icon.setOnClickListener(clickListener);
					holder.view.setOnClickListener(null);
				} else {
					holder.toggle.setOnClickListener(null);
					holder.toggle.setClickable(false);
					holder.icon.setOnClickListener(null);
					holder.icon.setClickable(false);
					// A leaf's own action wins; otherwise the module's action applies.
					IAction action = Util.firstNonNull(element.action, module.action);
					ActionBindHelper.create().setWrapData(module, fragment.get(), element)
						.withRoot(holder.view)
						.bind(action, holder.view, this)
						.bind(action, holder.name, this);
				}
				break;
		}
	}

	@Override
	public int getViewTypeCount() {
		return 2;
	}

	@Override
	public int getItemViewType(final int position) {
		MultiElement element = getItem(position);
		if(element == null) {
			// Every position below getCount has an element, so a null here means the position lies
			// outside the flattened list.
			throw new IllegalStateException("There is no element at position: " + position);
		}
		return element.type.ordinal();
	}
	
	private class SeparatorHolder extends TreeHolder {
		public SeparatorHolder(View view) {
			super(view);
		}
	}
	
	private class ElementHolder extends TreeHolder {

		private final TextView name;
		private final ImageView icon;
		private final View tint;
		private final ImageView toggle;

		public ElementHolder(View view) {
			super(view);
			name = (TextView) view.findViewById(R.id.mod_multi_name);
			toggle = (ImageView) view.findViewById(R.id.mod_multi_icon_right);
			icon = (ImageView) view.findViewById(R.id.mod_multi_icon);
			tint = view.findViewById(R.id.mod_multi_tint);
		}
	}
	
	protected void loadImage(ImageView img, String url) {
		Glide.with(IM.context())
				.load(Rest.makeUrl(url))
				.into(img);
	}

	@Override
	public ActionWrapper edit (ActionWrapper wrapper) {
		return wrapper;
	}
}
