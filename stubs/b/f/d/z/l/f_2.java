// Stand-in for Firebase ConfigContainer (obfuscated name): the config values and when they were fetched.
package b.f.d.z.l;

import java.util.Date;
import java.util.Map;

public class f_2 {
    public final Map<String, String> values;
    /** fetch time */
    public final Date d;

    public f_2(Map<String, String> values, Date fetchTime) {
        this.values = values;
        this.d = fetchTime;
    }
}
