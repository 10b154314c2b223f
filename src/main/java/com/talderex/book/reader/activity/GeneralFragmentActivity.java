/*
 * Opens a page fragment in an activity of its own. createIntent parks the fragment instance in a
 * static map under a random token and writes the token, the class name and the arguments into the
 * intent; onCreate or onNewIntent takes it back through takeFragment and shows it. A map entry is
 * removed when it is taken; once it is gone, as in a new process, a new instance is built from the
 * class name and arguments. Before the fragment is shown, onCreate copies some intent extras into
 * its arguments.
 */
package com.talderex.book.reader.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;

import com.talderex.book.reader.fragment.BaseFragment;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Hosts one page ({@link BaseFragment#showAsActivity}) as its content. The fragment instance
 * itself is handed over, so what was set on it before it was shown stays; after the process
 * was killed, a new instance is made from its class and arguments.
 */
public class GeneralFragmentActivity extends BaseActivity {

    public static final String KEY_FRAGMENT_CLASS = "key_fragment_class";
    public static final String KEY_FRAGMENT_ARGUMENTS = "key_fragment_arguments";
    public static final String KEY_FRAGMENT_TOKEN = "key_fragment_token";

    /**
     * Fragments handed over by createIntent and not yet taken, keyed by token; the map is empty in
     * a new process, so takeFragment then falls back to reflection.
     */
    private static final Map<String, BaseFragment> sPendingFragments = new HashMap<>();

    public static Intent createIntent(Context context, Class<?> activityClass, BaseFragment fragment) {
        String token = UUID.randomUUID().toString();
        sPendingFragments.put(token, fragment);
        Intent intent = new Intent(context, activityClass);
        intent.putExtra(KEY_FRAGMENT_TOKEN, token);
        intent.putExtra(KEY_FRAGMENT_CLASS, fragment.getClass().getName());
        if (fragment.getArguments() != null) {
            intent.putExtra(KEY_FRAGMENT_ARGUMENTS, fragment.getArguments());
        }
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ensureContentContainer();
        // On a restore the intent is not read again, so no fragment is taken from it.
        if (savedInstanceState != null) {
            return;
        }
        BaseFragment fragment = takeFragment(getIntent());
        // Neither the token nor the class name gave a fragment, so the activity closes with no
        // content.
        if (fragment == null) {
            finish();
            return;
        }
        copyPageExtras(fragment);
        if (fragment.getArguments() != null && fragment.getArguments().getBoolean("unspecified_orientation", false)) {
            setRequestedOrientation(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        }
        showContent(fragment);
        if (fragment.getTitle() != null) {
            setTitle(fragment.getTitle());
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        BaseFragment fragment = takeFragment(intent);
        if (fragment != null) {
            showContent(fragment);
        }
    }

    private BaseFragment takeFragment(Intent intent) {
        if (intent == null) {
            return null;
        }
        String token = intent.getStringExtra(KEY_FRAGMENT_TOKEN);
        // Taken with remove, so a token yields its instance once; a second read of the same intent
        // builds a new instance from the class name.
        BaseFragment fragment = token != null ? sPendingFragments.remove(token) : null;
        if (fragment != null) {
            return fragment;
        }
        String className = intent.getStringExtra(KEY_FRAGMENT_CLASS);
        if (className == null) {
            return null;
        }
        try {
            // Needs a public no-argument constructor. A missing class, a failed construction or a
            // class that is not a BaseFragment gives null.
            fragment = (BaseFragment) Class.forName(className).newInstance();
        } catch (ReflectiveOperationException | ClassCastException e) {
            return null;
        }
        Bundle args = intent.getBundleExtra(KEY_FRAGMENT_ARGUMENTS);
        if (args != null) {
            fragment.setArguments(args);
        }
        return fragment;
    }

    /** The page learns where it was opened from, as the opener put it on the intent. */
    private void copyPageExtras(BaseFragment fragment) {
        Bundle extras = getIntent().getExtras();
        if (extras == null) {
            return;
        }
        for (String key : new String[]{"referrer", "dcm", "dct"}) {
            String value = extras.getString(key);
            // A key that the fragment's own arguments already hold keeps its value over the
            // intent's.
            if (value != null && (fragment.getArguments() == null || !fragment.getArguments().containsKey(key))) {
                fragment.appendArgument(key, value);
            }
        }
        if (extras.getBoolean("disable_auto_page_flow", false)) {
            fragment.appendArgument("disable_auto_page_flow", true);
        }
    }

    /** Height of the action bar, in pixels. */
    public int getActionBarHeight() {
        // A height of zero is skipped, so the support action bar, then the toolbar, then the
        // theme's actionBarSize are tried; the result is 0 when none gives a value.
        if (getSupportActionBar() != null && getSupportActionBar().getHeight() > 0) {
            return getSupportActionBar().getHeight();
        }
        if (getActivityToolbar() != null && getActivityToolbar().getHeight() > 0) {
            return getActivityToolbar().getHeight();
        }
        TypedValue value = new TypedValue();
        if (getTheme().resolveAttribute(android.R.attr.actionBarSize, value, true)) {
            return TypedValue.complexToDimensionPixelSize(value.data, getResources().getDisplayMetrics());
        }
        return 0;
    }
}
