/*
 * Pins LogParse.getLogEntry's output for structured TYPE_TS_digits:content lines and for free-text
 * lines.
 */
package ac.ict.parse;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class LogParseTest {
	@Test
	public void structuredLineIsCutIntoFields() {
		// The TS part 2013_11_07-02_08_43_240295 loses its separators to give ts
		// 20131107020843240295. Type is the text before _TS_, and id is type, an underscore, then
		// ts.
		LogEntry le = LogParse.getLogEntry("NID_30_DEVTYPE_SW_DLIST_TS_2013_11_07-02_08_43_240295:SWA011,SWA013");
		assertEquals("LogEntry [id=NID_30_DEVTYPE_SW_DLIST_20131107020843240295, content=SWA011,SWA013, "
				+ "ts=20131107020843240295, type=NID_30_DEVTYPE_SW_DLIST, createTime=null]", le.toString());
		// colons and "TS" inside the content stay in it
		assertEquals("SWA011:up,HOSTS:down", LogParse.getLogEntry("NID_30_TS_2013:SWA011:up,HOSTS:down").getContent());
	}

	@Test
	public void unstructuredLineKeepsContentWithDefaults() {
		// Lines without the structured prefix, even ones containing TS or HOSTS, get default
		// fields and a numeric id.
		for (String line : new String[]{"link down on port 3", "TS at the start", "HOSTS down"}) {
			LogEntry le = LogParse.getLogEntry(line);
			assertEquals(line, le.getContent());
			assertEquals("default", le.getTs());
			assertEquals("defalut", le.getType());
			assertEquals("defalut", le.getCreateTime());
			assertEquals(le.getId(), Long.parseLong(le.getId()) + "");
		}
	}
}
