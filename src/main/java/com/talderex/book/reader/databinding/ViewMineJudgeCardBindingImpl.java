/*
 * Pushes MineJudgeCardViewModel values into four views: the card, the cover image, the root and
 * the title. setViewModel and the observable-field callbacks set bits in mDirtyFlags and request a
 * rebind. executeBindings then takes and clears the mask under the lock, reads only the model
 * values whose bits are set, and applies them. The ObservableFields isBold, title and isGone are
 * registered as local fields 0 to 2 so their changes reach onFieldChange. Bits: 0x1 isBold, 0x2
 * title, 0x4 isGone, 0x8 model, 0x10 full refresh.
 */
package com.talderex.book.reader.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talderex.book.reader.viewmodel.MineJudgeCardViewModel;

public class ViewMineJudgeCardBindingImpl extends ViewMineJudgeCardBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Both null: the layout has no included layouts and no views tracked by id alone.
    sIncludes = null;
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final androidx.cardview.widget.CardView mboundView1;
  @NonNull
  private final android.widget.ImageView mboundView3;
  // variables
  private OnClickListenerImpl mViewModelOnClickAndroidViewViewOnClickListener;

  // Discovered mDirtyFlags bindings.
  private long mDirtyFlags = -1L;
  public ViewMineJudgeCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills an array of 4 views indexed by binding tag: 0 root, 1 card, 2 title, 3
    // cover image.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ViewMineJudgeCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 3 is the number of observable fields this binding can track: isBold, title and isGone.
    super(bindingComponent, root, 3
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.TextView) bindings[2]
        );
    this.mboundView1 = (androidx.cardview.widget.CardView) bindings[1];
    // Tags are cleared after the lookup, so the binding tags do not stay on the views.
    this.mboundView1.setTag(null);
    this.mboundView3 = (android.widget.ImageView) bindings[3];
    this.mboundView3.setTag(null);
    this.mineJudgeRootView.setTag(null);
    this.mineJudgeTitle.setTag(null);
    setRootTag(root);
    // Marks everything dirty so the first pass fills every view, even before a model is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs; 0x10 alone passes every group test in executeBindings, because
        // each group mask (0x19, 0x18, 0x1a, 0x1c) includes it.
        mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Ids other than 62 are left unset and reported false so other layouts can try them.
    if (62 == variableId) {
      setViewModel((com.talderex.book.reader.viewmodel.MineJudgeCardViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable com.talderex.book.reader.viewmodel.MineJudgeCardViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Every group mask in executeBindings includes 0x8, so a new model makes every value be
      // re-read.
      mDirtyFlags |= 0x8L;
    }
    // 62 is the same variable id that setVariable accepts.
    notifyPropertyChanged(62);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId matches the index passed to updateRegistration in executeBindings: 0 isBold, 1
    // title, 2 isGone.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelIsBold((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
      case 1 :
        return onChangeViewModelTitle((androidx.databinding.ObservableField<CharSequence>) object, fieldId);
      case 2 :
        return onChangeViewModelIsGone((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelIsBold(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsBold, int fieldId) {
    // fieldId 0 means the field's value as a whole changed; any other property id is ignored and
    // reported false.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelTitle(androidx.databinding.ObservableField<CharSequence> ViewModelTitle, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelIsGone(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsGone, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Clearing inside the lock means a change arriving during the rest of this pass sets fresh
      // bits and triggers another pass instead of being lost.
      mDirtyFlags = 0;
    }
    int viewModelGetTextColor = 0;
    int viewModelGetCardColor = 0;
    com.talderex.book.reader.viewmodel.MineJudgeCardViewModel viewModel = mViewModel;
    androidx.databinding.ObservableField<CharSequence> viewModelTitle = null;
    java.lang.String viewModelGetCoverUrl = null;
    OnClickListenerImpl androidViewViewOnClickListener = null;
    int viewModelGetCoverErrorRes = 0;
    androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsBold = null;
    boolean viewModelIsBoldGet = false;
    androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsGone = null;
    java.lang.CharSequence viewModelTitleGet = null;
    boolean viewModelIsGoneGet = false;

    // 0x1f covers every flag. For example, if only isGone changed, the mask is 0x4: only the 0x1c
    // group re-reads and only bindIsGone runs below.
    if ((dirtyFlags & 0x1fL) != 0) {


      if ((dirtyFlags & 0x19L) != 0) {

        if (viewModel != null) {
          // read viewModel.isBold
          viewModelIsBold = viewModel.isBold();
        }
        // Registers the current isBold field, so its later changes call back onFieldChange with id
        // 0; a null field leaves nothing registered at index 0.
        updateRegistration(0, viewModelIsBold);


        if (viewModelIsBold != null) {
          // read viewModel.isBold.get()
          viewModelIsBoldGet = ViewDataBinding.safeUnbox(viewModelIsBold.get());
        }
      }
      // These are plain getters with no change tracking, so they refresh only on a new model (0x8)
      // or invalidateAll (0x10).
      if ((dirtyFlags & 0x18L) != 0) {

        if (viewModel != null) {
          // read viewModel.getTextColor()
          viewModelGetTextColor = viewModel.getTextColor();
        }
        if (viewModel != null) {
          // read viewModel::onClick
          androidViewViewOnClickListener = (((mViewModelOnClickAndroidViewViewOnClickListener == null) ? (mViewModelOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnClickAndroidViewViewOnClickListener).setValue(viewModel));
        }
        if (viewModel != null) {
          // read viewModel.getCardColor()
          viewModelGetCardColor = viewModel.getCardColor();
        }
        if (viewModel != null) {
          // read viewModel.getCoverErrorRes()
          viewModelGetCoverErrorRes = viewModel.getCoverErrorRes();
        }
        if (viewModel != null) {
          // read viewModel.getCoverUrl()
          viewModelGetCoverUrl = viewModel.getCoverUrl();
        }
      }
      if ((dirtyFlags & 0x1aL) != 0) {

        if (viewModel != null) {
          // read viewModel.title
          viewModelTitle = viewModel.getTitle();
        }
        // Index 1 tracks the title field, so a new title text sets 0x2 and re-runs only the text
        // step.
        updateRegistration(1, viewModelTitle);


        if (viewModelTitle != null) {
          // read viewModel.title.get()
          viewModelTitleGet = viewModelTitle.get();
        }
      }
      if ((dirtyFlags & 0x1cL) != 0) {

        if (viewModel != null) {
          // read viewModel.isGone
          viewModelIsGone = viewModel.isGone();
        }
        updateRegistration(2, viewModelIsGone);


        if (viewModelIsGone != null) {
          // read viewModel.isGone.get()
          viewModelIsGoneGet = ViewDataBinding.safeUnbox(viewModelIsGone.get());
        }
      }
    }
    // batch finished
    if ((dirtyFlags & 0x18L) != 0) {

      // With a null model these views receive color 0, a null URL and error resource, and a null
      // click listener.
      this.mboundView1.setCardBackgroundColor(viewModelGetCardColor);
      ViewCustomBindingAdapterKt.bindImageUrl(this.mboundView3, viewModelGetCoverUrl, viewModelGetCoverErrorRes);
      this.mineJudgeRootView.setOnClickListener(androidViewViewOnClickListener);
      this.mineJudgeTitle.setTextColor(viewModelGetTextColor);
    }
    if ((dirtyFlags & 0x1cL) != 0) {

      ViewCustomBindingAdapterKt.bindIsGone(this.mineJudgeRootView, viewModelIsGoneGet);
    }
    if ((dirtyFlags & 0x1aL) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mineJudgeTitle, viewModelTitleGet);
    }
    if ((dirtyFlags & 0x19L) != 0) {

      ViewCustomBindingAdapterKt.setBold(this.mineJudgeTitle, viewModelIsBoldGet);
    }
  }
  // Listener Stub Implementations
  public static class OnClickListenerImpl implements android.view.View.OnClickListener{
    /**
     * Model that clicks are forwarded to; setValue returns null instead of this when it is null,
     * so executeBindings never attaches a listener holding a null model.
     */
    private MineJudgeCardViewModel value;
    public OnClickListenerImpl setValue(MineJudgeCardViewModel value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      this.value.onClick(arg0);
    }
  }
  // dirty flag
  /* flag mapping
      flag 0 (0x1L): viewModel.isBold
      flag 1 (0x2L): viewModel.title
      flag 2 (0x4L): viewModel.isGone
      flag 3 (0x8L): viewModel
      flag 4 (0x10L): null
    flag mapping end*/
}
