/*
 * Flume sink that parses each event body into a LogEntry and indexes it. configure reads the hosts
 * and indexName keys. start builds the ESIndexer from those keys, so it must run before process.
 * Each process call takes one event inside its own channel transaction, and stop closes the
 * indexer.
 */
package ac.ict.sink;

import ac.ict.es.ESIndexer;
import ac.ict.es.Indexer;
import ac.ict.parse.LogEntry;
import ac.ict.parse.LogParse;

import org.apache.flume.Channel;
import org.apache.flume.Context;
import org.apache.flume.Event;
import org.apache.flume.EventDeliveryException;
import org.apache.flume.Transaction;
import org.apache.flume.conf.Configurable;
import org.apache.flume.sink.AbstractSink;

/*
* Custom sink class
*/
public class MsgSink extends AbstractSink implements Configurable {
	private String es_host_list;
	private String es_index_name;
	private Indexer indexer;
	@Override
	public Status process() throws EventDeliveryException {
		// Get the channel attached to this sink
		Status status=null;
		Channel ch = getChannel();
		Transaction txn = ch.getTransaction();
		
		// start transaction
		txn.begin();
		try {
			// If the channel is empty, take yields null. The body read then throws, and the
			// exception lands in the catch block.
			Event event = ch.take();
			// Parse the message and index it
			String body = new String(event.getBody());
			System.out.println("Rec: "+body);
			LogEntry logEntry=LogParse.getLogEntry(body);
			System.out.println("indexing "+logEntry.toString());
			indexer.indexFile(logEntry);
			txn.commit();
			status = Status.READY;
		} catch (Throwable t) {
			// Rolling back leaves the event in the channel so it can be retried. Errors are
			// rethrown; any other Throwable only produces BACKOFF.
			txn.rollback();
			status = Status.BACKOFF;
			// Re-throw all Errors
			if (t instanceof Error) {
				throw (Error) t;
			}
		} finally {
			// Runs on every path, so each transaction is closed.
			txn.close();
		}
		return status;
	}
	
	@Override
	public void configure(Context context) {
		es_host_list=context.getString("hosts");
		es_index_name=context.getString("indexName");
		
	}
	
	// The start() and stop() methods are used by the framework
	@Override
	public void start() {
		indexer=new ESIndexer(es_host_list,es_index_name);
		System.out.println("started indexer with: "+es_host_list+","+es_index_name);
	}
	
	@Override
	public void stop() {
		indexer.close();
		System.out.println("stop");
	}

	

}
