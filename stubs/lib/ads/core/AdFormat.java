// Stand-in for the ad library's module type: every module added to an AdManagerBuilder is one,
// and listeners are told which module's format an event belongs to.
package lib.ads.core;

public interface AdFormat {
}
