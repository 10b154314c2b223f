/*
 * Holds the views createDate, readingProgress, lockIv, moreBtn and underlineProgressTag of
 * R.layout.view_item_note_bottom together with a nullable NoteViewModel, and offers static inflate
 * and bind factories that return a binding for that layout. Setting the model is left to a
 * subclass through the abstract setViewModel, while getViewModel only returns the stored field.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talderex.book.reader.R;
import com.talderex.book.reader.viewmodel.NoteViewModel;

public abstract class ViewItemNoteBottomBinding extends ViewDataBinding {
    @NonNull
    public final com.talderex.book.reader.widget.TextView createDate;
    @NonNull
    public final ImageView lockIv;
    @NonNull
    public final AppCompatImageView moreBtn;
    @NonNull
    public final com.talderex.book.reader.widget.TextView readingProgress;
    @NonNull
    public final ImageView underlineProgressTag;
    @Bindable
    @Nullable
    protected NoteViewModel mViewModel;

    /**
     * _localFieldCount goes straight to ViewDataBinding as the number of observables a subclass
     * may watch; the view references are stored once and are final.
     */
    protected ViewItemNoteBottomBinding(@Nullable Object _bindingComponent, @NonNull View _root,
                                        int _localFieldCount, com.talderex.book.reader.widget.TextView createDate, ImageView lockIv,
                                        AppCompatImageView moreBtn, com.talderex.book.reader.widget.TextView readingProgress,
                                        ImageView underlineProgressTag) {
        super(_bindingComponent, _root, _localFieldCount);
        this.createDate = createDate;
        this.lockIv = lockIv;
        this.moreBtn = moreBtn;
        this.readingProgress = readingProgress;
        this.underlineProgressTag = underlineProgressTag;
    }

    public abstract void setViewModel(@Nullable NoteViewModel viewModel);

    @Nullable
    public NoteViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ViewItemNoteBottomBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; the overloads that take a component directly are
        // deprecated.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewItemNoteBottomBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup root, boolean attachToRoot,
                                                    @Nullable Object component) {
        // Inflates the layout into root, attaching it only when attachToRoot is true, and returns
        // the binding for it.
        return androidx.databinding.ViewDataBinding.<ViewItemNoteBottomBinding>inflateInternal(
            inflater, R.layout.view_item_note_bottom, root, attachToRoot, component);
    }

    @NonNull
    public static ViewItemNoteBottomBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and attachToRoot false, so the returned root is attached nowhere
        // and the caller must place it.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewItemNoteBottomBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ViewItemNoteBottomBinding>inflateInternal(
            inflater, R.layout.view_item_note_bottom, null, false, component);
    }

    public static ViewItemNoteBottomBinding bind(@NonNull View view) {
        // Binds a view already inflated from this layout, using the default component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewItemNoteBottomBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up or creates the binding for this view under R.layout.view_item_note_bottom and
        // casts it to this type.
        return (ViewItemNoteBottomBinding)bind(component, view, R.layout.view_item_note_bottom);
    }
}
