package com.talderex.book.reader.view.page;

import com.talderex.book.reader.extension.ViewExtensionKt;
import android.view.View;
import android.view.ViewGroup;
import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.talderex.book.reader.content.Book;
import com.talderex.book.reader.content.page.PageInfo;
import com.talderex.book.reader.content.page.Position;
import com.talderex.book.reader.event.EventBusUtils;
import com.talderex.book.reader.view.page.turnpage.EventProxy;

import androidx.annotation.Nullable;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The view of one page of a book (pages are numbered through the whole book). The chapter of the
 * page makes it ({@code Chapter.getPageView}); the reader's page decorator holds it.
 */
public abstract class AbsPageView extends FrameLayout {
    /**
     * A page laid out from the book's paragraphs, as opposed to pages of their own (meta, gift,
     * comments, last page...).
     */
    public interface ContentAbsPageView {
    }

    /**
     * Asks every page on screen to draw itself again.
     */
    public static class RedrawAbsPageViewEvent {
    }

    public Book mBook;
    public int mBookId;
    public int mPage;
    public PageInfo mPageInfo;
    protected EventProxy mPaperStatusListener;

    public AbsPageView(Context context) {
        super(context);
        setWillNotDraw(false);
    }

    public AbsPageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    public void setPage(int worksId, int page) {
        mBookId = worksId;
        mBook = Book.get(worksId);
        mPage = page;
        mPageInfo = mBook != null ? mBook.getPageInfo(page) : null;
        invalidate();
    }

    /**
     * Whether a drag on the page turns it (pages with their own scrolling content answer false).
     */
    /** Where the position stands on this page (its left edge, the bottom of its line); null when the page does not show it. */
    @Nullable
    public PointF pointOf(Position position) {
        return null;
    }

    public boolean isDraggable() {
        return true;
    }

    public void setPaperStatusListener(EventProxy listener) {
        mPaperStatusListener = listener;
    }

    /**
     * Hands the touches on the view to the page turning, unless a turn is running.
     */
    public void setGeneralTouchListener(View view) {
        view.setOnTouchListener((v, event) -> mPaperStatusListener != null
                && !mPaperStatusListener.animRunning()
                && mPaperStatusListener.onItemViewTouchEvent(event));
    }

    /**
     * The view and every view inside it keep their own gestures.
     */
    public void disableTouchTheftRecursion(View view) {
        disableTouchTheft(view);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                disableTouchTheftRecursion(group.getChildAt(i));
            }
        }
    }

    /**
     * The views keep their own gestures: the page does not turn on a touch that starts on them.
     */
    public void disableTouchTheft(View... views) {
        for (View view : views) {
            if (view != null) {
                ViewExtensionKt.disableTouchTheft(view);
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        EventBusUtils.INSTANCE.register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        EventBusUtils.INSTANCE.unregister(this);
        super.onDetachedFromWindow();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RedrawAbsPageViewEvent event) {
        invalidate();
    }
}
