/*
 * Subclass of TestWorksFragment that binds its views and click handlers once a layout exists.
 * onCreate puts this fragment's own notifier in place, registers the fragment with it as a
 * listener, then restores the previous notifier. onCreateView keeps any view the superclass
 * returns, or otherwise inflates frag_test_works. onViewCreated fires the notifier, which calls
 * onViewChanged to look up the fields, attach the two button listeners and call init().
 * onDestroyView clears the references, and the nested builder creates instances with an arguments
 * bundle.
 */
package com.talderex.book.reader.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class TestWorksFragment_ extends TestWorksFragment implements HasViews, OnViewChangedListener
{
    /**
     * Root view from onCreateView; it is null before creation and after onDestroyView, so view
     * lookups at those times return null.
     */
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_;
    
    public TestWorksFragment_() {
        onViewChangedNotifier_ = new OnViewChangedNotifier();
    }
    
    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }
    
    private void init_(final Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener)this);
    }
    
    @Override
    public <T extends View> T internalFindViewById(final int id) {
        // Returns null instead of throwing when no root view is held.
        return (T)((this.contentView_ == null) ? null : ((T)this.contentView_.findViewById(id)));
    }
    
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        // registerOnViewChangedListener in init_ attaches to whichever notifier is current, so
        // this fragment's notifier is swapped in around that call.
        final OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
        this.init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }
    
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        this.contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // A view built by the superclass takes priority; inflating with attachToRoot false leaves
        // adding it to the container to the fragment manager.
        if (this.contentView_ == null) {
            this.contentView_ = inflater.inflate(com.talderex.book.reader.R.layout.frag_test_works, container, false);
        }
        return this.contentView_;
    }
    
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.contentView_ = null;
        // Released with the view so the old view tree is not kept; onViewChanged finds the views
        // again next time.
        this.mLayoutBase = null;
        this.mEditWorksId = null;
    }
    
    @Override
    public void onViewChanged(final HasViews hasViews) {
        this.mLayoutBase = (LinearLayout) hasViews.internalFindViewById(2131297289);
        this.mEditWorksId = (EditText) hasViews.internalFindViewById(com.talderex.book.reader.R.id.text_works_id);
        final View view = hasViews.internalFindViewById(com.talderex.book.reader.R.id.btn_open_works);
        final View view2 = hasViews.internalFindViewById(com.talderex.book.reader.R.id.btn_open_column);
        // A button missing from the layout is skipped rather than causing a null dereference.
        if (view != null) {
            view.setOnClickListener((View.OnClickListener)new View.OnClickListener() {
                @Override
                public void onClick(final View view) {
                    TestWorksFragment_.this.onBtnOpenWorksClicked();
                }
            });
        }
        if (view2 != null) {
            view2.setOnClickListener((View.OnClickListener)new View.OnClickListener() {
                @Override
                public void onClick(final View view) {
                    TestWorksFragment_.this.onBtnOpenColumnClicked();
                }
            });
        }
        // init runs last, after the fields and listeners are set.
        this.init();
    }
    
    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after super so contentView_ is already set; this triggers onViewChanged on the
        // registered listener.
        this.onViewChangedNotifier_.notifyViewChanged((HasViews)this);
    }
    
    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, TestWorksFragment>
    {
        @Override
        public TestWorksFragment build() {
            final TestWorksFragment_ fragment_ = new TestWorksFragment_();
            // The builder's accumulated arguments become the fragment's arguments.
            fragment_.setArguments(this.args);
            return fragment_;
        }
    }
}
