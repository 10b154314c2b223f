/*
 * Declares typed fields for the views of R.layout.view_biggie_works_list_item_no_rank and two
 * bindable variables: the click handler and the BiggieWorksRankingItem. The static inflate and
 * bind methods pass that layout id to ViewDataBinding, which builds the concrete binding. Callers
 * then supply data through the abstract setters, whose implementations mark the row dirty and
 * schedule a rebind.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talderex.book.reader.R;
import com.talderex.book.reader.entity.BiggieWorksRankingItem;
import com.talderex.book.reader.view.IconTextRoundCornerLabelView;
import com.talderex.book.reader.view.WorksCoverView;
import com.talderex.book.reader.view.WorksRoundTagView;

public abstract class ViewBiggieWorksListItemNoRankBinding extends ViewDataBinding {
  @NonNull
  public final TextView biggieRatingTitle;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView worksAuthor;

  @NonNull
  public final WorksCoverView worksCover;

  @NonNull
  public final WorksRoundTagView worksKind;

  @NonNull
  public final IconTextRoundCornerLabelView worksRating;

  @NonNull
  public final TextView worksTitle;

  /**
   * Read at click time. Assigning it directly instead of through setClickedHandler skips the dirty
   * flag, the property notification and the rebind request.
   */
  @Bindable
  protected WorksClickedHandler mClickedHandler;

  /**
   * Supplies every bound text and cover value, and the works id passed to the handler on a click.
   */
  @Bindable
  protected BiggieWorksRankingItem mBiggieWorks;

  /**
   * _localFieldCount is the number of observable fields the binding tracks; the subclass passes 0.
   */
  protected ViewBiggieWorksListItemNoRankBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView biggieRatingTitle, RatingBar ratingBar, TextView worksAuthor,
      WorksCoverView worksCover, WorksRoundTagView worksKind,
      IconTextRoundCornerLabelView worksRating, TextView worksTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.biggieRatingTitle = biggieRatingTitle;
    this.ratingBar = ratingBar;
    this.worksAuthor = worksAuthor;
    this.worksCover = worksCover;
    this.worksKind = worksKind;
    this.worksRating = worksRating;
    this.worksTitle = worksTitle;
  }

  public abstract void setClickedHandler(@Nullable WorksClickedHandler clickedHandler);

  @Nullable
  public WorksClickedHandler getClickedHandler() {
    return mClickedHandler;
  }

  public abstract void setBiggieWorks(@Nullable BiggieWorksRankingItem biggieWorks);

  @Nullable
  public BiggieWorksRankingItem getBiggieWorks() {
    return mBiggieWorks;
  }

  @NonNull
  public static ViewBiggieWorksListItemNoRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent. The root supplies layout parameters, and the row is
    // only added to it when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewBiggieWorksListItemNoRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and builds its binding in one step. The cast holds
    // because the layout id selects this binding type.
    return ((ViewBiggieWorksListItemNoRankBinding)ViewDataBinding.<ViewBiggieWorksListItemNoRankBinding>inflateInternal(inflater, R.layout.view_biggie_works_list_item_no_rank, root, attachToRoot, component));
  }

  @NonNull
  public static ViewBiggieWorksListItemNoRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewBiggieWorksListItemNoRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // parent.
    return ((ViewBiggieWorksListItemNoRankBinding)ViewDataBinding.<ViewBiggieWorksListItemNoRankBinding>inflateInternal(inflater, R.layout.view_biggie_works_list_item_no_rank, null, false, component));
  }

  public static ViewBiggieWorksListItemNoRankBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewBiggieWorksListItemNoRankBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from R.layout.view_biggie_works_list_item_no_rank, the layout id passed
    // on here.
    return (ViewBiggieWorksListItemNoRankBinding)bind(component, view, R.layout.view_biggie_works_list_item_no_rank);
  }
}
