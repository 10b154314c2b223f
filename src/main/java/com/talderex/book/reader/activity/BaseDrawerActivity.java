package com.talderex.book.reader.activity;

import android.os.Bundle;

import com.talderex.book.reader.databinding.ActBaseDrawerBinding;

/**
 * Base of the full-screen pages (home, works profile): the act_base_drawer layout, whose overlay
 * toolbar lies over the fragment container.
 */
public class BaseDrawerActivity extends BaseActivity {

    protected ActBaseDrawerBinding drawerBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        drawerBinding = ActBaseDrawerBinding.inflate(getLayoutInflater());
        setContentView(drawerBinding.getRoot());
        setActivityToolbar(drawerBinding.toolbar);
    }
}
