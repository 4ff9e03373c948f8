/*
 * Appends port 9300 to the host given as the first argument, searches log_sys for the second
 * argument, and prints the first ten results.
 */
package ac.ict.test;

import ac.ict.es.ESSearcher;
import ac.ict.es.Searcher;

import java.util.List;

public class searchMain {

	public static void main(String[] args) {
		if(args.length<2){
			System.out.println("exe ip query");
			System.exit(0);
		}
		Searcher searcher=new ESSearcher(args[0]+":9300", "log_sys");
		List<String> retList=searcher.search(args[1], 0, 10);
		System.out.println(retList);
	}

}
