/*
 * Holds one code string; setCode returns this so calls can chain.
 */
package com.elvobex.showandtell.models;

public class Visibility {
    private String code;

    public Visibility setCode(String code) {
        this.code = code;
        return this;
    }

    public String getCode() {
        return code;
    }
}
