// Plain stand-in for MaterialShowcaseView's circular-reveal animation; the stand-in overlay shows
// without animation.
package x8;

public class a_2 {
}
