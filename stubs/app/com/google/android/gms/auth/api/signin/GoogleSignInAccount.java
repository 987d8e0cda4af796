// Stand-in for Google Sign-In's GoogleSignInAccount (play-services-auth is not used: it needs Google Play services on the device).
package com.google.android.gms.auth.api.signin;

import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;

/**
 * The signed-in account, carried as extras of the sign-in result and kept in the stand-in's
 * preferences until sign-out.
 */
public class GoogleSignInAccount {

    static final String ID = "id", EMAIL = "email", GIVEN_NAME = "givenName", FAMILY_NAME = "familyName",
            PHOTO_URL = "photoUrl", EXPIRES_AT = "expiresAt";

    private final String id, email, givenName, familyName, photoUrl;
    private final long expiresAt;

    private GoogleSignInAccount(String id, String email, String givenName, String familyName, String photoUrl, long expiresAt) {
        this.id = id;
        this.email = email;
        this.givenName = givenName;
        this.familyName = familyName;
        this.photoUrl = photoUrl;
        this.expiresAt = expiresAt;
    }

    static GoogleSignInAccount from(Bundle extras) {
        return new GoogleSignInAccount(extras.getString(ID), extras.getString(EMAIL), extras.getString(GIVEN_NAME),
                extras.getString(FAMILY_NAME), extras.getString(PHOTO_URL), extras.getLong(EXPIRES_AT));
    }

    static GoogleSignInAccount from(SharedPreferences preferences) {
        return preferences.contains(ID) ? new GoogleSignInAccount(preferences.getString(ID, null),
                preferences.getString(EMAIL, null), preferences.getString(GIVEN_NAME, null),
                preferences.getString(FAMILY_NAME, null), preferences.getString(PHOTO_URL, null),
                preferences.getLong(EXPIRES_AT, 0)) : null;
    }

    void save(SharedPreferences preferences) {
        preferences.edit().putString(ID, id).putString(EMAIL, email).putString(GIVEN_NAME, givenName)
                .putString(FAMILY_NAME, familyName).putString(PHOTO_URL, photoUrl).putLong(EXPIRES_AT, expiresAt).apply();
    }

    public String getId() {
        return id;
    }

    public String getEmail() {
        return email;
    }

    public String getGivenName() {
        return givenName;
    }

    public String getFamilyName() {
        return familyName;
    }

    /**
     * In this stub the display name is built from the given and family names, and is null when
     * there is no given name; the library's account instead holds its display name as a value of
     * its own.
     */
    public String getDisplayName() {
        return givenName == null ? null : familyName == null ? givenName : givenName + " " + familyName;
    }

    public Uri getPhotoUrl() {
        return photoUrl == null ? null : Uri.parse(photoUrl);
    }

    public boolean isExpired() {
        return System.currentTimeMillis() >= expiresAt;
    }
}
