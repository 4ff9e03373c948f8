/*
 * Indexes one reused LogEntry a hundred times into log_sys, changing only its id each time, then
 * closes the indexer.
 */
package ac.ict.test;

import ac.ict.es.ESIndexer;
import ac.ict.es.Indexer;
import ac.ict.parse.LogEntry;

import java.util.Date;

public class indexTest {
	public static void main(String[] args) {
		Indexer indexer=new ESIndexer(System.getProperty("hosts", "192.168.238.128:9300"), "log_sys");
		LogEntry logEntry=new LogEntry();
		logEntry.setContent("SWA011,SWA013,SWA006,SWA008");
		logEntry.setCreateTime(new Date().getTime()+"");
		logEntry.setTs("ts");
		logEntry.setType("type");
		int cnt=0;
		while(cnt<100){
			cnt++;
			// The id becomes the document id, so this writes a hundred separate documents with ids
			// 1 to 100.
			logEntry.setId(cnt+"");
			indexer.indexFile(logEntry);
		}
		indexer.close();
	}
}
