// Stand-in for the com.daasuu.mp4compose library's FillMode (not served by any registry).
package com.daasuu.mp4compose;

public enum FillMode {
    PRESERVE_ASPECT_FIT
}
