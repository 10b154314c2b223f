/*
 * Provides typed references to one bonus list row: a description text, the linear layout around
 * it, a ticket container, the ticket count text and the ticket label, plus a bindable item entity.
 * The inflate and bind helpers pass view_reading_time_bonus_item to the data binding library, and
 * the overloads without a component fetch DataBindingUtil's default component and delegate.
 * setItem is abstract, and getItem returns the last stored entity, which may be null.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talderex.book.reader.R;
import com.talderex.book.reader.viewbinder.mine.readingtime.ReadingTimeBonusListItemEntity;

public abstract class ViewReadingTimeBonusItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView readingTimeBonusItemDesc1;

  @NonNull
  public final LinearLayout readingTimeBonusItemDescribe;

  @NonNull
  public final ConstraintLayout readingTimeBonusItemTicket;

  /**
   * This field is the app's own TextView class, unlike the other text fields, which are platform
   * TextViews.
   */
  @NonNull
  public final com.talderex.book.reader.widget.TextView readingTimeBonusItemTicketNum;

  @NonNull
  public final TextView readingTimeBonusItemTicketText;

  /**
   * The subclass setter stores this value. The row's description, background color and ticket
   * count come from it.
   */
  @Bindable
  protected ReadingTimeBonusListItemEntity mItem;

  protected ViewReadingTimeBonusItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView readingTimeBonusItemDesc1,
      LinearLayout readingTimeBonusItemDescribe, ConstraintLayout readingTimeBonusItemTicket,
      com.talderex.book.reader.widget.TextView readingTimeBonusItemTicketNum, TextView readingTimeBonusItemTicketText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.readingTimeBonusItemDesc1 = readingTimeBonusItemDesc1;
    this.readingTimeBonusItemDescribe = readingTimeBonusItemDescribe;
    this.readingTimeBonusItemTicket = readingTimeBonusItemTicket;
    this.readingTimeBonusItemTicketNum = readingTimeBonusItemTicketNum;
    this.readingTimeBonusItemTicketText = readingTimeBonusItemTicketText;
  }

  /**
   * Implementations store the item, set its dirty bit and schedule a rebind, so the row updates on
   * a later pass.
   */
  public abstract void setItem(@Nullable ReadingTimeBonusListItemEntity item);

  @Nullable
  public ReadingTimeBonusListItemEntity getItem() {
    return mItem;
  }

  @NonNull
  public static ViewReadingTimeBonusItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewReadingTimeBonusItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent is passed so the row can take its layout parameters, and attachToRoot decides
    // whether the row is also added to it.
    return ViewDataBinding.<ViewReadingTimeBonusItemBinding>inflateInternal(inflater, R.layout.view_reading_time_bonus_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewReadingTimeBonusItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewReadingTimeBonusItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewReadingTimeBonusItemBinding>inflateInternal(inflater, R.layout.view_reading_time_bonus_item, null, false, component);
  }

  public static ViewReadingTimeBonusItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewReadingTimeBonusItemBinding bind(@NonNull View view, @Nullable Object component
      ) {
    // The library maps the view to this layout's binding, and the cast depends on that mapping.
    return (ViewReadingTimeBonusItemBinding)bind(component, view, R.layout.view_reading_time_bonus_item);
  }
}
