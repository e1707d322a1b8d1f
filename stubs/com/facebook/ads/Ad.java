// Stand-in for Audience Network's Ad: a type only.
package com.facebook.ads;

public interface Ad {
}
