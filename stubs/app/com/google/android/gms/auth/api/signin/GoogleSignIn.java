// Stand-in for Google Sign-In's GoogleSignIn (play-services-auth is not used: it needs Google Play services on the device).
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class GoogleSignIn {

    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Context context, GoogleSignInOptions options) {
        return new GoogleSignInClient(context, options);
    }

    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        return GoogleSignInAccount.from(preferences(context));
    }

    /**
     * The account from a sign-in result; a cancelled sign-in (no account in the data) fails with
     * ApiException.
     */
    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        if (data == null || data.getExtras() == null || !data.hasExtra(GoogleSignInAccount.ID))
            return Tasks.forException(new ApiException(new Status(CommonStatusCodes.CANCELED)));
        return Tasks.forResult(GoogleSignInAccount.from(data.getExtras()));
    }

    static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences("google_sign_in", Activity.MODE_PRIVATE);
    }
}
