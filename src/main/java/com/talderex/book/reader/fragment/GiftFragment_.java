/*
 * Builder-made variant of GiftFragment: build creates a GiftFragment_ and gives it the arguments
 * collected by the FragmentBuilder base, so callers get the same tabs with those arguments.
 */
package com.talderex.book.reader.fragment;

import org.androidannotations.api.builder.FragmentBuilder;

public final class GiftFragment_ extends GiftFragment {

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, GiftFragment> {

        @Override
        public GiftFragment build() {
            GiftFragment_ fragment_ = new GiftFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
