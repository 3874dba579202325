package com.zalvezo.earnrealmoney.dialogs.superUser;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Date;

import static org.junit.Assert.assertEquals;

public class timeControlTest {
    /** karsilastir gives whole minutes since the given time; an unparsable time counts as now. */
    @Test
    public void minutesSince() {
        timeControl t = new timeControl();
        SimpleDateFormat f = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
        // 90 minutes and 30 seconds ago gives 90: the part minute is dropped.
        assertEquals(90, t.karsilastir(f.format(new Date(System.currentTimeMillis() - 90 * 60000L - 30000))));
        assertEquals(0, t.karsilastir(t.getNow()));
        // An unparsable time gives 0, the same as now.
        assertEquals(0, t.karsilastir("dün"));
    }
}
