package tracking;

/** Plain stand-in for Google Analytics' Tracker, under the name the app's code gives it. */
public class Tracker extends h3.h_2 {
}
