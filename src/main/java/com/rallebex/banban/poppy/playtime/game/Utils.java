/*
 * Holds app-wide settings as public static fields that any class can read or overwrite at run
 * time, plus a connectivity check built on the platform's ConnectivityManager. Because the fields
 * are static, every screen in the process shares one copy of each value.
 */
package com.rallebex.banban.poppy.playtime.game;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.ArrayList;

public class Utils {
    public static int Ads_Type = 0;
    public static Boolean Visibility_btn_Score = false;
    public static int Max_Click = 1;
    public static String Url = "https://drive.google.com/uc?export=download&id=FILE_ID";
    public static String Download_Url = "https://www.mediafire.com/file/FILE_ID/app.apk/file";
    public static String DevName = "Sample+Studio";
    public static String Score_Url = "https://www.flashscore.fr/";
    public static int Native_Position = 3;
    public static String NATIVE_APPLOVIN = "";
    public static String INTERSTITIAL_APPLOVIN = "";
    public static String BANNER_APPLOVIN = "";
    public static String NATIVE_FAN = "";
    public static String INTERSTITIAL_FAN = "";
    public static String BANNER_FAN = "";
    public static String NATIVE_ADMOB = "";
    public static String INTERSTITIAL_ADMOB = "";
    public static String BANNER_ADMOB = "";
    public static String REWARD_ADMOB = "";
    public static String OPEN_ADS_ADMOB = "";
    /**
     * These three lists start as null and stay null until some caller assigns them.
     */
    public static ArrayList<String> images;
    public static ArrayList<String> titles;
    public static ArrayList<String> list_paragraph;
    /**
     * Starts at 0 and is shared by every caller, so a change made by one screen is seen by all.
     */
    public static int paragraph_position = 0;

    /**
     * Returns true only when a connectivity service exists and reports an active network that is
     * connected; no service, no active network, or a network not yet connected each give false.
     */
    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo activeNetworkInfo;
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getSystemService can return null, so this check keeps the call below from throwing.
        if (connectivityManager != null) {
            activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        } else {
            activeNetworkInfo = null;
        }
        if (activeNetworkInfo == null || !activeNetworkInfo.isConnected()) {
            return false;
        }
        return true;
    }
}
