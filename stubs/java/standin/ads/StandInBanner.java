// Stand-in for an ad banner view: shows "Ad: <unit id>" on a plain coloured background and loads nothing.
package standin.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

public class StandInBanner extends TextView {

    public StandInBanner(Context context, String adUnitId) {
        super(context);
        setText("Ad: " + adUnitId);
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.rgb(255, 224, 130));
        setTextColor(Color.BLACK);
        setPadding(16, 24, 16, 24);
    }
}
