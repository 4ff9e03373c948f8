/*
 * Calls CreateIndex on an ESClient for log_sys, using hosts from the hosts system property or its
 * default.
 */
package ac.ict.test;

import ac.ict.es.ESClient;

import java.io.IOException;

public class esTest {
	public static void main(String[] args) throws IOException{
		ESClient client=new ESClient(System.getProperty("hosts", "192.168.238.128:9300"), "log_sys");
		client.CreateIndex();
	}
}
