/*
 * Binds the bookshelf screen's views to a BookShelfViewModel. It reads seven Boolean observable
 * fields from the model and pushes derived states into the app bar, filter panel, group and
 * recommend views, list, refresh layout, collapsing toolbar and overlay toolbar. Every trigger
 * sets a low bit in one long of dirty flags: a field change, a new view model or invalidateAll.
 * executeBindings takes a snapshot of the flags, clears them and writes only the views whose input
 * masks it hits. The two included layouts get the same view model and lifecycle owner, and they
 * are invalidated and executed along with this binding.
 */
package com.talderex.book.reader.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.talderex.book.reader.BR;
import com.talderex.book.reader.R;
import com.talderex.book.reader.view.EndlessRecyclerViewKt;
import com.talderex.book.reader.view.panel.ShelfFilterPanelKt;
import com.talderex.book.reader.viewmodel.bookshelf.BookShelfViewModel;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public class FragBookShelfNewBindingImpl extends FragBookShelfNewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The layout holds 17 bound slots. Slots 9 and 10 are the two included layouts, and slots
        // 11 to 16 are views found by id only. Resizing this array means renumbering every index
        // used in the constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        // Both includes hang off slot 0, the root ConstraintLayout, and their binding objects land
        // in slots 9 and 10 of the array handed to the constructor.
        sIncludes.setIncludes(0
                , new String[]{"layout_book_shelf_top_multi_select_view", "layout_book_shelf_bottom_view"}
                , new int[]{9, 10}
                , new int[]{R.layout.layout_book_shelf_top_multi_select_view, R.layout.layout_book_shelf_bottom_view});
        // Views located by id go through this id-to-slot table. Slots 1 to 8 are the tagged views
        // whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content_container, 11);
        sViewsWithIds.put(R.id.filter_view, 12);
        sViewsWithIds.put(R.id.cl_root, 13);
        sViewsWithIds.put(R.id.footer, 14);
        sViewsWithIds.put(R.id.refresh_header, 15);
        sViewsWithIds.put(R.id.shelf_root, 16);
    }

    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Binding of the top multi-select include, taken from slot 9.
     */
    @Nullable
    private final LayoutBookShelfTopMultiSelectViewBinding mboundView01;
    /**
     * Binding of the bottom include, taken from slot 10.
     */
    @Nullable
    private final LayoutBookShelfBottomViewBinding mboundView02;
    /**
     * Collapsing toolbar from slot 7, hidden while search or multi-select mode is on.
     */
    @NonNull
    private final CollapsingToolbarLayout mboundView7;
    /**
     * Kept in this class rather than the base class, and taken from slot 6.
     */
    @NonNull
    private final com.talderex.book.reader.view.shelf.ShelfGroupView groupView;
    /**
     * Bits 0x1 to 0x40 mark the seven observable fields in the order of their local field ids,
     * 0x80 marks a new view model and 0x100 a full invalidation. Bits from 0x200 up are set only
     * on the local copy inside executeBindings, to record which side of a condition was taken. The
     * starting value of -1 is overwritten with 0x100 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    /**
     * Maps the inflated hierarchy into a 17-slot array using the include and id tables, then
     * passes it to the private constructor.
     */
    public FragBookShelfNewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes,
                sViewsWithIds));
    }

    private FragBookShelfNewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 given to the base class is the number of observable fields this binding can
        // register, matching local ids 0 to 6 in onFieldChange. Every cast here must agree with
        // the slot numbers in the static tables.
        super(bindingComponent, root, 7
                , (com.google.android.material.appbar.AppBarLayout) bindings[4]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
                , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[11]
                , (com.talderex.book.reader.view.panel.ShelfFilterPanel) bindings[3]
                , (com.talderex.book.reader.view.shelf.ShelfFilterView) bindings[12]
                , (com.talderex.book.reader.view.loading.GeneralFooter) bindings[14]
                , (com.talderex.book.reader.view.EndlessRecyclerView) bindings[2]
                , (com.talderex.book.reader.view.shelf.ShelfRecommendView) bindings[5]
                , (com.talderex.book.reader.view.loading.LottieHeader) bindings[15]
                , (com.talderex.book.reader.view.loading.GeneralRefreshLayout) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
                , (com.talderex.book.reader.view.OverlayToolbar) bindings[8]
        );
        this.groupView = (com.talderex.book.reader.view.shelf.ShelfGroupView) bindings[6];
        // Each tagged view has its tag cleared once it has been taken from the array.
        this.appBar.setTag(null);
        this.filterPanel.setTag(null);
        this.groupView.setTag(null);
        this.list.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (LayoutBookShelfTopMultiSelectViewBinding) bindings[9];
        // Registering the include as contained ties it to this binding as its parent.
        setContainedBinding(this.mboundView01);
        this.mboundView02 = (LayoutBookShelfBottomViewBinding) bindings[10];
        setContainedBinding(this.mboundView02);
        this.mboundView7 = (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.recommendView.setTag(null);
        this.refreshLayout.setTag(null);
        this.toolbar.setTag(null);
        // Associates this binding with the root view, so the binding can be looked up from that
        // view.
        setRootTag(root);
        // Sets bit 0x100, which lies inside every mask in executeBindings, so the first pass
        // writes every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment is enough, because 0x100 alone already selects every branch in
            // executeBindings.
            mDirtyFlags = 0x100L;
        }
        // The includes are invalidated too, so they redo their own bindings on the next pass.
        mboundView01.invalidateAll();
        mboundView02.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work is reported if this binding or either include still holds unprocessed
        // flags.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        if (mboundView02.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Callers can use the false return to tell that this binding has no variable with the
        // given id.
        boolean variableSet = true;
        // 62 is the BR id of the viewModel variable, the same id notified in setViewModel. Any
        // other id is ignored and reported as not set.
        if (62 == variableId) {
            setViewModel((com.talderex.book.reader.viewmodel.bookshelf.BookShelfViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.talderex.book.reader.viewmodel.bookshelf.BookShelfViewModel ViewModel) {
        // Only marks bit 0x80 and schedules a rebind. The fields of the new model are registered
        // later, inside executeBindings, through updateRegistration.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwarded to both includes so they use the same owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
        mboundView02.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration: 0 search mode, 1 list scrolled to
        // top, 2 multi-select, 3 app bar expanded, 4 group view, 5 filter panel, 6 check
        // downloaded. A true return makes the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelInSearchMode((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelListScrolledToTop((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelInMultiSelectMode((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelAppbarExpanded((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelInGroupView((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelFilterPanelOpened((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelCheckDownloaded((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelInSearchMode(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelInSearchMode, int fieldId) {
        // ObservableField reports a set value as BR._all, so only that id marks bit 0x1. Any other
        // field id is ignored and returns false. The six handlers below follow the same pattern
        // with their own bit.
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelListScrolledToTop(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelListScrolledToTop, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelInMultiSelectMode(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelInMultiSelectMode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAppbarExpanded(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelAppbarExpanded, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelInGroupView(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelInGroupView, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFilterPanelOpened(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelFilterPanelOpened, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCheckDownloaded(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelCheckDownloaded, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing the flags under the lock means a change that arrives while views
        // are being written sets a fresh bit for another pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With a null view model, every field below reads as null, and safeUnbox turns each null
        // into false.
        BookShelfViewModel viewModel = mViewModel;
        Boolean viewModelListScrolledToTopGet = null;
        ObservableField<Boolean> viewModelInSearchMode;
        Boolean viewModelInSearchModeGet;
        ObservableField<Boolean> viewModelInMultiSelectMode;
        Boolean viewModelInMultiSelectModeGet;
        boolean inGroupView;
        ObservableField<Boolean> viewModelFilterPanelOpened;
        Boolean viewModelFilterPanelOpenedGet;
        boolean autoLoadMore;
        boolean inSearchMode;
        boolean inMultiSelectMode;
        boolean filterPanelOpened;
        // 0x1ff covers every change bit. When none is set, all derived values stay false and no
        // view is written.
        if ((dirtyFlags & 0x1ffL) != 0) {
            // 0x185 is search mode, multi-select mode, the view model and full invalidation: the
            // inputs of nested scrolling and of the collapsing toolbar.
            if ((dirtyFlags & 0x185L) != 0) {
                if (viewModel != null) {
                    viewModelInSearchMode = viewModel.getInSearchMode();
                } else {
                    viewModelInSearchMode = null;
                }
                // Binds local id 0 to this field so that later set calls reach onFieldChange.
                // Passing null drops any earlier registration for that id.
                updateRegistration(0, viewModelInSearchMode);
                if (viewModelInSearchMode != null) {
                    viewModelInSearchModeGet = viewModelInSearchMode.get();
                } else {
                    viewModelInSearchModeGet = null;
                }
                inSearchMode = ViewDataBinding.safeUnbox(viewModelInSearchModeGet);
                if ((dirtyFlags & 0x2000L) != 0) {
                    if (inSearchMode) {
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x800L;
                    }
                }
                // 0x20000 records search mode off, which later forces a read of multi-select mode
                // for nested scrolling. 0x40000 records search mode on.
                if ((dirtyFlags & 0x185L) != 0) {
                    if (inSearchMode) {
                        dirtyFlags |= 0x40000L;
                    } else {
                        dirtyFlags |= 0x20000L;
                    }
                }
            } else {
                viewModelInSearchMode = null;
                viewModelInSearchModeGet = null;
                inSearchMode = false;
            }
            // 0x1af adds the filter, app bar and scrolled-to-top bits, because multi-select mode
            // also feeds the refresh switch and the app bar.
            if ((dirtyFlags & 0x1afL) != 0) {
                if (viewModel != null) {
                    viewModelInMultiSelectMode = viewModel.getInMultiSelectMode();
                } else {
                    viewModelInMultiSelectMode = null;
                }
                updateRegistration(2, viewModelInMultiSelectMode);
                if (viewModelInMultiSelectMode != null) {
                    viewModelInMultiSelectModeGet = viewModelInMultiSelectMode.get();
                } else {
                    viewModelInMultiSelectModeGet = null;
                }
                inMultiSelectMode = ViewDataBinding.safeUnbox(viewModelInMultiSelectModeGet);
                // 0x8000 marks multi-select off, so the filter panel later decides whether refresh
                // is blocked. 0x800000 and 0x1000000 record the same choice for nested scrolling.
                if ((dirtyFlags & 0x1aeL) != 0) {
                    if (inMultiSelectMode) {
                        dirtyFlags |= 0x10000L;
                    } else {
                        dirtyFlags |= 0x8000L;
                    }
                }
                if ((dirtyFlags & 0x185L) != 0) {
                    if (inMultiSelectMode) {
                        dirtyFlags |= 0x1000000L;
                    } else {
                        dirtyFlags |= 0x800000L;
                    }
                }
            } else {
                viewModelInMultiSelectMode = null;
                viewModelInMultiSelectModeGet = null;
                inMultiSelectMode = false;
            }
            // 0x1b5 are the inputs of app bar expansion. Group view off sets 0x2000, which lets
            // the reads below compute the full expression.
            long inGroupViewFlags = dirtyFlags & 0x1b5L;
            if (inGroupViewFlags != 0) {
                ObservableField<Boolean> viewModelInGroupView;
                if (viewModel != null) {
                    viewModelInGroupView = viewModel.getInGroupView();
                } else {
                    viewModelInGroupView = null;
                }
                updateRegistration(4, viewModelInGroupView);
                inGroupView = ViewDataBinding.safeUnbox(viewModelInGroupView != null ? viewModelInGroupView.get() : null);
                if (inGroupViewFlags != 0) {
                    if (inGroupView) {
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                    }
                }
            } else {
                inGroupView = false;
            }
            // The filter panel is read directly only when its own bit, the view model or
            // invalidation changed.
            if ((dirtyFlags & 0x1a0L) != 0) {
                if (viewModel != null) {
                    viewModelFilterPanelOpened = viewModel.getFilterPanelOpened();
                } else {
                    viewModelFilterPanelOpened = null;
                }
                updateRegistration(5, viewModelFilterPanelOpened);
                if (viewModelFilterPanelOpened != null) {
                    viewModelFilterPanelOpenedGet = viewModelFilterPanelOpened.get();
                } else {
                    viewModelFilterPanelOpenedGet = null;
                }
                filterPanelOpened = ViewDataBinding.safeUnbox(viewModelFilterPanelOpenedGet);
            } else {
                viewModelFilterPanelOpened = null;
                viewModelFilterPanelOpenedGet = null;
                filterPanelOpened = false;
            }
            if ((dirtyFlags & 0x1c0L) != 0) {
                ObservableField<Boolean> viewModelCheckDownloaded;
                if (viewModel != null) {
                    viewModelCheckDownloaded = viewModel.getCheckDownloaded();
                } else {
                    viewModelCheckDownloaded = null;
                }
                updateRegistration(6, viewModelCheckDownloaded);
                // autoLoadMore is the negation of the check-downloaded field. A true field
                // disables auto load-more on the list, and a null field reads as false, which
                // leaves it enabled.
                autoLoadMore = ViewDataBinding.safeUnbox(Boolean.valueOf(!ViewDataBinding.safeUnbox(viewModelCheckDownloaded
                        != null ? viewModelCheckDownloaded.get() : null)));
            } else {
                autoLoadMore = false;
            }
        } else {
            viewModelInSearchMode = null;
            viewModelInSearchModeGet = null;
            viewModelInMultiSelectMode = null;
            viewModelInMultiSelectModeGet = null;
            viewModelFilterPanelOpened = null;
            viewModelFilterPanelOpenedGet = null;
            inGroupView = false;
            autoLoadMore = false;
            inSearchMode = false;
            inMultiSelectMode = false;
            filterPanelOpened = false;
        }
        // With group view off, the app bar depends on search mode. Search off (0x800) leads to a
        // filter panel read, and search on (0x1000) skips it.
        long notInGroupViewFlags = dirtyFlags & 0x2000L;
        if (notInGroupViewFlags != 0) {
            if (viewModel != null) {
                viewModelInSearchMode = viewModel.getInSearchMode();
            }
            updateRegistration(0, viewModelInSearchMode);
            inSearchMode = ViewDataBinding.safeUnbox(viewModelInSearchMode != null ? viewModelInSearchMode.get() : viewModelInSearchModeGet);
            if (notInGroupViewFlags != 0) {
                if (inSearchMode) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }
            if ((dirtyFlags & 0x185L) != 0) {
                if (inSearchMode) {
                    dirtyFlags |= 0x40000L;
                } else {
                    dirtyFlags |= 0x20000L;
                }
            }
        }
        // Search mode off (0x20000) means nested scrolling and the collapsing toolbar now depend
        // on multi-select mode, so it is read here.
        if ((dirtyFlags & 0x20000L) != 0) {
            if (viewModel != null) {
                viewModelInMultiSelectMode = viewModel.getInMultiSelectMode();
            }
            updateRegistration(2, viewModelInMultiSelectMode);
            if (viewModelInMultiSelectMode != null) {
                viewModelInMultiSelectModeGet = viewModelInMultiSelectMode.get();
            }
            inMultiSelectMode = ViewDataBinding.safeUnbox(viewModelInMultiSelectModeGet);
            if ((dirtyFlags & 0x1aeL) != 0) {
                if (inMultiSelectMode) {
                    dirtyFlags |= 0x10000L;
                } else {
                    dirtyFlags |= 0x8000L;
                }
            }
            if ((dirtyFlags & 0x185L) != 0) {
                if (inMultiSelectMode) {
                    dirtyFlags |= 0x1000000L;
                } else {
                    dirtyFlags |= 0x800000L;
                }
            }
        }
        // Search off with group view off: the filter panel state is needed to tell whether search
        // or filter is showing.
        if ((dirtyFlags & 0x800L) != 0) {
            if (viewModel != null) {
                viewModelFilterPanelOpened = viewModel.getFilterPanelOpened();
            }
            updateRegistration(5, viewModelFilterPanelOpened);
            if (viewModelFilterPanelOpened != null) {
                viewModelFilterPanelOpenedGet = viewModelFilterPanelOpened.get();
            }
            filterPanelOpened = ViewDataBinding.safeUnbox(viewModelFilterPanelOpenedGet);
        }
        long searchOrFilterFlags = dirtyFlags & 0x2000L;
        boolean searchOrFilterOpened;
        // searchOrFilterOpened is search mode or the open filter panel. 0x80000 marks it false and
        // makes multi-select mode the remaining input of the app bar.
        if (searchOrFilterFlags != 0) {
            if (inSearchMode) {
                searchOrFilterOpened = true;
            } else {
                searchOrFilterOpened = filterPanelOpened;
            }
            if (searchOrFilterFlags != 0) {
                if (searchOrFilterOpened) {
                    dirtyFlags |= 0x100000L;
                } else {
                    dirtyFlags |= 0x80000L;
                }
            }
        } else {
            searchOrFilterOpened = false;
        }
        // Nested scrolling stays on only when neither search nor multi-select is active. For
        // example, search off with multi-select on gives false.
        boolean nestedScrollingEnabled = (dirtyFlags & 0x185L) != 0 ? !(inSearchMode ? true : inMultiSelectMode) : false;
        if ((dirtyFlags & 0x80000L) != 0) {
            if (viewModel != null) {
                viewModelInMultiSelectMode = viewModel.getInMultiSelectMode();
            }
            updateRegistration(2, viewModelInMultiSelectMode);
            inMultiSelectMode = ViewDataBinding.safeUnbox(viewModelInMultiSelectMode != null ? viewModelInMultiSelectMode.get() : viewModelInMultiSelectModeGet);
            if ((dirtyFlags & 0x1aeL) != 0) {
                if (inMultiSelectMode) {
                    dirtyFlags |= 0x10000L;
                } else {
                    dirtyFlags |= 0x8000L;
                }
            }
            if ((dirtyFlags & 0x185L) != 0) {
                if (inMultiSelectMode) {
                    dirtyFlags |= 0x1000000L;
                } else {
                    dirtyFlags |= 0x800000L;
                }
            }
        }
        // With group view off, the app bar expands only if search, filter and multi-select are all
        // off, and group view on forces expansion. Example: group view off, search off, filter
        // open gives searchOrFilterOpened true, so appBarExpanded is false.
        boolean appBarExpanded = (dirtyFlags & 0x2000L) != 0 ? !(searchOrFilterOpened ? true : inMultiSelectMode) : false;
        if ((dirtyFlags & 0x1b5L) != 0) {
            if (inGroupView) {
                appBarExpanded = true;
            }
        } else {
            appBarExpanded = false;
        }
        // Multi-select off (0x8000) means the filter panel decides the multi-select-or-filter
        // value used for refresh.
        if ((dirtyFlags & 0x8000L) != 0) {
            if (viewModel != null) {
                viewModelFilterPanelOpened = viewModel.getFilterPanelOpened();
            }
            updateRegistration(5, viewModelFilterPanelOpened);
            filterPanelOpened = ViewDataBinding.safeUnbox(viewModelFilterPanelOpened != null ? viewModelFilterPanelOpened.get() : viewModelFilterPanelOpenedGet);
        }
        // from here on inSearchMode also covers multi-select mode
        if ((dirtyFlags & 0x185L) != 0) {
            if (inMultiSelectMode) {
                inSearchMode = true;
            }
        } else {
            inSearchMode = false;
        }
        long multiSelectOrFilterFlags = dirtyFlags & 0x1aeL;
        boolean multiSelectOrFilterOpened;
        // multiSelectOrFilterOpened is multi-select mode or the open filter panel. 0x200000 marks
        // it false, which brings the app bar state into play.
        if (multiSelectOrFilterFlags != 0) {
            if (inMultiSelectMode) {
                multiSelectOrFilterOpened = true;
            } else {
                multiSelectOrFilterOpened = filterPanelOpened;
            }
            if (multiSelectOrFilterFlags != 0) {
                if (multiSelectOrFilterOpened) {
                    dirtyFlags |= 0x400000L;
                } else {
                    dirtyFlags |= 0x200000L;
                }
            }
        } else {
            multiSelectOrFilterOpened = false;
        }
        boolean refreshBlocked;
        // The app bar state matters only when neither multi-select nor the filter panel is on.
        // Then a collapsed app bar, or a null field, blocks refresh.
        if ((dirtyFlags & 0x200000L) != 0) {
            ObservableField<Boolean> viewModelAppbarExpanded;
            if (viewModel != null) {
                viewModelAppbarExpanded = viewModel.getAppbarExpanded();
            } else {
                viewModelAppbarExpanded = null;
            }
            updateRegistration(3, viewModelAppbarExpanded);
            refreshBlocked = !ViewDataBinding.safeUnbox(viewModelAppbarExpanded != null ? viewModelAppbarExpanded.get() : null);
        } else {
            refreshBlocked = false;
        }
        long refreshBlockedFlags = dirtyFlags & 0x1aeL;
        // refreshBlocked ends up true when multi-select is on, the filter panel is open or the app
        // bar is collapsed. 0x200 marks it false and triggers the scroll position read.
        if (refreshBlockedFlags != 0) {
            if (multiSelectOrFilterOpened) {
                refreshBlocked = true;
            }
            if (refreshBlockedFlags != 0) {
                dirtyFlags |= refreshBlocked ? 0x400L : 0x200L;
            }
        } else {
            refreshBlocked = false;
        }
        boolean notScrolledToTop;
        // The scroll position is read, and its field registered, only when nothing else already
        // blocks refresh.
        if ((dirtyFlags & 0x200L) != 0) {
            ObservableField<Boolean> viewModelListScrolledToTop;
            if (viewModel != null) {
                viewModelListScrolledToTop = viewModel.getListScrolledToTop();
            } else {
                viewModelListScrolledToTop = null;
            }
            updateRegistration(1, viewModelListScrolledToTop);
            notScrolledToTop = !ViewDataBinding.safeUnbox(viewModelListScrolledToTop != null ? viewModelListScrolledToTop.get() : viewModelListScrolledToTopGet);
        } else {
            notScrolledToTop = false;
        }
        long refreshFlags = dirtyFlags & 0x1aeL;
        // Refresh is enabled only when nothing blocks it and the list is at its top. Example:
        // multi-select off, filter closed, app bar expanded and list at top give refreshBlocked
        // false, notScrolledToTop false and refreshEnabled true.
        boolean refreshEnabled = refreshFlags != 0 ? !(refreshBlocked ? true : notScrolledToTop) : false;
        // Each view is written only when its input mask has a set bit, so an unrelated field
        // change leaves it untouched.
        if ((dirtyFlags & 0x1b5L) != 0) {
            this.appBar.setExpanded(appBarExpanded);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            ShelfFilterPanelKt.showShelfFilterPanel(this.filterPanel, filterPanelOpened);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            // The group view and the recommend view are both given the same inGroupView value.
            ViewCustomBindingAdapterKt.bindIsGone(this.groupView, inGroupView);
            ViewCustomBindingAdapterKt.bindIsGone(this.recommendView, inGroupView);
        }
        if ((dirtyFlags & 0x185L) != 0) {
            // setNestedScrollingEnabled is a View method only from API 21, so lower versions skip
            // the call.
            if (getBuildSdkInt() >= 21) {
                this.list.setNestedScrollingEnabled(nestedScrollingEnabled);
            }
            ViewCustomBindingAdapterKt.bindIsGone(this.mboundView7, inSearchMode);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
            EndlessRecyclerViewKt.bindEnableAutoLoadMore(this.list, autoLoadMore);
        }
        if ((dirtyFlags & 0x180L) != 0) {
            // The includes receive the view model only when it is replaced or everything is
            // invalidated.
            this.mboundView01.setViewModel(viewModel);
            this.mboundView02.setViewModel(viewModel);
        }
        if (refreshFlags != 0) {
            this.refreshLayout.setEnabled(refreshEnabled);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            // The overlay toolbar's visibility follows multi-select mode alone, through
            // bindInVisible rather than bindIsGone.
            ViewCustomBindingAdapterKt.bindInVisible(this.toolbar, inMultiSelectMode);
        }
        // The includes run last, after receiving the view model above, so they bind against the
        // current model.
        executeBindingsOn(mboundView01);
        executeBindingsOn(mboundView02);
    }
}
