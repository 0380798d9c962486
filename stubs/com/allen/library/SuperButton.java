/* Stand-in for the SuperTextView library (com.allen.library, not served by any registry here): its styled button,
   here a plain AppCompatButton (the layout gives its text and background). */
package com.allen.library;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

public class SuperButton extends AppCompatButton {

    public SuperButton(Context context) {
        super(context);
    }

    public SuperButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
