/*
 * Binds the view_auction_product_before layout, a ConstraintLayout root, to four typed children:
 * an AppCompatTextView, a CheckBox and two LinearLayouts. bind is the only route to an instance,
 * and inflate feeds it the freshly inflated root. bind throws a NullPointerException naming the
 * first child ID it cannot find, so every public field is non-null on any instance.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class ViewAuctionProductBeforeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView auctionProductBeforeTime;

  @NonNull
  public final CheckBox auctionProductFollowBefore;

  @NonNull
  public final LinearLayout auctionProductFollowBeforeHolder;

  @NonNull
  public final LinearLayout timerHolder;

  private ViewAuctionProductBeforeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView auctionProductBeforeTime,
      @NonNull CheckBox auctionProductFollowBefore,
      @NonNull LinearLayout auctionProductFollowBeforeHolder, @NonNull LinearLayout timerHolder) {
    this.rootView = rootView;
    this.auctionProductBeforeTime = auctionProductBeforeTime;
    this.auctionProductFollowBefore = auctionProductFollowBefore;
    this.auctionProductFollowBeforeHolder = auctionProductFollowBeforeHolder;
    this.timerHolder = timerHolder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Detached inflation with no parent, so the root gets no parent layout parameters.
   */
  @NonNull
  public static ViewAuctionProductBeforeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAuctionProductBeforeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout parameters, while attachment waits for addView below. That
    // call runs only when attachToParent is true and so needs a non-null parent.
    View root = inflater.inflate(R.layout.view_auction_product_before, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAuctionProductBeforeBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Searches run for auction_product_before_time, auction_product_follow_before,
    // auction_product_follow_before_holder, then timer_holder. If only timer_holder is absent, the
    // first three succeed and the message names timer_holder.
    missingId: {
      id = R.id.auction_product_before_time;
      AppCompatTextView auctionProductBeforeTime = ViewBindings.findChildViewById(rootView, id);
      if (auctionProductBeforeTime == null) {
        break missingId;
      }

      id = R.id.auction_product_follow_before;
      CheckBox auctionProductFollowBefore = ViewBindings.findChildViewById(rootView, id);
      if (auctionProductFollowBefore == null) {
        break missingId;
      }

      id = R.id.auction_product_follow_before_holder;
      LinearLayout auctionProductFollowBeforeHolder = ViewBindings.findChildViewById(rootView, id);
      if (auctionProductFollowBeforeHolder == null) {
        break missingId;
      }

      id = R.id.timer_holder;
      LinearLayout timerHolder = ViewBindings.findChildViewById(rootView, id);
      if (timerHolder == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException before any
      // instance exists.
      return new ViewAuctionProductBeforeBinding((ConstraintLayout) rootView, auctionProductBeforeTime, auctionProductFollowBefore, auctionProductFollowBeforeHolder, timerHolder);
    }
    // Only reached after a break, with id set to the missing view's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
