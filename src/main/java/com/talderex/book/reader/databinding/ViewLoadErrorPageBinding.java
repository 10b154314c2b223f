/*
 * Holds references to the five views of the load-error page: three buttons, a hint text and an
 * image. Unlike the other bindings here, inflate adds the layout straight into the given parent
 * and binds the parent itself, so getRoot returns that parent and a parent is required.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;

/**
 * View Binding.
 */
public final class ViewLoadErrorPageBinding implements ViewBinding {
    /**
     * The parent given to inflate, or whatever view was passed to bind.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final Button btnLogin;

    @NonNull
    public final Button btnRefresh;

    @NonNull
    public final Button btnUnlock;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final ImageView imgBie;

    private ViewLoadErrorPageBinding(@NonNull View rootView, @NonNull Button btnLogin,
            @NonNull Button btnRefresh, @NonNull Button btnUnlock, @NonNull TextView hintText,
            @NonNull ImageView imgBie) {
        this.rootView = rootView;
        this.btnLogin = btnLogin;
        this.btnRefresh = btnRefresh;
        this.btnUnlock = btnUnlock;
        this.hintText = hintText;
        this.imgBie = imgBie;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewLoadErrorPageBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Fails before inflating, since the layout is added into the parent and its children are
        // then searched there.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.view_load_error_page, parent);
        return bind(parent);
    }

    @NonNull
    public static ViewLoadErrorPageBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.btn_login;
            Button btnLogin = ViewBindings.findChildViewById(rootView, id);
            if (btnLogin == null) {
                break missingId;
            }

            id = R.id.btn_refresh;
            Button btnRefresh = ViewBindings.findChildViewById(rootView, id);
            if (btnRefresh == null) {
                break missingId;
            }

            id = R.id.btn_unlock;
            Button btnUnlock = ViewBindings.findChildViewById(rootView, id);
            if (btnUnlock == null) {
                break missingId;
            }

            id = R.id.hint_text;
            TextView hintText = ViewBindings.findChildViewById(rootView, id);
            if (hintText == null) {
                break missingId;
            }

            id = R.id.img_bie;
            ImageView imgBie = ViewBindings.findChildViewById(rootView, id);
            if (imgBie == null) {
                break missingId;
            }

            return new ViewLoadErrorPageBinding(rootView, btnLogin, btnRefresh, btnUnlock,
                    hintText, imgBie);
        }
        // getResourceName turns the numeric id into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
