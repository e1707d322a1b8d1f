// Stand-in for the Play Services class holding Tasks.forResult (obfuscated name).
package b.f.b.b.b;

import b.f.b.b.i.i_2;

public class l_2 {
    /** Tasks.forResult */
    public static <T> i_2<T> E(T result) {
        i_2<T> task = new i_2<>();
        task.setResult(result);
        return task;
    }
}
