// Stand-in for Firebase's component container: hands out the app's components by class.
package b.f.d;

import android.content.Context;

import b.f.d.z.j_2;

public class ComponentContainer {
    private final j_2 remoteConfig;

    ComponentContainer(Context context) {
        remoteConfig = new j_2(context);
    }

    /** get(Class) */
    public <T> T a(Class<T> type) {
        if (type == j_2.class) {
            return type.cast(remoteConfig);
        }
        // Firebase's component container returns null for an unregistered type; this one throws.
        throw new IllegalArgumentException("No component " + type.getName());
    }
}
