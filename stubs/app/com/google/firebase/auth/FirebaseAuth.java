// Stand-in for Firebase Auth's FirebaseAuth (Firebase is not served by any registry here): a plain stand-in for phone sign-in.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseAuth {

    private static final FirebaseAuth INSTANCE = new FirebaseAuth();
    private String languageCode;

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    /** Sends no SMS, so the language is only kept. */
    public void setLanguageCode(String languageCode) {
        this.languageCode = languageCode;
    }

    /**
     * Succeeds only when the code is the one made for the credential's verification id; otherwise
     * fails with FirebaseAuthInvalidCredentialsException.
     */
    public Task<AuthResult> signInWithCredential(PhoneAuthCredential credential) {
        String code = credential.verificationId == null ? null : PhoneAuthProvider.codes.get(credential.verificationId);
        if (code == null || !code.equals(credential.smsCode))
            return Tasks.forException(new FirebaseAuthInvalidCredentialsException(
                    "The sms verification code used to create the phone auth credential is invalid."));
        return Tasks.forResult(new AuthResult() {
        });
    }
}
