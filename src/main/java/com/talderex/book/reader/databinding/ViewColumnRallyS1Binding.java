/*
 * Holds direct references to the views of the view_column_rally_s1 layout using plain view
 * binding, with no data binding variables and no rebind cycle. Both inflate overloads end in bind,
 * which looks up each required child by id. It then either builds the holder or throws, naming the
 * first child it could not find.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;

public final class ViewColumnRallyS1Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView label;
    @NonNull
    public final RecyclerView rallyInfoAwardList;
    @NonNull
    public final ImageView rallyTitleIcon;
    @NonNull
    public final TextView rallyTitleText;

    private ViewColumnRallyS1Binding(final LinearLayout rootView, final TextView label, final RecyclerView rallyInfoAwardList, final ImageView rallyTitleIcon, final TextView rallyTitleText) {
        this.rootView = rootView;
        this.label = label;
        this.rallyInfoAwardList = rallyInfoAwardList;
        this.rallyTitleIcon = rallyTitleIcon;
        this.rallyTitleText = rallyTitleText;
    }

    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ViewColumnRallyS1Binding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewColumnRallyS1Binding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent, final boolean attachToParent) {
        // Inflates with attach set to false so the parent only supplies layout params;
        // attachToParent is carried out by the explicit addView, which needs a non-null parent.
        final View root = inflater.inflate(R.layout.view_column_rally_s1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewColumnRallyS1Binding bind(@NonNull final View rootView) {
        // id is updated before each lookup so the exception names the first missing view. For
        // example, if label is found but rally_info_award_list is not, id holds
        // rally_info_award_list when the nested checks fall through.
        int id = R.id.label;
        final TextView label = ViewBindings.findChildViewById(rootView, R.id.label);
        if (label != null) {
            id = R.id.rally_info_award_list;
            final RecyclerView rallyInfoAwardList = ViewBindings.findChildViewById(rootView, R.id.rally_info_award_list);
            if (rallyInfoAwardList != null) {
                id = R.id.rally_title_icon;
                final ImageView rallyTitleIcon = ViewBindings.findChildViewById(rootView, R.id.rally_title_icon);
                if (rallyTitleIcon != null) {
                    id = R.id.rally_title_text;
                    final TextView rallyTitleText = ViewBindings.findChildViewById(rootView, R.id.rally_title_text);
                    if (rallyTitleText != null) {
                        // The root is cast to LinearLayout, so binding a view whose root is
                        // another type throws ClassCastException.
                        return new ViewColumnRallyS1Binding((LinearLayout)rootView, label, rallyInfoAwardList, rallyTitleIcon, rallyTitleText);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
