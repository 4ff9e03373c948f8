/*
 * Connects a transport client to an Elasticsearch cluster named log_sys and creates one index
 * whose single doc type maps five log fields as strings. The constructor fills the client, index
 * name and doc type, and CreateIndex reads all three.
 */
package ac.ict.es;

import java.io.IOException;

import org.elasticsearch.client.transport.TransportClient;
import org.elasticsearch.common.settings.ImmutableSettings;
import org.elasticsearch.common.settings.Settings;
import org.elasticsearch.common.transport.InetSocketTransportAddress;
import org.elasticsearch.common.xcontent.XContentBuilder;
import org.elasticsearch.common.xcontent.XContentFactory;

public class ESClient {
	
	/**
	 * Set once in the constructor and used by CreateIndex.
	 */
	TransportClient esClient = null;
	String indexName = null;
	String docType = null;
	
	public ESClient(String host_list,String indexName){
		// The cluster name must match the cluster's own setting or the client cannot join it.
		// Sniffing lets the client find further nodes from the listed ones.
		Settings settings = ImmutableSettings.settingsBuilder().put("cluster.name", "log_sys")
		.put("client.transport.sniff", true).build();
		esClient = new TransportClient(settings);
		for (String host:host_list.split(",")){
			esClient.addTransportAddress(new InetSocketTransportAddress(host.split(":")[0].trim(), Integer.parseInt(host.split(":")[1].trim())));
		}
		this.indexName=indexName;
		this.docType="doc";
	}
	
	public void CreateIndex() throws IOException{
		// Builds {"doc":{"properties":{...}}}, and the three endObject calls below close these
		// objects in reverse order.
		XContentBuilder mapping = XContentFactory.jsonBuilder().startObject().startObject(docType).startObject("properties");
		for (String field:new String[]{"id","content","ts","type","createTime"}){
			mapping.startObject(field).field("type", "string").endObject();
		}
		mapping.endObject().endObject().endObject();
		// Blocks until the cluster answers. Creating an index that already exists makes actionGet
		// throw.
		esClient.admin().indices().prepareCreate(indexName).addMapping(docType, mapping).execute().actionGet();
		mapping.close();
		System.out.println("created index: "+indexName);
	}
}
