// Stand-in for NoPaginate's OnRepeatListener (ru.alexbykov.nopaginate, not served by any registry).
package ru.alexbykov.nopaginate.callback;

/** Given to the error row; calling it hides the error and asks for the page again. */
public interface OnRepeatListener {
    void onClickRepeat();
}
