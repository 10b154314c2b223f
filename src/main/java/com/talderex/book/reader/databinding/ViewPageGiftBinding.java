/*
 * Declares the typed view fields of a gift page layout and the static entry points that inflate it
 * or bind an existing view. The overloads without a component argument forward to the deprecated
 * ones, supplying DataBindingUtil's default component; those pass the layout id to the
 * data-binding library, and the result is cast to this type. The protected constructor only stores
 * the view references it is given, and the class holds no bindable variables.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talderex.book.reader.R;

public abstract class ViewPageGiftBinding extends ViewDataBinding {
    // views
    @NonNull
    public final com.talderex.book.reader.view.ParagraphView giftNote;
    @NonNull
    public final com.talderex.book.reader.view.FlexibleScrollView giftNoteContainer;
    @NonNull
    public final TextView giveTime;
    @NonNull
    public final TextView giver;
    @NonNull
    public final ImageView icGift;
    @NonNull
    public final LinearLayout infoRoot;
    @NonNull
    public final TextView recipient;
    /**
     * _localFieldCount goes straight to the base class; the concrete gift binding passes zero.
     */
    protected ViewPageGiftBinding(@NonNull Object _bindingComponent, @NonNull android.view.View _root,
        int _localFieldCount, com.talderex.book.reader.view.ParagraphView giftNote,
        com.talderex.book.reader.view.FlexibleScrollView giftNoteContainer, TextView giveTime,
        TextView giver, ImageView icGift, LinearLayout infoRoot, TextView recipient) {
        super(_bindingComponent, _root, _localFieldCount);
        this.giftNote = giftNote;
        this.giftNoteContainer = giftNoteContainer;
        this.giveTime = giveTime;
        this.giver = giver;
        this.icGift = icGift;
        this.infoRoot = infoRoot;
        this.recipient = recipient;
    }
    @NonNull
    public static ViewPageGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewPageGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // When attachToRoot is true, the library adds the inflated view to root; in either case
        // root's layout params are used when it is non-null.
        return (ViewPageGiftBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.view_page_gift, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ViewPageGiftBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewPageGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With no parent, the caller must add the returned root view itself.
        return (ViewPageGiftBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.view_page_gift, null, false, bindingComponent);
    }
    @NonNull
    public static ViewPageGiftBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewPageGiftBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // Binds an already inflated view tree; the layout id selects which concrete binding the
        // library builds.
        return (ViewPageGiftBinding)bind(bindingComponent, view, R.layout.view_page_gift);
    }
}
