/*
 * Puts a Flutter view inside an AppCompatActivity. onCreate builds one FlutterView on this
 * activity and makes it the whole content, and getFlutterView hands out that same view afterwards.
 */
package com.melrovio.apu.base;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import io.flutter.view.FlutterView;

/**
 * AppCompatActivity that hosts a Flutter view, as io.flutter.app.FlutterActivity does.
 */
public class FlutterAppCompatActivity extends AppCompatActivity {
    private FlutterView flutterView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        flutterView = new FlutterView(this);
        setContentView(flutterView);
    }

    /**
     * Returns null until onCreate has run.
     */
    public FlutterView getFlutterView() {
        return flutterView;
    }
}
