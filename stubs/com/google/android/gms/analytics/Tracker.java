package com.google.android.gms.analytics;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Plain stand-in for Google Analytics' Tracker (the analytics service can't be had here): the hits
 * it is given are kept in memory, not sent.
 */
public class Tracker {

    public final List<Map<String, String>> hits = new ArrayList<>();

    public void send(Map<String, String> hit) {
        hits.add(hit);
    }
}
