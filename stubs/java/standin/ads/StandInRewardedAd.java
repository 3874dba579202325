// Stand-in for a rewarded video ad: shows "Ad: <unit id>" in a plain dialog, plays and loads nothing,
// and reports the reward to its caller when the user closes it.
package standin.ads;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

public class StandInRewardedAd {

    public static void show(Activity activity, String adUnitId, final Runnable onRewarded) {
        new AlertDialog.Builder(activity)
                .setView(new StandInBanner(activity, adUnitId))
                .setPositiveButton("Kapat", null)
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        onRewarded.run();
                    }
                })
                .show();
    }
}
