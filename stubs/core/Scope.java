package core;

import tracking.Tracker;

/** Plain stand-in for Google Analytics' Tracker, as the app's component hands it out. */
public class Scope extends Tracker {
}
