/*
 * Returns the signing signatures of an installed package by asking PackageManager for its package
 * info with the signatures flag.
 */
package app.core;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

public final class SignatureFetcher extends BaseFetcher {
    @Override
    public final Signature[] getPackageSignatures(PackageManager pm, String packageName) throws PackageManager.NameNotFoundException {
        Signature[] signatures;
        // 64 is PackageManager.GET_SIGNATURES; an unknown package name throws
        // NameNotFoundException to the caller.
        PackageInfo packageInfo = pm.getPackageInfo(packageName, 64);
        signatures = packageInfo.signatures;
        return signatures;
    }

    public SignatureFetcher(int i) {
        super(i);
    }
}
