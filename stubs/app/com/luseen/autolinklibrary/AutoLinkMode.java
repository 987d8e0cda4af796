// Stand-in for AutoLinkTextView's AutoLinkMode (com.luseen.autolinklibrary, not served by any registry).
package com.luseen.autolinklibrary;

import android.util.Patterns;

import java.util.regex.Pattern;

/** Kinds of text that AutoLinkTextView turns into links, each with its pattern. */
public enum AutoLinkMode {
    MODE_EMAIL(Patterns.EMAIL_ADDRESS);

    final Pattern pattern;

    AutoLinkMode(Pattern pattern) {
        this.pattern = pattern;
    }
}
