/*
 * Checks each permission. If all are granted, the callback's hasPermission runs at once. Otherwise
 * a view-less RequestFragment is added to the activity, asks the system in onCreate, removes
 * itself and reports the combined result. The callback and the permission list travel as plain
 * fields set before the fragment is added.
 */
package com.alrilia.user.util;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * Runtime permissions: asks through a fragment without a view and answers through CallBack.
 */
public class PermissionUtil {
    public interface CallBack {
        void hasPermission();

        void lossPermission();
    }

    public static boolean checkPermission(Activity activity, String permission) {
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * The activity must be a FragmentActivity, because the fragment is added through a cast to
     * that type.
     */
    public static void requestPermission(Activity activity, String rationale, CallBack callBack, String... permissions) {
        boolean all = true;
        for (String p : permissions) {
            if (!checkPermission(activity, p)) {
                all = false;
                // The rationale toast appears once for each denied permission that needs one,
                // before the request is made.
                if (ActivityCompat.shouldShowRequestPermissionRationale(activity, p)) {
                    ToastUtil.showToast(activity, rationale);
                }
            }
        }
        if (all) {
            callBack.hasPermission();
            return;
        }
        RequestFragment fragment = new RequestFragment();
        fragment.callBack = callBack;
        fragment.permissions = permissions;
        ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction().add(fragment, "permission").commitNow();
    }

    public static class RequestFragment extends Fragment {
        CallBack callBack;
        String[] permissions;

        @Override
        public void onCreate(android.os.Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // permissions is null when the fragment is created other than through
            // requestPermission, and then no request is made.
            if (permissions != null) {
                requestPermissions(permissions, 1);
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] perms, int[] grantResults) {
            // Starts false for an empty result, so a cancelled request counts as denied, and one
            // denial among many denies all: granted plus denied gives lossPermission.
            boolean granted = grantResults.length > 0;
            for (int r : grantResults) {
                granted &= r == PackageManager.PERMISSION_GRANTED;
            }
            // Removed before the callback runs; commitAllowingStateLoss lets this work even after
            // the activity has saved its state.
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (callBack == null) {
                return;
            }
            if (granted) {
                callBack.hasPermission();
            } else {
                callBack.lossPermission();
            }
        }
    }
}
