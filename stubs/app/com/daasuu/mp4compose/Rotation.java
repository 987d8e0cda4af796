// Stand-in for the com.daasuu.mp4compose library's Rotation (not served by any registry).
package com.daasuu.mp4compose;

public enum Rotation {
    NORMAL
}
