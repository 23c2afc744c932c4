/*
 * Wraps runtime permission requests for one Activity, which must implement
 * PermissionResultCallback because the constructor casts it. check_permission drops the
 * permissions already granted, then either reports success, shows a rationale dialog before
 * asking, or asks at once. The Activity must forward its own onRequestPermissionsResult here,
 * where the system's answer is sorted into one of four callbacks.
 */
package Utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;

/**
 * Asks for runtime permissions for an Activity and reports the outcome to it as a
 * PermissionResultCallback.
 */
public class PermissionUtils {

    private final Activity activity;
    private final PermissionResultCallback callback;

    public PermissionUtils(Activity activity) {
        this.activity = activity;
        // Throws ClassCastException at construction if the Activity does not implement the
        // callback interface.
        this.callback = (PermissionResultCallback) activity;
    }

    /**
     * Reports PermissionGranted at once when all are granted; otherwise asks for the missing ones,
     * first explaining why with the rationale where the system suggests it.
     */
    public void check_permission(ArrayList<String> permissions, String rationale, final int requestCode) {
        final ArrayList<String> missing = new ArrayList<>();
        boolean explain = false;
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
                // One missing permission that the system suggests explaining is enough to show the
                // dialog for the whole batch.
                explain |= ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
            }
        }
        if (missing.isEmpty()) {
            callback.PermissionGranted(requestCode);
        } else if (explain) {
            // The dialog cannot be cancelled, so OK is the only way out, and it then requests
            // every missing permission together.
            new AlertDialog.Builder(activity).setMessage(rationale).setCancelable(false)
                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            request(missing, requestCode);
                        }
                    }).show();
        } else {
            request(missing, requestCode);
        }
    }

    private void request(ArrayList<String> permissions, int requestCode) {
        ActivityCompat.requestPermissions(activity, permissions.toArray(new String[0]), requestCode);
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        ArrayList<String> granted = new ArrayList<>();
        boolean neverAskAgain = false;
        // Bounded by both arrays so that a length mismatch cannot index past either one.
        for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                granted.add(permissions[i]);
            } else if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, permissions[i])) {
                neverAskAgain = true;
            }
        }
        // Priority is all granted, then any never-ask-again denial, then a partial grant, then a
        // plain denial; e.g. three asked, two granted and one denied with a rationale still
        // suggested gives PartialPermissionGranted with the two. An empty result falls through to
        // PermissionDenied.
        if (permissions.length > 0 && granted.size() == permissions.length) {
            callback.PermissionGranted(requestCode);
        } else if (neverAskAgain) {
            callback.NeverAskAgain(requestCode);
        } else if (!granted.isEmpty()) {
            callback.PartialPermissionGranted(requestCode, granted);
        } else {
            callback.PermissionDenied(requestCode);
        }
    }
}
