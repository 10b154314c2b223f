/*
 * Declares the typed handles for the five views of the view_essay_author layout and the bindable
 * WorksAgent slot, plus static factories that inflate it or bind an existing view through
 * ViewDataBinding with R.layout.view_essay_author. Overloads without a component argument pass
 * DataBindingUtil's default component. Subclasses implement setAuthor to store mAuthor and
 * schedule a rebind, and getAuthor reads the stored value back.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talderex.book.reader.R;
import com.talderex.book.reader.entity.WorksAgent;
import com.talderex.book.reader.view.ParagraphView;

@SuppressWarnings("unchecked")
public abstract class ViewEssayAuthorBinding extends ViewDataBinding {
  @NonNull
  public final Button actionBtn;

  @NonNull
  public final TextView authorFirstOnsaleTime;

  @NonNull
  public final ParagraphView authorIntro;

  @NonNull
  public final ImageView authorLogo;

  @NonNull
  public final TextView authorName;

  @Nullable
  @Bindable
  protected WorksAgent mAuthor;

  /**
   * The five views are already located by the subclass; this constructor only stores them in the
   * public final fields.
   */
  protected ViewEssayAuthorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button actionBtn, TextView authorFirstOnsaleTime, ParagraphView authorIntro,
      ImageView authorLogo, TextView authorName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBtn = actionBtn;
    this.authorFirstOnsaleTime = authorFirstOnsaleTime;
    this.authorIntro = authorIntro;
    this.authorLogo = authorLogo;
    this.authorName = authorName;
  }

  public abstract void setAuthor(@Nullable WorksAgent author);

  @Nullable
  public WorksAgent getAuthor() {
    // Null until setAuthor has been called.
    return mAuthor;
  }

  @NonNull
  public static ViewEssayAuthorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated layout is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewEssayAuthorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewEssayAuthorBinding>inflateInternal(inflater, R.layout.view_essay_author, root, attachToRoot, component);
  }

  @NonNull
  public static ViewEssayAuthorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewEssayAuthorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach the result.
    return ViewDataBinding.<ViewEssayAuthorBinding>inflateInternal(inflater, R.layout.view_essay_author, null, false, component);
  }

  public static ViewEssayAuthorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewEssayAuthorBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found for the given view; the view is expected to be the root of a
    // view_essay_author layout.
    return (ViewEssayAuthorBinding)bind(component, view, R.layout.view_essay_author);
  }
}
