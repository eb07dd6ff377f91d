/*
 * Holds typed references to the views of the ek_filters_dialog_page_single layout: a LinearLayout
 * page with header and search wrappers, a RecyclerView, a search icon, a search text field and
 * three included sub-layouts. Both inflate overloads end in bind. bind looks up each required view
 * by id beneath the root and wraps the three included layouts in their own binding classes. It
 * builds the instance only when every lookup succeeds. Callers either inflate the layout through
 * this class or pass an already inflated root to bind, and getRoot then returns that same
 * LinearLayout.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class EkFiltersDialogPageSingleBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout ekFiltersHeaderWrapper;

    @NonNull
    public final LinearLayout ekFiltersSearchWrapper;

    /**
     * Included layouts are held as their own binding objects, so their children are reached
     * through these fields rather than as direct fields here.
     */
    @NonNull
    public final EkFiltersIncludeFooterBinding filterFooterInclude;

    @NonNull
    public final EkFiltersItemGroupBinding filterGroupInclude;

    @NonNull
    public final EkFiltersIncludeHeaderBinding filterHeaderInclude;

    @NonNull
    public final RecyclerView filterRecycler;

    @NonNull
    public final AppCompatImageView filterSearchIcon;

    @NonNull
    public final EditText pageChoiceParameterSearch;

    /**
     * Private, so every instance comes out of bind after each view has been checked non-null.
     */
    private EkFiltersDialogPageSingleBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout ekFiltersHeaderWrapper, @NonNull LinearLayout ekFiltersSearchWrapper,
            @NonNull EkFiltersIncludeFooterBinding filterFooterInclude,
            @NonNull EkFiltersItemGroupBinding filterGroupInclude,
            @NonNull EkFiltersIncludeHeaderBinding filterHeaderInclude, @NonNull RecyclerView filterRecycler,
            @NonNull AppCompatImageView filterSearchIcon, @NonNull EditText pageChoiceParameterSearch) {
        this.rootView = rootView;
        this.ekFiltersHeaderWrapper = ekFiltersHeaderWrapper;
        this.ekFiltersSearchWrapper = ekFiltersSearchWrapper;
        this.filterFooterInclude = filterFooterInclude;
        this.filterGroupInclude = filterGroupInclude;
        this.filterHeaderInclude = filterHeaderInclude;
        this.filterRecycler = filterRecycler;
        this.filterSearchIcon = filterSearchIcon;
        this.pageChoiceParameterSearch = pageChoiceParameterSearch;
    }
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
    @NonNull
    public static EkFiltersDialogPageSingleBinding inflate(@NonNull LayoutInflater inflater
    ) {
        // Inflates with no parent, so the root gets no layout params from a container and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EkFiltersDialogPageSingleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is passed as false and done by hand below, so bind always receives the
        // inflated LinearLayout. LayoutInflater would return the parent instead when attaching.
        // With attachToParent true, parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.ek_filters_dialog_page_single, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EkFiltersDialogPageSingleBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so after a break it names the view that was
        // missing.
        int id;
        // Each failed lookup breaks out of this labeled block, and only a complete set of views
        // reaches the return. Lookups run in declaration order, so the first absent id is the one
        // reported.
        missingId: {
            id = R.id.ek_filters_header_wrapper;
            LinearLayout ekFiltersHeaderWrapper = ViewBindings.findChildViewById(rootView, id);
            if (ekFiltersHeaderWrapper == null) {
                break missingId;
            }

            id = R.id.ek_filters_search_wrapper;
            LinearLayout ekFiltersSearchWrapper = ViewBindings.findChildViewById(rootView, id);
            if (ekFiltersSearchWrapper == null) {
                break missingId;
            }

            id = R.id.filter_footer_include;
            View filterFooterInclude = ViewBindings.findChildViewById(rootView, id);
            if (filterFooterInclude == null) {
                break missingId;
            }
            // Binding the include can itself throw if the included layout lacks one of its own
            // required children.
            EkFiltersIncludeFooterBinding binding_filterFooterInclude = EkFiltersIncludeFooterBinding.bind(filterFooterInclude);

            id = R.id.filter_group_include;
            View filterGroupInclude = ViewBindings.findChildViewById(rootView, id);
            if (filterGroupInclude == null) {
                break missingId;
            }
            EkFiltersItemGroupBinding binding_filterGroupInclude = EkFiltersItemGroupBinding.bind(filterGroupInclude);

            id = R.id.filter_header_include;
            View filterHeaderInclude = ViewBindings.findChildViewById(rootView, id);
            if (filterHeaderInclude == null) {
                break missingId;
            }
            EkFiltersIncludeHeaderBinding binding_filterHeaderInclude = EkFiltersIncludeHeaderBinding.bind(filterHeaderInclude);

            id = R.id.filter_recycler;
            RecyclerView filterRecycler = ViewBindings.findChildViewById(rootView, id);
            if (filterRecycler == null) {
                break missingId;
            }

            id = R.id.filter_search_icon;
            AppCompatImageView filterSearchIcon = ViewBindings.findChildViewById(rootView, id);
            if (filterSearchIcon == null) {
                break missingId;
            }

            id = R.id.page_choice_parameter_search;
            EditText pageChoiceParameterSearch = ViewBindings.findChildViewById(rootView, id);
            if (pageChoiceParameterSearch == null) {
                break missingId;
            }

            // The root is cast without a check, so a root that is not a LinearLayout fails here
            // with ClassCastException even after all lookups pass.
            return new EkFiltersDialogPageSingleBinding((LinearLayout) rootView,
                    ekFiltersHeaderWrapper, ekFiltersSearchWrapper, binding_filterFooterInclude,
                    binding_filterGroupInclude, binding_filterHeaderInclude, filterRecycler,
                    filterSearchIcon, pageChoiceParameterSearch);
        }
        // getResourceName gives the package:type/entry form. For example, a missing
        // filter_recycler leaves id at R.id.filter_recycler, and the message ends in
        // id/filter_recycler.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
