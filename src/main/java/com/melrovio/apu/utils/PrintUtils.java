package com.melrovio.apu.utils;

public class PrintUtils {
    private static final String TAG = "apu:";

    public static void log(Object msg) {
    }
}
