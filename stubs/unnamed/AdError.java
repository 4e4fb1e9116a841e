// Stand-in for the ad SDK's error (part of the ad stand-in): the only error is that there is no ad.
package unnamed;

public class AdError {
    @Override
    public String toString() {
        return "no ad (ad stand-in)";
    }
}
