/*
 * Forwards whatever intent launched it, or is re-delivered to it, on to MainActivity. Only the
 * target component is changed, so the action, data and extras are kept. It then finishes, so it
 * does not stay behind in the task.
 */
package com.mivilin.authenticator.activities;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class SplashActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();

        intent.setComponent( new ComponentName( this, MainActivity.class ) );

        startActivity( intent );
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        intent.setComponent( new ComponentName( this, MainActivity.class ) );

        startActivity(intent);
        finish();
    }
}
