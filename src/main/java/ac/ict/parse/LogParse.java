/*
 * Turns a raw log line into a LogEntry. The text before the first "TS" becomes the type, the text
 * up to the next colon becomes the timestamp, and the rest becomes the content.
 */
package ac.ict.parse;

import java.util.Date;

public class LogParse {
	public static LogEntry getLogEntry(String msg){
		LogEntry le=new LogEntry();
		int gate=msg.indexOf("TS");
		
		// A line without TS past position zero, or without a colon after it, is stored whole as
		// content with a time-based id.
		if (gate<=0 || msg.indexOf(":", gate)<0){
			// unstructured data
			le.setId(new Date().getTime()+"");
			le.setContent(msg);
			le.setCreateTime("defalut");
			le.setType("defalut");
			le.setTs("default");
			return le;
		}
		// Example: "A_B_TS_1_2-3:x" gives type "A_B", ts "123", content "x" and id "A_B_123".
		String[] meta=msg.split("TS", 2);
		String type=meta[0].substring(0, meta[0].length()-1);
		le.setType(type);
		String[] last = meta[1].split(":", 2);
		le.setContent(last[1]);
		String ts=last[0].replace("_", "").replace("-", "");
		le.setTs(ts);
		le.setId(type+"_"+ts);
		return le;
	}
}
