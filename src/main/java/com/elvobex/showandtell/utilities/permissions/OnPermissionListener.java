/*
 * Reports a permission request outcome, either all granted on its own, or granted and denied lists
 * together.
 */
package com.elvobex.showandtell.utilities.permissions;

import androidx.annotation.NonNull;

import java.util.List;

public interface OnPermissionListener {

  void onPermissionsGranted(@NonNull List<String> grantedPermissions);

  void onPermissionsDenied(@NonNull List<String> deniedPermissions);

  void onAllPermissionsGranted(@NonNull List<String> grantedPermissions);

}
