/*
 * Declares the abstract data-binding base for the view_essay_acknowledge layout, holding one
 * ParagraphView and a bindable EssayAcknowledgeEntity. A subclass supplies setAcknowledge and the
 * actual binding. The static methods inflate or bind through ViewDataBinding with this layout's id
 * and cast the result to this type. Overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talderex.book.reader.R;
import com.talderex.book.reader.entity.EssayAcknowledgeEntity;
import com.talderex.book.reader.view.ParagraphView;

@SuppressWarnings("unchecked")
public abstract class ViewEssayAcknowledgeBinding extends ViewDataBinding {
  @NonNull
  public final ParagraphView acknowledgeContainer;

  /**
   * Protected so the subclass's setAcknowledge can store it; getAcknowledge returns null until
   * then.
   */
  @Bindable
  protected EssayAcknowledgeEntity mAcknowledge;

  protected ViewEssayAcknowledgeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ParagraphView acknowledgeContainer) {
    // ViewDataBinding keeps the component and root and sizes its observer slots from
    // _localFieldCount.
    super(_bindingComponent, _root, _localFieldCount);
    this.acknowledgeContainer = acknowledgeContainer;
  }

  public abstract void setAcknowledge(@Nullable EssayAcknowledgeEntity acknowledge);

  @Nullable
  public EssayAcknowledgeEntity getAcknowledge() {
    return mAcknowledge;
  }

  @NonNull
  public static ViewEssayAcknowledgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewEssayAcknowledgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // attachToParent is forwarded to inflateInternal, which attaches during inflation rather than
    // through a separate addView.
    return ViewDataBinding.<ViewEssayAcknowledgeBinding>inflateInternal(inflater, R.layout.view_essay_acknowledge, parent, attachToParent, component);
  }

  @NonNull
  public static ViewEssayAcknowledgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewEssayAcknowledgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false: the root is created detached, with no parent layout params.
    return ViewDataBinding.<ViewEssayAcknowledgeBinding>inflateInternal(inflater, R.layout.view_essay_acknowledge, null, false, component);
  }

  @NonNull
  public static ViewEssayAcknowledgeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewEssayAcknowledgeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding created for this layout extends ViewEssayAcknowledgeBinding.
    return (ViewEssayAcknowledgeBinding)bind(component, view, R.layout.view_essay_acknowledge);
  }
}
