// Stand-in for IronSource's Placement: a type only.
package com.ironsource.mediationsdk.model;

public class Placement {
}
