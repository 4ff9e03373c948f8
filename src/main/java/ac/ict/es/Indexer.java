/*
 * Contract for adding parsed log entries to an index, deleting them by id, and closing.
 */
package ac.ict.es;

import ac.ict.parse.LogEntry;

public interface Indexer {
	public boolean indexFile(LogEntry le);
	public void delIndexByID(String id);
	public void close();
}
