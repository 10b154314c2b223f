/*
 * Keeps at most one CompoundButton checked among the descendants of a FrameLayout, tracking its id
 * in mCheckedId, where -1 means none. A pass-through hierarchy listener hooks each added child,
 * recursing into nested ViewGroups and giving ids to buttons that lack one. A shared
 * checked-change listener unchecks the previous button, records the new one and forwards the
 * event. Pressing the checked IndicatedTextView again clears the selection, while a
 * ReaderSelectedButton stays recorded.
 */
package com.talderex.book.reader.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.FrameLayout;

import com.talderex.book.reader.util.ViewCompat;

public class CheckedGroup extends FrameLayout {

    // holds the checked id; the selection is empty by default
    public int mCheckedId = -1;
    /**
     * When false, a change on the already recorded button is dropped without being forwarded; by
     * default it is handled.
     */
    public boolean disableCheckOnPressedTwice = true;
    // notified when a child's checked state changes
    private CompoundButton.OnCheckedChangeListener mOnChildCheckedChangeListener;
    private PassThroughCheckedChangeListener mPassThroughCheckedChangeListener;
    private PassThroughHierarchyChangeListener mPassThroughListener;

    public CheckedGroup(Context context) {
        super(context);
        initView();
    }

    public CheckedGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        mPassThroughCheckedChangeListener = new PassThroughCheckedChangeListener();
        mPassThroughListener = new PassThroughHierarchyChangeListener();
        // The call goes to super because this class's override only stores the caller's listener
        // and would never install the pass-through.
        super.setOnHierarchyChangeListener(mPassThroughListener);
    }

    public CheckedGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public void setOnChildCheckedChangeListener(CompoundButton.OnCheckedChangeListener mOnChildCheckedChangeListener) {
        this.mOnChildCheckedChangeListener = mOnChildCheckedChangeListener;
    }

    public void check(int id) {
        // Checking the current id again does nothing, while check(-1) just clears the selection.
        if (id != -1 && (id == mCheckedId)) {
            return;
        }

        if (mCheckedId != -1) {
            // Unchecking re-enters the pass-through listener, which also updates mCheckedId and
            // notifies the outside listener.
            setCheckedStateForView(mCheckedId, false);
        }

        if (id != -1) {
            setCheckedStateForView(id, true);
        }

        setCheckedId(id);
    }

    private void setCheckedStateForView(int viewId, boolean checked) {
        View checkedView = findViewById(viewId);
        if (checkedView != null && checkedView instanceof CompoundButton) {
            ((CompoundButton) checkedView).setChecked(checked);
        }
    }

    public void clearCheck() {
        // A recorded id that no longer finds a CompoundButton inside this group is skipped.
        if (mCheckedId != -1) {
            setCheckedStateForView(mCheckedId, false);
        }
        setCheckedId(-1);
    }

    private void setCheckedId(int id) {
        mCheckedId = id;
    }

    @Override
    public void removeAllViews() {
        super.removeAllViews();
        mCheckedId = -1;
    }

    public int getCheckedChildId() {
        return mCheckedId;
    }

    /**
     * The caller's listener is kept inside the pass-through, so the group's own hook stays
     * installed and still forwards every event.
     */
    @Override
    public void setOnHierarchyChangeListener(ViewGroup.OnHierarchyChangeListener listener) {
        // the user listener is delegated to our pass-through listener
        mPassThroughListener.mOnHierarchyChangeListener = listener;
    }

    private void addListener(View v) {
        if (v == null)
            return;

        boolean hasCheckedChangeListener = v instanceof CompoundButton;

        if (hasCheckedChangeListener) {
            // -1 is View.NO_ID. Giving the button a generated id lets the group track it by id.
            if (v.getId() == -1) {
                v.setId(ViewCompat.generateViewId());
            }

            if (hasCheckedChangeListener) {
                ((CompoundButton) v).setOnCheckedChangeListener(mPassThroughCheckedChangeListener);
            }

        } else if (v instanceof ViewGroup) {
            // Only non-button containers are searched, so views nested inside a CompoundButton are
            // never hooked.
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                addListener(((ViewGroup) v).getChildAt(i));
            }
        }
    }

    /**
     * <p>For internal use only; can be used to gather notifications from CompoundButton
     * widgets and handle the checked state internally.</p>
     */
    private class PassThroughCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

        public void onCheckedChanged(CompoundButton group, boolean isChecked) {
            int id = group.getId();

            if (mCheckedId == id && !disableCheckOnPressedTwice) {
                return;
            }

            // Example: button 5 is checked and gets tapped again, firing an uncheck with id 5. An
            // IndicatedTextView resets the id to -1, while a ReaderSelectedButton keeps 5
            // recorded.
            if (mCheckedId == id) {
                if (group instanceof IndicatedTextView) {
                    setCheckedId(-1);
                }

                if (group instanceof ReaderSelectedButton) {
                    setCheckedId(id);
                }
            } else {
                // setChecked(false) on the old button re-enters this listener with the old id,
                // which clears it and forwards that uncheck before the new id is recorded here.
                if (mCheckedId != -1) {
                    setCheckedStateForView(mCheckedId, false);
                }

                setCheckedId(id);
            }

            if (mOnChildCheckedChangeListener != null) {
                mOnChildCheckedChangeListener.onCheckedChanged(group, isChecked);
            }
        }
    }

    /**
     * <p>For internal use only.</p>
     * <p>
     * Registers added children with this group and passes hierarchy changes
     * on to the user listener.
     */
    private class PassThroughHierarchyChangeListener implements ViewGroup.OnHierarchyChangeListener {

        private ViewGroup.OnHierarchyChangeListener mOnHierarchyChangeListener;

        public void onChildViewAdded(View parent, View child) {
            // A nested group gets the same listener, so buttons added to it later are hooked too.
            if (child instanceof ViewGroup) {
                (((ViewGroup) child)).setOnHierarchyChangeListener(mPassThroughListener);
            }

            addListener(child);

            if (mOnHierarchyChangeListener != null) {
                mOnHierarchyChangeListener.onChildViewAdded(parent, child);
            }
        }

        public void onChildViewRemoved(View parent, View child) {
            if (child instanceof CompoundButton) {
                ((CompoundButton) child).setOnCheckedChangeListener(null);
                // Removing the checked button clears the selection, so the group never points at a
                // detached view.
                if (child.getId() == mCheckedId) {
                    setCheckedId(-1);
                }
            }

            if (child instanceof ViewGroup) {
                (((ViewGroup) child)).setOnHierarchyChangeListener(null);
            }

            if (mOnHierarchyChangeListener != null) {
                mOnHierarchyChangeListener.onChildViewRemoved(parent, child);
            }
        }
    }
}
