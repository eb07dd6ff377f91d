/*
 * Binds the template_auctions_belgian_frame layout, whose root is a LinearLayout. The layout has
 * seven required children, including a CardView, two FrameLayouts and a BelgianAuctionProductView.
 * inflate produces the view tree and sends its root to bind. bind resolves the seven children one
 * after another by id and passes them to the private constructor. The first lookup that returns
 * null ends bind with a NullPointerException carrying that view's resource name. A caller
 * therefore never holds a binding whose fields point at absent views.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.Modules.AuctionsBelgian.auction_product_view.BelgianAuctionProductView;
import com.mivivik.library.R;

public final class TemplateAuctionsBelgianFrameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout auctionBelgianHeader;

  /**
   * The field's type is a class from this library, so the view at this id in the layout must be
   * that class or a subclass of it.
   */
  @NonNull
  public final BelgianAuctionProductView auctionProductView;

  @NonNull
  public final CardView auctionsBelgianFrameCardView;

  @NonNull
  public final FrameLayout belgianAuctionProductViewHolder;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final ImageView lArrow;

  private TemplateAuctionsBelgianFrameBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout auctionBelgianHeader,
      @NonNull BelgianAuctionProductView auctionProductView,
      @NonNull CardView auctionsBelgianFrameCardView,
      @NonNull FrameLayout belgianAuctionProductViewHolder, @NonNull FrameLayout frameLayout,
      @NonNull TextView headerText, @NonNull ImageView lArrow) {
    this.rootView = rootView;
    this.auctionBelgianHeader = auctionBelgianHeader;
    this.auctionProductView = auctionProductView;
    this.auctionsBelgianFrameCardView = auctionsBelgianFrameCardView;
    this.belgianAuctionProductViewHolder = belgianAuctionProductViewHolder;
    this.frameLayout = frameLayout;
    this.headerText = headerText;
    this.lArrow = lArrow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateAuctionsBelgianFrameBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachment off, leaving the returned root unattached and
    // without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateAuctionsBelgianFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is asked not to attach, so it returns the layout root instead of parent; bind
    // depends on getting that root. The later addView makes a non-null parent a precondition when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.template_auctions_belgian_frame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateAuctionsBelgianFrameBinding bind(@NonNull View rootView) {
    // Look up each required child; on a miss, id holds the missing view's id.
    int id;
    // Seven lookups run in declaration order, and the first miss short-circuits the rest. For
    // example, if the header, product view and card view resolve but
    // belgian_auction_product_view_holder does not, the three views already found are discarded,
    // id holds that holder's id, and the throw below names it.
    missingId: {
      id = R.id.auction_belgian_header;
      LinearLayout auctionBelgianHeader = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (auctionBelgianHeader == null) {
        break missingId;
      }

      id = R.id.auction_product_view;
      // Because this cast targets the library's own view class, inflating the layout must succeed
      // in constructing that class first. A view at this id of a different type fails here with
      // ClassCastException rather than with the missing-view error.
      BelgianAuctionProductView auctionProductView =
          (BelgianAuctionProductView) ViewBindings.findChildViewById(rootView, id);
      if (auctionProductView == null) {
        break missingId;
      }

      id = R.id.auctions_belgian_frame_card_view;
      CardView auctionsBelgianFrameCardView = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (auctionsBelgianFrameCardView == null) {
        break missingId;
      }

      id = R.id.belgian_auction_product_view_holder;
      FrameLayout belgianAuctionProductViewHolder =
          (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (belgianAuctionProductViewHolder == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.header_text;
      TextView headerText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.l_arrow;
      ImageView lArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (lArrow == null) {
        break missingId;
      }

      // Casting the root to LinearLayout requires the layout's top element to be one; the children
      // were checked before this cast is reached.
      return new TemplateAuctionsBelgianFrameBinding((LinearLayout) rootView, auctionBelgianHeader,
          auctionProductView, auctionsBelgianFrameCardView, belgianAuctionProductViewHolder,
          frameLayout, headerText, lArrow);
    }
    // The id left over from the failed step is converted to its resource name, so the message
    // points to a specific view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
