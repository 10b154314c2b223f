/*
 * Turns a long press on a TextView into a one-word highlight: the Builder's colours, flag and dp
 * size are read once at build(), with the size kept in pixels (14 dp at density 2 gives 28 px).
 * The constructor re-sets the text as spannable and replaces the view's touch, long-click and
 * click listeners; the last ACTION_DOWN point becomes the text offset. select() widens it to word
 * bounds with BreakIterator and calls dismiss() before placing its one shared span, which drops
 * any earlier highlight and popup.
 */
package com.torrenix.wordsearchlib.select;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Layout;
import android.text.Spannable;
import android.text.style.BackgroundColorSpan;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.text.BreakIterator;

/**
 * Stands in for the word-search SDK's text selection (not served by any registry): a long press
 * on the bound TextView selects the word under the finger in the selected colour and offers a
 * search button drawn in the handle colour at the handle size above it (or searches at once when
 * direct search is on); a tap or dismiss() clears the selection. Its ends cannot be dragged.
 */
public class SelectableTextHelper {
    private final TextView mTextView;
    private final BackgroundColorSpan mSpan;
    private final int mHandleColor;
    private final int mHandleSizePx;
    private final boolean mDirectSearch;
    private OnSearchClickListener mListener;
    private PopupWindow mPopup;
    private int mStart, mEnd, mTouchX, mTouchY;

    private SelectableTextHelper(Builder builder) {
        mTextView = builder.mTextView;
        mSpan = new BackgroundColorSpan(builder.mSelectedColor);
        mHandleColor = builder.mCursorHandleColor;
        mHandleSizePx = (int) (builder.mCursorHandleSizeInDp * mTextView.getResources().getDisplayMetrics().density);
        mDirectSearch = builder.mDirectSearch;
        mTextView.setText(mTextView.getText(), TextView.BufferType.SPANNABLE);
        mTextView.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                mTouchX = (int) event.getX();
                mTouchY = (int) event.getY();
            }
            return false;
        });
        mTextView.setOnLongClickListener(v -> select(mTextView.getOffsetForPosition(mTouchX, mTouchY)));
        mTextView.setOnClickListener(v -> dismiss());
    }

    private boolean select(int offset) {
        CharSequence text = mTextView.getText();
        if (offset < 0 || offset >= text.length() || !(text instanceof Spannable)) return false;
        BreakIterator words = BreakIterator.getWordInstance();
        words.setText(text.toString());
        mStart = words.isBoundary(offset) ? offset : words.preceding(offset);
        mEnd = words.following(offset);
        dismiss();
        ((Spannable) text).setSpan(mSpan, mStart, mEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        CharSequence word = text.subSequence(mStart, mEnd);
        if (mDirectSearch) {
            if (mListener != null) mListener.onSearchClick(word);
            return true;
        }
        TextView button = new TextView(mTextView.getContext());
        button.setText("查词");
        button.setTextColor(Color.WHITE);
        button.setPadding(mHandleSizePx, mHandleSizePx / 2, mHandleSizePx, mHandleSizePx / 2);
        GradientDrawable background = new GradientDrawable();
        background.setColor(mHandleColor);
        background.setCornerRadius(mHandleSizePx / 2f);
        button.setBackground(background);
        button.setOnClickListener(v -> {
            if (mPopup != null) mPopup.dismiss();
            if (mListener != null) mListener.onSearchClick(word);
        });
        mPopup = new PopupWindow(button, -2, -2);
        int[] location = new int[2];
        mTextView.getLocationInWindow(location);
        mPopup.showAtLocation(mTextView, Gravity.NO_GRAVITY, location[0] + mTouchX,
                getSelectedTextOffsetY() - getTextLineHeight() - 3 * mHandleSizePx);
        return true;
    }

    public void setOnSearchClickListener(OnSearchClickListener listener) {
        mListener = listener;
    }

    /** The screen y of the bottom of the selected line. */
    public int getSelectedTextOffsetY() {
        int[] location = new int[2];
        mTextView.getLocationOnScreen(location);
        Layout layout = mTextView.getLayout();
        int bottom = layout == null ? 0 : layout.getLineBottom(layout.getLineForOffset(mStart));
        return location[1] + mTextView.getTotalPaddingTop() - mTextView.getScrollY() + bottom;
    }

    public int getTextLineHeight() {
        return mTextView.getLineHeight();
    }

    public void dismiss() {
        if (mTextView.getText() instanceof Spannable) ((Spannable) mTextView.getText()).removeSpan(mSpan);
        if (mPopup != null) mPopup.dismiss();
        mPopup = null;
    }

    public static class Builder {
        private final TextView mTextView;
        private int mSelectedColor = Color.LTGRAY;
        private int mCursorHandleColor = Color.BLUE;
        private int mCursorHandleSizeInDp = 14;
        private boolean mDirectSearch;

        public Builder(TextView textView) {
            mTextView = textView;
        }

        public Builder setSelectedColor(int color) {
            mSelectedColor = color;
            return this;
        }

        public Builder setCursorHandleColor(int color) {
            mCursorHandleColor = color;
            return this;
        }

        public Builder setCursorHandleSizeInDp(int size) {
            mCursorHandleSizeInDp = size;
            return this;
        }

        public Builder setDirectSearch(boolean directSearch) {
            mDirectSearch = directSearch;
            return this;
        }

        public SelectableTextHelper build() {
            return new SelectableTextHelper(this);
        }
    }
}
