/*
 * Holds one parsed log line as five string fields with getters and setters. LogParseTest compares
 * toString's output verbatim, so changing its layout breaks that test.
 */
package ac.ict.parse;

public class LogEntry {
	private String id;
	private String content;
	private String ts;
	private String type;
	private String createTime;

	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getContent() {
		return content;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public String getTs() {
		return ts;
	}
	public void setTs(String ts) {
		this.ts = ts;
	}
	public String getType() {
		return type;
	}
	public void setType(String type) {
		this.type = type;
	}
	public String getCreateTime() {
		return createTime;
	}
	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	/**
	 * Fields that were never set print as null, as createTime does after parsing.
	 */
	@Override
	public String toString() {
		return "LogEntry [id=" + id + ", content=" + content + ", ts=" + ts
				+ ", type=" + type + ", createTime=" + createTime + "]";
	}
}
