/*
 * Binds a ProfileHeaderInfoViewModel to the header of a work's profile: title, subtitle, author,
 * translator, cover, ratings, status, size and publish-time texts. Setters and observable-field
 * callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later takes a
 * snapshot of those bits, clears them, reads from the model only what the set bits require and
 * pushes the results into the views. Bit 0x1 is the author field, 0x2 the translator field, 0x4
 * the ebook publish info field, 0x8 the model itself and 0x10 a full invalidation. Every branch
 * mask includes 0x10, so a full invalidation refreshes everything. Clicks go through two reusable
 * listener objects that forward to the current model.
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
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.talderex.book.reader.R;
import com.talderex.book.reader.entity.WorksV2;
import com.talderex.book.reader.util.DateUtils;
import com.talderex.book.reader.util.ViewUtils;
import com.talderex.book.reader.viewmodel.ProfileHeaderInfoViewModel;

import java.util.Date;

public class ViewProfileHeaderInfoBindingImpl extends ViewProfileHeaderInfoBinding {

    /**
     * The layout includes no other binding layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;

        // Views that have ids but no binding expressions, keyed by resource id and mapped to slots
        // 13 to 20 of the bindings array; slots 0 to 12 hold the views located by their binding
        // tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.info_container, 13);
        sViewsWithIds.put(R.id.column_info_container, 14);
        sViewsWithIds.put(R.id.origin_info_container, 15);
        sViewsWithIds.put(R.id.ebook_info_container, 16);
        sViewsWithIds.put(R.id.cl_douban_rating, 17);
        sViewsWithIds.put(R.id.iv_douban_rating, 18);
        sViewsWithIds.put(R.id.copyright_info, 19);
        sViewsWithIds.put(R.id.chart_rank_info, 20);
    }

    // views
    @Nullable
    private final ConstraintLayout mboundView0;
    // listeners, reused across rebinds
    @Nullable
    private OnClickListenerImpl mCoverClickListener;
    /**
     * Like mCoverClickListener, this is created on the first rebind that has a non-null model and
     * then kept, with setValue swapping the model it forwards to.
     */
    @Nullable
    private OnClickListenerImpl1 mRatingTipsClickListener;

    /**
     * Starts at -1 (every bit set) until the constructor's invalidateAll narrows it to 0x10; zero
     * means nothing is pending.
     */
    private long mDirtyFlags = -1L;

    public ViewProfileHeaderInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is the size of the bindings array: slots 0 to 20, covering the tagged views and the
        // eight id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    private ViewProfileHeaderInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of watched observable fields, matching local ids 0 to 2 in
        // onFieldChange; each cast must line up with the superclass parameter order.
        super(bindingComponent, root, 3
                , (com.talderex.book.reader.widget.TextView) bindings[3]
                , (com.talderex.book.reader.view.WorksRankInfoView) bindings[20]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
                , (android.widget.LinearLayout) bindings[14]
                , (com.talderex.book.reader.widget.TextView) bindings[6]
                , (com.talderex.book.reader.view.WorksSignedInfoView) bindings[19]
                , (com.talderex.book.reader.view.WorksCoverView) bindings[12]
                , (com.talderex.book.reader.widget.TextView) bindings[9]
                , (android.widget.LinearLayout) bindings[16]
                , (com.talderex.book.reader.widget.TextView) bindings[10]
                , (com.talderex.book.reader.widget.TextView) bindings[11]
                , (android.widget.FrameLayout) bindings[13]
                , (android.widget.ImageView) bindings[18]
                , (android.widget.LinearLayout) bindings[15]
                , (com.talderex.book.reader.widget.TextView) bindings[8]
                , (com.talderex.book.reader.widget.TextView) bindings[7]
                , (com.talderex.book.reader.widget.TextView) bindings[5]
                , (com.talderex.book.reader.widget.TextView) bindings[2]
                , (com.talderex.book.reader.widget.TextView) bindings[1]
                , (com.talderex.book.reader.widget.TextView) bindings[4]
        );
        // Clearing the tags removes the binding markers that mapBindings used to find these views.
        this.author.setTag(null);
        this.columnStatus.setTag(null);
        this.cover.setTag(null);
        this.doubanRating.setTag(null);
        this.ebookPublishInfo.setTag(null);
        this.ebookUnit.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.originPublishTime.setTag(null);
        this.originStatus.setTag(null);
        this.rating.setTag(null);
        this.subTitle.setTag(null);
        this.title.setTag(null);
        this.translator.setTag(null);
        // Links the root view to this binding so the binding can be looked up from the view.
        setRootTag(root);
        // Queues the first full bind; the views show model data only once executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x10 alone already matches every branch mask in
            // executeBindings.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including the bare 0x10 left by invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 19 is the same variable id that setData announces; any other id returns false, telling
        // the caller this layout has no such variable.
        if (19 == variableId) {
            setData((com.talderex.book.reader.viewmodel.ProfileHeaderInfoViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setData(@Nullable com.talderex.book.reader.viewmodel.ProfileHeaderInfoViewModel Data) {
        // Only the reference is stored; the model's observable fields are re-registered in the
        // next executeBindings through updateRegistration.
        this.mData = Data;
        synchronized (this) {
            // Bit 0x8 marks the model as replaced and matches every data-dependent mask.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids 0, 1 and 2 are the slots passed to updateRegistration for author, translator
        // and ebook publish info; returning true makes the library schedule a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeDataAuthor((androidx.databinding.ObservableField<java.lang.CharSequence>) object, fieldId);
            case 1:
                return onChangeDataTranslator((androidx.databinding.ObservableField<java.lang.CharSequence>) object, fieldId);
            case 2:
                return onChangeDataEbookPublishInfo((androidx.databinding.ObservableField<java.lang.CharSequence>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeDataAuthor(androidx.databinding.ObservableField<java.lang.CharSequence> DataAuthor, int fieldId) {
        // Field id 0 is what an ObservableField reports when its value is set; other ids are
        // ignored.
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 0x1 matches only masks 0x1f and 0x19, so an author change rereads and
                // rebinds the author text alone.
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDataTranslator(androidx.databinding.ObservableField<java.lang.CharSequence> DataTranslator, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 0x2 matches only masks 0x1f and 0x1a, so only the translator text is
                // refreshed.
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDataEbookPublishInfo(androidx.databinding.ObservableField<java.lang.CharSequence> DataEbookPublishInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 0x4 selects the 0x1c branch, which rereads and rebinds only the ebook
                // publish info text.
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The snapshot and clear happen under the lock, so changes that arrive during the bind
            // set fresh bits and trigger another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ProfileHeaderInfoViewModel data = mData;
        ObservableField<CharSequence> dataAuthor = null;
        CharSequence dataAuthorGet = null;
        ObservableField<CharSequence> dataTranslator = null;
        CharSequence dataTranslatorGet = null;
        ObservableField<CharSequence> dataEbookPublishInfo = null;
        CharSequence dataEbookPublishInfoGet = null;
        OnClickListenerImpl dataOnCoverClicked = null;
        OnClickListenerImpl1 dataOnRatingTipsClicked = null;
        WorksV2 dataWorks = null;
        boolean dataIsHideCover = false;
        String dataTitle = null;
        int dataRatingVisibility = 0;
        String dataWorksSubtitle = null;
        String dataWorksSizeStr = null;
        Date dataWorksPublishTime = null;
        CharSequence dataWorksBookRatingStar = null;
        CharSequence dataWorksRatingStar = null;
        CharSequence dataWorksOriginWorksStatus = null;
        String dataWorksOriginWorksStatusString = null;
        String dataPublishTimeStr = null;
        int dataOriginWorksStatusVisibility = 0;

        // 0x1f is the union of all five bits. Example: an author-only change leaves 0x1, which
        // passes here, fails 0x1c and 0x18 and passes 0x19, so only the author field is read.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x1cL) != 0) {

                    if (data != null) {
                        // read data.ebookPublishInfo
                        dataEbookPublishInfo = data.getEbookPublishInfo();
                    }
                    // Called even with null so that watcher slot 2 follows the model's current
                    // field and the previously watched one is dropped.
                    updateRegistration(2, dataEbookPublishInfo);


                    // A null model or null field leaves the text null.
                    if (dataEbookPublishInfo != null) {
                        // read data.ebookPublishInfo.get()
                        dataEbookPublishInfoGet = dataEbookPublishInfo.get();
                    }
            }
            if ((dirtyFlags & 0x18L) != 0) {

                    if (data != null) {
                        // read data::onCoverClicked
                        if (mCoverClickListener == null) {
                            mCoverClickListener = new OnClickListenerImpl();
                        }
                        // data is non-null here, so setValue returns the shared listener itself,
                        // now pointing at this model.
                        dataOnCoverClicked = mCoverClickListener.setValue(data);
                        // read data.works
                        dataWorks = data.getWorks();
                        // read data.isHideCover
                        dataIsHideCover = data.isHideCover();
                        // read data.title
                        dataTitle = data.getTitle();
                        // read data.ratingVisibility
                        dataRatingVisibility = data.getRatingVisibility();
                        // read data::onRatingTipsClicked
                        if (mRatingTipsClickListener == null) {
                            mRatingTipsClickListener = new OnClickListenerImpl1();
                        }
                        dataOnRatingTipsClicked = mRatingTipsClickListener.setValue(data);
                    }


                    // With no works object, every works-derived value stays null and the views
                    // below are bound with nulls.
                    if (dataWorks != null) {
                        // read data.works.subtitle
                        dataWorksSubtitle = dataWorks.getSubtitle();
                        // read data.works.worksSizeStr
                        dataWorksSizeStr = dataWorks.getWorksSizeStr();
                        // read data.works.publishTime
                        dataWorksPublishTime = dataWorks.getPublishTime();
                        // read data.works.bookRatingStar
                        dataWorksBookRatingStar = dataWorks.getBookRatingStar();
                        // read data.works.ratingStar
                        dataWorksRatingStar = dataWorks.getRatingStar();
                        // read data.works.originWorksStatus
                        dataWorksOriginWorksStatus = dataWorks.getOriginWorksStatus();
                    }


                    // Built on every pass through this branch, including when the publish time is
                    // null: the formatted date followed by a fixed suffix.
                    dataPublishTimeStr = DateUtils.formatPrettyDateTime(dataWorksPublishTime) + " 发表";
                    if (dataWorksOriginWorksStatus != null) {
                        // read data.works.originWorksStatus.toString()
                        dataWorksOriginWorksStatusString = dataWorksOriginWorksStatus.toString();
                    }


                    // The status view's visibility is decided from the status's string form, which
                    // is null when there is no status.
                    dataOriginWorksStatusVisibility = ViewUtils.getVisibilityByText(dataWorksOriginWorksStatusString);
            }
            if ((dirtyFlags & 0x19L) != 0) {

                    if (data != null) {
                        // read data.author
                        dataAuthor = data.getAuthor();
                    }
                    // Slot 0 follows the author field the same way slot 2 follows the ebook
                    // publish info.
                    updateRegistration(0, dataAuthor);

                    if (dataAuthor != null) {
                        // read data.author.get()
                        dataAuthorGet = dataAuthor.get();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                if (data != null) {
                    // read data.translator
                    dataTranslator = data.getTranslator();
                }
                // Slot 1 follows the translator field, registered before its value is read.
                updateRegistration(1, dataTranslator);

                if (dataTranslator != null) {
                    // read data.translator.get()
                    dataTranslatorGet = dataTranslator.get();
                }
            }
        }
        // View writes reuse the masks of the read branches, so a view is touched only when one of
        // its inputs may have changed.
        if ((dirtyFlags & 0x19L) != 0) {

            this.author.setText(dataAuthorGet);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // The same status value feeds both columnStatus and originStatus; the third argument
            // to bindCustomLineHeight varies by view (0x12 here, 0x13 subtitle, 0x1d title, 0x15
            // translator).
            ViewCustomBindingAdapterKt.bindCustomLineHeight(this.columnStatus, dataWorksOriginWorksStatus, 0x12);
            // A null listener, which comes from a null model, clears any earlier click handler on
            // the cover.
            this.cover.setOnClickListener(dataOnCoverClicked);
            ViewCustomBindingAdapterKt.bindHideCover(this.cover, dataIsHideCover);
            ViewCustomBindingAdapterKt.bindWorks(this.cover, dataWorks);
            ViewCustomBindingAdapterKt.bindCustomLineHeight(this.doubanRating, dataWorksBookRatingStar, 0x12);
            ViewCustomBindingAdapterKt.bindCustomLineHeight(this.ebookUnit, dataWorksSizeStr, 0x12);
            ViewCustomBindingAdapterKt.bindCustomLineHeight(this.originPublishTime, dataPublishTimeStr, 0x12);
            this.originStatus.setVisibility(dataOriginWorksStatusVisibility);
            ViewCustomBindingAdapterKt.bindCustomLineHeight(this.originStatus, dataWorksOriginWorksStatus, 0x12);
            this.rating.setOnClickListener(dataOnRatingTipsClicked);
            TextViewBindingAdapter.setText(this.rating, dataWorksRatingStar);
            this.rating.setVisibility(dataRatingVisibility);
            ViewCustomBindingAdapterKt.bindCustomLineHeight(this.subTitle, dataWorksSubtitle, 0x13);
            ViewCustomBindingAdapterKt.bindCustomLineHeight(this.title, dataTitle, 0x1d);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            ViewCustomBindingAdapterKt.bindCustomLineHeight(this.ebookPublishInfo, dataEbookPublishInfoGet, 0x12);
        }
        // Only bit 0x10 selects this, so the rating touch area is extended on a full invalidation,
        // never on a plain setData.
        if ((dirtyFlags & 0x10L) != 0) {

            ViewCustomBindingAdapterKt.bindExtendTouchArea(this.rating, 5);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            ViewCustomBindingAdapterKt.bindCustomLineHeight(this.translator, dataTranslatorGet, 0x15);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        /**
         * The model that clicks are forwarded to; it is replaced on each rebind that has a
         * non-null model.
         */
        private com.talderex.book.reader.viewmodel.ProfileHeaderInfoViewModel value;
        public OnClickListenerImpl setValue(com.talderex.book.reader.viewmodel.ProfileHeaderInfoViewModel value) {
            this.value = value;
            // Returning null for a null model makes the caller bind no click listener, rather than
            // one forwarding to null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view on to the model's cover handler.
            this.value.onCoverClicked(arg0);
        }
    }
    /**
     * Follows the same pattern as OnClickListenerImpl, but forwards to the rating tips handler.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener {
        private com.talderex.book.reader.viewmodel.ProfileHeaderInfoViewModel value;
        public OnClickListenerImpl1 setValue(com.talderex.book.reader.viewmodel.ProfileHeaderInfoViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onRatingTipsClicked(arg0);
        }
    }
}
