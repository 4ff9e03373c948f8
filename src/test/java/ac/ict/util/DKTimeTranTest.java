/*
 * Checks DKTimeTran's conversions between "yyyy-MM-dd HH:mm:ss" strings, millisecond stamps and
 * yyyyMMdd strings.
 */
package ac.ict.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class DKTimeTranTest {
	@Test
	public void timeStringRoundTripsThroughStamp() {
		long stamp = DKTimeTran.getTimeStmp("2013-09-03 12:30:05");
		// Dates one day apart differ by 86,400,000 ms.
		assertEquals(86400000L, DKTimeTran.getTimeStmp("2013-09-04 12:30:05") - stamp);
		assertEquals("2013-09-03 12:30:05", DKTimeTran.getTimeString(stamp));
		assertEquals("20130903", DKTimeTran.getSTimeString(stamp));
	}
}
