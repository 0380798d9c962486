/* Stand-in for an Rx image picker library (com.rx.img, not served by any registry here): one picked
 * image; path is its content Uri as a string (Glide loads it as is). */
package com.rx.img.bean;

public class Image {
    public String path;

    public Image(String path) {
        this.path = path;
    }
}
