/*
 * A subclass of SubscriptionCenterFragment with a builder, whose build creates the subclass and
 * sets on it whatever arguments were collected in the builder's args.
 */
package com.talderex.book.reader.fragment;

import org.androidannotations.api.builder.FragmentBuilder;

public final class SubscriptionCenterFragment_ extends SubscriptionCenterFragment {

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, SubscriptionCenterFragment> {

        @Override
        public SubscriptionCenterFragment build() {
            SubscriptionCenterFragment_ fragment_ = new SubscriptionCenterFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
