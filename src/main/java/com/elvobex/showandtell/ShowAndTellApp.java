/*
 * Application subclass that initialises SocialLogin with the application instance once, when the
 * process starts.
 */
package com.elvobex.showandtell;

import android.app.Application;

import com.elvobex.showandtell.utilities.SocialLogin;

public class ShowAndTellApp extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        SocialLogin.initialise(this);
    }
}
