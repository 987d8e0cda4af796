/*
 * Image settings that CloudConverter serializes with Gson as the converteroptions field. The field
 * names become JSON keys, and with no accessors these defaults are sent; null fields such as
 * rotate are omitted.
 */
package com.elvobex.showandtell.utilities.cloudconverter;

public class ConverterOptions {

    private String resize = "1600x1600";
    private String resizemode = "crop";
    private boolean resizeenlarge = false;
    private boolean grayscale = false;
    private boolean strip_metatags = false;
    private int density = 72;
    private int quality = 50;
    private boolean disable_alpha = true;
    private String input_password;
    private String rotate;
    private String templating;
    private String page_range;
    private String command;

}
