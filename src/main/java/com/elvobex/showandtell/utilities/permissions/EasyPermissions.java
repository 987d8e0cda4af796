/*
 * Wraps Android runtime permission checks for one activity. request() asks the system only for
 * permissions not yet granted, using request code 10002, and hasPermission() checks whether every
 * given permission is granted. onRequestPermissionsResult() splits the returned results into
 * granted and denied lists and reports them to the listener. It receives nothing by itself, so the
 * activity has to pass its permission result in. Instances come from the Builder, which should get
 * both the activity and the listener before build(), because the methods use both without checks.
 */
package com.elvobex.showandtell.utilities.permissions;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class EasyPermissions {
  private final Activity activity;
  private final OnPermissionListener onPermissionListener;

  private EasyPermissions(Builder builder) {
    this.activity = builder.activity;
    this.onPermissionListener = builder.listener;
  }

  /**
   * Any result other than PERMISSION_DENIED counts as granted. For example, with three permissions
   * and one denied, onPermissionsGranted gets two and onPermissionsDenied gets one.
   */
  public void onRequestPermissionsResult(@NonNull final String[] permissions, @NonNull final int[] grantResults) {
    List<String> allowed = new ArrayList<>();
    List<String> denied = new ArrayList<>();
    for (int i = 0; i < grantResults.length; i++) {
      if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
        denied.add(permissions[i]);
      } else {
        allowed.add(permissions[i]);
      }
    }
    // When every permission is allowed, only onAllPermissionsGranted fires; otherwise both other
    // callbacks fire, even with an empty list. An empty result array gives 0 == 0 and counts as
    // all granted.
    if (allowed.size() == permissions.length) {
      onPermissionListener.onAllPermissionsGranted(Arrays.asList(permissions));
    } else {
      onPermissionListener.onPermissionsGranted(allowed);
      onPermissionListener.onPermissionsDenied(denied);
    }
  }

  public void request(final @NonNull String ... eachPermission) {
    final List<String> permissionsToRequest = new ArrayList<>();
    for (String permission : eachPermission) {
      if (ActivityCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
        permissionsToRequest.add(permission);
      }
    }
    // If everything is already granted, no request is sent, so no result comes back and the
    // listener is never called.
    if (permissionsToRequest.size() > 0) {
      ActivityCompat.requestPermissions(activity, permissionsToRequest.toArray(new String[0]), 10002);
    }
  }

  /**
   * An empty argument list returns true.
   */
  public boolean hasPermission(final @NonNull String ... eachPermission) {
    for (String permission : eachPermission) {
      if (ActivityCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
        return false;
      }
    }
    return true;
  }

  public static class Builder {
    private Activity activity;
    private OnPermissionListener listener;

    /**
     * @param activity: Activity Context
     */
    @NonNull
    public Builder with(final Activity activity) {
      this.activity = activity;
      return this;
    }

    /**
     * @param listener: Callback for Permission Result
     */
    @NonNull
    public Builder listener(final OnPermissionListener listener) {
      this.listener = listener;
      return this;
    }

    /**
     * @return : Returns EasyPermission object
     */
    @NonNull
    public EasyPermissions build() {
      return new EasyPermissions(this);
    }
  }
}
