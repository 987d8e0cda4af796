// Stand-in for MPAndroidChart's Description (not served by any registry).
package com.github.mikephil.charting.components;

/** Callers only switch the description off and never give it text, so nothing is drawn for it. */
public class Description extends ComponentBase {
}
