/*
 * Holds one shared, mutable static string naming the server endpoint the app uses.
 */
package com.zalmerex.rtlexam.utils;

/**
 * Constants of app
 */
public class AppConstants {


    public static String  serverUrl= "http://www.appserver.example/freecode/code.php";

}
