// Plain stand-in for MaterialShowcaseView's circular-reveal animation; the stand-in overlay shows
// without animation.
package uk.co.deanwild.materialshowcaseview;

public class CircularRevealAnimationFactory {
}
