/*
 * Builds a UserProfileFragment_ through a builder chain: builder() starts it, arguments gather in
 * the builder's args bundle, and build() creates the fragment and hands it that bundle.
 */
package com.talderex.book.reader.fragment;

import org.androidannotations.api.builder.FragmentBuilder;

public final class UserProfileFragment_ extends UserProfileFragment {

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, UserProfileFragment> {

        @Override
        public UserProfileFragment build() {
            UserProfileFragment_ fragment_ = new UserProfileFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
