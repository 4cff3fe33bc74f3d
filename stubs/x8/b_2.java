// Plain stand-in for MaterialShowcaseView's fade animation; the stand-in overlay shows without
// animation.
package x8;

public class b_2 {
}
