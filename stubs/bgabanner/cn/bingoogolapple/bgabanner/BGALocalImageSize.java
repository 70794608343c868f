/* Stand-in for BGABanner's (cn.bingoogolapple.bgabanner) BGALocalImageSize, written from the app's calls. */
package cn.bingoogolapple.bgabanner;

/** The largest and smallest size a local banner image is decoded at. */
public class BGALocalImageSize {
    final int maxWidth, maxHeight;
    final float minWidth, minHeight;

    public BGALocalImageSize(int maxWidth, int maxHeight, float minWidth, float minHeight) {
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
        this.minWidth = minWidth;
        this.minHeight = minHeight;
    }
}
