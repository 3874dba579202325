/*
 * Checks how the offer-wall history adapter labels rows, and that the history request can be
 * started from a worker thread and ends in a dialog.
 */
package com.zalvezo.earnrealmoney.game_platform.requests.adgate_history;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zalvezo.earnrealmoney.AppTest;
import com.zalvezo.earnrealmoney.R;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

public class AdgateHistoryAdapterTest extends AppTest {
    /** Zero points (any spelling) is in progress, anything else rewarded; a non-number throws. */
    @Test
    public void inProgressRule() {
        ArrayList<AdgateHistoryModel> rows = new ArrayList<>(Arrays.asList(
                new AdgateHistoryModel("Anket", "2024-01-02", "0"),
                new AdgateHistoryModel("Oyun", "2024-01-03", "0.0"),
                new AdgateHistoryModel("Uygulama", "2024-01-04", "120"),
                new AdgateHistoryModel("Bozuk", "2024-01-05", "yok")));
        AdgateHistoryAdapter adapter = new AdgateHistoryAdapter(app, rows);
        FrameLayout parent = new FrameLayout(app);
        // Only the first three rows have an expected label; the fourth is expected to throw.
        String[] want = {app.getString(R.string.in_progress), app.getString(R.string.in_progress), app.getString(R.string.rewarded)};
        View recycled = null;
        for (int i = 0; i < 3; i++) {
            // Passing the previous row back as convertView checks that each reused view gets every
            // field rewritten.
            recycled = adapter.getView(i, recycled, parent);
            assertEquals(want[i], ((TextView) recycled.findViewById(R.id.type)).getText().toString());
            assertEquals(rows.get(i).getTitle(), ((TextView) recycled.findViewById(R.id.actionLabel)).getText().toString());
        }
        // After the loop, the recycled view holds row 2, whose 120 points are shown as "120" plus
        // the credits text.
        assertEquals("120 " + app.getString(R.string.credits), ((TextView) recycled.findViewById(R.id.amountLabel)).getText().toString());
        try {
            adapter.getView(3, null, parent);
            fail("a non-numeric points value throws");
        } catch (NumberFormatException expected) {
        }
    }

    /** Built off the main thread, as its network read must be, the request shows the history dialog. */
    @Test
    public void historyFromWorkerThread() {
        // A plain activity is set as the current activity so the dialog has somewhere to show.
        com.zalvezo.earnrealmoney.game_platform.utils.CONSTANTS.currentActivity = open(android.app.Activity.class);
        com.zalvezo.earnrealmoney.game_platform.utils.CONSTANTS.ADGATE_TASK_HISTORY_LINK = server.base() + "/ndk/offerwall/history/nobody";
        // The request is built on a new thread instead of the main thread.
        new Thread(AdgateHistoryRequest::new).start();
        waitFor("the history dialog", () -> dialogWith(R.id.creditslabel) != null);
    }
}
