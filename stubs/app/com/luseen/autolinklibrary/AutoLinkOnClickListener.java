// Stand-in for AutoLinkTextView's AutoLinkOnClickListener (com.luseen.autolinklibrary, not served by any registry).
package com.luseen.autolinklibrary;

/** Told which link was tapped: its mode and its text (e.g. the e-mail address). */
public interface AutoLinkOnClickListener {
    void onAutoLinkTextClick(AutoLinkMode autoLinkMode, String matchedText);
}
