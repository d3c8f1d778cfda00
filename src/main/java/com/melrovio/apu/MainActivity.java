/*
 * Registers the generated plugins and the map view plugin with this activity, then opens a
 * FlutterBMC named "bmc" on the Flutter view and answers each message from it with the result of
 * FlutterEventManager.parseEvent.
 */
package com.melrovio.apu;

import android.os.Bundle;

import com.melrovio.apu.flutter.eventChannel.FlutterBMC;
import com.melrovio.apu.flutter.eventChannel.FlutterEventManager;
import com.melrovio.apu.flutter.plugins.map.BdMapViewPlugin;
import com.melrovio.apu.utils.PrintUtils;

import io.flutter.app.FlutterActivity;
import io.flutter.plugins.GeneratedPluginRegistrant;

public class MainActivity extends FlutterActivity {
    private FlutterBMC mBmc;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GeneratedPluginRegistrant.registerWith(this);
        BdMapViewPlugin.registerWith(this);
        // Runs after super.onCreate, so getFlutterView already has a view to bind the channel to.
        initFlutterBMC();

    }

    private void initFlutterBMC() {
        mBmc = FlutterBMC.get(getFlutterView(), "bmc");

        // The handler captures mBmc and this activity, so parseEvent gets both the context and the
        // channel for each message.
        mBmc.setMessageHandler((message, reply) -> {
            PrintUtils.log("原生收到消息:" + message);
            //收到从flutter推过来的消息
            try {
                reply.reply(FlutterEventManager.getInstance().parseEvent(MainActivity.this, mBmc, message.toString()));
            } catch (Exception e) {
                PrintUtils.log("parseEvent error:" + e);
            }

        });
    }


}
