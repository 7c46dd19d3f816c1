/*
 * Shows the about screen, whose switch saves the "music" preference and starts or stops the
 * `service` class to match. For its whole lifetime the activity stays bound to MusicService: it
 * binds in onCreate and unbinds in onDestroy. The binder's MusicService is held in musicService
 * from connection until disconnection.
 */
package com.android.pianotilesgame;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.IBinder;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;

import androidx.appcompat.app.AppCompatActivity;

import com.beenuangdevs.musicgame.pianotiles.lns.R;
import com.google.android.material.switchmaterial.SwitchMaterial;

public class AboutActivity extends AppCompatActivity {
    private MusicService musicService;
    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        bindMusicService();

        SwitchMaterial musicSwitch = findViewById(R.id.switch1);
        Button tutup = findViewById(R.id.tutup);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(AboutActivity.this);
        // With no stored value, the switch starts on. It is set before the listener is attached
        // below, so this first setChecked neither starts nor stops the service.
        musicSwitch.setChecked(prefs.getBoolean("music",true));
        tutup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        musicSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    Log.d("switch", "ischecked");

                    // apply writes the preference in the background, so toggling does not block
                    // the UI thread.
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putBoolean("music", true);
                    editor.apply();

                    // Starting a service that is already running only delivers another start
                    // command to it; it does not create a second instance.
                    Intent intent = new Intent(AboutActivity.this, service.class);
                    startService(intent);

                } else {
                    Log.d("switch", "!ischecked");
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putBoolean("music", false);
                    editor.apply();

                    Intent intent = new Intent(AboutActivity.this, service.class);
                    stopService(intent);

                }
            }
        });
    }
    void bindMusicService() {
        Intent serviceIntent = new Intent(this, MusicService.class);
        // BIND_AUTO_CREATE creates MusicService if it is not running. The connection arrives
        // asynchronously, so musicService stays null until onServiceConnected runs.
        bindService(serviceIntent, serviceConnection, BIND_AUTO_CREATE);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the bindMusicService call in onCreate: every created instance binds once and
        // unbinds here once.
        unbindService(serviceConnection);
    }
    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            musicService = ((MusicService.MusicBinder) service).getService();

        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            musicService = null;
        }
    };
}
