/*
 * Not project code: only what lets Elasticsearch 1.7.6 load on Java 17.
 * ES 1.7's JvmInfo calls RuntimeMXBean.getBootClassPath() in its static initializer, and Java 9 and later
 * refuse that call. Before anything loads JvmInfo, patch() redefines it with that call replaced by "".
 * main() then runs the main class named by its first argument with the remaining arguments.
 */
package launch;

import java.util.Arrays;

import javassist.CannotCompileException;
import javassist.ClassPool;
import javassist.CtClass;
import javassist.expr.ExprEditor;
import javassist.expr.MethodCall;

import org.elasticsearch.monitor.jvm.JvmStats;

public class Launcher {
	public static void patch() throws Exception {
		CtClass jvmInfo = ClassPool.getDefault().get("org.elasticsearch.monitor.jvm.JvmInfo");
		jvmInfo.getClassInitializer().instrument(new ExprEditor() {
			@Override
			public void edit(MethodCall m) throws CannotCompileException {
				if (m.getMethodName().equals("getBootClassPath")) {
					m.replace("$_ = \"\";");
				}
			}
		});
		jvmInfo.toClass(JvmStats.class);
	}

	public static void main(String[] args) throws Throwable {
		patch();
		Class.forName(args[0]).getMethod("main", String[].class)
				.invoke(null, (Object) Arrays.copyOfRange(args, 1, args.length));
	}
}
