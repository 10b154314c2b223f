/*
 * Builds GiftPackCreateFragment instances with a fluent builder: worksId stores the works id under
 * KEY_WORKS_ID in the builder's argument bundle, and build creates this subclass and hands it that
 * bundle as its arguments.
 */
package com.talderex.book.reader.fragment;

import org.androidannotations.api.builder.FragmentBuilder;

public final class GiftPackCreateFragment_ extends GiftPackCreateFragment {

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, GiftPackCreateFragment> {

        @Override
        public GiftPackCreateFragment build() {
            GiftPackCreateFragment_ fragment_ = new GiftPackCreateFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public FragmentBuilder_ worksId(int worksId) {
            args.putInt(KEY_WORKS_ID, worksId);
            return this;
        }
    }
}
