// Stand-in for FirebaseRemoteConfig's listener run once configs are activated (obfuscated name); there are no experiments to update.
package b.f.d.z;

import b.f.b.b.i.OnSuccessListener;
import b.f.d.z.l.f_2;

public class a_2 implements OnSuccessListener<f_2> {
    public a_2(c_2 config) {
    }

    @Override
    public void onSuccess(f_2 activated) {
    }
}
