// Stand-in for FirebaseRemoteConfigValueImpl (obfuscated name): a value and where it came from.
package b.f.d.z.l;

public class o {
    public final String value;
    public final int source;

    public o(String value, int source) {
        this.value = value;
        this.source = source;
    }
}
