package com.lordaza.vendor.utils;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.lordaza.vendor.network.RestCall;
import com.lordaza.vendor.network.RestClient;

/**
 * A screen with its layout set and the stored values, loading dialog and backend service at hand;
 * subclasses start in onCreate(Bundle, Intent).
 */
public abstract class BaseActivityClass extends AppCompatActivity {
    public PreferenceManager preferenceManager;
    public Tools tools;
    public RestCall restCall;

    protected abstract int getContentView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getContentView());
        preferenceManager = new PreferenceManager(this);
        tools = new Tools(this);
        restCall = RestClient.createService(RestCall.class, preferenceManager.getBaseUrl());
        onCreate(savedInstanceState, getIntent());
    }

    protected void onCreate(Bundle savedInstanceState, Intent intent) {
    }
}
