// Stand-in for Firebase Auth's FirebaseAuthInvalidCredentialsException (Firebase is not served by any registry here).
package com.google.firebase.auth;

import com.google.firebase.FirebaseException;

public class FirebaseAuthInvalidCredentialsException extends FirebaseException {

    public FirebaseAuthInvalidCredentialsException(String message) {
        super(message);
    }
}
