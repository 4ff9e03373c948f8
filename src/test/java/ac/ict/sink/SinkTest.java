/*
 * Drives MsgSink and MySink through Flume's lifecycle against the shared EsNode. Each test
 * configures a sink, feeds one event through a MemoryChannel and calls process twice. The first
 * call is expected to return READY and the second, on an empty channel, to return BACKOFF.
 * MsgSink's event is then searched in sink_test, and MySink's captured stdout is checked.
 */
package ac.ict.sink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import ac.ict.es.ESSearcher;
import ac.ict.es.EsNode;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;

import org.apache.flume.Context;
import org.apache.flume.Sink.Status;
import org.apache.flume.Transaction;
import org.apache.flume.channel.MemoryChannel;
import org.apache.flume.conf.Configurables;
import org.apache.flume.event.EventBuilder;
import org.apache.flume.sink.AbstractSink;
import org.junit.BeforeClass;
import org.junit.Test;

public class SinkTest {
	@BeforeClass
	public static void startNode() throws Exception {
		EsNode.start();
	}

	// configures and starts the sink on a MemoryChannel that holds the given line
	private static void startWithLine(AbstractSink sink, String line) {
		Context context = new Context();
		context.put("hosts", EsNode.HOSTS);
		context.put("indexName", "sink_test");
		// The sink is configured before it gets its channel and starts, and the channel is
		// configured and started before use.
		Configurables.configure(sink, context);
		MemoryChannel ch = new MemoryChannel();
		Configurables.configure(ch, new Context());
		ch.start();
		sink.setChannel(ch);
		sink.start();
		// The put runs inside a committed transaction so the event becomes available to the sink's
		// take.
		Transaction txn = ch.getTransaction();
		txn.begin();
		ch.put(EventBuilder.withBody(line.getBytes()));
		txn.commit();
		txn.close();
	}

	@Test
	public void msgSinkIndexesEventThenBacksOff() throws Exception {
		MsgSink sink = new MsgSink();
		startWithLine(sink, "NID_5_DEVTYPE_SW_DLIST_TS_2013_11_07-02_08_43_5:SWA051");
		assertEquals(Status.READY, sink.process());
		assertEquals(Status.BACKOFF, sink.process());
		sink.stop();
		EsNode.refresh();
		List<String> ret = new ESSearcher(EsNode.HOSTS, "sink_test").search("SWA051", 0, 10);
		// The ts digits 2013_11_07-02_08_43_5 join as 201311070208435 after the type.
		assertTrue(ret.get(0).startsWith("NID_5_DEVTYPE_SW_DLIST_201311070208435<split>"));
	}

	@Test
	public void mySinkPrintsEventThenBacksOff() throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true));
		try {
			MySink sink = new MySink();
			startWithLine(sink, "link down on port 3");
			assertEquals(Status.READY, sink.process());
			assertEquals(Status.BACKOFF, sink.process());
		} finally {
			System.setOut(out);
		}
		assertTrue(printed.toString().contains(EsNode.HOSTS + "### sink_test"));
		assertTrue(printed.toString().contains("Rec: link down on port 3"));
	}
}
