/*
 * Queries the log index through a transport client set up the same way as the indexer's, using
 * cluster log_sys and document type "doc". search matches free text against content or type. For
 * each hit it returns the id and the highlighted content fragments, joined by "<split>", and then
 * appends two entries: the time taken in milliseconds and the total hit count. searchByField
 * requires a match in one named field and returns only the matching ids.
 */
package ac.ict.es;

import ac.ict.util.DKTimeTran;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.elasticsearch.action.search.SearchResponse;
import org.elasticsearch.client.transport.TransportClient;
import org.elasticsearch.common.settings.ImmutableSettings;
import org.elasticsearch.common.settings.Settings;
import org.elasticsearch.common.text.Text;
import org.elasticsearch.common.transport.InetSocketTransportAddress;
import org.elasticsearch.index.query.BoolQueryBuilder;
import org.elasticsearch.index.query.FilterBuilders;
import org.elasticsearch.index.query.QueryBuilders;
import org.elasticsearch.index.query.QueryStringQueryBuilder;
import org.elasticsearch.node.Node;
import org.elasticsearch.search.SearchHits;
import org.elasticsearch.search.highlight.HighlightField;

public class ESSearcher implements Searcher {
	TransportClient esClient = null;
	Node node = null;
	String indexName = null;
	String docType = null;
	
	/**
	 * host_list uses the ESIndexer format: comma-separated host:port pairs, where a duplicate host
	 * keeps the last port listed.
	 */
	public ESSearcher(String host_list,String indexName){
		Settings settings = ImmutableSettings.settingsBuilder().put("cluster.name", "log_sys")
		.put("client.transport.sniff", true).build();
		esClient = new TransportClient(settings);
		String[] hosts =host_list.split(",");
		Map<String, Integer> nodeMap=new HashMap<String,Integer>();
		for (String host:hosts){
			nodeMap.put(host.split(":")[0].trim(), Integer.parseInt(host.split(":")[1].trim()));
		}
		for(String host:nodeMap.keySet()){
			esClient =esClient.addTransportAddress(new InetSocketTransportAddress(host, nodeMap.get(host)));
		}
		this.indexName=indexName;
		this.docType="doc";
	}
	/**
	 * From and size page the hits, so start 20 with retNum 10 asks for hits 21 to 30. Content is
	 * highlighted in up to 3 fragments of about 50 characters each.
	 */
	@Override
	public List<String> search(String queryString,int start,int retNum) {
		List<String> retList=new ArrayList<String>(); 
		/*准备查询条件*/
		QueryStringQueryBuilder qsqb_c = QueryBuilders.queryString(queryString).defaultField("content");
		QueryStringQueryBuilder qsqb_t = QueryBuilders.queryString(queryString).defaultField("type");
		// Two should clauses and no must clause, so a hit needs the query to match in content or
		// in type; a hit that matches both scores higher.
		BoolQueryBuilder bqr=QueryBuilders.boolQuery().should(qsqb_c).should(qsqb_t);
		//设置查询条件与返回字段
		
		SearchResponse response = esClient.prepareSearch(indexName).setTypes(docType)
				.setQuery(bqr)
				.setPostFilter(FilterBuilders.rangeFilter("ts"))
				.setFrom(start).setSize(retNum).setExplain(true)
				.addHighlightedField("content", 50, 3)
				.execute().actionGet();
		Long tookInMillis=response.getTookInMillis();
		Long totalHits=response.getHits().getTotalHits();
		
		SearchHits hits = response.getHits();
		// The loop stops at retNum even if the response holds more hits.
		for(int i=0;i<hits.getHits().length&&i<retNum;i++){
			String docID=(String) hits.getAt(i).getSource().get("id");
			String snapShots="";
			String title_snapShots="";
			Map<String, HighlightField> HLfieldMap =hits.getAt(i).getHighlightFields();
			Text[] default_snap=new Text[0];
			// A hit without a content highlight, such as one matched only on type, yields an empty
			// array and so an empty snippet.
			Text[] snapShots_array=(HLfieldMap.get("content")!=null?HLfieldMap.get("content").fragments():default_snap);
			for(int j=0;j<snapShots_array.length;j++){
				// Every fragment gets a ".." prefix, so fragments a and b give "..a..b".
				snapShots+=".."+snapShots_array[j].toString();
			}
			retList.add(docID+"<split>"+snapShots+"<split>"+title_snapShots);
		}
		System.out.println(DKTimeTran.getTimeString()+" "+"INFO "+"fetched "+retList.size()+" record form index.");
		// The two stats follow the hits, so callers must drop the last two entries to get the hits
		// alone; with no hits the list holds just these two.
		retList.add(tookInMillis.toString());
		retList.add(totalHits.toString());
		return retList;	
	}
	@Override
	public List<String> searchByField(String keyWord, String searchField,
			int start, int retNum) {
		List<String> retList=new ArrayList<String>(); 
		/*准备查询条件*/
		QueryStringQueryBuilder qsqb = QueryBuilders.queryString(keyWord).defaultField(searchField);
		// Unlike search, this uses a single must clause, so every hit has to match in searchField.
		BoolQueryBuilder bqr=QueryBuilders.boolQuery().must(qsqb);
		//设置查询条件与返回字段
		
		SearchResponse response = esClient.prepareSearch(indexName).setTypes(docType)
				.setQuery(bqr)
				.setFrom(start).setSize(retNum).setExplain(true)
				.addHighlightedField(searchField, 50, 3)
				.execute().actionGet();
		SearchHits hits = response.getHits();
		for(int i=0;i<hits.getHits().length&&i<retNum;i++){
			String docID=(String) hits.getAt(i).getSource().get("id");
			retList.add(docID);
		}
		System.out.println(DKTimeTran.getTimeString()+" "+"INFO "+"fetched "+retList.size()+" record form index.");
		return retList;	
	}

}
