/*
 * Binds a ColumnWritingPrizedCardViewModel to the award card's views, tracking what changed in a
 * bit set so each pass updates only the affected views. Replacing the model, a change in its
 * observable content or showContent field, or invalidateAll sets a dirty bit and requests a
 * rebind. executeBindings then takes and clears those bits, reads the needed model values and
 * writes them to the views. The two observable fields are registered as local fields 0 and 1, and
 * their change notices come back through onFieldChange. Clicks on the card root reach the model's
 * onClick through one reused listener object.
 */
package com.talderex.book.reader.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talderex.book.reader.R;
import com.talderex.book.reader.widget.TextView;

public class ViewColumnWritingAwardBindingImpl extends ViewColumnWritingAwardBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.column_contest, 6);
    sViewsWithIds.put(R.id.contest_award_list, 7);
  }

  @NonNull
  private final androidx.cardview.widget.CardView mboundView0;

  @NonNull
  private final AppCompatImageView mboundView4;

  @NonNull
  private final TextView mboundView5;

  private OnClickListenerImpl mViewModelOnClickAndroidViewViewOnClickListener;

  /**
   * Pending work as bits: 0x1 content changed, 0x2 showContent changed, 0x4 model replaced, 0x8
   * full invalidation; the constructor's invalidateAll replaces the initial all-ones value with
   * 0x8.
   */
  private long mDirtyFlags = -1L;

  public ViewColumnWritingAwardBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private ViewColumnWritingAwardBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 2 is the number of observable local fields, content at id 0 and showContent at id 1.
    super(bindingComponent, root, 2
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.ImageView) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (android.widget.TextView) bindings[3]
        , (android.widget.LinearLayout) bindings[7]
        );
    // Clears the tags the layout gave these views now that mapBindings has used them to fill the
    // array.
    this.columnContestIcon.setTag(null);
    this.columnContestRoot.setTag(null);
    this.columnContestText.setTag(null);
    this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView4 = (androidx.appcompat.widget.AppCompatImageView) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (com.talderex.book.reader.widget.TextView) bindings[5];
    this.mboundView5.setTag(null);
    setRootTag(root);
    // Schedules the first binding pass so every bound view gets its starting values from the
    // model.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigning 0x8 instead of OR-ing is enough, since 0x8 is in every mask executeBindings
        // tests, so all three groups of views are rewritten.
        mDirtyFlags = 8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Stays true from any dirty bit until executeBindings copies and zeroes the flags.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 62 is the same variable id that setViewModel passes to notifyPropertyChanged; any other id
    // is ignored and reported by returning false.
    if (62 == variableId) {
      setViewModel((com.talderex.book.reader.viewmodel.profile.ColumnWritingPrizedCardViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable com.talderex.book.reader.viewmodel.profile.ColumnWritingPrizedCardViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 0x4 is in masks 0xd, 0xe and 0xc, so a new model rereads every property and
      // reregisters both observable fields.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(62);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local id 0 is content and 1 is showContent, matching the updateRegistration calls in
    // executeBindings; the result tells the base class whether a rebind is needed.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelContent((androidx.databinding.ObservableField<java.lang.CharSequence>) object, fieldId);
      case 1 :
        return onChangeViewModelShowContent((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelContent(androidx.databinding.ObservableField<java.lang.CharSequence> ViewModelContent, int fieldId) {
    // Only fieldId 0 sets the content bit; a notice with any other field id leaves the flags alone
    // and returns false.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelShowContent(androidx.databinding.ObservableField<java.lang.Integer> ViewModelShowContent, int fieldId) {
    // Same rule for showContent, which sets bit 0x2 instead.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and zeroing under the lock means a change that arrives while views are being
      // written sets a fresh bit for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    androidx.databinding.ObservableField<java.lang.CharSequence> viewModelContent = null;
    int viewModelShowContent = 0;
    int viewModelContentColor = 0;
    int viewModelColor = 0;
    java.lang.CharSequence viewModelContentGet = null;
    androidx.databinding.ObservableField<java.lang.Integer> viewModelShowContent1 = null;
    int viewModelContentTextColor = 0;
    java.lang.Integer viewModelShowContentGet = null;
    com.talderex.book.reader.viewmodel.profile.ColumnWritingPrizedCardViewModel viewModel = mViewModel;
    java.lang.String viewModelIcon = null;
    int viewModelTextColor = 0;
    java.lang.CharSequence viewModelTitle = null;
    android.view.View.OnClickListener viewModelOnClickAndroidViewViewOnClickListener = null;

    if ((dirtyFlags & 0xfL) != 0) {


        // 0xd is content, model or full invalidation. Example: a content-only change leaves flags
        // at 0x1; 0x1 & 0xd is nonzero while 0x1 & 0xe and 0x1 & 0xc are zero, so only the content
        // text is reread and set.
        if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.content
                    viewModelContent = viewModel.getContent();
                }
                // Registers the current model's content field, or null when there is no model, so
                // change notices follow the field of the model now bound.
                updateRegistration(0, viewModelContent);


                if (viewModelContent != null) {
                    // read viewModel.content.get()
                    viewModelContentGet = viewModelContent.get();
                }
        }
        // 0xe is showContent, model or full invalidation.
        if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.showContent
                    viewModelShowContent1 = viewModel.getShowContent();
                }
                updateRegistration(1, viewModelShowContent1);


                // A null field or a null value unboxes to 0 through safeUnbox, which setVisibility
                // treats as View.VISIBLE.
                if (viewModelShowContent1 != null) {
                    // read viewModel.showContent.get()
                    viewModelShowContentGet = viewModelShowContent1.get();
                }


                // read safeUnbox(viewModel.showContent.get())
                viewModelShowContent = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowContentGet);
        }
        // 0xc is model or full invalidation only: these properties are not observed, so they are
        // reread only when the model is replaced or everything is invalidated.
        if ((dirtyFlags & 0xcL) != 0) {

                if (viewModel != null) {
                    // read viewModel.contentColor
                    viewModelContentColor = viewModel.getContentColor();
                    // read viewModel.textColor
                    viewModelTextColor = viewModel.getTextColor();
                }

                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                    // read viewModel.icon
                    viewModelIcon = viewModel.getIcon();
                    // read viewModel.color
                    viewModelColor = viewModel.getColor();
                    // read viewModel.contentTextColor
                    viewModelContentTextColor = viewModel.getContentTextColor();
                }
                // read viewModel::onClick
                viewModelOnClickAndroidViewViewOnClickListener = (((mViewModelOnClickAndroidViewViewOnClickListener == null) ? (mViewModelOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnClickAndroidViewViewOnClickListener).setValue(viewModel));
        }
    }
    if ((dirtyFlags & 0xcL) != 0) {

        // With a null model the icon url is null and every color is 0, which
        // convertColorToDrawable turns into a transparent background.
        ViewCustomBindingAdapterKt.bindImageUrl(this.columnContestIcon, viewModelIcon, 0);
        androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.columnContestRoot, androidx.databinding.adapters.Converters.convertColorToDrawable(viewModelColor));
        // The listener is null when the model is null, because setValue returns null then, so the
        // root's click listener is cleared.
        this.columnContestRoot.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.columnContestText, viewModelTitle);
        this.columnContestText.setTextColor(viewModelTextColor);
        // The icon at slot 4 is tinted with the same color as the title text.
        ViewCustomBindingAdapterKt.bindTint(this.mboundView4, viewModelTextColor);
        androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView5, androidx.databinding.adapters.Converters.convertColorToDrawable(viewModelContentColor));
        this.mboundView5.setTextColor(viewModelContentTextColor);
    }
    if ((dirtyFlags & 0xeL) != 0) {

        // The showContent value goes straight to setVisibility, so the model has to hold one of
        // the View visibility constants.
        this.mboundView5.setVisibility(viewModelShowContent);
    }
    if ((dirtyFlags & 0xdL) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelContentGet);
    }
  }
  // Listener Stub Implementations
  public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Replaced on every pass that rereads the model, so the single listener instance always
         * forwards to the current model.
         */
        private com.talderex.book.reader.viewmodel.profile.ColumnWritingPrizedCardViewModel value;
        public OnClickListenerImpl setValue(com.talderex.book.reader.viewmodel.profile.ColumnWritingPrizedCardViewModel value) {
            this.value = value;
            // Returning null for a null model makes the binding clear the click listener instead
            // of attaching one whose onClick would use a null model.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Calls onClick on the model stored by the most recent setValue, passing the clicked
            // view through.
            this.value.onClick(arg0); 
        }
    }
}
