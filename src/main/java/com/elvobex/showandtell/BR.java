package com.elvobex.showandtell;

/**
 * It use inorder to bind data to the view class variable for
 * data binding purposes
 */
public class BR {
    /**
     * Id zero stands for every bindable property at once, not for one field.
     */
    public static final int _all = 0;
}
