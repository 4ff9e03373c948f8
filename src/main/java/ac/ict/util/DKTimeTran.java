/*
 * Converts between epoch-millisecond timestamps and local wall-clock strings in the pattern
 * yyyy-MM-dd HH:mm:ss or the compact yyyyMMdd, in the default time zone. Each method builds its
 * own SimpleDateFormat, and parse failures print a stack trace and return 0 instead of throwing.
 */
package ac.ict.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DKTimeTran {

	public static long getTimeStmp() {
		SimpleDateFormat sdf = new SimpleDateFormat(
				"yyyy-MM-dd HH:mm:ss");
		String nowString = sdf.format(new Date());

		// round-trip through the format to drop the milliseconds
		long createTime=0;
		try {
			createTime = sdf.parse(nowString).getTime();
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return createTime;
	}

    public static long getTimeStmp(String timeString) {
        SimpleDateFormat sdf = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss");
        long createTime=0;
        try {
            // Input that doesn't match the pattern leaves createTime at 0.
            createTime = sdf.parse(timeString).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return createTime;
    }


	public static String getTimeString(){
		SimpleDateFormat sdf = new SimpleDateFormat(
				"yyyy-MM-dd HH:mm:ss");
		return sdf.format(new Date());
	}
	
	public static String getTimeString(long timeStmp){
		SimpleDateFormat format =  new SimpleDateFormat( "yyyy-MM-dd HH:mm:ss");
		return format.format(timeStmp);
		
	}

    public static String getSTimeString(long timeStmp){
        SimpleDateFormat format =  new SimpleDateFormat( "yyyyMMdd");
        // A timestamp at 2013-09-03 local time formats as 20130903.
        return format.format(timeStmp);

    }

	public static void main(String[] args){
		System.out.println(getTimeStmp("2013-09-03 00:00:00"));
		// The two printed values normally differ by 86400000 ms, one local day.
		System.out.println(getTimeStmp("2013-09-04 00:00:00"));
	}

}
