// Stands in for Crashlytics Answers (com.crashlytics.android.answers), an analytics SDK no
// registry serves: a plain stand-in that sends nothing.
package com.crashlytics.android.answers;

public class Answers {
    private static final Answers INSTANCE = new Answers();

    public static Answers getInstance() {
        return INSTANCE;
    }

    public void logCustom(CustomEvent event) {
    }

    public void logAddToCart(AddToCartEvent event) {
    }
}
