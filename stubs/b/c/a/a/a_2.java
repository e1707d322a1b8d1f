// Stand-in for Play Billing's AcknowledgePurchaseParams (obfuscated): the token of the purchase to acknowledge.
package b.c.a.a;

public class a_2 {
    public String a;

    public a_2(Object unused) {
    }
}
