// Stand-in for Firebase Auth's AuthResult (Firebase is not served by any registry here).
package com.google.firebase.auth;

/** The result of a successful sign-in; its callers only check that the task succeeded. */
public interface AuthResult {
}
