/*
 * Empty class with no members; IronSourceBannerListener's constructor accepts an instance of it.
 */
package app.ads;

public class AdsFactory {
}
