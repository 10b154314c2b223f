/*
 * Switches the popup's label between two string resources according to hasFav. The layout has
 * several top-level views, so the binding is built from a View array rather than a single root.
 * Slot 0 is the TextView label, and slot 1 is an ImageView that is found but never given a value.
 * setHasFav stores the flag, sets bit 0x1 and requests a rebind. executeBindings takes and clears
 * the bits under the lock and, when bit 0x1 or 0x2 is set, passes the chosen resource id to
 * setText.
 */
package com.talderex.book.reader.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talderex.book.reader.R;

public class ViewEssayBottomLikePopupBindingImpl extends ViewEssayBottomLikePopupBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.ImageView popupIcon;
    // every binding starts out dirty
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ViewEssayBottomLikePopupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // Two slots across all roots: the label at 0 and the icon at 1.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 2, sIncludes, sViewsWithIds));
    }
    private ViewEssayBottomLikePopupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // roots[0] serves as the base class root, and setRootTag below tags every root.
        super(bindingComponent, roots[0], 0
            , (android.widget.TextView) bindings[0]
            );
        this.popupIcon = (android.widget.ImageView) bindings[1];
        this.popupIcon.setTag(null);
        this.viewPopup.setTag(null);
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // Only variable id 27 is accepted; the value is cast to Boolean and unboxed for setHasFav.
        if (27 == variableId) {
            setHasFav((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHasFav(boolean HasFav) {
        this.mHasFav = HasFav;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are taken and zeroed under the lock, so a setHasFav call during this pass
        // schedules another one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Field
        boolean hasFav = mHasFav;
        // int
        int viewPopupAndroidStringTextEssayFavViewPopupAndroidStringTextEssayUnfav = 0;

        // hasFav true selects R.string.text_essay_fav and false selects R.string.text_essay_unfav.
        // On a first pass with only bit 0x2 set and no setHasFav call, the field is still false,
        // so the unfav text is shown.
        if ((dirtyFlags & 0x3L) != 0) {
            if ((dirtyFlags & 0x3L) != 0) {
                if(hasFav) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // read hasFav ? @string/text_essay_fav : @string/text_essay_unfav
                viewPopupAndroidStringTextEssayFavViewPopupAndroidStringTextEssayUnfav = ((hasFav) ? (R.string.text_essay_fav) : (R.string.text_essay_unfav));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The int overload of setText treats the value as a string resource id.
            this.viewPopup.setText(viewPopupAndroidStringTextEssayFavViewPopupAndroidStringTextEssayUnfav);
        }
    }
}
