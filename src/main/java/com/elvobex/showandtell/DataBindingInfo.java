/*
 * Declares an empty public class with no fields or methods.
 */
package com.elvobex.showandtell;

public class DataBindingInfo {
}
