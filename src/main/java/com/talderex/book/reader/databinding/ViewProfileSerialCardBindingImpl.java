/*
 * Implements the serial card binding. It tracks changes to the header model, the card model and
 * the included cover binding as bits in mDirtyFlags. The constructor maps the layout into eight
 * slots: the two included layouts fill slots 6 and 7, and a divider in slot 5 is bound separately.
 * The constructor then marks everything dirty. The setters set bits and request a rebind.
 * executeBindings reads the card model's cover, count, abstract, title and click handler, and
 * pushes them into the views and the included cover. It then runs pending bindings on both
 * included layouts.
 */
package com.talderex.book.reader.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.talderex.book.reader.R;

public class ViewProfileSerialCardBindingImpl extends ViewProfileSerialCardBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Declares eight binding slots. The view in slot 0 includes the module title layout as slot 6,
    // and the view in slot 1 includes the serial cover layout as slot 7.
    sIncludes = new ViewDataBinding.IncludedLayouts(8);
    sIncludes.setIncludes(0, 
        new String[] {"view_profile_module_title"},
        new int[] {6},
        new int[] {R.layout.view_profile_module_title});
    sIncludes.setIncludes(1, 
        new String[] {"view_serial_cover"},
        new int[] {7},
        new int[] {R.layout.view_serial_cover});
    sViewsWithIds = null;
  }

  // views
  @Nullable
  private final com.talderex.book.reader.databinding.ViewProfileModuleDividerMarginBottom10Binding mboundView0;

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

  @NonNull
  private final android.widget.LinearLayout mboundView01;

  @NonNull
  private final com.talderex.book.reader.databinding.ViewProfileModuleTitleBinding mboundView02;

  @Nullable
  private OnClickListenerImpl mViewModelOnClickAndroidViewViewOnClickListener;

  public ViewProfileSerialCardBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private ViewProfileSerialCardBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // One observed local field is declared; it is the cover binding, handled as field 0 in
    // onFieldChange. Slots 2 to 4 are worksTitle, worksAbstract and seriesCount, passed in the
    // constructor's argument order.
    super(bindingComponent, root, 1
        , (com.talderex.book.reader.widget.TextView) bindings[4]
        , (com.talderex.book.reader.databinding.ViewSerialCoverBinding) bindings[7]
        , (com.talderex.book.reader.widget.TextView) bindings[3]
        , (com.talderex.book.reader.widget.TextView) bindings[2]
        );
    // Slot 5 may be empty, so the divider binding is created only when that view exists and is
    // otherwise left null.
    this.mboundView0 = bindings[5] != null ? com.talderex.book.reader.databinding.ViewProfileModuleDividerMarginBottom10Binding.bind((android.view.View) bindings[5]) : null;
    this.mboundView01 = (android.widget.LinearLayout) bindings[0];
    this.mboundView01.setTag(null);
    this.mboundView02 = (com.talderex.book.reader.databinding.ViewProfileModuleTitleBinding) bindings[6];
    // Registering the included bindings as contained ties them to this binding, which propagates
    // their updates through it.
    setContainedBinding(this.mboundView02);
    this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.seriesCount.setTag(null);
    setContainedBinding(this.seriesCover);
    this.worksAbstract.setTag(null);
    this.worksTitle.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Sets only the invalidate-all bit 0x8, which both masks in executeBindings include. The two
      // included bindings are invalidated as well, so a full rebind refreshes the nested layouts
      // too.
      mDirtyFlags = 0x8L;
    }
    mboundView02.invalidateAll();
    seriesCover.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in either included binding counts as pending here, even when this binding's own
    // flags are zero.
    if (mboundView02.hasPendingBindings()) {
      return true;
    }
    if (seriesCover.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Variable ID 28 routes to the header model and 62 to the card model; any other ID returns
    // false.
    if (28 == variableId) {
      setHeaderViewModel((com.talderex.book.reader.viewmodel.profile.ColumnModuleTitleViewModel) variable);
    }
    else if (62 == variableId) {
      setViewModel((com.talderex.book.reader.viewmodel.profile.ColumnSeriesCardViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setHeaderViewModel(
      @Nullable com.talderex.book.reader.viewmodel.profile.ColumnModuleTitleViewModel HeaderViewModel) {
    this.mHeaderViewModel = HeaderViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(28);
    super.requestRebind();
  }

  @Override
  public void setViewModel(
      @Nullable com.talderex.book.reader.viewmodel.profile.ColumnSeriesCardViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(62);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    mboundView02.setLifecycleOwner(lifecycleOwner);
    // Each included binding is given the same lifecycle owner so that they observe on the same
    // lifecycle as this one.
    seriesCover.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeSeriesCover((com.talderex.book.reader.databinding.ViewSerialCoverBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeSeriesCover(
      com.talderex.book.reader.databinding.ViewSerialCoverBinding SeriesCover, int fieldId) {
    // Only field ID 0 of the cover binding marks bit 0x1. That bit matches neither mask in
    // executeBindings, so it only schedules a pass in which executeBindingsOn refreshes the cover.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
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
      mDirtyFlags = 0;
    }
    com.talderex.book.reader.viewmodel.profile.ColumnModuleTitleViewModel headerViewModel = mHeaderViewModel;
    com.talderex.book.reader.viewmodel.profile.ColumnSeriesCardViewModel viewModel = mViewModel;
    com.talderex.book.reader.viewmodel.view.SerialCoverViewModel viewModelCover = null;
    java.lang.CharSequence viewModelGetSeriesCount = null;
    java.lang.CharSequence viewModelGetAbstract = null;
    java.lang.String viewModelGetTitle = null;
    OnClickListenerImpl viewModelOnClickAndroidViewViewOnClickListener = null;

    // 0xc is the card-model bit 0x4 plus the invalidate-all bit 0x8; the card fields are read only
    // when one of them is set.
    if ((dirtyFlags & 0xcL) != 0) {



        // With a null model every value stays null, the click listener included. A non-null model
        // reuses one cached OnClickListenerImpl, pointed at the current model through setValue.
        if (viewModel != null) {
          // read viewModel.cover
          viewModelCover = viewModel.getCover();
          // read viewModel.seriesCount
          viewModelGetSeriesCount = viewModel.getSeriesCount();
          // read viewModel.abstract
          viewModelGetAbstract = viewModel.getAbstract();
          // read viewModel.title
          viewModelGetTitle = viewModel.getTitle();


          // read viewModel::onClick
          viewModelOnClickAndroidViewViewOnClickListener = (((mViewModelOnClickAndroidViewViewOnClickListener == null) ? (mViewModelOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnClickAndroidViewViewOnClickListener).setValue(viewModel));
        }
    }
    // 0xa is the header bit 0x2 plus 0x8. After setViewModel alone the flags are 0x4, so 0x4 & 0xa
    // is zero and the header is not rebound, while 0x4 & 0xc is non-zero and the card views are.
    if ((dirtyFlags & 0xaL) != 0) {

      this.mboundView02.setHeaderViewModel(headerViewModel);
    }
    if ((dirtyFlags & 0xcL) != 0) {

      // A null listener clears any earlier click handler on the card container.
      this.mboundView1.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.seriesCount, viewModelGetSeriesCount);
      this.seriesCover.setData(viewModelCover);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.worksAbstract, viewModelGetAbstract);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.worksTitle, viewModelGetTitle);
    }
    // The included bindings are executed on every pass, whichever bits were set, so changes handed
    // to them above appear in the same frame.
    executeBindingsOn(mboundView02);
    executeBindingsOn(seriesCover);
  }
  // Listener Stub Implementations
  public static class OnClickListenerImpl implements android.view.View.OnClickListener{
    private com.talderex.book.reader.viewmodel.profile.ColumnSeriesCardViewModel value;
    /**
     * Returns null for a null model, so the caller installs no listener at all rather than one
     * that would delegate to nothing.
     */
    public OnClickListenerImpl setValue(com.talderex.book.reader.viewmodel.profile.ColumnSeriesCardViewModel value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      // Forwards the click, with the clicked view, to the model's onClick.
      this.value.onClick(arg0); 
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): seriesCover
      flag 1 (0x2L): headerViewModel
      flag 2 (0x4L): viewModel
      flag 3 (0x8L): null
  flag mapping end*/
}
