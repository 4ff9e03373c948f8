/*
 * Parses one sample structured line and prints the resulting entry.
 */
package ac.ict.parse;

public class Parse {

	public static void main(String[] args) {
		LogEntry le = LogParse.getLogEntry("NID_30_DEVTYPE_SW_DLIST_TS_2013_11_07-02_08_43_240295:SWA011,SWA013,SWA006,SWA008");
		System.out.println(le.toString());
	}

}
