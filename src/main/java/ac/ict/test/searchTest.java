/*
 * Searches log_sys for the query "0" and prints up to ten hit entries, followed by the time-taken
 * and total-hit entries.
 */
package ac.ict.test;

import ac.ict.es.ESSearcher;
import ac.ict.es.Searcher;

import java.util.List;

public class searchTest {

	public static void main(String[] args) {
		Searcher searcher=new ESSearcher(System.getProperty("hosts", "192.168.238.128:9300"), "log_sys");
		List<String> retList=searcher.search("0", 0, 10);
		System.out.println(retList);
	}

}
