/*
 * Builds the help-desk page, loading the contact list from the local database on a background
 * thread and attaching the adapter on the UI thread. Rows appear in this order: the department's
 * BOK contact and, for alco users, the SPTEL contact. Next come the contractor's PH contacts as a
 * pager, sorted, and then the department's DSE contacts as a pager. With no current contractor the
 * list is empty.
 */
package com.mivivik.library.Modules.HelpDesk;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mivivik.library.Core.page.BasePageFragment;
import com.mivivik.library.DataSources.models.stored.ClientContact;
import com.mivivik.library.DataSources.models.stored.ClientContact_Table;
import com.mivivik.library.DataSources.models.stored.Contractor;
import com.mivivik.library.Modules.NavigationBar.NavBarUtils;
import com.mivivik.library.R;
import com.mivivik.library.Singletons.User.User;
import com.mivivik.library.Utility.Util;
import com.inverce.mod.core.IM;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class HelpDeskFragment extends BasePageFragment {

   public static HelpDeskFragment newInstance() {
      return new HelpDeskFragment();
   }

   @Override
   public View onCreateView( LayoutInflater inflater,  ViewGroup container,
                             Bundle savedInstanceState) {

      View view = inflateWithMenu(inflater, container, R.layout.page_help_desk, true);

      RecyclerView recycler = (RecyclerView) view.findViewById(R.id.recycler_help);
      recycler.setLayoutManager(new LinearLayoutManager(view.getContext()));

      // Database reads run off the main thread, and the adapter is attached only after its data is
      // set, so the list stays blank until then.
      IM.onBg().execute(() -> {
         ContactTypeAdapter adapter = new ContactTypeAdapter();
         adapter.setData(getContacts());
         IM.onUi().execute(() -> recycler.setAdapter(adapter));
      });

      NavBarUtils.on(this).setMenu().commit();
      return view;
   }

   private List<Object> getContacts() {
      // Later steps call Contractor.current() again and rely on it staying non-null for the rest
      // of this method.
      if (Contractor.current() == null) {
         return new ArrayList<>();
      }

      List<Object> result = new ArrayList<>();

      // querySingle yields one matching row or null; ECM users get the office label and all others
      // the center label.
      ClientContact bokKontakt = SQLite.select()
              .from(ClientContact.class)
              .where(ClientContact_Table.typ.eq("BOK"))
              .and(ClientContact_Table.department.eq(Contractor.current().getDepartment()))
              .querySingle();

      if (bokKontakt != null) {
         result.add(new ContactTypeAdapter.ContactItem(User.getInstance().isEcm() ? R.string.help_desk_office : R.string.help_desk_center, bokKontakt));
      }

      if (User.getInstance().isAlco()) {
         // Unlike the other queries, SPTEL is not filtered by department or contractor.
         ClientContact spTel = SQLite.select()
                 .from(ClientContact.class)
                 .where(ClientContact_Table.typ.eq("SPTEL"))
                 .querySingle();

         if (spTel != null) {
            result.add(new ContactTypeAdapter.ContactItem(R.string.help_desk_stel, spTel));
         }
      }

      // PH contacts are matched by contractor id rather than department and sorted by their
      // natural order; DSE contacts keep the query order.
      List<ClientContact> phoneContacts = SQLite.select()
              .from(ClientContact.class)
              .where(ClientContact_Table.typ.eq("PH"))
              .and(ClientContact_Table.kontrahentId.eq(Contractor.current().getId()))
              .queryList();

      if (!Util.nullOrEmpty(phoneContacts)) {
         Collections.sort(phoneContacts);
         result.add(new ContactTypeAdapter.ContactList(phoneContacts));
      }

      List<ClientContact> mailContacts = SQLite.select()
              .from(ClientContact.class)
              .where(ClientContact_Table.typ.eq("DSE"))
              .and(ClientContact_Table.department.eq(Contractor.current().getDepartment()))
              .queryList();

      // An empty or null DSE result adds no slider row, so the list can end after any of the
      // earlier sections.
      if (!Util.nullOrEmpty(mailContacts)) {
         result.add(new ContactTypeAdapter.ContactList(mailContacts));
      }

      return result;
   }
}
