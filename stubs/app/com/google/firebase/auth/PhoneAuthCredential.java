// Stand-in for Firebase Auth's PhoneAuthCredential (Firebase is not served by any registry here).
package com.google.firebase.auth;

/** A verification id with the code the user typed for it. */
public class PhoneAuthCredential {

    final String verificationId;
    final String smsCode;

    PhoneAuthCredential(String verificationId, String smsCode) {
        this.verificationId = verificationId;
        this.smsCode = smsCode;
    }
}
