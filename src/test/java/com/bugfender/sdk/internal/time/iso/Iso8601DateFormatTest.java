package com.bugfender.sdk.internal.time.iso;

import static org.junit.Assert.assertEquals;

import java.util.Date;
import org.junit.Test;

public class Iso8601DateFormatTest {

    @Test
    public void writesUtcWithMillisAndReadsItBack() throws Exception {
        Iso8601DateFormat format = Iso8601DateFormat.getSharedInstance();
        Date date = new Date(1577934245006L);
        assertEquals("2020-01-02T03:04:05.006Z", format.format(date));
        assertEquals(date, format.parse("2020-01-02T03:04:05.006Z"));
        assertEquals(date.getTime() - 6, format.parse("2020-01-02T04:04:05+01:00").getTime());
    }

    @Test(expected = IllegalArgumentException.class)
    public void rejectsAWrongSeparator() throws Exception {
        Iso8601DateFormat.getSharedInstance().parse("2020-01-02 03:04:05Z");
    }
}
