/*
 * Integration tests for index creation, indexing, search and deletion against the shared node from
 * EsNode. startNode runs once for the class, so all tests share the es_test index and each uses
 * content tokens no other test indexes. Each test indexes through index(), which parses a raw
 * line, indexes it and refreshes so the entry is searchable at once.
 */
package ac.ict.es;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import ac.ict.parse.LogEntry;
import ac.ict.parse.LogParse;

import java.util.Arrays;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

public class ESTest {
	static Indexer indexer;
	static Searcher searcher;

	@BeforeClass
	public static void startNode() throws Exception {
		EsNode.start();
		indexer = new ESIndexer(EsNode.HOSTS, "es_test");
		searcher = new ESSearcher(EsNode.HOSTS, "es_test");
	}

	/**
	 * Without the refresh, a search right after indexing may miss the new document.
	 */
	private static LogEntry index(String line) {
		LogEntry le = LogParse.getLogEntry(line);
		assertTrue(indexer.indexFile(le));
		EsNode.refresh();
		return le;
	}

	@Test
	public void createIndexCreatesIndex() throws Exception {
		new ESClient(EsNode.HOSTS, "create_test").CreateIndex();
		assertTrue(EsNode.node.client().admin().indices().prepareExists("create_test").get().isExists());
	}

	@Test
	public void searchListsHighlightedHitsThenTimeAndTotal() {
		LogEntry le = index("NID_1_DEVTYPE_SW_DLIST_TS_2013_11_07-02_08_43_1:SWA011,SWA013");
		index("NID_2_DEVTYPE_SW_DLIST_TS_2013_11_07-02_08_43_2:SWA012,SWA013");
		// Expected result: the hit as id, <split>, content with <em> highlighting, <split>; then
		// an entry left unchecked; then the total as a string. One hit gives size 3 with the total
		// at index 2.
		List<String> ret = searcher.search("SWA011", 0, 10);
		assertEquals(3, ret.size());
		assertEquals(le.getId() + "<split>..<em>SWA011</em>,SWA013<split>", ret.get(0));
		assertEquals("1", ret.get(2));
		// retNum caps the hits; the total still counts every match
		ret = searcher.search("SWA013", 0, 1);
		assertEquals(3, ret.size());
		assertEquals("2", ret.get(2));
	}

	@Test
	public void searchByFieldReturnsIds() {
		LogEntry le = index("NID_3_DEVTYPE_SW_DLIST_TS_2013_11_07-02_08_43_3:SWA031");
		assertEquals(Arrays.asList(le.getId()), searcher.searchByField("SWA031", "content", 0, 10));
	}

	@Test
	public void delIndexByIDRemovesEntry() {
		LogEntry le = index("NID_4_DEVTYPE_SW_DLIST_TS_2013_11_07-02_08_43_4:SWA041");
		indexer.delIndexByID(le.getId());
		EsNode.refresh();
		assertEquals(Arrays.asList(), searcher.searchByField("SWA041", "content", 0, 10));
	}
}
