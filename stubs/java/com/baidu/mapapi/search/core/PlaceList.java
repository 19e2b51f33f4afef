/*
 * Part of the stand-in for the Baidu Search SDK (native SDK and vendor server, not served here): the small list of
 * places that PoiSearch and GeoCoder answer from, instead of Baidu's server. It reads the file that the system
 * property "search.places" names; without it, the class-path resource /baidu/places.csv, else the file
 * stubs/baidu/places.csv (from the working directory). Lines: name,address,province,city,area,latitude,longitude
 * (BD09LL); '#' starts a comment.
 */
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public final class PlaceList {
    public static final String PROPERTY = "search.places";
    private static final String RESOURCE = "/baidu/places.csv";
    private static final String FILE = "stubs/baidu/places.csv";

    private PlaceList() {
    }

    /** A fresh copy of every place, in file order; empty when no list can be read. */
    public static List<PoiInfo> all() {
        List<PoiInfo> places = new ArrayList<>();
        try (InputStream in = open()) {
            if (in == null) return places;
            BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
            String line;
            int n = 0;
            while ((line = reader.readLine()) != null) {
                line = line.trim();
                if (line.isEmpty() || line.startsWith("#")) continue;
                String[] f = line.split(",", -1);
                if (f.length < 7) continue;
                PoiInfo p = new PoiInfo();
                p.uid = "place" + (++n);
                p.name = f[0].trim();
                p.address = f[1].trim();
                p.province = f[2].trim();
                p.city = f[3].trim();
                p.area = f[4].trim();
                try {
                    p.location = new LatLng(Double.parseDouble(f[5].trim()), Double.parseDouble(f[6].trim()));
                } catch (NumberFormatException e) {
                    continue;
                }
                places.add(p);
            }
        } catch (IOException e) {
            // An unreadable list answers like an empty one.
        }
        return places;
    }

    private static InputStream open() throws IOException {
        String path = System.getProperty(PROPERTY);
        if (path != null && !path.isEmpty()) {
            File f = new File(path);
            return f.isFile() ? new FileInputStream(f) : null;
        }
        InputStream in = PlaceList.class.getResourceAsStream(RESOURCE);
        if (in != null) return in;
        File f = new File(FILE);
        return f.isFile() ? new FileInputStream(f) : null;
    }

    /** "上海市" and "上海" name the same city. */
    public static boolean sameCity(String a, String b) {
        return a != null && b != null && trimCity(a).equals(trimCity(b));
    }

    private static String trimCity(String s) {
        s = s.trim();
        return s.endsWith("市") ? s.substring(0, s.length() - 1) : s;
    }

    /** True when the keyword is part of the place's name, address, district or city. */
    public static boolean matches(PoiInfo p, String keyword) {
        if (keyword == null || keyword.trim().isEmpty()) return true;
        String k = keyword.trim();
        return p.name.contains(k) || p.address.contains(k) || p.area.contains(k) || (!p.area.isEmpty() && k.contains(p.area))
                || sameCity(p.city, k);
    }

    /** The places sorted by their distance from the point, nearest first, each with its distance set. */
    public static List<PoiInfo> byDistance(List<PoiInfo> places, final LatLng point) {
        List<PoiInfo> sorted = new ArrayList<>(places);
        for (PoiInfo p : sorted) p.distance = (int) Math.round(distance(point, p.location));
        Collections.sort(sorted, new Comparator<PoiInfo>() {
            @Override
            public int compare(PoiInfo a, PoiInfo b) {
                return Integer.compare(a.distance, b.distance);
            }
        });
        return sorted;
    }

    /** Great-circle distance in metres. */
    public static double distance(LatLng a, LatLng b) {
        double r = 6378137.0;
        double lat1 = Math.toRadians(a.latitude), lat2 = Math.toRadians(b.latitude);
        double dLat = lat2 - lat1, dLng = Math.toRadians(b.longitude - a.longitude);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * r * Math.asin(Math.min(1, Math.sqrt(h)));
    }

    /** The full address of a place, as the geocoder writes it: province (unless a city), city, district, street. */
    public static String fullAddress(PoiInfo p) {
        return (sameCity(p.province, p.city) ? "" : p.province) + p.city + p.area + p.address;
    }
}
