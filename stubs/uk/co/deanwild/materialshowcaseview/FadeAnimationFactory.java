// Plain stand-in for MaterialShowcaseView's fade animation; the stand-in overlay shows without
// animation.
package uk.co.deanwild.materialshowcaseview;

public class FadeAnimationFactory {
}
