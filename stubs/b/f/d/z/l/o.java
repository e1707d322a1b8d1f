// Stand-in for FirebaseRemoteConfigValueImpl (obfuscated name): a config value that nothing reads back.
package b.f.d.z.l;

public class o {
    /**
     * Both arguments are dropped.
     */
    public o(String value, int source) {
    }
}
