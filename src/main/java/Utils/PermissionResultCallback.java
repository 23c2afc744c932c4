/*
 * Callback contract of four methods keyed by a request code; PartialPermissionGranted also
 * receives the granted permission strings.
 */
package Utils;

import java.util.ArrayList;

public interface PermissionResultCallback {
    public void PermissionGranted(int request_code);
    public void PartialPermissionGranted(int request_code, ArrayList<String> granted_permissions);
    public void PermissionDenied(int request_code);
    public void NeverAskAgain(int request_code);
}
