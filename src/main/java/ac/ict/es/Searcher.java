/*
 * Contract for paged index queries, over default fields or one named field.
 */
package ac.ict.es;

import java.util.List;

public interface Searcher {
	public List<String> search(String keyWord,int start,int retNum);
	public List<String> searchByField(String keyWord,String searchField,int start,int retNum);
}
