/*
 * Starts one embedded Elasticsearch node per JVM, shared by ESTest and SinkTest, and refreshes all
 * indices so writes become searchable. start must run before refresh.
 */
package ac.ict.es;

import launch.Launcher;

import org.elasticsearch.common.settings.ImmutableSettings;
import org.elasticsearch.node.Node;
import org.elasticsearch.node.NodeBuilder;

/*
 * One real ES node for all test classes, on a port of its own, kept in memory.
 */
public class EsNode {
	public static final String HOSTS = "127.0.0.1:9399";
	static Node node = null;

	public static synchronized void start() throws Exception {
		if (node != null) {
			return;
		}
		// Has to run before the node builder loads JvmInfo.
		Launcher.patch();
		// cluster.name log_sys matches ESClient's setting, so clients given HOSTS can join.
		node = NodeBuilder.nodeBuilder().settings(ImmutableSettings.settingsBuilder()
				.put("cluster.name", "log_sys").put("network.host", "127.0.0.1")
				.put("transport.tcp.port", 9399).put("http.enabled", false)
				.put("discovery.zen.ping.multicast.enabled", false)
				.put("path.home", "target/es-test").put("gateway.type", "none")
				.put("index.store.type", "memory")).node();
		node.client().admin().cluster().prepareHealth().setWaitForYellowStatus().get();
	}

	public static void refresh() {
		node.client().admin().indices().prepareRefresh().get();
	}
}
