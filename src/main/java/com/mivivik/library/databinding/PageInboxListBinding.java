/*
 * Binds the page_inbox_list layout, rooted at a LinearLayout, to eight typed fields. These are a
 * ConstraintLayout container, two text views for a title and description, two images, a text
 * label, a RecyclerView and a SimpleNavigationBar. inflate creates the tree and hands it to bind,
 * which looks up every child by id in a fixed order and builds the instance only when all eight
 * exist. The first missing child stops the remaining lookups and is reported by its resource name
 * in a NullPointerException.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.Modules.NavigationBar.in_app.SimpleNavigationBar;
import com.mivivik.library.R;

public final class PageInboxListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout dayHitsContainer;

  @NonNull
  public final TextView descDayHit;

  @NonNull
  public final ImageView imgGoToBasket;

  @NonNull
  public final ImageView imgWatch;

  @NonNull
  public final RecyclerView inboxRecycler;

  @NonNull
  public final TextView titleDayHit;

  /**
   * The same top_bar id is used in other page layouts; each lookup is scoped to this binding's
   * root, so those ids do not clash.
   */
  @NonNull
  public final SimpleNavigationBar topBar;

  @NonNull
  public final TextView txtGoToBasket;

  /**
   * Private, so every instance comes from bind after all eight lookups have succeeded.
   */
  private PageInboxListBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout dayHitsContainer, @NonNull TextView descDayHit,
      @NonNull ImageView imgGoToBasket, @NonNull ImageView imgWatch,
      @NonNull RecyclerView inboxRecycler, @NonNull TextView titleDayHit,
      @NonNull SimpleNavigationBar topBar, @NonNull TextView txtGoToBasket) {
    this.rootView = rootView;
    this.dayHitsContainer = dayHitsContainer;
    this.descDayHit = descDayHit;
    this.imgGoToBasket = imgGoToBasket;
    this.imgWatch = imgWatch;
    this.inboxRecycler = inboxRecycler;
    this.titleDayHit = titleDayHit;
    this.topBar = topBar;
    this.txtGoToBasket = txtGoToBasket;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageInboxListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageInboxListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachToParent true requires a non-null parent
    // because addView is called on it directly.
    View root = inflater.inflate(R.layout.page_inbox_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageInboxListBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this block, and only a complete set of views reaches the
    // return inside it.
    missingId: {
      id = R.id.day_hits_container;
      ConstraintLayout dayHitsContainer = ViewBindings.findChildViewById(rootView, id);
      if (dayHitsContainer == null) {
        break missingId;
      }

      id = R.id.desc_day_hit;
      TextView descDayHit = ViewBindings.findChildViewById(rootView, id);
      if (descDayHit == null) {
        break missingId;
      }

      id = R.id.img_go_to_basket;
      ImageView imgGoToBasket = ViewBindings.findChildViewById(rootView, id);
      if (imgGoToBasket == null) {
        break missingId;
      }

      id = R.id.img_watch;
      ImageView imgWatch = ViewBindings.findChildViewById(rootView, id);
      if (imgWatch == null) {
        break missingId;
      }

      id = R.id.inbox_recycler;
      RecyclerView inboxRecycler = ViewBindings.findChildViewById(rootView, id);
      if (inboxRecycler == null) {
        break missingId;
      }

      id = R.id.title_day_hit;
      TextView titleDayHit = ViewBindings.findChildViewById(rootView, id);
      if (titleDayHit == null) {
        break missingId;
      }

      // top_bar is assigned to a SimpleNavigationBar, so a view with this id of another class
      // fails here with a ClassCastException.
      id = R.id.top_bar;
      SimpleNavigationBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.txt_go_to_basket;
      TextView txtGoToBasket = ViewBindings.findChildViewById(rootView, id);
      if (txtGoToBasket == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws a
      // ClassCastException.
      return new PageInboxListBinding((LinearLayout) rootView, dayHitsContainer, descDayHit,
          imgGoToBasket, imgWatch, inboxRecycler, titleDayHit, topBar, txtGoToBasket);
    }
    // For example, if img_watch is absent, the earlier three lookups have succeeded, id holds
    // R.id.img_watch and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
