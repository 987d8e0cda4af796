// Stand-in for AutoLinkTextView (com.luseen.autolinklibrary, not served by any registry).
package com.luseen.autolinklibrary;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;

/**
 * A text view that turns the parts of its text matching the added modes (e.g. e-mail addresses)
 * into tappable links in the mode's colour, and reports a tapped link to the listener.
 */
public class AutoLinkTextView extends AppCompatTextView {
    private final List<AutoLinkMode> modes = new ArrayList<>();
    private AutoLinkOnClickListener listener;
    private boolean underline;
    private int emailColor = Color.BLUE;

    public AutoLinkTextView(Context context) {
        this(context, null);
    }

    public AutoLinkTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    public void addAutoLinkMode(AutoLinkMode... modes) {
        for (AutoLinkMode mode : modes) if (!this.modes.contains(mode)) this.modes.add(mode);
    }

    public void enableUnderLine() {
        underline = true;
    }

    public void setEmailModeColor(int color) {
        emailColor = color;
    }

    public void setAutoLinkOnClickListener(AutoLinkOnClickListener listener) {
        this.listener = listener;
    }

    /** Sets the text with its links (modes, colour and underline must be set before). */
    public void setAutoLinkText(String text) {
        SpannableString spannable = new SpannableString(text == null ? "" : text);
        for (final AutoLinkMode mode : modes) {
            Matcher matcher = mode.pattern.matcher(spannable);
            while (matcher.find()) {
                final String matched = matcher.group();
                spannable.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        if (listener != null) listener.onAutoLinkTextClick(mode, matched);
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint paint) {
                        paint.setColor(emailColor);
                        paint.setUnderlineText(underline);
                    }
                }, matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        setText(spannable);
    }
}
