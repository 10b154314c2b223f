/*
 * Copies values from an item view model onto the recommendation widget's views and tracks stale
 * parts in a bit mask. setEntity, invalidateAll and the three observable-field callbacks only set
 * bits and request a rebind. executeBindings later snapshots and clears the mask, reads just the
 * model values whose bits are set, re-registers the three ObservableFields and writes the matching
 * views. Two cached click-listener objects forward clicks on the item, and on the avatar or user
 * name, to the current model. The bits are 0x1 isNotPurchaseAll, 0x2 timeString, 0x4 badgeIsGone,
 * 0x8 the entity itself and 0x10 a full invalidation.
 */
package com.talderex.book.reader.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talderex.book.reader.R;

public class ViewWorksRecommendsProfileWidgetDataBindingImpl extends ViewWorksRecommendsProfileWidgetDataBinding  {

    /**
     * There are no included layouts, so mapBindings creates no nested bindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps views found by id rather than by binding tag to their slot in the bindings array.
        // Only tags_container is located this way, at index 11.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tags_container, 11);
    }
    // variables
    private OnClickListenerImpl mEntityOnItemClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mEntityOnAvatarClickAndroidViewViewOnClickListener;
    /**
     * Starts with every bit set, so the binding counts as pending from construction. The
     * constructor's call to invalidateAll then narrows the mask to 0x10.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ViewWorksRecommendsProfileWidgetDataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree into a 12-slot array, placing tagged views by their tag
        // index and tags_container by the id table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ViewWorksRecommendsProfileWidgetDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable fields this binding can register, matching local field
        // ids 0 to 2 in onFieldChange. The array indices choose each view in the order the base
        // constructor takes them, with bindings[0] as the root contentContainer.
        super(bindingComponent, root, 3
            , (com.talderex.book.reader.widget.TextView) bindings[3]
            , (com.talderex.book.reader.view.UserAvatarView) bindings[1]
            , (com.talderex.book.reader.widget.VipTag) bindings[4]
            , (com.talderex.book.reader.widget.TextView) bindings[9]
            , (com.talderex.book.reader.view.RoundedConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[5]
            , (com.talderex.book.reader.widget.TextView) bindings[10]
            , (com.talderex.book.reader.widget.WorksRecommendTag) bindings[6]
            , (com.google.android.flexbox.FlexboxLayout) bindings[11]
            , (com.talderex.book.reader.widget.TextView) bindings[7]
            , (com.talderex.book.reader.widget.TextView) bindings[8]
            , (com.talderex.book.reader.widget.TextView) bindings[2]
            );
        // Clears the tags that mapBindings used to find the views, leaving each view's tag free
        // for other code. tagsContainer was found by id and needs no clearing.
        this.allPurchase.setTag(null);
        this.avatar.setTag(null);
        this.badge.setTag(null);
        this.content.setTag(null);
        this.contentContainer.setTag(null);
        this.imgEditor.setTag(null);
        this.info.setTag(null);
        this.levelTag.setTag(null);
        this.time.setTag(null);
        this.title.setTag(null);
        this.userName.setTag(null);
        // Records this binding on the root, so the binding can be looked up from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x10 alone passes every mask tested in executeBindings,
                // so it already forces every value to be reread. The lock pairs with the snapshot
                // taken in executeBindings.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true until executeBindings clears the mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 22 is the variable id this layout uses for entity, the same id setEntity notifies with.
        // Any other id returns false, telling the caller it was not handled here.
        if (22 == variableId) {
            setEntity((com.talderex.book.reader.viewmodel.ProfileWorksRecommendViewModel.ItemWorksRecommendViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setEntity(@Nullable com.talderex.book.reader.viewmodel.ProfileWorksRecommendViewModel.ItemWorksRecommendViewModel Entity) {
        this.mEntity = Entity;
        synchronized(this) {
            // 0x8 alone reaches the entity, purchase, time and badge groups (masks 0x18, 0x19,
            // 0x1a and 0x1c) but not the 0x10-only link-movement step. Replacing the entity
            // therefore rereads every value without reapplying that step.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids follow the updateRegistration calls in executeBindings: 0 is
        // isNotPurchaseAll, 1 is timeString and 2 is badgeIsGone. An unknown id changes nothing
        // and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeEntityIsNotPurchaseAll((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeEntityTimeString((androidx.databinding.ObservableField<java.lang.CharSequence>) object, fieldId);
            case 2 :
                return onChangeEntityBadgeIsGone((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEntityIsNotPurchaseAll(androidx.databinding.ObservableField<java.lang.Boolean> EntityIsNotPurchaseAll, int fieldId) {
        // Only field id 0 marks the bit. Any other id returns false and leaves the mask untouched.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEntityTimeString(androidx.databinding.ObservableField<java.lang.CharSequence> EntityTimeString, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEntityBadgeIsGone(androidx.databinding.ObservableField<java.lang.Boolean> EntityBadgeIsGone, int fieldId) {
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
            // Snapshots and clears the mask under the lock. A change that arrives while views are
            // being written then sets fresh bits and gets its own later pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local starts at a default (null text, visibility 0 which is VISIBLE, false, null
        // listener) and keeps it when the entity or a nested object is null, so a null entity
        // blanks the views.
        java.lang.String entityWorksRecommendAuthorAvatarFrame = null;
        int entityEditorSelectedVisibility = 0;
        com.talderex.book.reader.viewmodel.ProfileWorksRecommendViewModel.ItemWorksRecommendViewModel entity = mEntity;
        java.lang.String levelText = null;
        boolean entityWorksAuthor = false;
        com.talderex.book.reader.entity.WorksRecommendsEntity entityWorksRecommend = null;
        java.lang.CharSequence entityContentText = null;
        java.lang.CharSequence entityTimeStringGet = null;
        java.lang.String entityWorksRecommendTitle = null;
        boolean entityIsNotPurchaseAllGet = false;
        androidx.databinding.ObservableField<java.lang.CharSequence> entityTimeString = null;
        java.lang.String entityWorksRecommendAuthorName = null;
        java.lang.CharSequence entityInfoText = null;
        androidx.databinding.ObservableField<java.lang.Boolean> entityIsNotPurchaseAll = null;
        androidx.databinding.ObservableField<java.lang.Boolean> entityBadgeIsGone = null;
        com.talderex.book.reader.entity.WorksRecommendsEntity.Author entityWorksRecommendAuthor = null;
        boolean entityBadgeIsGoneGet = false;
        OnClickListenerImpl1 entityOnAvatarClickAndroidViewViewOnClickListener = null;
        java.lang.String entityWorksRecommendAuthorAvatarLarge = null;
        OnClickListenerImpl entityOnItemClickAndroidViewViewOnClickListener = null;

        // 0x1f is the union of all five bits. With a clean mask nothing is read or written.
        if ((dirtyFlags & 0x1fL) != 0) {


            // Entity-derived values are read only when the entity bit (0x8) or the full bit (0x10)
            // is set.
            if ((dirtyFlags & 0x18L) != 0) {

                    if (entity != null) {
                        // read entity.levelText
                        levelText = entity.getLevelText();
                        // read entity::onItemClick
                        OnClickListenerImpl localEntityOnItemClickAndroidViewViewOnClickListener = mEntityOnItemClickAndroidViewViewOnClickListener;
                        // Reuses one listener object across binds, creating it on first use, and
                        // points it at the current entity.
                        mEntityOnItemClickAndroidViewViewOnClickListener = (localEntityOnItemClickAndroidViewViewOnClickListener == null) ? (localEntityOnItemClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : localEntityOnItemClickAndroidViewViewOnClickListener;
                        entityOnItemClickAndroidViewViewOnClickListener = localEntityOnItemClickAndroidViewViewOnClickListener.setValue(entity);
                        // read entity.editorSelectedVisibility
                        entityEditorSelectedVisibility = entity.getEditorSelectedVisibility();
                        // read entity.contentText
                        entityContentText = entity.getContentText();
                        // read entity.infoText
                        entityInfoText = entity.getInfoText();
                        // read entity.worksRecommend
                        entityWorksRecommend = entity.getWorksRecommend();
                        // read entity.worksAuthor
                        entityWorksAuthor = entity.isWorksAuthor();
                        // read entity::onAvatarClick
                        OnClickListenerImpl1 localEntityOnAvatarClickAndroidViewViewOnClickListener = mEntityOnAvatarClickAndroidViewViewOnClickListener;
                        mEntityOnAvatarClickAndroidViewViewOnClickListener = (localEntityOnAvatarClickAndroidViewViewOnClickListener == null) ? (localEntityOnAvatarClickAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : localEntityOnAvatarClickAndroidViewViewOnClickListener;
                        entityOnAvatarClickAndroidViewViewOnClickListener = localEntityOnAvatarClickAndroidViewViewOnClickListener.setValue(entity);
                    }
                // worksRecommend and its author may each be null, which leaves the title, name and
                // avatar values null.
                if (entityWorksRecommend != null) {
                    // read entity.worksRecommend.author
                    entityWorksRecommendAuthor = entityWorksRecommend.getAuthor();
                    // read entity.worksRecommend.title
                    entityWorksRecommendTitle = entityWorksRecommend.getTitle();
                }
                if (entityWorksRecommendAuthor != null) {
                    // read entity.worksRecommend.author.avatarFrame
                    entityWorksRecommendAuthorAvatarFrame = entityWorksRecommendAuthor.getAvatar_frame();
                    // read entity.worksRecommend.author.avatar
                    entityWorksRecommendAuthorAvatarLarge = entityWorksRecommendAuthor.getAvatar();
                    // read entity.worksRecommend.author.name
                    entityWorksRecommendAuthorName = entityWorksRecommendAuthor.getName();
                }
            }

            // For example, a change to isNotPurchaseAll sets only 0x1, so only this group of the
            // four runs and only allPurchase is rewritten.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (entity != null) {
                        // read entity.isNotPurchaseAll
                        entityIsNotPurchaseAll = entity.isNotPurchaseAll();
                    }
                    // Re-registers local field 0 on the current ObservableField so that its
                    // changes reach onFieldChange. Passing null drops the old registration when
                    // the entity or its field is gone.
                    updateRegistration(0, entityIsNotPurchaseAll);


                    if (entityIsNotPurchaseAll != null) {
                        // read entity.isNotPurchaseAll.get()
                        entityIsNotPurchaseAllGet = ViewDataBinding.safeUnbox(entityIsNotPurchaseAll.get());
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (entity != null) {
                        // read entity.timeString
                        entityTimeString = entity.getTimeString();
                    }
                    updateRegistration(1, entityTimeString);


                    if (entityTimeString != null) {
                        // read entity.timeString.get()
                        entityTimeStringGet = entityTimeString.get();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (entity != null) {
                        // read entity.badgeIsGone
                        entityBadgeIsGone = entity.getBadgeIsGone();
                    }
                    updateRegistration(2, entityBadgeIsGone);


                    if (entityBadgeIsGone != null) {
                        // read entity.badgeIsGone.get()
                        entityBadgeIsGoneGet = ViewDataBinding.safeUnbox(entityBadgeIsGone.get());
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x19L) != 0) {

            // Each write uses the same mask as the read group that filled its values, so a view is
            // touched only when its inputs were reread.
            ViewCustomBindingAdapterKt.bindIsGone(this.allPurchase, entityIsNotPurchaseAllGet);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // avatar and userName get the same avatar listener. With a null entity that listener
            // is null, which removes click handling from both views.
            this.avatar.setOnClickListener(entityOnAvatarClickAndroidViewViewOnClickListener);
            ViewCustomBindingAdapterKt.bindAvatar(this.avatar, entityWorksRecommendAuthorAvatarLarge, entityWorksAuthor, entityWorksRecommendAuthorAvatarFrame, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.content, entityContentText);
            // A click anywhere on the content container goes to the model's onItemClick.
            this.contentContainer.setOnClickListener(entityOnItemClickAndroidViewViewOnClickListener);
            this.imgEditor.setVisibility(entityEditorSelectedVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.info, entityInfoText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.levelTag, levelText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, entityWorksRecommendTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userName, entityWorksRecommendAuthorName);
            this.userName.setOnClickListener(entityOnAvatarClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            ViewCustomBindingAdapterKt.bindIsGone(this.badge, entityBadgeIsGoneGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.time, entityTimeStringGet);
        }
        // Only a full invalidation (0x10), including the first bind, reaches this step. setEntity
        // alone never does.
        if ((dirtyFlags & 0x10L) != 0) {

            ViewCustomBindingAdapterKt.bindHasLinkMovementMethod(this.time, true);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The model that clicks are forwarded to. Each rebind with a non-null entity replaces it
         * with the current one.
         */
        private com.talderex.book.reader.viewmodel.ProfileWorksRecommendViewModel.ItemWorksRecommendViewModel value;
        public OnClickListenerImpl setValue(com.talderex.book.reader.viewmodel.ProfileWorksRecommendViewModel.ItemWorksRecommendViewModel value) {
            this.value = value;
            // Returning null for a null model lets the caller install no listener instead of one
            // that would call into null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Reads value at click time, so the click reaches whichever entity was bound last.
            this.value.onItemClick(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.talderex.book.reader.viewmodel.ProfileWorksRecommendViewModel.ItemWorksRecommendViewModel value;
        public OnClickListenerImpl1 setValue(com.talderex.book.reader.viewmodel.ProfileWorksRecommendViewModel.ItemWorksRecommendViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onAvatarClick(arg0); 
        }
    }
}
