/* Stand-in for MaterialEditText (com.rengwuxian.materialedittext; the served 2.1.4 is built on the pre-AndroidX
   support library and cannot link here): a plain AndroidX AppCompatEditText. */
package com.rengwuxian.materialedittext;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class MaterialEditText extends AppCompatEditText {

    public MaterialEditText(Context context) {
        super(context);
    }

    public MaterialEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
