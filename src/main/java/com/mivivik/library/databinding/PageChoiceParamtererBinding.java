/*
 * Gives typed access to the parameter-choice page layout, a LinearLayout root whose seventeen
 * named children include a search EditText, a RecyclerView list, two Buttons, header texts and
 * icons, and three plain View separators. Inflating through either inflate overload ends in bind,
 * which can also be called on a root inflated elsewhere. bind walks the ids one after another and
 * only builds the binding once all seventeen views are present. The first id it cannot find stops
 * the walk and raises a NullPointerException carrying that id's resource name.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class PageChoiceParamtererBinding implements ViewBinding {
  /**
   * The LinearLayout root returned by getRoot. It is cast in bind only after all lookups have
   * passed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogHeader;

  @NonNull
  public final AppCompatImageView filterSearchIcon;

  @NonNull
  public final AppCompatImageView goBackImage;

  @NonNull
  public final ImageView headerArrowButton;

  /**
   * Declared as plain View, so bind accepts a view of any class with this id; line2 and secondLine
   * work the same way.
   */
  @NonNull
  public final View line;

  @NonNull
  public final View line2;

  @NonNull
  public final TextView navigationTitle;

  @NonNull
  public final Button pageChoiceParameterClear;

  @NonNull
  public final RecyclerView pageChoiceParameterList;

  @NonNull
  public final EditText pageChoiceParameterSearch;

  @NonNull
  public final RelativeLayout pageChoiceParameterTopBar;

  @NonNull
  public final RelativeLayout pageFilterBottomBar;

  @NonNull
  public final Button pageFilterShow;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout searchHolder;

  @NonNull
  public final View secondLine;

  @NonNull
  public final LinearLayout separator;

  /**
   * Only bind calls this, and it passes references that have each been found and checked for null.
   */
  private PageChoiceParamtererBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogHeader, @NonNull AppCompatImageView filterSearchIcon,
      @NonNull AppCompatImageView goBackImage, @NonNull ImageView headerArrowButton,
      @NonNull View line, @NonNull View line2, @NonNull TextView navigationTitle,
      @NonNull Button pageChoiceParameterClear, @NonNull RecyclerView pageChoiceParameterList,
      @NonNull EditText pageChoiceParameterSearch, @NonNull RelativeLayout pageChoiceParameterTopBar,
      @NonNull RelativeLayout pageFilterBottomBar, @NonNull Button pageFilterShow,
      @NonNull ProgressBar progressBar, @NonNull LinearLayout searchHolder,
      @NonNull View secondLine, @NonNull LinearLayout separator) {
    this.rootView = rootView;
    this.dialogHeader = dialogHeader;
    this.filterSearchIcon = filterSearchIcon;
    this.goBackImage = goBackImage;
    this.headerArrowButton = headerArrowButton;
    this.line = line;
    this.line2 = line2;
    this.navigationTitle = navigationTitle;
    this.pageChoiceParameterClear = pageChoiceParameterClear;
    this.pageChoiceParameterList = pageChoiceParameterList;
    this.pageChoiceParameterSearch = pageChoiceParameterSearch;
    this.pageChoiceParameterTopBar = pageChoiceParameterTopBar;
    this.pageFilterBottomBar = pageFilterBottomBar;
    this.pageFilterShow = pageFilterShow;
    this.progressBar = progressBar;
    this.searchHolder = searchHolder;
    this.secondLine = secondLine;
    this.separator = separator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload with no parent. The root's layout_ attributes then have no container to
   * resolve against.
   */
  @NonNull
  public static PageChoiceParamtererBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageChoiceParamtererBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the result as the new layout root. When attachToParent is true,
    // parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.page_choice_paramterer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageChoiceParamtererBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup ends the block. For example, if a layout lacks both go_back_image and
    // separator, the third lookup fails first. The message names go_back_image, and separator is
    // never reached.
    missingId: {
      id = R.id.dialog_header;
      TextView dialogHeader = ViewBindings.findChildViewById(rootView, id);
      if (dialogHeader == null) {
        break missingId;
      }

      id = R.id.filter_search_icon;
      // AppCompatImageView is a subclass of ImageView. This field demands the narrower class,
      // while header_arrow_button below accepts any ImageView.
      AppCompatImageView filterSearchIcon = ViewBindings.findChildViewById(rootView, id);
      if (filterSearchIcon == null) {
        break missingId;
      }

      id = R.id.go_back_image;
      AppCompatImageView goBackImage = ViewBindings.findChildViewById(rootView, id);
      if (goBackImage == null) {
        break missingId;
      }

      id = R.id.header_arrow_button;
      ImageView headerArrowButton = ViewBindings.findChildViewById(rootView, id);
      if (headerArrowButton == null) {
        break missingId;
      }

      id = R.id.line;
      // With the target type View, this assignment cannot fail a cast. Only a missing id stops it.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.navigation_title;
      TextView navigationTitle = ViewBindings.findChildViewById(rootView, id);
      if (navigationTitle == null) {
        break missingId;
      }

      id = R.id.page_choice_parameter_clear;
      Button pageChoiceParameterClear = ViewBindings.findChildViewById(rootView, id);
      if (pageChoiceParameterClear == null) {
        break missingId;
      }

      id = R.id.page_choice_parameter_list;
      RecyclerView pageChoiceParameterList = ViewBindings.findChildViewById(rootView, id);
      if (pageChoiceParameterList == null) {
        break missingId;
      }

      id = R.id.page_choice_parameter_search;
      EditText pageChoiceParameterSearch = ViewBindings.findChildViewById(rootView, id);
      if (pageChoiceParameterSearch == null) {
        break missingId;
      }

      id = R.id.page_choice_parameter_top_bar;
      RelativeLayout pageChoiceParameterTopBar = ViewBindings.findChildViewById(rootView, id);
      if (pageChoiceParameterTopBar == null) {
        break missingId;
      }

      id = R.id.page_filter_bottom_bar;
      RelativeLayout pageFilterBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (pageFilterBottomBar == null) {
        break missingId;
      }

      id = R.id.page_filter_show;
      Button pageFilterShow = ViewBindings.findChildViewById(rootView, id);
      if (pageFilterShow == null) {
        break missingId;
      }

      // The progress_bar id is shared with other page layouts in the app. The search stays inside
      // rootView's tree, so only this layout's view is returned.
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.search_holder;
      LinearLayout searchHolder = ViewBindings.findChildViewById(rootView, id);
      if (searchHolder == null) {
        break missingId;
      }

      id = R.id.second_line;
      View secondLine = ViewBindings.findChildViewById(rootView, id);
      if (secondLine == null) {
        break missingId;
      }

      id = R.id.separator;
      LinearLayout separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      // Argument order has to match the constructor. This call passes three Views, two TextViews,
      // two AppCompatImageViews, two Buttons, two RelativeLayouts and two LinearLayouts, so a swap
      // within any group would compile unnoticed.
      return new PageChoiceParamtererBinding((LinearLayout) rootView, dialogHeader,
          filterSearchIcon, goBackImage, headerArrowButton, line, line2, navigationTitle,
          pageChoiceParameterClear, pageChoiceParameterList, pageChoiceParameterSearch,
          pageChoiceParameterTopBar, pageFilterBottomBar, pageFilterShow, progressBar,
          searchHolder, secondLine, separator);
    }
    // The id left over from the break is resolved to its resource name, so the exception
    // identifies which view the inflated layout did not contain.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
