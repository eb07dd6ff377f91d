/*
 * Renders the help-desk list from a mixed list of Objects. A ContactItem (a string resource id
 * plus one contact) becomes a phone row with a call button. A ContactList becomes a swipeable
 * pager with a tab strip. Every row shows a divider line except the last one in the adapter.
 */
package com.mivivik.library.Modules.HelpDesk;

import android.content.Intent;
import android.net.Uri;
import android.util.Pair;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.mivivik.library.DataSources.models.stored.ClientContact;
import com.mivivik.library.R;
import com.mivivik.library.Utility.Tools;
import com.google.android.material.tabs.TabLayout;
import com.inverce.mod.core.IM;
import com.inverce.mod.core.Ui;
import com.inverce.mod.integrations.support.recycler.MultiRecyclerAdapter;

import java.util.ArrayList;
import java.util.Collection;

public class ContactTypeAdapter extends MultiRecyclerAdapter<Object> {

   public ContactTypeAdapter() {
      // Each registration pairs a type test with a binder, a holder factory and a layout;
      // ContactItem rows use the phone layout and ContactList rows the slider layout.
      register(item -> item instanceof ContactItem, this::bindContactItem, Vh1::new, R.layout.item_helpdesk_phone);
      register(item -> item instanceof ContactList, this::bindContactList, Vh2::new, R.layout.item_helpdesk_slider);
   }

   private void bindContactItem( Vh1 itemViewHolder, ContactItem contactItem, int position) {
      itemViewHolder.helpdeskCokNumber.setText(contactItem.second.getPhoneNumber());
      itemViewHolder.helpDeskCenter.setText(contactItem.first);
      // Hides the divider on the last row: with 3 items, position 2 gives 3 == 3, so its line is
      // hidden.
      Ui.visible(itemViewHolder.line, position + 1 != getItemCount());
      itemViewHolder.helpdeskCallButton.setOnClickListener(view -> {
         // A contact with no phone number shows no number, and its button does nothing when
         // tapped.
         if (contactItem.second.getPhoneNumber() != null) {
            dialNumber(contactItem.second.getPhoneNumber(), contactItem.second.getType());
         }
      });
   }

   private void bindContactList( Vh2 itemViewHolder, ContactList itemList, int position) {
      // The tab strip is linked before the adapter is set, and each bind creates a new pager
      // adapter from a copy of the list.
      itemViewHolder.tabLayout.setupWithViewPager(itemViewHolder.pager);
      itemViewHolder.pager.setAdapter(new ClientContactPagerAdapter(itemList));
      Ui.visible(itemViewHolder.line, position + 1 != getItemCount());
   }

   /**
    * first is a string resource id passed to setText, and second is the contact shown and dialled.
    */
   static class ContactItem extends Pair<Integer, ClientContact> {
      ContactItem( Integer first, ClientContact second) {
         super(first, second);
      }
   }

   static class ContactList extends ArrayList<ClientContact> {
      ContactList( Collection<? extends ClientContact> c) {
         super(c);
      }
   }

   class Vh2 extends RecyclerView.ViewHolder {
      ViewPager pager;
      TabLayout tabLayout;
      View line;

      Vh2( View view) {
         super(view);
         pager = (ViewPager) view.findViewById(R.id.pager);
         tabLayout = (TabLayout) view.findViewById(R.id.dots);
         line = view.findViewById(R.id.line);
      }
   }

   class Vh1 extends RecyclerView.ViewHolder {
      TextView helpDeskCenter;
      TextView helpdeskCokNumber;
      Button helpdeskCallButton;
      View line;

      Vh1( View view) {
         super(view);
         helpDeskCenter = (TextView) view.findViewById(R.id.help_desk_center);
         helpdeskCokNumber = (TextView) view.findViewById(R.id.helpdesk_cok_number);
         helpdeskCallButton = (Button) view.findViewById(R.id.helpdesk_call_button);
         line = view.findViewById(R.id.line);
      }
   }

   /**
    * Reports the contact type and then opens the dialer with the number filled in; ACTION_DIAL
    * does not place the call. The dialer is started from the current activity returned by
    * IM.activity().
    */
   void dialNumber( String phoneNumber,  String type) {
      Tools.getReporter().reportContactPhone(type);
      Intent intent = new Intent(Intent.ACTION_DIAL);
      intent.setData(Uri.parse("tel:" + phoneNumber));
      IM.activity().startActivity(intent);
   }
}
