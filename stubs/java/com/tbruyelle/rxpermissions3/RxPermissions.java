// Stand-in for RxPermissions (rxjava3 flavour, com.tbruyelle.rxpermissions3), which no registry here
// serves: asks Android for permissions through a fragment without a view and answers, as rxjava3
// Observables, what was granted.
package com.tbruyelle.rxpermissions3;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.core.Observable;

public class RxPermissions {

    private static final String TAG = "RxPermissions";
    private final FragmentActivity activity;
    private boolean logging;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
    }

    public void setLogging(boolean logging) {
        this.logging = logging;
    }

    /** One value: true when every permission is granted. Subscribe on the main thread. */
    public Observable<Boolean> request(final String... permissions) {
        return requestEach(permissions).toList().toObservable().map(list -> {
            for (Permission p : list) if (!p.granted) return false;
            return true;
        });
    }

    /** One Permission per name, in order, then completes. Subscribe on the main thread. */
    public Observable<Permission> requestEach(final String... permissions) {
        return Observable.defer(() -> {
            if (permissions == null || permissions.length == 0) {
                return Observable.error(new IllegalArgumentException("RxPermissions.request needs at least one permission"));
            }
            RxPermissionsFragment fragment = fragment();
            List<Observable<Permission>> answers = new ArrayList<>();
            List<String> toAsk = new ArrayList<>();
            for (String permission : permissions) {
                if (fragment.isGranted(permission)) {
                    answers.add(Observable.just(new Permission(permission, true, false)));
                } else {
                    if (!fragment.isPending(permission)) toAsk.add(permission);
                    answers.add(fragment.subjectFor(permission));
                }
            }
            if (!toAsk.isEmpty()) fragment.request(toAsk.toArray(new String[0]));
            return Observable.concat(answers);
        });
    }

    private RxPermissionsFragment fragment() {
        FragmentManager manager = activity.getSupportFragmentManager();
        RxPermissionsFragment fragment = (RxPermissionsFragment) manager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new RxPermissionsFragment();
            manager.beginTransaction().add(fragment, TAG).commitNow();
        }
        fragment.logging = logging;
        return fragment;
    }
}
