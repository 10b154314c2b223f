// Stands in for the RichAuth one-tap sign-in SDK (com.rich.oauth), which no registry serves:
// how the auth page answers a login tap while its agreement checkbox is unchecked.
package com.rich.oauth.util;

public final class AuthConstants {
    public static final String AUTHUNCHECKWAY_TOAST = "toast";
    public static final String AUTHUNCHECKWAY_SHAKE = "shake";
    public static final String AUTHUNCHECKWAY_SECONDAUTHDIALOG = "secondAuthDialog";

    private AuthConstants() {
    }
}
