// Stands in for the RichAuth one-tap sign-in SDK (com.rich.oauth), which no registry serves:
// the result of checking a phone number against a carrier token.
package com.rich.oauth.callback;

public interface PhoneNumberCertificationCallback {
    void onPhoneNumberCertificationSuccess(String result);

    void onPhoneNumberCertificationFailure(String result);
}
