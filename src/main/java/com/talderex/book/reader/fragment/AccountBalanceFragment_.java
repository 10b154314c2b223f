/*
 * Extends AccountBalanceFragment to bind its views, click handlers and user manager, and to move
 * two of its methods onto set threads. onCreate installs this instance's notifier while init_
 * registers the fragment as its listener and fetches the UserManager_ instance. onViewCreated then
 * fires that notifier, so onViewChanged looks up each view by id inside the stored content view,
 * attaches click listeners and finally calls init(). onDestroyView clears every view reference.
 * updateBalance is posted to the UI thread, loadUserInfo runs on a background executor, and
 * builder() creates instances that carry arguments.
 */
package com.talderex.book.reader.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.talderex.book.reader.R;
import com.talderex.book.reader.manager.UserManager_;
import com.talderex.book.reader.view.RoundTipView;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AccountBalanceFragment_
    extends AccountBalanceFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * Set from the superclass's inflated view in onCreateView and cleared in onDestroyView;
     * internalFindViewById searches only inside it.
     */
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Making this notifier current is what lets init_'s registration reach it; the previous
        // notifier is restored after super.onCreate so later registrations elsewhere are not
        // captured here.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        View view = contentView_;
        // Before onCreateView or after onDestroyView there is no view, so lookups return null and
        // the fields in onViewChanged end up null instead of throwing.
        if (view == null) {
            return null;
        }
        // The cast is unchecked; a view of the wrong type only fails with ClassCastException at
        // the caller's assignment.
        return ((T) view.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping these references once the view is destroyed stops the fragment from holding the
        // old view hierarchy; the fields stay null until the next onViewChanged.
        contentView_ = null;
        mDepositIcon = null;
        mBalance = null;
        mBtnDeposit = null;
        mBtnDepositRecord = null;
        mBtnDepositProblem = null;
        mDouCoinIcon = null;
        mBalanceDoucoin = null;
        mHintCredit = null;
        mPurchaseRecord = null;
        mDonateRecord = null;
        mMembershipRecord = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Runs before super.onCreate, so the superclass's onCreate can already use mUserManager.
        mUserManager = UserManager_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires only after the superclass's onViewCreated has finished, so onViewChanged sees the
        // complete view.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        mDepositIcon = ((RoundTipView) hasViews.internalFindViewById(R.id.icon_cny));
        mBalance = ((TextView) hasViews.internalFindViewById(R.id.balance));
        mBtnDeposit = ((Button) hasViews.internalFindViewById(R.id.btn_deposit));
        mBtnDepositRecord = ((TextView) hasViews.internalFindViewById(R.id.btn_deposit_record));
        mBtnDepositProblem = ((TextView) hasViews.internalFindViewById(R.id.btn_deposit_problem));
        mDouCoinIcon = ((RoundTipView) hasViews.internalFindViewById(R.id.icon_doucoin));
        mBalanceDoucoin = ((TextView) hasViews.internalFindViewById(R.id.balance_doucoin));
        mHintCredit = ((TextView) hasViews.internalFindViewById(R.id.hint_credit));
        mPurchaseRecord = ((TextView) hasViews.internalFindViewById(R.id.btn_purchase_record));
        mDonateRecord = ((TextView) hasViews.internalFindViewById(R.id.btn_donate_record));
        mMembershipRecord = ((TextView) hasViews.internalFindViewById(R.id.btn_membership_record));
        // A listener is attached only when the id exists in the layout; a missing view leaves its
        // field null and its handler never called.
        if (mBtnDeposit != null) {
            mBtnDeposit.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    onBtnDeposit();
                }

            });
        }
        if (mBtnDepositRecord != null) {
            mBtnDepositRecord.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    onBtnDepositRecord();
                }

            });
        }
        if (mBtnDepositProblem != null) {
            mBtnDepositProblem.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    onBtnDepositProblem();
                }

            });
        }
        if (mPurchaseRecord != null) {
            mPurchaseRecord.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    onBtnPurchaseRecord();
                }

            });
        }
        if (mDonateRecord != null) {
            mDonateRecord.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    onBtnDonateRecordClicked();
                }

            });
        }
        if (mMembershipRecord != null) {
            mMembershipRecord.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    onBtnVipRecordClicked();
                }

            });
        }
        // Called last, after every field and listener is set, so init can rely on all of them.
        init();
    }

    @Override
    public void updateBalance() {
        // Callers on any thread get the superclass method run on the UI thread with zero delay;
        // this call returns before that method runs.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                AccountBalanceFragment_.super.updateBalance();
            }

        }
        , 0L);
    }

    @Override
    public void loadUserInfo() {
        // The superclass method runs off the calling thread and this call returns at once, so
        // results must not be read right after it.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {


            @Override
            public void execute() {
                try {
                    AccountBalanceFragment_.super.loadUserInfo();
                } catch (Throwable e) {
                    // A throwable is handed to the default uncaught-exception handler, so a
                    // failure in the background task still reaches that handler.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    /**
     * Arguments collect in the inherited args bundle; build returns this subclass so all the view
     * binding and thread handling above apply.
     */
    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, AccountBalanceFragment>
    {


        @Override
        public AccountBalanceFragment build() {
            AccountBalanceFragment_ fragment_ = new AccountBalanceFragment_();
            // Arguments are attached before the fragment is returned, while it is not yet added
            // anywhere.
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
