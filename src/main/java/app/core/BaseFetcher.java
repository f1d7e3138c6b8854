package app.core;

import android.content.pm.PackageManager;
import android.content.pm.Signature;
import androidx.emoji2.text.DefaultEmojiCompatConfig;

/**
 * emoji2's DefaultEmojiCompatConfigHelper under the name SignatureFetcher extends; getPackageSignatures is the app
 * name of getSigningSignatures. The int is the merged-class kind and is not kept.
 */
public abstract class BaseFetcher extends DefaultEmojiCompatConfig.DefaultEmojiCompatConfigHelper {
    public BaseFetcher(int kind) {
    }

    public Signature[] getPackageSignatures(PackageManager pm, String packageName) throws PackageManager.NameNotFoundException {
        return super.getSigningSignatures(pm, packageName);
    }

    @Override
    public Signature[] getSigningSignatures(PackageManager pm, String packageName) throws PackageManager.NameNotFoundException {
        return getPackageSignatures(pm, packageName);
    }
}
