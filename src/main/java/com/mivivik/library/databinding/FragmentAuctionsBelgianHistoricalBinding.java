/*
 * Binds the fragment_auctions_belgian_historical layout, a LinearLayout with a header TextView and
 * a RecyclerView. The inflate overloads create the view tree and delegate to bind. bind resolves
 * the header and then the list by id and wraps them with the root, so holders of the binding reach
 * both through its public fields and the root through getRoot().
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class FragmentAuctionsBelgianHistoricalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fragmentAuctionsBelgianHistoricalHeader;

  @NonNull
  public final RecyclerView fragmentAuctionsBelgianHistoricalRv;

  private FragmentAuctionsBelgianHistoricalBinding(@NonNull LinearLayout rootView,
      @NonNull TextView fragmentAuctionsBelgianHistoricalHeader,
      @NonNull RecyclerView fragmentAuctionsBelgianHistoricalRv) {
    this.rootView = rootView;
    this.fragmentAuctionsBelgianHistoricalHeader = fragmentAuctionsBelgianHistoricalHeader;
    this.fragmentAuctionsBelgianHistoricalRv = fragmentAuctionsBelgianHistoricalRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAuctionsBelgianHistoricalBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout parameters from XML are not applied and the
    // view is not attached anywhere. Callers must add it to a container themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuctionsBelgianHistoricalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_auctions_belgian_historical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuctionsBelgianHistoricalBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.fragment_auctions_belgian_historical_header;
      TextView fragmentAuctionsBelgianHistoricalHeader = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAuctionsBelgianHistoricalHeader == null) {
        break missingId;
      }

      id = R.id.fragment_auctions_belgian_historical_rv;
      RecyclerView fragmentAuctionsBelgianHistoricalRv = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAuctionsBelgianHistoricalRv == null) {
        break missingId;
      }

      // Reached only after both lookups succeed. The cast requires the root passed to bind to be a
      // LinearLayout; otherwise a ClassCastException is thrown instead of the missing-id error.
      return new FragmentAuctionsBelgianHistoricalBinding((LinearLayout) rootView,
          fragmentAuctionsBelgianHistoricalHeader, fragmentAuctionsBelgianHistoricalRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
