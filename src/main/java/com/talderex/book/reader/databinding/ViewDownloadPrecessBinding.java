/*
 * Binds the view_download_precess layout, a RelativeLayout root with two required LinearLayout
 * children, to typed fields. Both inflate overloads build the view detached and then pass it to
 * bind, so every path ends in the same lookup of the two child IDs. If either child is absent, the
 * caller gets a NullPointerException naming that ID rather than a partly filled binding.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;

/**
 * A view binding for {@code R.layout.view_download_precess}.
 */
public final class ViewDownloadPrecessBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout downloadProgress;

    @NonNull
    public final LinearLayout volumeGreen;

    private ViewDownloadPrecessBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout downloadProgress,
                                       @NonNull LinearLayout volumeGreen) {
        this.rootView = rootView;
        this.downloadProgress = downloadProgress;
        this.volumeGreen = volumeGreen;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewDownloadPrecessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewDownloadPrecessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                     boolean attachToParent) {
        // The view is always inflated with attachToParent false, so the parent only supplies
        // layout params. Attaching is done by hand below, so parent must be non-null whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.view_download_precess, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewDownloadPrecessBinding bind(@NonNull View rootView) {

        int id;
        // id always holds the ID searched last. When the labeled block ends without returning, the
        // message below names the first child not found. For example, it names volume_green when
        // download_progress was present.
        missingId:
        {
            id = R.id.download_progress;
            LinearLayout downloadProgress = ViewBindings.findChildViewById(rootView, id);
            if (downloadProgress != null) {
                id = R.id.volume_green;
                LinearLayout volumeGreen = ViewBindings.findChildViewById(rootView, id);
                if (volumeGreen != null) {
                    // The cast requires the layout root to be a RelativeLayout; any other root
                    // type fails here with ClassCastException.
                    return new ViewDownloadPrecessBinding((RelativeLayout) rootView, downloadProgress, volumeGreen);
                }
                break missingId;
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
