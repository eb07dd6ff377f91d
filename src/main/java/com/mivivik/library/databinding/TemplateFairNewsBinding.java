/*
 * Binds template_fair_news, whose LinearLayout root holds a description TextView, an ImageView and
 * a title TextView with module_fair_news_ ids. The inflate methods create the view tree, attach it
 * to the given parent only on request, and pass it to bind. bind resolves the three children by id
 * and builds the binding only if all are present, so its public fields are never null after it
 * returns.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class TemplateFairNewsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView moduleFairNewsDescription;

  @NonNull
  public final ImageView moduleFairNewsImage;

  @NonNull
  public final TextView moduleFairNewsTitle;

  private TemplateFairNewsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView moduleFairNewsDescription, @NonNull ImageView moduleFairNewsImage,
      @NonNull TextView moduleFairNewsTitle) {
    this.rootView = rootView;
    this.moduleFairNewsDescription = moduleFairNewsDescription;
    this.moduleFairNewsImage = moduleFairNewsImage;
    this.moduleFairNewsTitle = moduleFairNewsTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateFairNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateFairNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent goes to the inflater only so the root receives layout params from it. When
    // attachToParent is true, parent must be non-null, because addView is called on it below.
    View root = inflater.inflate(R.layout.template_fair_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateFairNewsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.module_fair_news_description;
      TextView moduleFairNewsDescription = ViewBindings.findChildViewById(rootView, id);
      if (moduleFairNewsDescription == null) {
        break missingId;
      }

      // Reached only if the description was found. For example, a layout with a title but no image
      // id stops here, and the error names module_fair_news_image rather than any later id.
      id = R.id.module_fair_news_image;
      ImageView moduleFairNewsImage = ViewBindings.findChildViewById(rootView, id);
      if (moduleFairNewsImage == null) {
        break missingId;
      }

      id = R.id.module_fair_news_title;
      TextView moduleFairNewsTitle = ViewBindings.findChildViewById(rootView, id);
      if (moduleFairNewsTitle == null) {
        break missingId;
      }

      return new TemplateFairNewsBinding((LinearLayout) rootView, moduleFairNewsDescription,
          moduleFairNewsImage, moduleFairNewsTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
