/*
 * Declares the binding for one works-competition award row. It exposes four text views (alias,
 * jury, prize and reason), an expand-handle image and an award image, plus a single bindable award
 * record. setAwardData is abstract: the implementing class stores the record and schedules a
 * rebind, and getAwardData returns what was last stored. The static inflate and bind methods
 * create or attach the view_profile_works_competition_award layout, using the default binding
 * component unless one is passed.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talderex.book.reader.R;
import com.talderex.book.reader.entity.profile.WorksCompetitionAward;
import com.talderex.book.reader.widget.TextView;

public abstract class ViewProfileWorksCompetitionAwardBinding extends ViewDataBinding {
  @NonNull
  public final TextView awardAlias;

  @NonNull
  public final TextView awardJury;

  @NonNull
  public final TextView awardPrize;

  @NonNull
  public final TextView awardReason;

  @NonNull
  public final ImageView expandHandle;

  @NonNull
  public final ImageView img;

  /**
   * Holds the last award record set; it is null until setAwardData runs or when null is passed.
   */
  @Bindable
  protected WorksCompetitionAward mAwardData;

  protected ViewProfileWorksCompetitionAwardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView awardAlias, TextView awardJury, TextView awardPrize,
      TextView awardReason, ImageView expandHandle, ImageView img) {
    super(_bindingComponent, _root, _localFieldCount);
    this.awardAlias = awardAlias;
    this.awardJury = awardJury;
    this.awardPrize = awardPrize;
    this.awardReason = awardReason;
    this.expandHandle = expandHandle;
    this.img = img;
  }

  /**
   * Accepts null; the implementing class then sets the alias and prize texts to null and passes a
   * null badge to the image binding.
   */
  public abstract void setAwardData(@Nullable WorksCompetitionAward awardData);

  @Nullable
  public WorksCompetitionAward getAwardData() {
    return mAwardData;
  }

  @NonNull
  public static ViewProfileWorksCompetitionAwardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component registered through DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewProfileWorksCompetitionAwardBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ViewProfileWorksCompetitionAwardBinding>inflateInternal(inflater, R.layout.view_profile_works_competition_award, root, attachToRoot, component);
  }

  @NonNull
  public static ViewProfileWorksCompetitionAwardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewProfileWorksCompetitionAwardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the row has no layout params until it is added to a view
    // group.
    return ViewDataBinding.<ViewProfileWorksCompetitionAwardBinding>inflateInternal(inflater, R.layout.view_profile_works_competition_award, null, false, component);
  }

  public static ViewProfileWorksCompetitionAwardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewProfileWorksCompetitionAwardBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on view being the root of a view_profile_works_competition_award layout.
    return (ViewProfileWorksCompetitionAwardBinding)bind(component, view, R.layout.view_profile_works_competition_award);
  }
}
