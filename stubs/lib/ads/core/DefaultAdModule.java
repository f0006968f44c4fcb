// Stand-in for the ad library's default module (its ad networks' set-up). Plain: it adds no ad.
package lib.ads.core;

public class DefaultAdModule implements AdFormat {
}
