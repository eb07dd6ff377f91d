/*
 * Pages through a fixed list of client contacts. It creates a new SingleContactView for each page
 * and removes it from the container when the page is destroyed. Each page's view also serves as
 * its key object.
 */
package com.mivivik.library.Modules.HelpDesk;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.mivivik.library.DataSources.models.stored.ClientContact;
import com.mivivik.library.Modules.HelpDesk.Adapters.SingleContactView;
import com.inverce.mod.core.IM;

import java.util.ArrayList;
import java.util.List;

public class ClientContactPagerAdapter extends PagerAdapter {

	private List<ClientContact> contactList;

	public ClientContactPagerAdapter(List<ClientContact> contacts) {
		// Copies the list, so later changes to the caller's list do not change the page count.
		contactList = new ArrayList<>(contacts);
	}

	@Override
	public Object instantiateItem( ViewGroup container, int position) {
		SingleContactView itemView = new SingleContactView(IM.context());
		itemView.setData(getItem(position));
		// Inserted at index 0; the pager handles placing and sizing each page.
		container.addView(itemView, 0);

		return itemView;
	}

	private ClientContact getItem( int position) {
		return contactList.get(position);
	}

	@Override
	public int getCount() {
		return contactList.size();
	}

	@Override
	public void destroyItem( ViewGroup container, int position,  Object object) {
		SingleContactView itemView = (SingleContactView) object;
		container.removeView(itemView);
	}

	@Override
	public int getItemPosition( Object object) {
		// POSITION_NONE makes notifyDataSetChanged destroy and recreate every page, not reuse
		// existing ones.
		return POSITION_NONE;
	}

	@Override
	public boolean isViewFromObject( View view,  Object o) {
		// Holds because instantiateItem returns the view itself as the key.
		return view == o;
	}
}
