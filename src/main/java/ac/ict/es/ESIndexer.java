/*
 * Writes log entries into an Elasticsearch index over a transport client, and deletes them by id.
 * The constructor joins cluster log_sys with sniffing on, adds every listed host, and fixes the
 * document type to "doc". indexFile and delIndexByID both wait for the cluster's reply before
 * returning. close must run last to release the client.
 */
package ac.ict.es;

import ac.ict.parse.LogEntry;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.elasticsearch.client.transport.TransportClient;
import org.elasticsearch.common.settings.ImmutableSettings;
import org.elasticsearch.common.settings.Settings;
import org.elasticsearch.common.transport.InetSocketTransportAddress;
import org.elasticsearch.common.xcontent.XContentBuilder;
import org.elasticsearch.common.xcontent.XContentFactory;
import org.elasticsearch.node.Node;

public class ESIndexer implements Indexer {
	
	TransportClient esClient = null;
	Node node = null;
	String indexName = null;
	String docType = null;
	
	public ESIndexer(String host_list,String indexName){
		Settings settings = ImmutableSettings.settingsBuilder().put("cluster.name", "log_sys")
		.put("client.transport.sniff", true).build();
		esClient = new TransportClient(settings);
		String[] hosts =host_list.split(",");
		Map<String, Integer> nodeMap=new HashMap<String,Integer>();
		for (String host:hosts){
			// Each entry must be host:port. A missing port throws ArrayIndexOutOfBoundsException
			// and a non-numeric port throws NumberFormatException. A host listed twice keeps only
			// its last port.
			nodeMap.put(host.split(":")[0].trim(), Integer.parseInt(host.split(":")[1].trim()));
		}
		for(String host:nodeMap.keySet()){
			esClient =esClient.addTransportAddress(new InetSocketTransportAddress(host, nodeMap.get(host)));
		}
		this.indexName=indexName;
		this.docType="doc";
	}
	
	@Override
	public void close() {
		if (esClient != null) {
			esClient.close();
		}
		if (node != null) {
			node.close();
		}
		
	}

	
	@Override
	public boolean indexFile(LogEntry le) {

		try {
			// Create JSON document
			XContentBuilder docBuilder = XContentFactory.jsonBuilder().startObject()
					.field("id", le.getId()).field("content", le.getContent())
					.field("ts", le.getTs()).field("type", le.getType())
					.field("createTime", le.getCreateTime())
					.endObject();

			// The entry id becomes the document id, so indexing an entry whose id already exists
			// replaces that document.
			esClient.prepareIndex(indexName, docType, le.getId())
					.setSource(docBuilder).execute().actionGet();
			docBuilder.close();

			return true;
		} catch (IOException ex) {
			// Only a failure while building the JSON returns false; exceptions raised by the
			// cluster request are unchecked and propagate to the caller.
			return false;
		}
	}
	@Override
	public void delIndexByID(String id) {
		esClient.prepareDelete(indexName,docType,id).execute().actionGet();
		
	}
}
