package ac.ict.sink;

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
public class MySink extends AbstractSink implements Configurable {
	/**
	 * Both values are only printed.
	 */
	private String es_host_list;
	private String es_index_name;
	/**
	 * Commits every event after printing it, so events leave the channel and are stored nowhere.
	 */
	@Override
	public Status process() throws EventDeliveryException {
		// Get the channel attached to this sink
		Status status=null;
		Channel ch = getChannel();
		Transaction txn = ch.getTransaction();
		
		// start transaction
		txn.begin();
		try {
			Event event = ch.take();
			// Print the message
			String body = new String(event.getBody());
			System.out.println("Rec: "+body);
			txn.commit();
			status = Status.READY;
		} catch (Throwable t) {
			// Rollback keeps the event for retry. Errors are rethrown after it.
			txn.rollback();
			status = Status.BACKOFF;
			// Re-throw all Errors
			if (t instanceof Error) {
				throw (Error) t;
			}
		} finally {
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
		System.out.println("### ### ### "+es_host_list+"### "+es_index_name);
	}
	
	@Override
	public void stop() {
		System.out.println("stop");
	}

	

}
